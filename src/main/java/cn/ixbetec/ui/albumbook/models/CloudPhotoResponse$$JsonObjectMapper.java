/*
 * Reads and writes CloudPhotoResponse objects as JSON for LoganSquare, handling their single
 * dataList key. The list elements are not read or written here. Each one is handed to the shared
 * CloudPhotoModel mapper, so that mapper alone defines the element format.
 */
package cn.ixbetec.ui.albumbook.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CloudPhotoResponse$$JsonObjectMapper extends JsonMapper<CloudPhotoResponse> {
  /**
   * Looked up once when the class loads and reused for every element of every list.
   */
  private static final JsonMapper<CloudPhotoModel> CLOUD_PHOTO_MODEL_MAPPER = LoganSquare.mapperFor(CloudPhotoModel.class);

  @Override
  public CloudPhotoResponse parse(JsonParser jsonParser) throws IOException {
    CloudPhotoResponse instance = new CloudPhotoResponse();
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
  public void parseField(CloudPhotoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A JSON null, object or scalar under dataList sets the list to null rather than to an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CloudPhotoModel> collection1 = new ArrayList<CloudPhotoModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser is already on the element's first token, so the model mapper does not
          // advance it. An element that is not an object is added as a null entry.
          CloudPhotoModel object1 = CLOUD_PHOTO_MODEL_MAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    }
  }

  @Override
  public void serialize(CloudPhotoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<CloudPhotoModel> lslist = object.getDataList();
    // A null list omits the dataList key entirely, while an empty list writes [].
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();

      for (CloudPhotoModel lsitem : lslist) {
        // Null entries are skipped, so a list of a, null, b is written as an array of two objects.
        // Each element is written as a complete object with its own braces.
        if (lsitem != null) {
          CLOUD_PHOTO_MODEL_MAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
