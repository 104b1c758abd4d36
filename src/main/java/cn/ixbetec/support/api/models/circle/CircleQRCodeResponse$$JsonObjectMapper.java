/*
 * Maps CircleQRCodeResponse to and from JSON. The qrCodeImg key is read and written here, and
 * every other key is delegated to the BaseResponse mapper. serialize writes qrCodeImg before the
 * parent's fields, inside the same object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleQRCodeResponse$$JsonObjectMapper extends JsonMapper<CircleQRCodeResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public CircleQRCodeResponse parse(JsonParser jsonParser) throws IOException {
    CircleQRCodeResponse instance = new CircleQRCodeResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(CircleQRCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("qrCodeImg".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null, and also for an object or array value,
      // which the loop then skips.
      instance.setQrCodeImg(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleQRCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null qrCodeImg is omitted rather than written as null, and parsing the output gives the
    // same null back.
    if (object.getQrCodeImg() != null) {
      jsonGenerator.writeStringField("qrCodeImg", object.getQrCodeImg());
    }
    // Passing false keeps the parent from adding its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
