/*
 * Converts GroupAlbumObj to and from JSON. parse walks the object's keys and hands each to
 * parseField, which matches the key and calls the setter with a scalar converted by Jackson or
 * with a creator built by UserObj's mapper. serialize writes the same keys back, so output from
 * serialize parses again to equal field values.
 */
package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupAlbumObj$$JsonObjectMapper extends JsonMapper<GroupAlbumObj> {
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public GroupAlbumObj parse(JsonParser jsonParser) throws IOException {
    GroupAlbumObj instance = new GroupAlbumObj();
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
  public void parseField(GroupAlbumObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activitySite".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or a non-scalar value. An explicit null
      // therefore replaces the field's empty-string default, while an absent key keeps it.
      instance.setActivitySite(jsonParser.getValueAsString(null));
    } else if ("activityTime".equals(fieldName)) {
      instance.setActivityTime(jsonParser.getValueAsLong());
    } else if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.getValueAsString(null));
    } else if ("albumType".equals(fieldName)) {
      // Numeric getters return 0 when the value cannot be converted, and getValueAsBoolean returns
      // false, so bad input leaves zero-like values instead of throwing.
      instance.setAlbumType(jsonParser.getValueAsInt());
    } else if ("check".equals(fieldName)) {
      instance.setCheck(jsonParser.getValueAsBoolean());
    } else if ("checkCount".equals(fieldName)) {
      instance.setCheckCount(jsonParser.getValueAsInt());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString(null));
    } else if ("createTime".equals(fieldName)) {
      instance.setCreateTime(jsonParser.getValueAsLong());
    } else if ("creator".equals(fieldName)) {
      // A non-object creator value makes the nested parse return null.
      instance.setCreator(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("photoCount".equals(fieldName)) {
      instance.setPhotoCount(jsonParser.getValueAsInt());
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GroupAlbumObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActivitySite() != null) {
      jsonGenerator.writeStringField("activitySite", object.getActivitySite());
    }
    jsonGenerator.writeNumberField("activityTime", object.getActivityTime());
    if (object.getAlbumId() != null) {
      jsonGenerator.writeStringField("albumId", object.getAlbumId());
    }
    jsonGenerator.writeNumberField("albumType", object.getAlbumType());
    jsonGenerator.writeBooleanField("check", object.isCheck());
    jsonGenerator.writeNumberField("checkCount", object.getCheckCount());
    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }
    jsonGenerator.writeNumberField("createTime", object.getCreateTime());
    if (object.getCreator() != null) {
      jsonGenerator.writeFieldName("creator");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getCreator(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("photoCount", object.getPhotoCount());
    jsonGenerator.writeNumberField("timeCount", object.getTimeCount());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
