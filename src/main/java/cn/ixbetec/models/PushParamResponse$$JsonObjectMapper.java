/*
 * Reads and writes PushParamResponse JSON with five numeric settings ("message", "notice", "on",
 * "shake" and "voice") plus the fields handled by BaseResponse$$JsonObjectMapper. parseField
 * matches each field name to its setter and passes anything else to the base mapper. _serialize
 * always writes all five numbers, then the base fields inside the same object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PushParamResponse$$JsonObjectMapper extends JsonMapper<PushParamResponse> {
  @Override
  public PushParamResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static PushParamResponse _parse(JsonParser jsonParser) throws IOException {
    PushParamResponse instance = new PushParamResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Any nested value left after parseField is skipped, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(PushParamResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      // Each setting takes the value returned by the parser's k() for the current token.
      instance.setMessage(jsonParser.k());
    } else if ("notice".equals(fieldName)) {
      instance.setNotice(jsonParser.k());
    } else if ("on".equals(fieldName)) {
      instance.setOn(jsonParser.k());
    } else if ("shake".equals(fieldName)) {
      instance.setShake(jsonParser.k());
    } else if ("voice".equals(fieldName)) {
      instance.setVoice(jsonParser.k());
    } else {
      // Names not listed above go to the base mapper.
      BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PushParamResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(PushParamResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally, unlike the null-checked string fields elsewhere, so an unset
    // setting appears as 0.
    jsonGenerator.writeNumberField("message", object.getMessage());
    jsonGenerator.writeNumberField("notice", object.getNotice());
    jsonGenerator.writeNumberField("on", object.getOn());
    jsonGenerator.writeNumberField("shake", object.getShake());
    jsonGenerator.writeNumberField("voice", object.getVoice());
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
