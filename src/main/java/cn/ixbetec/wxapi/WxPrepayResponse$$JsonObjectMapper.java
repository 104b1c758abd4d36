/*
 * Maps WxPrepayResponse to and from JSON for LoganSquare. parse walks one JSON object token by
 * token and hands each field to parseField. parseField fills the five prepay fields and forwards
 * every other name to the BaseResponse mapper, so inherited fields are filled too. serialize
 * writes the same five fields, then lets the parent mapper add its own into the same object.
 */
package cn.ixbetec.wxapi;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/** Converts JSON in to instances of {@link cn.ixbetec.wxapi.WxPrepayResponse} */
public final class WxPrepayResponse$$JsonObjectMapper extends JsonMapper<WxPrepayResponse> {

  /**
   * Looked up once and shared; it handles the fields declared on BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public WxPrepayResponse parse(JsonParser jsonParser) throws IOException {
    WxPrepayResponse instance = new WxPrepayResponse();
    // A fresh parser has no current token yet, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a scalar, is skipped and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField did not consume, so the loop stays on
      // this object's field names; it has no effect on scalar values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WxPrepayResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("nonceStr".equals(fieldName)) {
      instance.setNonceStr(jsonParser.getValueAsString(null));
    } else if ("packageValue".equals(fieldName)) {
      instance.setPackageValue(jsonParser.getValueAsString(null));
    } else if ("prepayId".equals(fieldName)) {
      instance.setPrepayId(jsonParser.getValueAsString(null));
    } else if ("sign".equals(fieldName)) {
      instance.setSign(jsonParser.getValueAsString(null));
    } else if ("timestamp".equals(fieldName)) {
      // Jackson returns 0 when the value cannot be read as a number.
      instance.setTimestamp(jsonParser.getValueAsLong());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(WxPrepayResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out of the output instead of being written as JSON null.
    if (object.getNonceStr() != null) {
      jsonGenerator.writeStringField("nonceStr", object.getNonceStr());
    }
    if (object.getPackageValue() != null) {
      jsonGenerator.writeStringField("packageValue", object.getPackageValue());
    }
    if (object.getPrepayId() != null) {
      jsonGenerator.writeStringField("prepayId", object.getPrepayId());
    }
    if (object.getSign() != null) {
      jsonGenerator.writeStringField("sign", object.getSign());
    }
    // The primitive is always written, so a missing timestamp appears as 0.
    jsonGenerator.writeNumberField("timestamp", object.getTimestamp());
    // false keeps the parent from opening and closing a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
