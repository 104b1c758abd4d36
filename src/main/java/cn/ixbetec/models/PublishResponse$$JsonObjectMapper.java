/*
 * Reads and writes PublishResponse JSON: a "timeId" string plus whatever fields
 * BaseResponse$$JsonObjectMapper handles. _parse loops over the object's fields, and parseField
 * handles "timeId" here and sends every other name to the base mapper. _serialize writes timeId
 * when it is non-null, then the base fields into the same object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishResponse$$JsonObjectMapper extends JsonMapper<PublishResponse> {
  @Override
  public PublishResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static PublishResponse _parse(JsonParser jsonParser) throws IOException {
    PublishResponse instance = new PublishResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any nested value that parseField left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(PublishResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("timeId".equals(fieldName)) {
      instance.setTimeId(jsonParser.getValueAsString(null));
    } else {
      // Unrecognised names fall through to the base mapper, which decides whether they are kept.
      BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PublishResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(PublishResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTimeId() != null) {
      jsonGenerator.writeStringField("timeId", object.getTimeId());
    }
    // Passing false stops the base mapper from opening or closing its own object, so its fields
    // land inside this one.
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
