/*
 * Converts a PrintPropertyTypeObj to and from JSON for LoganSquare, on top of the
 * BasePrintProperty mapping. parse loops over the object's keys; parseField handles bookId,
 * bookType, dataId and podType itself and sends any other key to the parent mapper, so inherited
 * properties are read from the same object. serialize mirrors this, writing its own keys first and
 * the parent's after.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrintPropertyTypeObj$$JsonObjectMapper extends JsonMapper<PrintPropertyTypeObj> {
  /**
   * Fetched once at class initialisation from LoganSquare and shared across calls.
   */
  private static final JsonMapper<BasePrintProperty> parentObjectMapper = LoganSquare.mapperFor(BasePrintProperty.class);

  @Override
  public PrintPropertyTypeObj parse(JsonParser jsonParser) throws IOException {
    PrintPropertyTypeObj instance = new PrintPropertyTypeObj();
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
  public void parseField(PrintPropertyTypeObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookType".equals(fieldName)) {
      // getValueAsInt yields 0 for null or non-numeric values, and a numeric string such as "3"
      // becomes 3.
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.getValueAsString(null));
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintPropertyTypeObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    // The two int fields are always written, so an unset value goes out as 0; null strings are
    // omitted.
    jsonGenerator.writeNumberField("bookType", object.getBookType());
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    jsonGenerator.writeNumberField("podType", object.getPodType());
    // false keeps the parent from writing a second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
