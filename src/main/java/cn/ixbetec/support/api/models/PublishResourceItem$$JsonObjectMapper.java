/*
 * Maps PublishResourceItem to and from JSON through its three string fields: content, subTimeId
 * and subTitle. parse steps through one object and passes each value to parseField. serialize
 * writes only the non-null fields, so a null field comes back as a missing key.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishResourceItem$$JsonObjectMapper extends JsonMapper<PublishResourceItem> {

  @Override
  public PublishResourceItem parse(JsonParser jsonParser) throws IOException {
    PublishResourceItem instance = new PublishResourceItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null or a bare string, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over nested values that were left unread, which covers unknown fields holding
      // objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublishResourceItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or for an object or array value. Numbers
      // and booleans come back as text, so 12 becomes "12".
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("subTimeId".equals(fieldName)) {
      instance.setSubTimeId(jsonParser.getValueAsString(null));
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PublishResourceItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getSubTimeId() != null) {
      jsonGenerator.writeStringField("subTimeId", object.getSubTimeId());
    }
    if (object.getSubTitle() != null) {
      jsonGenerator.writeStringField("subTitle", object.getSubTitle());
    }
    // Closing the object only when writeStartAndEnd is true lets an outer mapper write these keys
    // into its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
