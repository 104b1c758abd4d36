/*
 * Reads and writes PublishImageTagObj as a JSON object with the string fields "content" and
 * "rect". parse and serialize hand off to static helpers, which other mappers can also call
 * directly. _parse walks the object's fields and passes each one to parseField, while _serialize
 * writes only the values that are non-null.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishImageTagObj$$JsonObjectMapper extends JsonMapper<PublishImageTagObj> {
  @Override
  public PublishImageTagObj parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static PublishImageTagObj _parse(JsonParser jsonParser) throws IOException {
    PublishImageTagObj instance = new PublishImageTagObj();
    // If the parser hasn't been advanced yet, step onto the first token so the START_OBJECT check
    // sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value (a JSON null, string or array) is skipped whole and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField reads a value, skipChildren steps over any nested object or array, so an
      // unknown or structured field never derails the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(PublishImageTagObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // getValueAsString(null) leaves the field null when the token can't be turned into text.
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("rect".equals(fieldName)) {
      instance.setRect(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PublishImageTagObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(PublishImageTagObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller embed these fields in an object it is already writing.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getRect() != null) {
      jsonGenerator.writeStringField("rect", object.getRect());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
