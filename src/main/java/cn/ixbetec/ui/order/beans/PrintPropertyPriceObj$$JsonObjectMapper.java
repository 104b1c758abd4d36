/*
 * Converts a PrintPropertyPriceObj to and from JSON for LoganSquare, on top of the
 * BasePrintProperty mapping. parseField handles the four keys declared on this class and passes
 * every other key to the parent class's mapper; serialize writes this class's fields, then has the
 * parent mapper add its own into the same object.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrintPropertyPriceObj$$JsonObjectMapper extends JsonMapper<PrintPropertyPriceObj> {
  /**
   * Looked up once when this class is initialised and shared by all calls; it gets every key this
   * class does not declare.
   */
  private static final JsonMapper<BasePrintProperty> parentObjectMapper = LoganSquare.mapperFor(BasePrintProperty.class);

  @Override
  public PrintPropertyPriceObj parse(JsonParser jsonParser) throws IOException {
    PrintPropertyPriceObj instance = new PrintPropertyPriceObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintPropertyPriceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("calendar".equals(fieldName)) {
      instance.setCalendar(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("isSelect".equals(fieldName)) {
      // isSelect defaults to true in the bean, so only a present key can clear it; a JSON null
      // reads as false.
      instance.setIsSelect(jsonParser.getValueAsBoolean());
    } else if ("price".equals(fieldName)) {
      instance.setPrice((float) jsonParser.getValueAsDouble());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintPropertyPriceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCalendar() != null) {
      jsonGenerator.writeStringField("calendar", object.getCalendar());
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    jsonGenerator.writeBooleanField("isSelect", object.isSelect());
    jsonGenerator.writeNumberField("price", object.getPrice());
    // Passing false stops the parent mapper from opening or closing its own object, so its fields
    // land inside the one this call started.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
