/*
 * Maps ChangeUserResponse to and from JSON. It handles limitType and a nested userInfo object
 * itself, and passes every other key to the BaseResponse mapper, which reads and writes the
 * inherited fields. On output, this class's own fields come first, then the parent's fields inside
 * the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class ChangeUserResponse$$JsonObjectMapper extends JsonMapper<ChangeUserResponse> {
  /**
   * Both mappers are looked up from LoganSquare once, when the class is loaded, and shared by
   * every call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  public ChangeUserResponse parse(com.d.a.a.i jsonParser) throws java.io.IOException {
ChangeUserResponse instance = new ChangeUserResponse();
if (jsonParser.c() == null) {
jsonParser.a();
}
if (jsonParser.c() != com.d.a.a.m.START_OBJECT) {
jsonParser.b();
return null;
}
while (jsonParser.a() != com.d.a.a.m.END_OBJECT) {
String fieldName = jsonParser.d();
jsonParser.a();
parseField(instance, fieldName, jsonParser);
jsonParser.b();
}
return instance;
}
public void parseField(ChangeUserResponse instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
if ("limitType".equals(fieldName)) {
instance.setLimitType(jsonParser.m());
} else  if ("userInfo".equals(fieldName)) {
// userInfo is handed to the UserObj mapper while the parser sits on this key's value, because
// parse called a() before parseField.
instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
} else {
// Any other key, including unknown ones, goes to the BaseResponse mapper, which decides whether it
// fills an inherited field.
parentObjectMapper.parseField(instance, fieldName, jsonParser);
}
}
public void serialize(ChangeUserResponse object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
jsonGenerator.a("limitType", object.getLimitType());
if (object.getUserInfo() != null) {
jsonGenerator.a("userInfo");
CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
}
// Passing false makes the parent write its fields into the object already opened here instead of
// starting its own. The closing d() comes only after it returns.
parentObjectMapper.serialize(object, jsonGenerator, false);
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
