/*
 * Reads and writes AddContactEvent as JSON: a date number in seconds, a nested user and a names
 * string. parse walks the top-level object and hands each field to parseField, which ignores keys
 * it does not know. serialize always writes the date, and writes the user and names only when they
 * are not null. The user object is handled by a shared UserObj mapper.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AddContactEvent$$JsonObjectMapper extends JsonMapper<AddContactEvent> {
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public AddContactEvent parse(JsonParser jp) throws IOException {
    AddContactEvent instance = new AddContactEvent();
    // Without a current token, the parser is advanced once. This lets the method start either from
    // a fresh parser or from one already sitting on the object.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything but an object is skipped whole and gives null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips a nested value that was left unread, such as an object under an unknown key, so the
      // loop stays aligned on field names.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddContactEvent instance, String fieldName, JsonParser jp) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsLong gives 0 for null or for text that is not a number. For example, "date":"90"
      // stores 90.
      instance.setDate(jp.getValueAsLong());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("userNames".equals(fieldName)) {
      // JSON null or a nested value gives null here. Any other scalar is taken as its text.
      instance.setUserNames(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AddContactEvent object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Always written, even at zero, and taken from the field, so it is in the seconds parse reads.
    jgen.writeNumberField("date", object.date);
    if (object.getUserInfo() != null) {
      jgen.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    if (object.getUserNames() != null) {
      jgen.writeStringField("userNames", object.getUserNames());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
