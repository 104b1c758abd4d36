package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardDiaryObj;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GiftCardDetailObj; cardInfo and diaryCount are handled here and every other key
 * goes to BaseResponse's mapper.
 */
public final class GiftCardDetailObj$$JsonObjectMapper extends JsonMapper<GiftCardDetailObj> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardDiaryObj> GIFT_CARD_DIARY_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardDiaryObj.class);
  private static final JsonMapper<GiftCardObj> GIFT_CARD_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardObj.class);

  @Override
  public GiftCardDetailObj parse(g_2 jsonParser) throws f_2 {
    GiftCardDetailObj instance = new GiftCardDetailObj();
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
  public void parseField(GiftCardDetailObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("cardInfo".equals(fieldName)) {
      instance.setCardInfo(GIFT_CARD_OBJ_MAPPER.parse(jsonParser));
    } else if ("diaryCount".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets diaryCount to null, while an empty
      // array gives an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<GiftCardDiaryObj> diaryList = new ArrayList<GiftCardDiaryObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          diaryList.add(GIFT_CARD_DIARY_OBJ_MAPPER.parse(jsonParser));
        }
        instance.setDiaryCount(diaryList);
      } else {
        instance.setDiaryCount(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardDetailObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getCardInfo() != null) {
      jsonGenerator.b("cardInfo");
      GIFT_CARD_OBJ_MAPPER.serialize(object.getCardInfo(), jsonGenerator, true);
    }
    List<GiftCardDiaryObj> diaryCount = object.getDiaryCount();
    if (diaryCount != null) {
      jsonGenerator.b("diaryCount");
      jsonGenerator.e();
      // Null entries are skipped, so a list of a, null, b is written as a two-element array.
      for (GiftCardDiaryObj diary : diaryCount) {
        if (diary != null) {
          GIFT_CARD_DIARY_OBJ_MAPPER.serialize(diary, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false puts the parent's fields into this same object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
