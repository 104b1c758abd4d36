/*
 * Reads and writes a TopicDetailResponse as a JSON object, using LoganSquare over Jackson's
 * streaming parser and generator. parse walks the object's keys and hands each value to
 * parseField. parseField fills the known topic keys, sends the author object to the UserObj mapper
 * and passes every other key to the BaseResponse mapper. serialize writes the topic keys first and
 * then lets the BaseResponse mapper append its fields inside the same object, so the enclosing
 * braces come only from this mapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TopicDetailResponse$$JsonObjectMapper extends JsonMapper<TopicDetailResponse> {

  /**
   * Looked up once when the class loads and reused for the nested author object on both read and
   * write.
   */
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);
  /**
   * Handles the keys inherited from BaseResponse; it is called with writeStartAndEnd false so its
   * fields land inside this object.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public TopicDetailResponse parse(JsonParser jsonParser) throws IOException {
    TopicDetailResponse instance = new TopicDetailResponse();
    // A fresh parser has no current token yet, so it is advanced once; when the parser is already
    // positioned, as inside an array, this step is skipped.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // Any value that is not an object, such as JSON null or a string, is skipped and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and after nextToken the parser sits on its value.
    // skipChildren then jumps past an object or array value that parseField left unread. It does
    // nothing once a value is consumed, so the next nextToken lands on the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopicDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt yields 0 for JSON null or a non-numeric value, and getValueAsString(null)
    // yields null for JSON null, objects and arrays, so a value of the wrong type clears the field
    // instead of failing.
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
    } else if ("delete".equals(fieldName)) {
      instance.setDelete(jsonParser.getValueAsInt());
    } else if ("favorite".equals(fieldName)) {
      instance.setFavorite(jsonParser.getValueAsInt());
    } else if ("imageUrl".equals(fieldName)) {
      instance.setImageUrl(jsonParser.getValueAsString(null));
    } else if ("like".equals(fieldName)) {
      instance.setLike(jsonParser.getValueAsInt());
    } else if ("likeCount".equals(fieldName)) {
      instance.setLikeCount(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("topicId".equals(fieldName)) {
      instance.setTopicId(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TopicDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Nullable values are omitted when null, but int fields are always written, so a count missing
    // from the input becomes 0 and is then emitted as 0.
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    if (object.getClient() != null) {
      jsonGenerator.writeStringField("client", object.getClient());
    }
    jsonGenerator.writeNumberField("commentCount", object.getCommentCount());
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    jsonGenerator.writeNumberField("delete", object.getDelete());
    jsonGenerator.writeNumberField("favorite", object.getFavorite());
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
    }
    jsonGenerator.writeNumberField("like", object.getLike());
    jsonGenerator.writeNumberField("likeCount", object.getLikeCount());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getTopicId() != null) {
      jsonGenerator.writeStringField("topicId", object.getTopicId());
    }
    // Base fields follow the topic fields inside the still-open object; the closing brace is
    // written only after them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
