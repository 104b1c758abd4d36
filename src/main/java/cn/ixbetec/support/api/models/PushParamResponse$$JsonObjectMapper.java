/*
 * Maps PushParamResponse to and from JSON. It handles five int switches itself and passes every
 * other key to the BaseResponse mapper. serialize always writes all five numbers, then lets the
 * parent mapper add its fields inside the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PushParamResponse$$JsonObjectMapper extends JsonMapper<PushParamResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PushParamResponse parse(JsonParser jsonParser) throws IOException {
    PushParamResponse instance = new PushParamResponse();
    // Moves a fresh parser to its first token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and gives null.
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
  public void parseField(PushParamResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      // getValueAsInt turns text that is not a number into 0, so "message": "on" becomes 0, while
      // the string "1" converts to 1.
      instance.setMessage(jsonParser.getValueAsInt());
    } else if ("notice".equals(fieldName)) {
      instance.setNotice(jsonParser.getValueAsInt());
    } else if ("on".equals(fieldName)) {
      instance.setOn(jsonParser.getValueAsInt());
    } else if ("shake".equals(fieldName)) {
      instance.setShake(jsonParser.getValueAsInt());
    } else if ("voice".equals(fieldName)) {
      instance.setVoice(jsonParser.getValueAsInt());
    } else {
      // Keys not matched above, including the base response fields, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PushParamResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when 0, since ints have no null state.
    jsonGenerator.writeNumberField("message", object.getMessage());
    jsonGenerator.writeNumberField("notice", object.getNotice());
    jsonGenerator.writeNumberField("on", object.getOn());
    jsonGenerator.writeNumberField("shake", object.getShake());
    jsonGenerator.writeNumberField("voice", object.getVoice());

    // Passing false keeps the parent from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
