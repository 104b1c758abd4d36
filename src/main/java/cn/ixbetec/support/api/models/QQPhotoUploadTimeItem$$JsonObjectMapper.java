/*
 * Converts a QQPhotoUploadTimeItem to and from a JSON object with the keys "albumId", "imageList"
 * and "selectedStatus"; any other key is skipped. parse walks the object and hands each key to
 * parseField, which fills the item through its setters. "imageList" entries are passed one by one
 * to the QQphotoUploadImgObj mapper. serialize reads the getters back out and nests each image as
 * its own object.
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

public final class QQPhotoUploadTimeItem$$JsonObjectMapper extends JsonMapper<QQPhotoUploadTimeItem> {
  private static final JsonMapper<QQphotoUploadImgObj> CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(QQphotoUploadImgObj.class);

  @Override
  public QQPhotoUploadTimeItem parse(JsonParser jsonParser) throws IOException {
    QQPhotoUploadTimeItem instance = new QQPhotoUploadTimeItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value gives null instead of an item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField left unread, such as an object under an unknown key, so
      // the loop stays aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QQPhotoUploadTimeItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.getValueAsString(null));
    } else if ("imageList".equals(fieldName)) {
      // A key present with a non-array value, such as null, clears the list instead of leaving an
      // empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QQphotoUploadImgObj> collection1 = new ArrayList<QQphotoUploadImgObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QQphotoUploadImgObj item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          // Each result of the element mapper is kept, null included, so the list has one entry
          // per array element.
          collection1.add(item1);
        }
        instance.setImageList(collection1);
      } else {
        instance.setImageList(null);
      }
    } else if ("selectedStatus".equals(fieldName)) {
      instance.setSelectedStatus(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(QQPhotoUploadTimeItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null albumId or imageList is left out of the output, while selectedStatus is always
    // written, as 0 when unset.
    if (object.getAlbumId() != null) {
      jsonGenerator.writeStringField("albumId", object.getAlbumId());
    }
    List<QQphotoUploadImgObj> lslist1 = object.getImageList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("imageList");
      jsonGenerator.writeStartArray();
      for (QQphotoUploadImgObj lslistItem1 : lslist1) {
        // Null entries are skipped, so a list holding nulls is written shorter than its size.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("selectedStatus", object.getSelectedStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
