/*
 * Converts CommentModule, a comment with its nested replies and two UserObj values, to and from
 * JSON. parse reads an object field by field, and parseField handles content, date, id, replyList,
 * toCommentId, toUserInfo and userInfo. It uses this same mapper again for each reply and the
 * UserObj mapper for both user fields. There is no parent mapper, so names outside these seven are
 * dropped without error. serialize mirrors parseField, writing replies and user objects
 * recursively and leaving out null references.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CommentModule$$JsonObjectMapper extends JsonMapper<CommentModule> {
  /**
   * Looked up for CommentModule itself, so replyList entries are parsed and written by a mapper of
   * the same type, nesting as deep as the JSON does.
   */
  private static final JsonMapper<CommentModule> cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentModule.class);
  private static final JsonMapper<UserObj> cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CommentModule parse(JsonParser jsonParser) throws IOException {
    CommentModule instance = new CommentModule();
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
      // Also skips the value of any unrecognised field. parseField has no fallback branch and
      // leaves such an object or array unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommentModule instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    }
    else if ("date".equals(fieldName)) {
      // A non-numeric date becomes 0, the getValueAsLong default.
      instance.setDate(jsonParser.getValueAsLong());
    }
    else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    }
    else if ("replyList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommentModule> collection1 = new ArrayList<CommentModule>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CommentModule item1 = cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setReplyList(collection1);
      } else {
        // A null replyList in the JSON replaces the default empty list with null.
        instance.setReplyList(null);
      }
    }
    else if ("toCommentId".equals(fieldName)) {
      instance.setToCommentId(jsonParser.getValueAsString(null));
    }
    else if ("toUserInfo".equals(fieldName)) {
      instance.setToUserInfo(cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CommentModule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    // date is always written, so a comment read without a date is written back with date 0.
    jsonGenerator.writeNumberField("date", object.getDate());
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    List<CommentModule> lslocalreplyList = object.getReplyList();
    if (lslocalreplyList != null) {
      jsonGenerator.writeFieldName("replyList");
      jsonGenerator.writeStartArray();
      for (CommentModule element : lslocalreplyList) {
        // Null replies are skipped, so the written replyList can be shorter than the list in
        // memory.
        if (element != null) {
          cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getToCommentId() != null) {
      jsonGenerator.writeStringField("toCommentId", object.getToCommentId());
    }
    if (object.getToUserInfo() != null) {
      // Each user object is written after its field name and gets its own braces, because
      // writeStartAndEnd is true.
      jsonGenerator.writeFieldName("toUserInfo");
      cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.serialize(object.getToUserInfo(), jsonGenerator, true);
    }
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      cn_ixbetec_support_api_models_UserObj__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
