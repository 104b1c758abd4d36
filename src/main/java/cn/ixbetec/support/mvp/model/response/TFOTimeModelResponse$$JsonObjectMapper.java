/*
 * Maps TFOTimeModelResponse to and from JSON on Jackson's token stream for LoganSquare. parse
 * requires an object, then sends each field to parseField, which reads "data" as a single
 * TFOTimeObj through that type's mapper and sends every other field to the BaseResponse mapper.
 * serialize writes "data" as a nested object and then lets the base mapper add its fields to the
 * same object.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.TFOTimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TFOTimeModelResponse$$JsonObjectMapper extends JsonMapper<TFOTimeModelResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TFOTimeObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TFOTimeObj.class);

  @Override
  public TFOTimeModelResponse parse(JsonParser jsonParser) throws IOException {
    TFOTimeModelResponse instance = new TFOTimeModelResponse();
    // The parser is advanced only when the caller has not positioned it on a token yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and null is returned instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested value a handler left unread, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TFOTimeModelResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The TFOTimeObj mapper reads the value, and its result, null included, becomes data.
      instance.setData(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TFOTimeModelResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // True makes the nested mapper write its own braces, giving "data": {...}; data is left out
      // when it is null.
      CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMEOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // False lets the base fields share this object rather than start a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
