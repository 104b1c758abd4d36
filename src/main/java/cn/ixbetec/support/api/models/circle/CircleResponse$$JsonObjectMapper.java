/*
 * Maps CircleResponse to and from JSON. parseField fills dataList through the CircleItemResponse
 * mapper and recommendDataList through the CircleObj mapper, and passes all other keys to the
 * BaseListResponse mapper. After the whole object is read, parse calls getSortedList, so the mine
 * and other lists are filled before the instance is returned. serialize writes both lists and then
 * the parent's fields, but never mine or other, so those are rebuilt from dataList on each parse.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CircleResponse$$JsonObjectMapper extends JsonMapper<CircleResponse> {

  /**
   * All three mappers are resolved once at class initialization and shared across calls.
   */
  private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
  private static final JsonMapper<CircleItemResponse> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleItemResponse.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);

  @Override
  public CircleResponse parse(JsonParser jsonParser) throws IOException {
    CircleResponse instance = new CircleResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null here, before the split step runs.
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
    // The split runs after the loop because it needs the complete dataList. Since it appends to
    // mine and other, each parse calls it once on its own fresh instance.
    instance.getSortedList();
    return instance;
  }

  @Override
  public void parseField(CircleResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // An empty array yields an empty list. A JSON null or any other non-array value sets
      // dataList to null, and the split then adds nothing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CircleItemResponse> collection1 = new ArrayList<CircleItemResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CircleItemResponse value1 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("recommendDataList".equals(fieldName)) {
      // recommendDataList follows the same rule, with elements read by the CircleObj mapper. Key
      // order in the JSON does not matter, since each list has its own branch.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CircleObj> collection2 = new ArrayList<CircleObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CircleObj value2 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(value2);
        }
        instance.setRecommendDataList(collection2);
      } else {
        instance.setRecommendDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CircleItemResponse> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CircleItemResponse element : lista) {
        // Null entries are skipped on write, so the output array can be shorter than the list.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CircleObj> lista1 = object.getRecommendDataList();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("recommendDataList");
      jsonGenerator.writeStartArray();
      for (CircleObj element1 : lista1) {
        if (element1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false lets the parent append its fields without opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
