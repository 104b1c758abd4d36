/*
 * Maps CouponListResponse to and from JSON. dataList is read as an array of CouponItem objects,
 * each parsed by the CouponItem mapper and collected into an ArrayList. Other keys go to the
 * BaseResponse mapper. serialize writes the array first, skipping null entries, then the parent's
 * fields inside the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;
import java.util.List;

public final class CouponListResponse$$JsonObjectMapper extends JsonMapper<CouponListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CouponItem> CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CouponItem.class);

  public CouponListResponse parse(com.d.a.a.i jsonParser) throws java.io.IOException {
CouponListResponse instance = new CouponListResponse();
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
public void parseField(CouponListResponse instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
if ("dataList".equals(fieldName)) {
// Anything other than an array under dataList, such as JSON null or an object, sets the list to
// null.
if (jsonParser.c() == com.d.a.a.m.START_ARRAY) {
ArrayList<CouponItem> collection1 = new ArrayList<CouponItem>();
while (jsonParser.a() != com.d.a.a.m.END_ARRAY) {
collection1.add(CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER.parse(jsonParser));
}
// The cast only changes the static type, so the stored object is the ArrayList built above.
instance.setDataList((List<CouponItem>) collection1);
} else {
instance.setDataList(null);
}
} else {
parentObjectMapper.parseField(instance, fieldName, jsonParser);
}
}
public void serialize(CouponListResponse object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
java.util.List<CouponItem> lslist = object.getDataList();
if (lslist != null) {
jsonGenerator.a("dataList");
jsonGenerator.a();
for (CouponItem lstItem : lslist) {
// Null entries are dropped, so a three-item list holding one null is written as an array of two.
if (lstItem != null) {
CN_IXBETEC_API_MODELS_COUPONITEM__JSONOBJECTMAPPER.serialize(lstItem, jsonGenerator, true);
}
}
jsonGenerator.b();
}
// Inherited fields are written after dataList, inside the object this call opened, or inside the
// caller's object when writeStartAndEnd is false.
parentObjectMapper.serialize(object, jsonGenerator, false);
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
