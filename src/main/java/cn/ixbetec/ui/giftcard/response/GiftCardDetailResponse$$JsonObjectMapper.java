package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes GiftCardDetailResponse and hands every key other than cardDetail to
 * BaseResponse's mapper.
 */
public final class GiftCardDetailResponse$$JsonObjectMapper extends JsonMapper<GiftCardDetailResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardDetailObj> GIFT_CARD_DETAIL_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardDetailObj.class);

  @Override
  public GiftCardDetailResponse parse(g_2 jsonParser) throws f_2 {
    GiftCardDetailResponse instance = new GiftCardDetailResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object yields null, not an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDetailResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("cardDetail".equals(fieldName)) {
      instance.setCardDetail(GIFT_CARD_DETAIL_OBJ_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardDetailResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null cardDetail is left out entirely rather than written as null.
    if (object.getCardDetail() != null) {
      jsonGenerator.b("cardDetail");
      GIFT_CARD_DETAIL_OBJ_MAPPER.serialize(object.getCardDetail(), jsonGenerator, true);
    }
    // Passing false puts the parent's fields into this same object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
