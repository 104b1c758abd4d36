/*
 * Converts PrintCouponCodeResponse objects to and from JSON for LoganSquare, using Jackson's
 * streaming parser and generator. parse reads one JSON object one field at a time and passes each
 * name to parseField. parseField handles "couponDto" with the PrintCouponObj mapper and hands
 * every other name to the BaseResponse mapper. serialize writes couponDto first and then has the
 * parent mapper add its own fields into the same open object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrintCouponCodeResponse$$JsonObjectMapper extends JsonMapper<PrintCouponCodeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintCouponObj> CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCouponObj.class);

  @Override
  public PrintCouponCodeResponse parse(JsonParser jsonParser)  throws IOException {
    PrintCouponCodeResponse instance = new PrintCouponCodeResponse();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, is skipped and gives null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips it so the loop resumes at
      // the next field name. It does nothing after scalars or fully parsed objects.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintCouponCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("couponDto".equals(fieldName)) {
      instance.setCouponDto(CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintCouponCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCouponDto() != null) {
      jsonGenerator.writeFieldName("couponDto");
      CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.serialize(object.getCouponDto(), jsonGenerator, true);
    }
    // Passing false makes the parent write only its fields, without opening or closing a second
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
