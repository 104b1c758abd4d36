/*
 * Converts GroupObj to and from JSON for LoganSquare over Jackson's streaming API, handing the
 * nested creator object to the UserObj mapper. parse steps through one JSON object and passes each
 * field's value token to parseField, which sets the sixteen known keys and ignores others.
 * serialize writes the same keys back from the getters.
 */
package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupObj$$JsonObjectMapper extends JsonMapper<GroupObj> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call for the
   * creator field.
   */
  private static final JsonMapper<UserObj> USER_OBJ_MAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public GroupObj parse(JsonParser jsonParser) throws IOException {
    GroupObj instance = new GroupObj();
    // A fresh parser has no current token, so it is moved onto the first one. A parser already on
    // a nested object's opening brace is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as one under an unknown
      // key. After creator the parser already sits on that object's closing brace, so this does
      // nothing there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookCount".equals(fieldName)) {
      instance.setBookCount(jsonParser.getValueAsInt());
    } else if ("createTime".equals(fieldName)) {
      // createTime is read as a long, and a value that cannot be read as a number becomes 0.
      instance.setCreateTime(jsonParser.getValueAsLong());
    } else if ("creator".equals(fieldName)) {
      // The nested mapper reads from the creator object's opening brace to its closing one and
      // returns null if the value is not an object.
      instance.setCreator(USER_OBJ_MAPPER.parse(jsonParser));
    } else if ("groupCover".equals(fieldName)) {
      instance.setGroupCover(jsonParser.getValueAsString(null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getValueAsString(null));
    } else if ("hasTime".equals(fieldName)) {
      instance.setHasTime(jsonParser.getValueAsInt());
    } else if ("hasUpdate".equals(fieldName)) {
      instance.setHasUpdate(jsonParser.getValueAsInt());
    } else if ("intro".equals(fieldName)) {
      instance.setIntro(jsonParser.getValueAsString(null));
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jsonParser.getValueAsString(null));
    } else if ("memberCount".equals(fieldName)) {
      instance.setMemberCount(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("pictureCount".equals(fieldName)) {
      instance.setPictureCount(jsonParser.getValueAsInt());
    } else if ("qrcodeUrl".equals(fieldName)) {
      instance.setQrcodeUrl(jsonParser.getValueAsString(null));
    } else if ("realName".equals(fieldName)) {
      instance.setRealName(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(GroupObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, as 0 when never set, while null strings and a null
    // creator are left out.
    jsonGenerator.writeNumberField("bookCount", object.getBookCount());
    jsonGenerator.writeNumberField("createTime", object.getCreateTime());
    // The field name is written first, and the nested mapper then opens and closes the creator
    // object itself.
    if (object.getCreator() != null) {
      jsonGenerator.writeFieldName("creator");
      USER_OBJ_MAPPER.serialize(object.getCreator(), jsonGenerator, true);
    }
    if (object.getGroupCover() != null) {
      jsonGenerator.writeStringField("groupCover", object.getGroupCover());
    }
    if (object.getGroupId() != null) {
      jsonGenerator.writeStringField("groupId", object.getGroupId());
    }
    jsonGenerator.writeNumberField("hasTime", object.getHasTime());
    jsonGenerator.writeNumberField("hasUpdate", object.getHasUpdate());
    if (object.getIntro() != null) {
      jsonGenerator.writeStringField("intro", object.getIntro());
    }
    if (object.getLogo() != null) {
      jsonGenerator.writeStringField("logo", object.getLogo());
    }
    jsonGenerator.writeNumberField("memberCount", object.getMemberCount());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("pictureCount", object.getPictureCount());
    if (object.getQrcodeUrl() != null) {
      jsonGenerator.writeStringField("qrcodeUrl", object.getQrcodeUrl());
    }
    if (object.getRealName() != null) {
      jsonGenerator.writeStringField("realName", object.getRealName());
    }
    jsonGenerator.writeNumberField("status", object.getStatus());
    jsonGenerator.writeNumberField("type", object.getType());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
