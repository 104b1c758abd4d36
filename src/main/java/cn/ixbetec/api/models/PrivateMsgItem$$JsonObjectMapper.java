/*
 * Converts PrivateMsgItem objects to and from JSON for LoganSquare. parse walks one object and
 * hands each field to parseField. parseField recognises five names and ignores all others, and it
 * has no parent mapper, so nothing is parsed for the BaseModule superclass. serialize writes the
 * string and nested-user fields only when they are non-null, and always writes the two numeric
 * fields.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateMsgItem$$JsonObjectMapper extends JsonMapper<PrivateMsgItem> {
  private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public PrivateMsgItem parse(JsonParser jsonParser)  throws IOException {
    PrivateMsgItem instance = new PrivateMsgItem();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateMsgItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // getValueAsString with a null default gives null for JSON null or for non-scalar values.
      instance.setContent(jsonParser.getValueAsString((String) null));
    } else if ("dialogId".equals(fieldName)) {
      instance.setDialogId(jsonParser.getValueAsString((String) null));
    } else if ("msgDate".equals(fieldName)) {
      // Jackson's getValueAsLong and getValueAsInt return 0 when the value is null or cannot be
      // converted, so "abc" becomes 0 instead of raising an error.
      instance.setMsgDate(jsonParser.getValueAsLong());
    } else if ("unReadCount".equals(fieldName)) {
      instance.setUnReadCount(jsonParser.getValueAsInt());
    } else if ("userInfo".equals(fieldName)) {
      // The nested user object is parsed by the UserObj mapper; a non-object value gives null.
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrivateMsgItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getDialogId() != null) {
      jsonGenerator.writeStringField("dialogId", object.getDialogId());
    }
    // Primitives are always written, so an item parsed without msgDate is written back with
    // msgDate 0.
    jsonGenerator.writeNumberField("msgDate", object.getMsgDate());
    jsonGenerator.writeNumberField("unReadCount", object.getUnReadCount());

    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
