/*
 * Converts MyRewardItem objects to and from flat JSON objects with three string keys: date,
 * integration and summary. parse walks the object and calls parseField for each key, ignoring
 * unknown keys. serialize writes only the values that are not null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class MyRewardItem$$JsonObjectMapper extends JsonMapper<MyRewardItem> {


  @Override
  public MyRewardItem parse(JsonParser jsonParser) throws IOException {
    MyRewardItem instance = new MyRewardItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null, is skipped and gives null instead of an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This moves past any nested value under an unrecognised key, so the loop stays aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyRewardItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsString(null) converts numbers and booleans to text and gives null for a JSON
      // null or a nested value.
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("integration".equals(fieldName)) {
      instance.setIntegration(jsonParser.getValueAsString(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MyRewardItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null.
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    if (object.getIntegration() != null) {
      jsonGenerator.writeStringField("integration", object.getIntegration());
    }
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
