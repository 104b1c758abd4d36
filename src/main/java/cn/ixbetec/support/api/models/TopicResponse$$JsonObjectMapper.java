/*
 * Reads and writes a paged topic list response as JSON. parse walks the object's keys, and
 * parseField fills the page numbers and builds the two TopicItem lists through the TopicItem
 * mapper. Any other key goes to the BaseResponse mapper. serialize writes the page numbers and
 * both lists, then lets the BaseResponse mapper add its fields inside the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TopicResponse$$JsonObjectMapper extends JsonMapper<TopicResponse> {

  /**
   * Shared across calls; every array element is read and written through it.
   */
  private static final JsonMapper<TopicItem> CN_IXBETEC_SUPPORT_API_MODELS_TOPICITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(TopicItem.class);
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public TopicResponse parse(JsonParser jsonParser) throws IOException {
    TopicResponse instance = new TopicResponse();
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // A non-object value such as JSON null yields null instead of an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after parseField steps over nested values left unread; after a list is read the
    // parser sits on END_ARRAY, so it does nothing there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopicResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.getValueAsInt());
    } else if ("dataList".equals(fieldName)) {
      // Only a real array produces a list: [] gives an empty list, while null, a number or an
      // object sets dataList to null. Example: [{...}, null] gives a two-entry list whose second
      // entry is null, because the TopicItem mapper returns null for non-objects.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TopicItem> dataList = new ArrayList<TopicItem>();
        // nextToken moves onto each element's first token before the element mapper runs; the
        // element mapper ends on that element's closing token, so the next nextToken reaches the
        // following element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          dataList.add(CN_IXBETEC_SUPPORT_API_MODELS_TOPICITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(dataList);
      } else {
        instance.setDataList(null);
      }
    } else if ("topList".equals(fieldName)) {
      // Same rules as dataList: only an array yields a list, anything else sets topList to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TopicItem> topList = new ArrayList<TopicItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          topList.add(CN_IXBETEC_SUPPORT_API_MODELS_TOPICITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setTopList(topList);
      } else {
        instance.setTopList(null);
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TopicResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Page numbers are always written, defaulting to 0.
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<TopicItem> dataList = object.getDataList();
    if (dataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (TopicItem item : dataList) {
        // Null entries are left out, so a list parsed from [{...}, null] writes back with one
        // element.
        if (item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TOPICITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<TopicItem> topList = object.getTopList();
    // A null list omits the key entirely, while an empty list writes [].
    if (topList != null) {
      jsonGenerator.writeFieldName("topList");
      jsonGenerator.writeStartArray();
      for (TopicItem item : topList) {
        if (item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TOPICITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    // Adds the base response fields before this mapper closes the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
