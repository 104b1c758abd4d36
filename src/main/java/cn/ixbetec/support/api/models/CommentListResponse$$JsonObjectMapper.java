/*
 * Maps CommentListResponse to and from JSON with Jackson streaming calls. parse checks that the
 * value is an object, then for each field advances to its value and lets parseField store it.
 * currentPage, totalCount and totalPage are stored as ints, dataList as CommentModule objects
 * parsed one by one, and any other field goes through the BaseResponse mapper. serialize emits the
 * four own fields and then the BaseResponse fields with writeStartAndEnd false, so all of them
 * share one object.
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

public final class CommentListResponse$$JsonObjectMapper extends JsonMapper<CommentListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CommentModule> cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentModule.class);

  @Override
  public CommentListResponse parse(JsonParser jsonParser) throws IOException {
    CommentListResponse instance = new CommentListResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already on
    // START_OBJECT, as when this value is nested, is used as is.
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
      // Keeps the loop on the next FIELD_NAME when a field's value is an object or array that
      // parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommentListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.getValueAsInt());
    }
    else if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommentModule> collection1 = new ArrayList<CommentModule>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CommentModule item1 = cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        // This replaces the empty list that CommentListResponse starts with, so getDataList
        // returns null after a JSON null here. A missing dataList keeps the empty list.
        instance.setDataList(null);
      }
    }
    else if ("totalCount".equals(fieldName)) {
      instance.setTotalCount(jsonParser.getValueAsInt());
    }
    else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CommentListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<CommentModule> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CommentModule element : lslocaldataList) {
        if (element != null) {
          cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // totalCount and totalPage are written even when they are 0, since an int has no absent state.
    jsonGenerator.writeNumberField("totalCount", object.getTotalCount());
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
