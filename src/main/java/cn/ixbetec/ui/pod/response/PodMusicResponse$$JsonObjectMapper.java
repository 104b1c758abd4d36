/*
 * Converts PodMusicResponse objects to and from JSON with LoganSquare on Jackson's streaming API.
 * parse walks each field of the object and passes it to parseField, which fills dataUrl and
 * duration and sends every other field name to the BaseResponse mapper. serialize writes the two
 * fields, then has the same parent mapper add its fields inside the same object.
 */
package cn.ixbetec.ui.pod.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PodMusicResponse$$JsonObjectMapper extends JsonMapper<PodMusicResponse> {
  /**
   * The BaseResponse mapper, shared by parseField and serialize so inherited fields are read and
   * written by BaseResponse's own rules.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PodMusicResponse parse(JsonParser jsonParser) throws IOException {
    PodMusicResponse instance = new PodMusicResponse();
    // A fresh parser has no current token yet, so it is advanced once onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a literal null, yields null; skipChildren
    // first consumes any nested structure so the parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array the handler did not consume, so the next nextToken lands
      // on a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PodMusicResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataUrl".equals(fieldName)) {
      // Passing null as the default gives null for a JSON null or a value with no string form.
      instance.setDataUrl(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PodMusicResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null dataUrl is left out of the output, but duration, a primitive int, is always written.
    if (object.getDataUrl() != null) {
      jsonGenerator.writeStringField("dataUrl", object.getDataUrl());
    }
    jsonGenerator.writeNumberField("duration", object.getDuration());
    // Passes false because this mapper has already opened the object and closes it below.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
