package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes ConversionGiftCardResponse and hands every key other than cardInfo to
 * BaseResponse's mapper.
 */
public final class ConversionGiftCardResponse$$JsonObjectMapper extends JsonMapper<ConversionGiftCardResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardObj> GIFT_CARD_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardObj.class);

  @Override
  public ConversionGiftCardResponse parse(g_2 jsonParser) throws f_2 {
    ConversionGiftCardResponse instance = new ConversionGiftCardResponse();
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
      // Keys this class does not own reach the parent mapper through parseField.
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(ConversionGiftCardResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("cardInfo".equals(fieldName)) {
      instance.setCardInfo(GIFT_CARD_OBJ_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ConversionGiftCardResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null cardInfo is left out entirely rather than written as null.
    if (object.getCardInfo() != null) {
      jsonGenerator.b("cardInfo");
      GIFT_CARD_OBJ_MAPPER.serialize(object.getCardInfo(), jsonGenerator, true);
    }
    // Passing false puts the parent's fields into this same object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
