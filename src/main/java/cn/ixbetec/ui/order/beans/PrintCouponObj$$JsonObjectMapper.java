/*
 * Converts a PrintCouponObj to and from a JSON object for LoganSquare using Jackson's streaming
 * API. parse walks the object's keys in the order they arrive and passes each value to parseField,
 * which sets the matching property; serialize writes the same four keys back from the getters.
 */
package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class PrintCouponObj$$JsonObjectMapper extends JsonMapper<PrintCouponObj> {
  @Override
  public PrintCouponObj parse(JsonParser jsonParser) throws IOException {
    PrintCouponObj instance = new PrintCouponObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value just read opened an object or array, this moves past its end so the loop
      // stays on key tokens; unknown keys are dropped this way.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintCouponObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("expiration".equals(fieldName)) {
      instance.setExpiration(jsonParser.getValueAsLong());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("parvalue".equals(fieldName)) {
      // The JSON number is read as a double and narrowed to float, keeping about seven significant
      // digits.
      instance.setParvalue((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(PrintCouponObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null code is left out entirely, while the three numeric fields are always written, even
    // when still 0.
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    jsonGenerator.writeNumberField("expiration", object.getExpiration());
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("parvalue", object.getParvalue());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
