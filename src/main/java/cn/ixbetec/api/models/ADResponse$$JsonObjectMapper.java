/*
 * Reads and writes ADResponse as JSON using LoganSquare over Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each field name to parseField. parseField fills
 * adInfo through the ADObj mapper and passes every other name to the BaseResponse mapper.
 * serialize writes adInfo, then lets the parent mapper add its fields inside the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ADResponse$$JsonObjectMapper extends JsonMapper<ADResponse> {
  /**
   * Mapper for the inherited BaseResponse fields, looked up once and shared. parseField and
   * serialize both delegate to it, so subclass and parent fields sit together in one flat JSON
   * object.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ADObj> CN_IXBETEC_API_MODELS_ADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ADObj.class);

  @Override
  public ADResponse parse(JsonParser jsonParser) throws IOException {
    ADResponse instance = new ADResponse();
    // A fresh parser has no current token yet, so it steps once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value that is not an object, JSON null included, is skipped whole and gives null
      // rather than an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, this
      // skips it. After a nested parse the current token is already the closing one, so nothing is
      // skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ADResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adInfo".equals(fieldName)) {
      instance.setAdInfo(CN_IXBETEC_API_MODELS_ADOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ADResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAdInfo() != null) {
      jsonGenerator.writeFieldName("adInfo");
      CN_IXBETEC_API_MODELS_ADOBJ__JSONOBJECTMAPPER.serialize(object.getAdInfo(), jsonGenerator, true);
    }
        // Passing false stops the parent from opening or closing its own object, so its fields go
        // into the one started here.
        parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
