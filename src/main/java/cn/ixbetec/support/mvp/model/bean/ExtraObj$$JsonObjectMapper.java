/*
 * Converts ExtraObj to and from JSON with Jackson's streaming API. parse confirms that the input
 * starts an object and passes each key and its value to parseField, which stores recognised keys
 * through the setters. serialize writes every non-null string back under the same key.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ExtraObj$$JsonObjectMapper extends JsonMapper<ExtraObj> {
  @Override
  public ExtraObj parse(JsonParser jsonParser) throws IOException {
    ExtraObj instance = new ExtraObj();
    // A fresh parser has no current token yet, so step onto the first one. A parser already
    // sitting on an object, as when this mapper handles a nested value, is not advanced.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // JSON null, an array or a scalar gives null rather than an empty instance. skipChildren
      // steps past an array so the caller's parser stays in step.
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
  public void parseField(ExtraObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("img_url".equals(fieldName)) {
      instance.setImg_url(jsonParser.getValueAsString(null));
    } else if ("video_url".equals(fieldName)) {
      instance.setVideo_url(jsonParser.getValueAsString(null));
    } else if ("year".equals(fieldName)) {
      instance.setYear(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ExtraObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getImg_url() != null) {
      jsonGenerator.writeStringField("img_url", object.getImg_url());
    }
    if (object.getVideo_url() != null) {
      jsonGenerator.writeStringField("video_url", object.getVideo_url());
    }
    if (object.getYear() != null) {
      jsonGenerator.writeStringField("year", object.getYear());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
