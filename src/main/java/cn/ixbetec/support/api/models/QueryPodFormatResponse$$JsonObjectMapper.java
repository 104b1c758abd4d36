/*
 * Maps a QueryPodFormatResponse to and from one JSON object. Only "dataList" is read here, as an
 * array of PodFormatItem objects parsed by that type's mapper. Every other key goes to the
 * BaseResponse mapper, so inherited fields fill the same instance. serialize writes the list first
 * and then lets the base mapper add its fields inside the same braces.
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

public final class QueryPodFormatResponse$$JsonObjectMapper extends JsonMapper<QueryPodFormatResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Looked up once through LoganSquare and reused for every element in both directions.
   */
  private static final JsonMapper<PodFormatItem> CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodFormatItem.class);

  @Override
  public QueryPodFormatResponse parse(JsonParser jsonParser) throws IOException {
    QueryPodFormatResponse instance = new QueryPodFormatResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null, after the whole value is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on key boundaries when a nested value was left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QueryPodFormatResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PodFormatItem> collection1 = new ArrayList<PodFormatItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PodFormatItem item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        // A non-array value, such as a JSON null, stores null rather than an empty list.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryPodFormatResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PodFormatItem> lslist1 = object.getDataList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (PodFormatItem lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false stops the base mapper from opening and closing its own object, so its keys
    // join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
