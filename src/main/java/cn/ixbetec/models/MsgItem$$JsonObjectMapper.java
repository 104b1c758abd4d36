/*
 * Converts MsgItem to and from JSON with Jackson's streaming API under LoganSquare. _parse loops
 * over the keys of one object, hands each value to parseField, then skips any unread nested
 * content. Unknown keys are ignored, with no base-class mapper consulted. The user object under
 * userInfo is handed to UserObj's mapper in both directions. On output, string fields appear only
 * when non-null, while date and type are always written.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MsgItem$$JsonObjectMapper extends JsonMapper<MsgItem> {
  @Override
  public MsgItem parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static MsgItem _parse(JsonParser jsonParser) throws IOException {
    MsgItem instance = new MsgItem();
    // Advances only when the parser has not started yet; a parser positioned on a nested value
    // keeps its place.
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // A non-object value is skipped and yields null instead of an empty MsgItem.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any object or array a key left unread, keeping the loop aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(MsgItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("circleId".equals(fieldName)) {
          instance.setCircleId(jsonParser.getValueAsString(null));
    } else if ("content".equals(fieldName)) {
          instance.setContent(jsonParser.getValueAsString(null));
    } else if ("dataId".equals(fieldName)) {
          instance.setDataId(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
          // getLongValue needs a numeric token; a JSON null or a quoted number here makes Jackson
          // throw instead of storing a value.
          instance.setDate(jsonParser.getLongValue());
    } else if ("msgId".equals(fieldName)) {
          instance.setMsgId(jsonParser.getValueAsString(null));
    } else if ("remark".equals(fieldName)) {
          instance.setRemark(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
          // Same numeric rule as date, read as an int.
          instance.setType(jsonParser.getIntValue());
    } else if ("userInfo".equals(fieldName)) {
          // The parser already sits on the value, so the nested mapper starts at its opening
          // brace; a JSON null value gives a null user.
          instance.setUserInfo(UserObj$$JsonObjectMapper._parse(jsonParser));
    }
  }

  @Override
  public void serialize(MsgItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(MsgItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    if (object.getCircleId() != null) {
      jsonGenerator.writeStringField("circleId", object.getCircleId());
    }

    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }

    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }

    // Written unconditionally, so an unset date goes out as 0.
    jsonGenerator.writeNumberField("date", object.getDate());
    if (object.getMsgId() != null) {
      jsonGenerator.writeStringField("msgId", object.getMsgId());
    }

    if (object.getRemark() != null) {
      jsonGenerator.writeStringField("remark", object.getRemark());
    }

    // Also unconditional: a MsgItem whose type was never set is written with type 0.
    jsonGenerator.writeNumberField("type", object.getType());
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      // true makes the user mapper open and close its own object after the field name.
      UserObj$$JsonObjectMapper._serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
