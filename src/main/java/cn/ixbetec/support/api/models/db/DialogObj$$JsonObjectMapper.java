/*
 * Converts DialogObj to and from JSON, reading and writing its public fields directly. parse walks
 * one object, passes each field to parseField, skips anything left unread, and gives null for a
 * non-object value. serialize writes the fields in a fixed order.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DialogObj$$JsonObjectMapper extends JsonMapper<DialogObj> {
  @Override
  public DialogObj parse(JsonParser jsonParser) throws IOException {
      DialogObj instance = new DialogObj();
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
        // Skips an unread nested value so the loop resumes at the next field name.
        jsonParser.skipChildren();
      }
      return instance;
    }

  @Override
  public void parseField(DialogObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // A JSON null or a non-scalar value yields the null default given here.
      instance.content = jsonParser.getValueAsString(null);
    } else
    if ("dialogId".equals(fieldName)) {
      instance.dialogId = jsonParser.getValueAsLong();
    } else
    if ("friendId".equals(fieldName)) {
      instance.friendId = jsonParser.getValueAsString(null);
    } else
    if ("from".equals(fieldName)) {
      // A value that cannot be converted to an int reads as 0.
      instance.from = jsonParser.getValueAsInt();
    } else
    if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(DialogObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, while the three number fields are always written.
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    jsonGenerator.writeNumberField("dialogId", object.dialogId);
    if (object.friendId != null) {
      jsonGenerator.writeStringField("friendId", object.friendId);
    }
    jsonGenerator.writeNumberField("from", object.from);
    jsonGenerator.writeNumberField("time", object.time);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
