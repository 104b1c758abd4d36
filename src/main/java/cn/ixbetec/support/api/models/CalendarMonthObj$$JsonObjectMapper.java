/*
 * Converts CalendarMonthObj to and from JSON under LoganSquare's JsonMapper contract, using a
 * Jackson streaming parser and generator. parse walks the fields of one JSON object and passes
 * each key, with the parser on its value, to parseField. parseField copies that value into the
 * public field with the same key. The nested fontDto object is handed to the CalendarFontObj
 * mapper, which is held in a static field and used both for reading and for writing. serialize
 * writes the same keys back in alphabetical order, dropping null strings and a null fontDto but
 * always writing every numeric field.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CalendarMonthObj$$JsonObjectMapper extends JsonMapper<CalendarMonthObj> {

  /**
   * Looked up once from LoganSquare's registry when the class loads, so parse and serialize share
   * one font mapper instance.
   */
  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  @Override
  public CalendarMonthObj parse(JsonParser jsonParser) throws IOException {
    CalendarMonthObj instance = new CalendarMonthObj();
    // move to the first token if parsing has not started yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as an array or a JSON null, gives null rather than an
    // empty instance. For an array, skipChildren moves the parser past the whole structure, so the
    // caller's next token comes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // read field name, step to its value, then skip whatever the field left unread
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys that parseField does not recognise leave their value untouched, so an unknown key
      // with an object or array value is skipped in full here. This keeps the next nextToken on a
      // field name and not inside foreign data.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarMonthObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys must match exactly, case included. Unknown keys are ignored, and a repeated key
    // overwrites the earlier value. String fields take any scalar as text, so "align": 5 becomes
    // "5", and a JSON null gives null. Numeric getters convert where Jackson can, for example
    // "depth": "3" becomes 3, and otherwise yield 0.
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.getValueAsString(null);
    } else if ("angle".equals(fieldName)) {
      instance.angle = jsonParser.getValueAsDouble();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.getValueAsString(null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.getValueAsInt();
    } else if ("fontDto".equals(fieldName)) {
      // The font mapper reads the nested object through its closing brace. Whatever it returns,
      // including null for a non-object value, replaces fontDto.
      instance.fontDto = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.getValueAsDouble();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.getValueAsInt();
    } else if ("left".equals(fieldName)) {
      instance.left = jsonParser.getValueAsDouble();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.getValueAsInt();
    } else if ("pagecontentid".equals(fieldName)) {
      instance.pagecontentid = jsonParser.getValueAsString(null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = jsonParser.getValueAsDouble();
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = jsonParser.getValueAsDouble();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.getValueAsString(null);
    } else if ("textlenth".equals(fieldName)) {
      instance.textlenth = jsonParser.getValueAsInt();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.getValueAsInt();
    } else if ("top".equals(fieldName)) {
      instance.top = jsonParser.getValueAsDouble();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.getValueAsString(null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.getValueAsDouble();
    } else if ("x".equals(fieldName)) {
      instance.x = jsonParser.getValueAsDouble();
    } else if ("y".equals(fieldName)) {
      instance.y = jsonParser.getValueAsDouble();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = jsonParser.getValueAsDouble();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.getValueAsString(null);
    } else if ("ywidth".equals(fieldName)) {
      instance.ywidth = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(CalendarMonthObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller place these fields inside an object it has already opened, as a
    // subclass mapper does for its base fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string is left out rather than written as null. On a round trip the key is absent,
    // and parse keeps the field at its default null.
    if (object.align != null) {
      jsonGenerator.writeStringField("align", object.align);
    }
    // Primitive fields have no absent state, so an unset angle is still written as 0.0 and every
    // numeric key is always present.
    jsonGenerator.writeNumberField("angle", object.angle);
    if (object.bgcolor != null) {
      jsonGenerator.writeStringField("bgcolor", object.bgcolor);
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (object.contentflag != null) {
      jsonGenerator.writeStringField("contentflag", object.contentflag);
    }
    jsonGenerator.writeNumberField("depth", object.depth);
    if (object.fontDto != null) {
      jsonGenerator.writeFieldName("fontDto");
      // The true argument makes the font mapper open and close its own braces under the key just
      // written.
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.serialize(object.fontDto, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("height", object.height);
    jsonGenerator.writeNumberField("infoid", object.infoid);
    jsonGenerator.writeNumberField("left", object.left);
    jsonGenerator.writeNumberField("maskId", object.maskId);
    if (object.pagecontentid != null) {
      jsonGenerator.writeStringField("pagecontentid", object.pagecontentid);
    }
    jsonGenerator.writeNumberField("picHeight", object.picHeight);
    jsonGenerator.writeNumberField("picWidth", object.picWidth);
    if (object.picid != null) {
      jsonGenerator.writeStringField("picid", object.picid);
    }
    jsonGenerator.writeNumberField("textlenth", object.textlenth);
    jsonGenerator.writeNumberField("textstartnum", object.textstartnum);
    jsonGenerator.writeNumberField("top", object.top);
    jsonGenerator.writeNumberField("type", object.type);
    if (object.valign != null) {
      jsonGenerator.writeStringField("valign", object.valign);
    }
    jsonGenerator.writeNumberField("width", object.width);
    jsonGenerator.writeNumberField("x", object.x);
    jsonGenerator.writeNumberField("y", object.y);
    jsonGenerator.writeNumberField("yheight", object.yheight);
    if (object.yurl != null) {
      jsonGenerator.writeStringField("yurl", object.yurl);
    }
    jsonGenerator.writeNumberField("ywidth", object.ywidth);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
