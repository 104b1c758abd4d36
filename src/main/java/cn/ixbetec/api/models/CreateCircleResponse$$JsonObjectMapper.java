/*
 * Maps CreateCircleResponse to and from JSON. parseField matches circleId, phone and qrCodeImg and
 * reads each with a((String) null), sending all other keys to the BaseResponse mapper. serialize
 * writes those three only when they are non-null, followed by the parent's fields in the same
 * object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class CreateCircleResponse$$JsonObjectMapper extends JsonMapper<CreateCircleResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  public CreateCircleResponse parse(com.d.a.a.i jsonParser) throws java.io.IOException {
CreateCircleResponse instance = new CreateCircleResponse();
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
public void parseField(CreateCircleResponse instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
// Matching is exact and case-sensitive. A key spelled differently falls through to the
// BaseResponse mapper.
if ("circleId".equals(fieldName)) {
instance.setCircleId(jsonParser.a((String) null));
} else  if ("phone".equals(fieldName)) {
instance.setPhone(jsonParser.a((String) null));
} else  if ("qrCodeImg".equals(fieldName)) {
instance.setQrCodeImg(jsonParser.a((String) null));
} else {
parentObjectMapper.parseField(instance, fieldName, jsonParser);
}
}
public void serialize(CreateCircleResponse object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
// Null strings are omitted, so parsing the output back leaves those fields null, as they were.
if (object.getCircleId() != null) {
jsonGenerator.a("circleId", object.getCircleId());
}
if (object.getPhone() != null) {
jsonGenerator.a("phone", object.getPhone());
}
if (object.getQrCodeImg() != null) {
jsonGenerator.a("qrCodeImg", object.getQrCodeImg());
}
// false stops the parent from opening a second object, so inherited fields follow qrCodeImg in
// this one.
parentObjectMapper.serialize(object, jsonGenerator, false);
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
