/*
 * Maps ContactResponse to and from JSON. Its only own key is dataList, an array of UserObj read
 * element by element through the UserObj mapper. Any other key goes to the BaseResponse mapper,
 * which also writes the inherited fields. serialize writes the list first, then the parent's
 * fields in the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;

public final class ContactResponse$$JsonObjectMapper extends JsonMapper<ContactResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  public ContactResponse parse(com.d.a.a.i jsonParser) throws java.io.IOException {
ContactResponse instance = new ContactResponse();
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
public void parseField(ContactResponse instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
if ("dataList".equals(fieldName)) {
// A dataList value that is not an array, including JSON null, sets the list to null rather than to
// an empty list. An empty array gives an empty ArrayList.
if (jsonParser.c() == com.d.a.a.m.START_ARRAY) {
ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
// Elements are added in array order. Each loop pass hands the current element to the UserObj
// mapper until END_ARRAY is reached.
while (jsonParser.a() != com.d.a.a.m.END_ARRAY) {
collection1.add(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
}
instance.setDataList((ArrayList<UserObj>) collection1);
} else {
instance.setDataList(null);
}
} else {
parentObjectMapper.parseField(instance, fieldName, jsonParser);
}
}
public void serialize(ContactResponse object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
java.util.List<UserObj> lslist = object.getDataList();
if (lslist != null) {
jsonGenerator.a("dataList");
jsonGenerator.a();
for (UserObj lstItem : lslist) {
// Null entries are skipped, so a list of [a, null, b] is written as a two-element array and reads
// back with size 2.
if (lstItem != null) {
CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(lstItem, jsonGenerator, true);
}
}
jsonGenerator.b();
}
// Inherited fields follow the array inside the same object because false stops the parent from
// opening its own.
parentObjectMapper.serialize(object, jsonGenerator, false);
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
