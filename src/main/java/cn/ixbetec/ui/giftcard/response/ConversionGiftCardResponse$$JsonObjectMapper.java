/*
 * Reads and writes ConversionGiftCardResponse as JSON through LoganSquare, on a Jackson streaming
 * parser and generator. parse walks the fields of one object. It hands cardInfo to the GiftCardObj
 * mapper and every other key to BaseResponse's mapper, so inherited fields are filled in the same
 * pass. serialize writes cardInfo when it is set, then the parent's fields inside the same object.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ConversionGiftCardResponse$$JsonObjectMapper extends JsonMapper<ConversionGiftCardResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<GiftCardObj> GIFT_CARD_OBJ_MAPPER = LoganSquare.mapperFor(GiftCardObj.class);

  @Override
  public ConversionGiftCardResponse parse(JsonParser jsonParser) throws IOException {
    ConversionGiftCardResponse instance = new ConversionGiftCardResponse();
    // A null current token means the parser has not been advanced yet, so it is stepped to the
    // first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, is skipped over and gives a null
    // result instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn starts on a field name and moves to its value before parsing it. skipChildren then
    // passes over a nested object or array that parseField left unread. It has no effect on
    // scalars.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ConversionGiftCardResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cardInfo".equals(fieldName)) {
      instance.setCardInfo(GIFT_CARD_OBJ_MAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ConversionGiftCardResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCardInfo() != null) {
      jsonGenerator.writeFieldName("cardInfo");
      GIFT_CARD_OBJ_MAPPER.serialize(object.getCardInfo(), jsonGenerator, true);
    }
    // The parent is called with writeStartAndEnd false, so its fields join this object instead of
    // opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
