/*
 * Reads and writes an update-check response as JSON. parse walks the object's keys, and parseField
 * sets downUrl, enforce and version and passes any other key to the BaseResponse mapper. serialize
 * writes these three fields, then the base fields, inside one object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateResponse$$JsonObjectMapper extends JsonMapper<UpdateResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public UpdateResponse parse(JsonParser jsonParser) throws IOException {
    UpdateResponse instance = new UpdateResponse();
    // A fresh parser is moved onto its first token; if that token does not start an object, the
    // value is skipped and null is returned.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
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
  public void parseField(UpdateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("downUrl".equals(fieldName)) {
      instance.setDownUrl(jsonParser.getValueAsString(null));
    } else if ("enforce".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric input, so a missing enforce or version reads
      // as 0.
      instance.setEnforce(jsonParser.getValueAsInt());
    } else if ("version".equals(fieldName)) {
      instance.setVersion(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // downUrl is omitted when null, while enforce and version are always written.
    if (object.getDownUrl() != null) {
      jsonGenerator.writeStringField("downUrl", object.getDownUrl());
    }
    jsonGenerator.writeNumberField("enforce", object.getEnforce());
    jsonGenerator.writeNumberField("version", object.getVersion());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
