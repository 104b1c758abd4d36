/*
 * Converts a GiftCardDiaryObj to and from JSON through a Jackson streaming parser and generator.
 * parse reads one object and passes each key to parseField, which sets the matching property and
 * ignores keys it does not know. serialize writes the four properties back and leaves out strings
 * that are null.
 */
package cn.ixbetec.ui.giftcard.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GiftCardDiaryObj$$JsonObjectMapper extends JsonMapper<GiftCardDiaryObj> {

  @Override
  public GiftCardDiaryObj parse(JsonParser jsonParser) throws IOException {
    GiftCardDiaryObj instance = new GiftCardDiaryObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the value. skipChildren passes over a nested object or
      // array, for example under an unknown key, and does nothing for a plain scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDiaryObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.getValueAsString(null));
    } else if ("payTime".equals(fieldName)) {
      instance.setPayTime(jsonParser.getValueAsLong());
    } else if ("payType".equals(fieldName)) {
      instance.setPayType(jsonParser.getValueAsInt());
    } else if ("payValue".equals(fieldName)) {
      instance.setPayValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GiftCardDiaryObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOrderId() != null) {
      jsonGenerator.writeStringField("orderId", object.getOrderId());
    }
    // getPayTime scales a 10-digit value, so the number written is in milliseconds and serializing
    // also changes the object itself.
    jsonGenerator.writeNumberField("payTime", object.getPayTime());
    jsonGenerator.writeNumberField("payType", object.getPayType());
    if (object.getPayValue() != null) {
      jsonGenerator.writeStringField("payValue", object.getPayValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
