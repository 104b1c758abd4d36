/*
 * Reads and writes CouponCheckResponse as a JSON object through a Jackson streaming parser and
 * generator. parse walks the object's fields and hands each to parseField, which reads couponDto
 * with the CouponItem mapper and passes every other name to the BaseResponse mapper. serialize
 * writes couponDto and then lets the base mapper add its own fields inside the same object. Both
 * static mappers are looked up once, when the class loads, and are shared by every call.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.CouponItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CouponCheckResponse$$JsonObjectMapper extends JsonMapper<CouponCheckResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CouponItem> CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CouponItem.class);

  @Override
  public CouponCheckResponse parse(JsonParser jsonParser) throws IOException {
    CouponCheckResponse instance = new CouponCheckResponse();
    // A fresh parser has no current token yet, so it moves once; when the parser is already on a
    // nested value it is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, and the following nextToken puts the parser on that
    // field's value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on the following field name and not inside the value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CouponCheckResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other name, known or unknown, goes to the base mapper, which decides whether to read
    // it.
    if ("couponDto".equals(fieldName)) {
      instance.setCouponDto(CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CouponCheckResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null couponDto is left out entirely rather than written as JSON null.
    if (object.getCouponDto() != null) {
      jsonGenerator.writeFieldName("couponDto");
      CN_IXBETEC_UI_ORDER_BEANS_COUPONITEM__JSONOBJECTMAPPER.serialize(object.getCouponDto(), jsonGenerator, true);
    }
    // Passing false keeps the base mapper from opening a second object, so its fields land in the
    // one this method opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
