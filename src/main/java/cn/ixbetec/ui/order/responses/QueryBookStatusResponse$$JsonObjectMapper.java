/*
 * Converts QueryBookStatusResponse to and from a JSON object. parse loops over the fields and
 * hands each to parseField. parseField matches four int fields (currentPage, qqStatus, totalPage,
 * weChatStatus) and three string fields, and passes every other name to the BaseResponse mapper.
 * serialize writes these seven fields in a fixed order and then lets the base mapper add its own
 * fields to the same object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class QueryBookStatusResponse$$JsonObjectMapper extends JsonMapper<QueryBookStatusResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public QueryBookStatusResponse parse(JsonParser jsonParser) throws IOException {
    QueryBookStatusResponse instance = new QueryBookStatusResponse();
    // A parser that has not been moved yet is advanced onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread nested value so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QueryBookStatusResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "3" into 3, and gives 0 for JSON null or text
      // that does not parse as a number.
      instance.setCurrentPage(jsonParser.getValueAsInt());
    } else if ("qqStatus".equals(fieldName)) {
      instance.setQqStatus(jsonParser.getValueAsInt());
    } else if ("tfWeChatName".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or an object or array, and the text of a
      // number, so 12 becomes "12".
      instance.setTfWeChatName(jsonParser.getValueAsString(null));
    } else if ("tfWeChatNickName".equals(fieldName)) {
      instance.setTfWeChatNickName(jsonParser.getValueAsString(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else if ("weChatName".equals(fieldName)) {
      instance.setWeChatName(jsonParser.getValueAsString(null));
    } else if ("weChatStatus".equals(fieldName)) {
      instance.setWeChatStatus(jsonParser.getValueAsInt());
    } else {
      // Any name not matched above goes to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryBookStatusResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Int fields are always written, so an int missing from the parsed JSON comes back out as 0.
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    jsonGenerator.writeNumberField("qqStatus", object.getQqStatus());
    // String fields that are null are left out instead of being written as JSON null.
    if (object.getTfWeChatName() != null) {
      jsonGenerator.writeStringField("tfWeChatName", object.getTfWeChatName());
    }
    if (object.getTfWeChatNickName() != null) {
      jsonGenerator.writeStringField("tfWeChatNickName", object.getTfWeChatNickName());
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    if (object.getWeChatName() != null) {
      jsonGenerator.writeStringField("weChatName", object.getWeChatName());
    }
    jsonGenerator.writeNumberField("weChatStatus", object.getWeChatStatus());
    // Passing false lets the base fields follow inside the object this method opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
