/*
 * Converts CollectListResponse to and from JSON as a LoganSquare mapper built on Jackson's
 * streaming parser and generator. parse walks the top-level object field by field and hands each
 * value to parseField. parseField fills currentPage, dataList and totalPage, and passes any other
 * name to the BaseResponse mapper. serialize writes the same three fields and then lets the
 * BaseResponse mapper append its own fields to the same object. Items of dataList go through the
 * CollectItem mapper in both directions.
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

public final class CollectListResponse$$JsonObjectMapper extends JsonMapper<CollectListResponse> {
  /**
   * Used by parseField and serialize for the fields inherited from BaseResponse. It is called here
   * with writeStartAndEnd false, so its fields land inside this object rather than in a nested
   * one.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CollectItem> cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectItem.class);

  @Override
  public CollectListResponse parse(JsonParser jsonParser) throws IOException {
    CollectListResponse instance = new CollectListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or an array, yields null. skipChildren first
    // steps over an array's contents so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past a nested object or array that parseField left unread. After a fully read
      // dataList the current token is already END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CollectListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.getValueAsInt());
    }
    else if ("dataList".equals(fieldName)) {
      // A JSON null or any other non-array value sets dataList to null rather than to an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CollectItem> collection1 = new ArrayList<CollectItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The item mapper returns null for an element that is not an object, and that null is
          // added to the list as is.
          CollectItem item1 = cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    }
    else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CollectListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<CollectItem> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CollectItem element : lslocaldataList) {
        // Null elements are dropped, so a list parsed from [null, {...}] is written back with only
        // one element.
        if (element != null) {
          cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
