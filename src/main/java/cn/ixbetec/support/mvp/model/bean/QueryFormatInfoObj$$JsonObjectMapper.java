/*
 * Converts QueryFormatInfoObj between JSON and objects with Jackson's streaming parser and
 * generator. Each key of the parsed object goes through parseField to a setter. serialize writes
 * the four properties back in alphabetical key order.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class QueryFormatInfoObj$$JsonObjectMapper extends JsonMapper<QueryFormatInfoObj> {
  @Override
  public QueryFormatInfoObj parse(JsonParser jsonParser) throws IOException {
    QueryFormatInfoObj instance = new QueryFormatInfoObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over any object or array value that parseField left unread, so an
      // unknown nested key does not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QueryFormatInfoObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("formatId".equals(fieldName)) {
      instance.setFormatId(jsonParser.getValueAsInt());
    } else if ("formatName".equals(fieldName)) {
      instance.setFormatName(jsonParser.getValueAsString(null));
    } else if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.getValueAsString(null));
    } else if ("isCurrentFormat".equals(fieldName)) {
      // Read with getValueAsInt, so 1, "1" and JSON true all become 1. Null or unreadable text
      // becomes 0, which is the same as not current.
      instance.setIsCurrentFormat(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(QueryFormatInfoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // formatId and isCurrentFormat are written unconditionally. An object parsed from input that
    // lacks them serializes with both set to 0.
    jsonGenerator.writeNumberField("formatId", object.getFormatId());
    if (object.getFormatName() != null) {
      jsonGenerator.writeStringField("formatName", object.getFormatName());
    }
    if (object.getImgUrl() != null) {
      jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
    }
    jsonGenerator.writeNumberField("isCurrentFormat", object.getIsCurrentFormat());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
