/*
 * Maps PublishObj to and from JSON, but no field of PublishObj is read or written. _parse still
 * checks for an object and walks its fields, yet parseField ignores each one, so parsing returns a
 * PublishObj holding only default values. _serialize writes at most an empty object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishObj$$JsonObjectMapper extends JsonMapper<PublishObj> {
  @Override
  public PublishObj parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static PublishObj _parse(JsonParser jsonParser) throws IOException {
    PublishObj instance = new PublishObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Every field value, scalar or nested, is stepped over here, since parseField consumes
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(PublishObj instance, String fieldName, JsonParser jsonParser) {
  }

  @Override
  public void serialize(PublishObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(PublishObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
