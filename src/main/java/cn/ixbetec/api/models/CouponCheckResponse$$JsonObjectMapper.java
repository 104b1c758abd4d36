/*
 * Maps CouponCheckResponse to and from JSON. couponDto is handed to the CouponItem mapper as a
 * nested object, and every other key goes to the BaseResponse mapper. Output writes couponDto
 * first, only when it is set, then the parent's fields into the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class CouponCheckResponse$$JsonObjectMapper extends JsonMapper<CouponCheckResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CouponItem> CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CouponItem.class);

  public CouponCheckResponse parse(com.d.a.a.i jsonParser) throws java.io.IOException {
CouponCheckResponse instance = new CouponCheckResponse();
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
public void parseField(CouponCheckResponse instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
if ("couponDto".equals(fieldName)) {
// The CouponItem mapper starts on this key's value, since parse called a() before calling
// parseField.
instance.setCouponDto(CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER.parse(jsonParser));
} else {
parentObjectMapper.parseField(instance, fieldName, jsonParser);
}
}
public void serialize(CouponCheckResponse object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
// When couponDto is null the key is left out entirely instead of being written as JSON null.
if (object.getCouponDto() != null) {
jsonGenerator.a("couponDto");
CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER.serialize(object.getCouponDto(), jsonGenerator, true);
}
// false keeps the parent inside the object opened above, so its fields follow couponDto there.
parentObjectMapper.serialize(object, jsonGenerator, false);
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
