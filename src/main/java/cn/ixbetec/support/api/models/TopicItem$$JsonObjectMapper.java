/*
 * Reads and writes a TopicItem as a JSON object; TopicItem is the element type of the topic lists.
 * parse steps through the object's keys and passes each value to parseField, which sets the
 * matching field and hands the author object to the UserObj mapper. This mapper has no parent
 * mapper, unlike the response mappers. Keys it does not know are dropped, and fields of BaseModule
 * are neither read nor written.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TopicItem$$JsonObjectMapper extends JsonMapper<TopicItem> {

  /**
   * Fetched once when the class loads and shared by every parse and serialize call for the nested
   * author.
   */
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public TopicItem parse(JsonParser jsonParser) throws IOException {
    TopicItem instance = new TopicItem();
    // Advances a fresh parser onto its first token; when the list mapper calls in, the parser
    // already sits on the element's token.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // A null element inside a list, or any other non-object value, returns null here, so the
    // caller's list receives a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each value, skipChildren steps over an object or array left unread; this is how an
    // unknown key's nested value is passed over without breaking the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopicItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("author".equals(fieldName)) {
      instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("client".equals(fieldName)) {
      instance.setClient(jsonParser.getValueAsString(null));
    } else if ("commentCount".equals(fieldName)) {
      instance.setCommentCount(jsonParser.getValueAsInt());
    } else if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.getValueAsString(null));
    } else if ("like".equals(fieldName)) {
      instance.setLike(jsonParser.getValueAsInt());
    } else if ("likeCount".equals(fieldName)) {
      instance.setLikeCount(jsonParser.getValueAsInt());
    } else if ("storyUrl".equals(fieldName)) {
      instance.setStoryUrl(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("topicId".equals(fieldName)) {
      instance.setTopicId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TopicItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    if (object.getClient() != null) {
      jsonGenerator.writeStringField("client", object.getClient());
    }
    // Counts and the like flag are always emitted, defaulting to 0; string fields and author are
    // written only when non-null.
    jsonGenerator.writeNumberField("commentCount", object.getCommentCount());
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    // getImgUrl maps an empty string to null, so an empty image link is omitted on output just
    // like a missing one.
    if (object.getImgUrl() != null) {
      jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
    }
    jsonGenerator.writeNumberField("like", object.getLike());
    jsonGenerator.writeNumberField("likeCount", object.getLikeCount());
    if (object.getStoryUrl() != null) {
      jsonGenerator.writeStringField("storyUrl", object.getStoryUrl());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getTopicId() != null) {
      jsonGenerator.writeStringField("topicId", object.getTopicId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
