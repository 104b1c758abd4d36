/*
 * Converts DynamicResponse to and from JSON, covering its paging fields and its list of TimeObj
 * entries. Any key that is not one of currentPage, dataList, enjoyCount or totalPage is passed to
 * the BaseResponse mapper, so inherited fields are filled on the same instance. On output, this
 * class's fields come first, and then the BaseResponse mapper appends its own fields inside the
 * same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class DynamicResponse$$JsonObjectMapper extends JsonMapper<DynamicResponse> {
  /**
   * The mapper for the superclass. It handles every key this class does not recognize, on both
   * reading and writing.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TimeObj> CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

  @Override
  public DynamicResponse parse(JsonParser jsonParser) throws IOException {
    DynamicResponse instance = new DynamicResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and produces null. For example, a dataList element
    // that is a JSON null becomes a null entry in the list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that the field handlers left unread, so the next pass starts on a
      // FIELD_NAME or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DynamicResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      // getValueAsInt returns 0 for anything it cannot convert, such as a JSON null. A numeric
      // string like "5" reads as 5.
      instance.setCurrentPage(jsonParser.getValueAsInt());
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TimeObj> collection2 = new ArrayList<TimeObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection2);
      } else {
        instance.setDataList(null);
      }
    } else if ("enjoyCount".equals(fieldName)) {
      instance.setEnjoyCount(jsonParser.getValueAsInt());
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else {
      // The parser is still on this key's value, so the base mapper can read it directly. Whatever
      // it leaves unread is skipped back in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DynamicResponse instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The int fields are always written, including 0. Only a null dataList is left out.
    jsonGenerator.writeNumberField("currentPage", instance.getCurrentPage());

    List<TimeObj> lsodataList = instance.getDataList();
    if (lsodataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (TimeObj lsodataList_item : lsodataList) {
        if (lsodataList_item != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER.serialize(lsodataList_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("enjoyCount", instance.getEnjoyCount());
    jsonGenerator.writeNumberField("totalPage", instance.getTotalPage());
    // false stops the base mapper from opening a second object, so its fields land inside this
    // one, after enjoyCount and totalPage.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
