/*
 * Maps AlbumBookTemplateListResponse to and from JSON: a dataList of AlbumBookTemplateItem objects
 * plus the BaseResponse fields handled by the parent mapper. parse loops over the object's fields
 * and parseField routes dataList to the item mapper and every other name to the parent. serialize
 * writes the list, then the parent's fields, in the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AlbumBookTemplateListResponse$$JsonObjectMapper extends JsonMapper<AlbumBookTemplateListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AlbumBookTemplateItem> CN_IXBETEC_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlbumBookTemplateItem.class);

  @Override
  public AlbumBookTemplateListResponse parse(JsonParser jsonParser) throws IOException {
    AlbumBookTemplateListResponse instance = new AlbumBookTemplateListResponse();
    // A fresh parser has no current token yet, so it steps once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object, JSON null included, is skipped and parse returns null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not read, so the loop's next token is
      // always a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AlbumBookTemplateListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
            // Only an array builds a list, and JSON null or any other value stores null rather
            // than an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          List<AlbumBookTemplateItem> collection = new ArrayList<AlbumBookTemplateItem>();

          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // Each element is parsed in place, and a null element becomes a null
                        // entry.
                        AlbumBookTemplateItem item1 = CN_IXBETEC_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser);

            collection.add(item1);
          }

          instance.setDataList(collection);
        } else {
          instance.setDataList(null);
        }

    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AlbumBookTemplateListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

        List<AlbumBookTemplateItem> listdataList = object.getDataList();
        // An empty list is still written, as "dataList":[].
        if (listdataList != null) {
          jsonGenerator.writeFieldName("dataList");
          jsonGenerator.writeStartArray();

          for (AlbumBookTemplateItem item : listdataList) {
            // Null entries are skipped, so output can be shorter than the stored list.
            if (item != null) {
              CN_IXBETEC_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
            }
          }

          jsonGenerator.writeEndArray();
        }
        // Parent fields are written with writeStartAndEnd false, so they go inside this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
