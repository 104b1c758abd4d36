/*
 * Converts ADResponse to and from JSON with Jackson streaming calls, as a LoganSquare mapper.
 * parse walks the object's fields and hands each one to parseField. parseField decodes "adInfo"
 * through the ADObj mapper and passes every other name to the BaseResponse mapper, so inherited
 * fields are filled in too. serialize writes adInfo first and then the inherited fields into the
 * same JSON object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ADResponse$$JsonObjectMapper extends JsonMapper<ADResponse> {
  /**
   * Both mappers are looked up once when the class loads and are shared by every call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ADObj> CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ADObj.class);

  @Override
  public ADResponse parse(JsonParser jsonParser) throws IOException {
    ADResponse instance = new ADResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including a JSON null, is skipped and yields null instead of
    // an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any array or object value that parseField left unread; after a nested parse the
      // parser already sits on the closing token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ADResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adInfo".equals(fieldName)) {
      instance.setAdInfo(CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER.parse(jsonParser));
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
      CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER.serialize(object.getAdInfo(), jsonGenerator, true);
    }

    // Passing false makes the parent write its fields without opening a second object, so they
    // share adInfo's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
