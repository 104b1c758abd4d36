/*
 * Reads and writes ImgInfoObj as a flat JSON object of two ints and two strings, assigning the
 * package-visible fields directly. parse steps through the field names and passes each value to
 * parseField, skipping any nested value it left unread. serialize writes the fields in a fixed
 * order.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ImgInfoObj$$JsonObjectMapper extends JsonMapper<ImgInfoObj> {
  @Override
  public ImgInfoObj parse(JsonParser jsonParser) throws IOException {
    ImgInfoObj instance = new ImgInfoObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null, not an empty ImgInfoObj.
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
  public void parseField(ImgInfoObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names that match no branch are dropped without error.
    if ("height".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as an int, for example null or
      // non-numeric text.
      instance.height = jsonParser.getValueAsInt();
    } else if ("url".equals(fieldName)) {
      // A JSON null, or a value that is not a scalar, yields null here.
      instance.url = jsonParser.getValueAsString(null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.getValueAsInt();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ImgInfoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The ints are always written, so an unset width or height appears as 0. The strings are left
    // out when null.
    jsonGenerator.writeNumberField("height", object.height);
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    jsonGenerator.writeNumberField("width", object.width);
    if (object.yurl != null) {
      jsonGenerator.writeStringField("yurl", object.yurl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
