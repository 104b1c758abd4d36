/*
 * Reads and writes a TemplateLine as a flat JSON object: a string bgColor plus five integer
 * geometry values. parse visits each key once and hands it to parseField. Unknown keys are
 * ignored, and any nested value under them is skipped.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class TemplateLine$$JsonObjectMapper extends JsonMapper<TemplateLine> {
  @Override
  public TemplateLine parse(JsonParser jsonParser) throws IOException {
    TemplateLine instance = new TemplateLine();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and returns null.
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
  public void parseField(TemplateLine instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.getValueAsString((String) null));
    } else if ("height".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value is null, an object, or text that is not a
      // number. A bad value therefore reads as 0 rather than failing.
      instance.setHeight(jsonParser.getValueAsInt());
    } else if ("left".equals(fieldName)) {
      instance.setLeft(jsonParser.getValueAsInt());
    } else if ("lineSize".equals(fieldName)) {
      instance.setLineSize(jsonParser.getValueAsInt());
    } else if ("top".equals(fieldName)) {
      instance.setTop(jsonParser.getValueAsInt());
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(TemplateLine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBgColor() != null) {
      jsonGenerator.writeStringField("bgColor", object.getBgColor());
    }
    // The int fields are written every time, so a key that was missing when the object was read
    // comes back out as 0. Only bgColor is left out when it is null.
    jsonGenerator.writeNumberField("height", object.getHeight());
    jsonGenerator.writeNumberField("left", object.getLeft());
    jsonGenerator.writeNumberField("lineSize", object.getLineSize());
    jsonGenerator.writeNumberField("top", object.getTop());
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
