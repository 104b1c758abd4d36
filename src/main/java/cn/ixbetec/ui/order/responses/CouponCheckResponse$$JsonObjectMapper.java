package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.CouponItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CouponCheckResponse$$JsonObjectMapper extends JsonMapper<CouponCheckResponse> {
  /**
   * Fields this class does not name are handed to the BaseResponse mapper, so base fields parse
   * too.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CouponItem> CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CouponItem.class);

  @Override
  public CouponCheckResponse parse(g_2 jsonParser) throws f_2 {
    CouponCheckResponse instance = new CouponCheckResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object yields null, not an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Fields may come in any order; each one is dispatched by name.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CouponCheckResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("couponDto".equals(fieldName)) {
      instance.setCouponDto(CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CouponCheckResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null coupon is left out, not written as a JSON null.
    if (object.getCouponDto() != null) {
      jsonGenerator.b("couponDto");
      CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER.serialize(object.getCouponDto(), jsonGenerator, true);
    }
    // The parent writes its fields into the same object, so it must not open or close one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
