/*
 * Converts PhotoGroupItem to and from JSON using a streaming Jackson parser and generator. Each
 * element of the imgs array is handed to one shared PhotoModel mapper. parse walks the object's
 * fields and lets parseField fill a fresh instance, while serialize writes only the values that
 * are set. The title is read from either "time" or "title" but is written back only as "time", so
 * a round trip renames a "title" key.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.db.PhotoModel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGroupItem$$JsonObjectMapper extends JsonMapper<PhotoGroupItem> {
  /**
   * Looked up once when the class loads and reused for every photo in every list this mapper
   * handles.
   */
  private static final JsonMapper<PhotoModel> CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PhotoModel.class);

  @Override
  public PhotoGroupItem parse(JsonParser jp) throws IOException {
    PhotoGroupItem instance = new PhotoGroupItem();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one. A parser a caller has already placed on the object is used as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any value that is not an object, such as JSON null or a bare string, is skipped, and the
    // caller gets null rather than an empty item.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the rest of any object or array value that parseField left unread, such as one under
      // an unknown key, so the next nextToken lands on a field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhotoGroupItem instance, String fieldName, JsonParser jp) throws IOException {
    if ("imgs".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PhotoModel> collection1 = new ArrayList<PhotoModel>();
        // Elements are added in input order. Whatever the PhotoModel mapper returns for an
        // element, null included, goes into the list.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER.parse(jp));
        }
          instance.setImgList(collection1);
      } else {
        instance.setImgList(null);
      }
    } else if ("time".equals(fieldName) || "title".equals(fieldName)) {
        // If both keys appear, the one later in the input wins. getValueAsString(null) gives null
        // for JSON null.
        instance.setTitle(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PhotoGroupItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<PhotoModel> lslocal_imgList = object.getImgList();
    if (lslocal_imgList != null) {
      jgen.writeFieldName("imgs");
      jgen.writeStartArray();
      for (PhotoModel lslocal_imgListItem : lslocal_imgList) {
        // Null entries are left out, so the written array can be shorter than the list.
        if (lslocal_imgListItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER.serialize(lslocal_imgListItem, jgen, true);
        }
      }
      jgen.writeEndArray();
    }

    if (object.getTitle() != null) {
      jgen.writeStringField("time", object.getTitle());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
