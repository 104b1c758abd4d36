/*
 * Parses and writes GiftCardDetailObj as JSON with LoganSquare over Jackson streaming. cardInfo
 * goes to the GiftCardObj mapper. diaryCount is read as an array of GiftCardDiaryObj, one element
 * at a time. Remaining keys are passed to BaseResponse's mapper, and on output the parent fields
 * are written into the same object after the two own fields.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardDiaryObj;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class GiftCardDetailObj$$JsonObjectMapper extends JsonMapper<GiftCardDetailObj> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardDiaryObj> GIFT_CARD_DIARY_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardDiaryObj.class);
  private static final JsonMapper<GiftCardObj> GIFT_CARD_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardObj.class);

  @Override
  public GiftCardDetailObj parse(JsonParser jsonParser) throws IOException {
    GiftCardDetailObj instance = new GiftCardDetailObj();
    // Steps a fresh parser onto its first token, so the object check below works on unstarted
    // input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null after being skipped, rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a field name, moves to its value and parses it. skipChildren then skips any
    // nested value left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDetailObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cardInfo".equals(fieldName)) {
      instance.setCardInfo(GIFT_CARD_OBJ_MAPPER.parse(jsonParser));
    } else if ("diaryCount".equals(fieldName)) {
      // Only an array fills the list; for example, [{...},{...}] gives a list of two. Any other
      // value, including JSON null, sets diaryCount to null instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GiftCardDiaryObj> diaryList = new ArrayList<GiftCardDiaryObj>();
        // Each nextToken lands on one element. A JSON null element parses to null through the
        // element mapper and is still added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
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
  public void serialize(GiftCardDetailObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCardInfo() != null) {
      jsonGenerator.writeFieldName("cardInfo");
      GIFT_CARD_OBJ_MAPPER.serialize(object.getCardInfo(), jsonGenerator, true);
    }
    List<GiftCardDiaryObj> diaryCount = object.getDiaryCount();
    // A null list writes nothing at all, while an empty list writes an empty array.
    if (diaryCount != null) {
      jsonGenerator.writeFieldName("diaryCount");
      jsonGenerator.writeStartArray();
      for (GiftCardDiaryObj diary : diaryCount) {
        // Null elements are skipped on output, so a list of a, null and b is written as an array
        // of two objects.
        if (diary != null) {
          GIFT_CARD_DIARY_OBJ_MAPPER.serialize(diary, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The parent's fields go into this same object, because writeStartAndEnd is false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
