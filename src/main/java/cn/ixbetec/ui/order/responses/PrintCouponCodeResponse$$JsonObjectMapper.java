/*
 * Maps PrintCouponCodeResponse to and from a JSON object through a Jackson streaming parser and
 * generator. parse steps through the object's fields and passes each to parseField. parseField
 * reads couponDto with the PrintCouponObj mapper and leaves every other name to the BaseResponse
 * mapper. serialize writes couponDto first and then has the base mapper append its fields before
 * the object is closed. The two static mappers are resolved once and reused.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCouponObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrintCouponCodeResponse$$JsonObjectMapper extends JsonMapper<PrintCouponCodeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintCouponObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCouponObj.class);

  @Override
  public PrintCouponCodeResponse parse(JsonParser jsonParser) throws IOException {
    PrintCouponCodeResponse instance = new PrintCouponCodeResponse();
    // The parser may not have been moved yet; one nextToken puts it on the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null, is skipped and the method returns null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // At the top of each pass the parser is on a field name; the nextToken inside the loop moves
    // it onto the value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array value left unread, so the loop keeps stepping from one field
      // name to the next.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintCouponCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("couponDto".equals(fieldName)) {
      // The nested object is parsed by the PrintCouponObj mapper, and its result is stored as is.
      instance.setCouponDto(CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintCouponCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // When couponDto is null, the field name is not written at all.
    if (object.getCouponDto() != null) {
      jsonGenerator.writeFieldName("couponDto");
      CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.serialize(object.getCouponDto(), jsonGenerator, true);
    }
    // Passing false lets the base mapper add its fields without opening or closing an object of
    // its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
