/*
 * Reads and writes a QueryThemeResponse as a single JSON object whose "dataList" key holds an
 * array of PodThemeItem objects. parse steps through the keys and calls parseField, which builds
 * the list with the PodThemeItem mapper and sends any other key to the BaseResponse mapper.
 * serialize writes the list and then the inherited fields, leaving out a null list and null
 * entries.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class QueryThemeResponse$$JsonObjectMapper extends JsonMapper<QueryThemeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PodThemeItem> CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodThemeItem.class);

  @Override
  public QueryThemeResponse parse(JsonParser jsonParser) throws IOException {
    QueryThemeResponse instance = new QueryThemeResponse();
    // Starts the parser when no token has been read yet, as on a fresh parser.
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
      // Moves past any object or array the field handler did not consume; for values already read
      // it has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QueryThemeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodThemeItem> collection1 = new ArrayList<PodThemeItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodThemeItem item1;
          // Each loop step moves to the next element, and the element mapper's result is added
          // whatever it is, null included.
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryThemeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PodThemeItem> lslist1 = object.getDataList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (PodThemeItem lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The base mapper writes its keys into the object opened above because writeStartAndEnd is
    // false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
