/*
 * Maps ExpressPriceObj to and from a flat JSON object with the keys dispatch, expressPrice and
 * name. parse reads field by field through parseField, which ignores any other key, and serialize
 * writes the three keys back, leaving out name only when it is null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ExpressPriceObj$$JsonObjectMapper extends JsonMapper<ExpressPriceObj> {
  @Override
  public ExpressPriceObj parse(JsonParser jsonParser) throws IOException {
    ExpressPriceObj instance = new ExpressPriceObj();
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
      // An unknown key holding an object or array is left unread by parseField, so this skips past
      // it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpressPriceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dispatch".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or any value Jackson cannot turn into an int.
      instance.setDispatch(jsonParser.getValueAsInt());
    } else if ("expressPrice".equals(fieldName)) {
      // The double is narrowed to float, so a value like 12.3456789 is stored as roughly
      // 12.345679.
      instance.setExpressPrice((float) jsonParser.getValueAsDouble());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ExpressPriceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Numbers are written even when zero: dispatch 0 and expressPrice 8.5 with no name give
    // {"dispatch":0,"expressPrice":8.5}.
    jsonGenerator.writeNumberField("dispatch", object.getDispatch());
    jsonGenerator.writeNumberField("expressPrice", object.getExpressPrice());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
