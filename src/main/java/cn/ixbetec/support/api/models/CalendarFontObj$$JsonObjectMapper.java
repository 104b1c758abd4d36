/*
 * Converts CalendarFontObj to and from a JSON object with Jackson's streaming API. parse advances
 * to the object, then feeds each field name and value to parseField, which writes straight into
 * the public fields. serialize writes the same nine fields back in alphabetical order. The
 * CalendarImageObj mapper also uses this mapper for its fontDto value.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class CalendarFontObj$$JsonObjectMapper extends JsonMapper<CalendarFontObj> {
  @Override
  public CalendarFontObj parse(JsonParser jsonParser) throws IOException {
    CalendarFontObj instance = new CalendarFontObj();
    // When called from the CalendarImageObj mapper, the parser already sits on the value, so this
    // advance happens only for a fresh parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A fontDto given as JSON null or as a scalar becomes null here.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array value that parseField did not read, such as an unknown key
      // holding a nested object, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarFontObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively, so "isb" would not set isB. Unmatched names
    // fall through and are ignored.
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("color".equals(fieldName)) {
      instance.color = jsonParser.getValueAsString(null);
    } else if ("face".equals(fieldName)) {
      instance.face = jsonParser.getValueAsString(null);
    } else if ("isB".equals(fieldName)) {
      // getValueAsInt turns a numeric string like "1" into 1, and yields 0 for values it cannot
      // convert, such as null or plain text.
      instance.isB = jsonParser.getValueAsInt();
    } else if ("isl".equals(fieldName)) {
      instance.isl = jsonParser.getValueAsInt();
    } else if ("lineheight".equals(fieldName)) {
      instance.lineheight = jsonParser.getValueAsInt();
    } else if ("linewidth".equals(fieldName)) {
      instance.linewidth = jsonParser.getValueAsInt();
    } else if ("size".equals(fieldName)) {
      instance.size = jsonParser.getValueAsInt();
    } else if ("textalign".equals(fieldName)) {
      instance.textalign = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CalendarFontObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, while the five int fields are always written, as 0 when unset.
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.color != null) {
      jsonGenerator.writeStringField("color", object.color);
    }
    if (object.face != null) {
      jsonGenerator.writeStringField("face", object.face);
    }
    jsonGenerator.writeNumberField("isB", object.isB);
    jsonGenerator.writeNumberField("isl", object.isl);
    jsonGenerator.writeNumberField("lineheight", object.lineheight);
    jsonGenerator.writeNumberField("linewidth", object.linewidth);
    jsonGenerator.writeNumberField("size", object.size);
    if (object.textalign != null) {
      jsonGenerator.writeStringField("textalign", object.textalign);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
