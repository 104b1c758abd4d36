/*
 * Maps WeChatBookSearchInfoResponse to and from a JSON object. parse loops over the object's
 * fields, and parseField sets beginTime, endTime and searchInfo, handing any other name to the
 * BaseResponse mapper. serialize writes the three own fields, then asks that mapper to append the
 * inherited ones inside the same braces.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class WeChatBookSearchInfoResponse$$JsonObjectMapper extends JsonMapper<WeChatBookSearchInfoResponse> {
  /**
   * Superclass mapper, shared by both directions for inherited fields.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public WeChatBookSearchInfoResponse parse(JsonParser jsonParser) throws IOException {
    WeChatBookSearchInfoResponse instance = new WeChatBookSearchInfoResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a non-object value, after skipping it so the parser stays in step.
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
  public void parseField(WeChatBookSearchInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Times are read as longs; a missing or non-numeric value becomes 0.
    if ("beginTime".equals(fieldName)) {
      instance.setBeginTime(jsonParser.getValueAsLong());
    } else if ("endTime".equals(fieldName)) {
      instance.setEndTime(jsonParser.getValueAsLong());
    } else if ("searchInfo".equals(fieldName)) {
      instance.setSearchInfo(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(WeChatBookSearchInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both times are always written, as 0 if never set, while searchInfo is written only when
    // non-null.
    jsonGenerator.writeNumberField("beginTime", object.getBeginTime());
    jsonGenerator.writeNumberField("endTime", object.getEndTime());
    if (object.getSearchInfo() != null) {
      jsonGenerator.writeStringField("searchInfo", object.getSearchInfo());
    }
    // Passing false stops the superclass mapper from writing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
