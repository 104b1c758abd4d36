/*
 * Converts UploadResourceObj to and from JSON objects through Jackson's streaming parser and
 * generator. parse walks the object field by field and hands each name to parseField, which sets
 * the four known properties and ignores any other name. serialize writes those properties back
 * out.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class UploadResourceObj$$JsonObjectMapper extends JsonMapper<UploadResourceObj> {

  @Override
  public UploadResourceObj parse(JsonParser jsonParser) throws IOException {
    UploadResourceObj instance = new UploadResourceObj();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a value
    // is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, yields null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past a nested object or array that parseField did not consume, so the loop resumes
      // at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UploadResourceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.getValueAsInt());
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(UploadResourceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two ints are always written, as 0 when unset, while remark and url are left out when
    // null.
    jsonGenerator.writeNumberField("height", object.getHeight());
    if (object.getRemark() != null) {
      jsonGenerator.writeStringField("remark", object.getRemark());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
