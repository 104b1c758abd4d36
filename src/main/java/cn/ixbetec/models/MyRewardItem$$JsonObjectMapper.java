/*
 * Reads and writes MyRewardItem as JSON with Jackson's streaming API for LoganSquare. _parse walks
 * one object's keys and hands each value to parseField, which stores date, integration and summary
 * as strings and ignores other keys. Serialization writes each field only when it is non-null. No
 * base-class mapper is involved in either direction.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyRewardItem$$JsonObjectMapper extends JsonMapper<MyRewardItem> {
  @Override
  public MyRewardItem parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static MyRewardItem _parse(JsonParser jsonParser) throws IOException {
    MyRewardItem instance = new MyRewardItem();
    // Advances only when the parser has no current token, so a parser already on a nested value
    // keeps its place.
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // A non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array left unread by an ignored key so the loop lands on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(MyRewardItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
          // getValueAsString turns a numeric value into text, so integration 10 is stored as "10";
          // a JSON null or an object value gives null.
          instance.setDate(jsonParser.getValueAsString(null));
    } else if ("integration".equals(fieldName)) {
          instance.setIntegration(jsonParser.getValueAsString(null));
    } else if ("summary".equals(fieldName)) {
          instance.setSummary(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MyRewardItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(MyRewardItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the three fields are written into an object the caller already opened.
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }

    if (object.getIntegration() != null) {
      jsonGenerator.writeStringField("integration", object.getIntegration());
    }

    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }

    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
