/*
 * Reads and writes a GiftCardObj as JSON with a Jackson streaming parser and generator, covering
 * all seventeen properties. parse walks one object and hands each key and its value to parseField,
 * which sets the matching property and drops keys it does not know. serialize writes the
 * properties through the getters. It leaves out string properties that are null and always writes
 * the numbers and the select flag.
 */
package cn.ixbetec.ui.giftcard.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GiftCardObj$$JsonObjectMapper extends JsonMapper<GiftCardObj> {

  @Override
  public GiftCardObj parse(JsonParser jsonParser) throws IOException {
    GiftCardObj instance = new GiftCardObj();
    // A parser that has not started yet has no current token, so it is moved forward once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // Each pass starts on a key. nextToken moves to its value so parseField can read it, and
      // skipChildren then passes over any nested object or array left under that key.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeCode".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null. The numeric getters give 0, and
      // getValueAsBoolean gives false, when the value cannot be converted, so a malformed number
      // ends up looking the same as zero.
      instance.setActiveCode(jsonParser.getValueAsString(null));
    } else if ("activeTime".equals(fieldName)) {
      instance.setActiveTime(jsonParser.getValueAsLong());
    } else if ("cardBalance".equals(fieldName)) {
      instance.setCardBalance(jsonParser.getValueAsDouble());
    } else if ("cardBuyTime".equals(fieldName)) {
      instance.setCardBuyTime(jsonParser.getValueAsLong());
    } else if ("cardDeadTime".equals(fieldName)) {
      instance.setCardDeadTime(jsonParser.getValueAsLong());
    } else if ("cardId".equals(fieldName)) {
      instance.setCardId(jsonParser.getValueAsString(null));
    } else if ("cardImageUrl".equals(fieldName)) {
      instance.setCardImageUrl(jsonParser.getValueAsString(null));
    } else if ("cardName".equals(fieldName)) {
      instance.setCardName(jsonParser.getValueAsString(null));
    } else if ("cardNo".equals(fieldName)) {
      instance.setCardNo(jsonParser.getValueAsString(null));
    } else if ("cardNum".equals(fieldName)) {
      instance.setCardNum(jsonParser.getValueAsInt());
    } else if ("cardPrice".equals(fieldName)) {
      instance.setCardPrice(jsonParser.getValueAsDouble());
    } else if ("cardStatus".equals(fieldName)) {
      instance.setCardStatus(jsonParser.getValueAsInt());
    } else if ("cardType".equals(fieldName)) {
      instance.setCardType(jsonParser.getValueAsInt());
    } else if ("cardValue".equals(fieldName)) {
      instance.setCardValue(jsonParser.getValueAsInt());
    } else if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.getValueAsString(null));
    } else if ("overTime".equals(fieldName)) {
      instance.setOverTime(jsonParser.getValueAsLong());
    } else if ("select".equals(fieldName)) {
      instance.setSelect(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(GiftCardObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActiveCode() != null) {
      jsonGenerator.writeStringField("activeCode", object.getActiveCode());
    }
    // The time getters convert 10-digit seconds to milliseconds on the object as they read it, so
    // serialized times are in milliseconds and the source object is changed too.
    jsonGenerator.writeNumberField("activeTime", object.getActiveTime());
    jsonGenerator.writeNumberField("cardBalance", object.getCardBalance());
    jsonGenerator.writeNumberField("cardBuyTime", object.getCardBuyTime());
    jsonGenerator.writeNumberField("cardDeadTime", object.getCardDeadTime());
    if (object.getCardId() != null) {
      jsonGenerator.writeStringField("cardId", object.getCardId());
    }
    if (object.getCardImageUrl() != null) {
      jsonGenerator.writeStringField("cardImageUrl", object.getCardImageUrl());
    }
    if (object.getCardName() != null) {
      jsonGenerator.writeStringField("cardName", object.getCardName());
    }
    if (object.getCardNo() != null) {
      jsonGenerator.writeStringField("cardNo", object.getCardNo());
    }
    jsonGenerator.writeNumberField("cardNum", object.getCardNum());
    jsonGenerator.writeNumberField("cardPrice", object.getCardPrice());
    jsonGenerator.writeNumberField("cardStatus", object.getCardStatus());
    jsonGenerator.writeNumberField("cardType", object.getCardType());
    jsonGenerator.writeNumberField("cardValue", object.getCardValue());
    if (object.getOrderId() != null) {
      jsonGenerator.writeStringField("orderId", object.getOrderId());
    }
    jsonGenerator.writeNumberField("overTime", object.getOverTime());
    jsonGenerator.writeBooleanField("select", object.isSelect());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
