/*
 * Converts a PrintParamObj to and from a JSON object for LoganSquare. parse creates an instance
 * with the no-argument constructor, loops over the keys and lets parseField route each of the five
 * known keys to its setter; serialize writes them back, skipping null strings.
 */
package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class PrintParamObj$$JsonObjectMapper extends JsonMapper<PrintParamObj> {
  @Override
  public PrintParamObj parse(JsonParser jsonParser) throws IOException {
    // The no-argument constructor leaves isActive true, so a missing isActive key keeps it true,
    // while a missing isSelect key leaves it false.
    PrintParamObj instance = new PrintParamObj();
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
  public void parseField(PrintParamObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.getValueAsString(null));
    } else if ("isActive".equals(fieldName)) {
      // getValueAsBoolean returns false for values it cannot read as a boolean, such as JSON null,
      // so an explicit null turns isActive off.
      instance.setIsActive(jsonParser.getValueAsBoolean());
    } else if ("isSelect".equals(fieldName)) {
      instance.setIsSelect(jsonParser.getValueAsBoolean());
    } else if ("show".equals(fieldName)) {
      instance.setShow(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PrintParamObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getImgUrl() != null) {
      jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
    }
    // Both flags are always written; imgUrl, show and value appear only when non-null.
    jsonGenerator.writeBooleanField("isActive", object.isActive());
    jsonGenerator.writeBooleanField("isSelect", object.isSelect());
    if (object.getShow() != null) {
      jsonGenerator.writeStringField("show", object.getShow());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
