package cn.ixbetec.ui.giftcard.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GiftCardDiaryObj$$JsonObjectMapper extends JsonMapper<GiftCardDiaryObj> {

  /**
   * Returns null when the input does not start with an object, rather than an empty instance.
   */
  @Override
  public GiftCardDiaryObj parse(JsonParser jsonParser) {
    GiftCardDiaryObj instance = new GiftCardDiaryObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != JsonToken.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Reads fields until the object ends. parseField ignores names it does not know, so those
    // fields keep their defaults.
    while (jsonParser.o() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDiaryObj instance, String fieldName, JsonParser jsonParser) {
    if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.b(null));
    } else if ("payTime".equals(fieldName)) {
      instance.setPayTime(jsonParser.n());
    } else if ("payType".equals(fieldName)) {
      instance.setPayType(jsonParser.m());
    } else if ("payValue".equals(fieldName)) {
      instance.setPayValue(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(GiftCardDiaryObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are left out entirely, while numbers are always written, so an unset payTime
    // appears as 0.
    if (object.getOrderId() != null) {
      jsonGenerator.writeStringField("orderId", object.getOrderId());
    }
    // Going through the getter writes a 10-digit payTime in milliseconds and also rewrites the
    // field on the object being serialized.
    jsonGenerator.writeNumberField("payTime", object.getPayTime());
    jsonGenerator.writeNumberField("payType", object.getPayType());
    if (object.getPayValue() != null) {
      jsonGenerator.writeStringField("payValue", object.getPayValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
