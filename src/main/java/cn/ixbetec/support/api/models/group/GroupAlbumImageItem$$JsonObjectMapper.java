/*
 * Converts GroupAlbumImageItem to and from JSON. parse steps through the object's keys and gives
 * each to parseField, which reads date as a long and builds the images list through ImgObj's
 * mapper. serialize writes both keys back.
 */
package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GroupAlbumImageItem$$JsonObjectMapper extends JsonMapper<GroupAlbumImageItem> {
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public GroupAlbumImageItem parse(JsonParser jsonParser) throws IOException {
    GroupAlbumImageItem instance = new GroupAlbumImageItem();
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
  public void parseField(GroupAlbumImageItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsLong returns 0 when the value cannot be read as a number, so a missing or
      // non-numeric date leaves 0.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("images".equals(fieldName)) {
      // Any value other than an array, null included, sets images to null. Array items that are
      // not objects become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ImgObj> images = new ArrayList<ImgObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          images.add(CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setImages(images);
      } else {
        instance.setImages(null);
      }
    }
  }

  @Override
  public void serialize(GroupAlbumImageItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // date is primitive, so it is always written, even when 0.
    jsonGenerator.writeNumberField("date", object.getDate());

    List<ImgObj> lists = object.getImages();
    // A null list omits the key. Null elements are left out of the written array.
    if (lists != null) {
      jsonGenerator.writeFieldName("images");
      jsonGenerator.writeStartArray();
      for (ImgObj element : lists) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
