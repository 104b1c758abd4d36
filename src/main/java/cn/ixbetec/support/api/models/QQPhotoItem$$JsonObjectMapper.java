/*
 * Reads and writes the JSON form of one QQPhotoItem album entry, copying each known key into its
 * setter and ignoring unknown keys. parse drives the walk over the object and parseField
 * dispatches on the key, sending "imageObjectList" elements through the ImgObj mapper. serialize
 * reads through the getters, so several written values are recomputed rather than echoed: count is
 * the list size, countSelected is recounted from the images, and isShowAll is forced false for
 * nine or fewer images. A parsed document therefore need not come back out unchanged.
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

public final class QQPhotoItem$$JsonObjectMapper extends JsonMapper<QQPhotoItem> {
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public QQPhotoItem parse(JsonParser jsonParser) throws IOException {
    QQPhotoItem instance = new QQPhotoItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null, so the caller never gets a partly filled item.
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
  public void parseField(QQPhotoItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.getValueAsString(null));
    } else if ("albumName".equals(fieldName)) {
      instance.setAlbumName(jsonParser.getValueAsString(null));
    } else if ("count".equals(fieldName)) {
      // The stored count field is what isItemSelectedAll compares against, though serialize writes
      // getCount, the list size, under this same key.
      instance.setCount(jsonParser.getValueAsInt());
    } else if ("countSelected".equals(fieldName)) {
      // Stored, but replaced the next time getCountSelected runs, because that method recounts
      // from the image list.
      instance.setCountSelected(jsonParser.getValueAsInt());
    } else if ("createtime".equals(fieldName)) {
      instance.setCreatetime(jsonParser.getValueAsLong());
    } else if ("imageObjectList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ImgObj> collection1 = new ArrayList<ImgObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ImgObj item1;
          // Every result of the element mapper is kept, null included, while serialize skips null
          // entries, so those drop out on the way back.
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setImageObjectList(collection1);
      } else {
        // A non-array imageObjectList sets the list to null; getCount and getCountSelected then
        // give 0.
        instance.setImageObjectList(null);
      }
    } else if ("isShowAll".equals(fieldName)) {
      instance.setIsShowAll(jsonParser.getValueAsBoolean());
    } else if ("photosCount".equals(fieldName)) {
      instance.setPhotosCount(jsonParser.getValueAsInt());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(QQPhotoItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String fields are omitted when null, while the numeric and boolean fields are always
    // written, with 0 or false when unset.
    if (object.getAlbumId() != null) {
      jsonGenerator.writeStringField("albumId", object.getAlbumId());
    }
    if (object.getAlbumName() != null) {
      jsonGenerator.writeStringField("albumName", object.getAlbumName());
    }
    // Example: JSON with count 12 and a three-image list is written back with count 3.
    jsonGenerator.writeNumberField("count", object.getCount());
    jsonGenerator.writeNumberField("countSelected", object.getCountSelected());
    jsonGenerator.writeNumberField("createtime", object.getCreatetime());
    List<ImgObj> lslist1 = object.getImageObjectList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("imageObjectList");
      jsonGenerator.writeStartArray();
      for (ImgObj lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Calling isShowAll also clears the stored flag when the list holds nine or fewer images, so
    // serializing can change the object.
    jsonGenerator.writeBooleanField("isShowAll", object.isShowAll());
    jsonGenerator.writeNumberField("photosCount", object.getPhotosCount());
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
