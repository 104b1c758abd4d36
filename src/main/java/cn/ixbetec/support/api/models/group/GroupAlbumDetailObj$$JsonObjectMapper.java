/*
 * Converts GroupAlbumDetailObj to and from JSON with LoganSquare on top of Jackson's streaming
 * parser and generator. parse walks the object's fields and passes each to parseField. That method
 * builds the nested album and image list through the shared mappers of those types, and serialize
 * writes the same two keys back.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GroupAlbumDetailObj$$JsonObjectMapper extends JsonMapper<GroupAlbumDetailObj> {
  /**
   * Mappers for nested types are looked up once in LoganSquare's registry and reused by every
   * call.
   */
  private static final JsonMapper<GroupAlbumImageItem> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMIMAGEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupAlbumImageItem.class);
  private static final JsonMapper<GroupAlbumObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupAlbumObj.class);

  @Override
  public GroupAlbumDetailObj parse(JsonParser jsonParser) throws IOException {
    GroupAlbumDetailObj instance = new GroupAlbumDetailObj();
    // A fresh parser has no current token yet, so it is advanced once. Anything other than an
    // object start, a JSON null for example, is skipped and yields null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value and lets parseField consume it. skipChildren then
    // steps over whatever an unhandled object or array value still holds, so unknown keys are
    // ignored.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupAlbumDetailObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("album".equals(fieldName)) {
      instance.setAlbum(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("images".equals(fieldName)) {
      // A non-array value such as null sets images to null. Array items that are not objects are
      // parsed to null and still added to the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GroupAlbumImageItem> images = new ArrayList<GroupAlbumImageItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          images.add(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMIMAGEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setImages(images);
      } else {
        instance.setImages(null);
      }
    }
  }

  @Override
  public void serialize(GroupAlbumDetailObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAlbum() != null) {
      jsonGenerator.writeFieldName("album");
      CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER.serialize(object.getAlbum(), jsonGenerator, true);
    }

    List<GroupAlbumImageItem> lists = object.getImages();
    if (lists != null) {
      jsonGenerator.writeFieldName("images");
      jsonGenerator.writeStartArray();
      for (GroupAlbumImageItem element : lists) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMIMAGEITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
