/*
 * Converts CalendarImageObj to and from JSON with Jackson's streaming parser and generator. parse
 * moves to the object and, for each field, hands the name and value to parseField, which fills the
 * public fields. The nested fontDto object goes to the CalendarFontObj mapper, which reads it
 * through to its closing brace. serialize writes the fields back in alphabetical order, nesting
 * fontDto as its own object. No parent mapper is involved, so only the names listed in parseField
 * are kept.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CalendarImageObj$$JsonObjectMapper extends JsonMapper<CalendarImageObj> {
  /**
   * Looked up once at class load and shared by all fontDto reads and writes.
   */
  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  @Override
  public CalendarImageObj parse(JsonParser jsonParser) throws IOException {
    CalendarImageObj instance = new CalendarImageObj();
    // Advances only a fresh parser; when this mapper is reached for a nested value, the current
    // token is already set.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, returns null rather than an instance with default
    // values.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After fontDto, the nested mapper leaves the parser on the inner closing brace, so this
      // does nothing. For an unknown key holding an object or array, it skips to the matching end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarImageObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.getValueAsString(null);
    } else if ("angle".equals(fieldName)) {
      // Coordinates, sizes and the angle are read as double and narrowed to float, so 123.4567891
      // is kept as about 123.45679.
      instance.angle = (float) jsonParser.getValueAsDouble();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.getValueAsString(null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.getValueAsInt();
    } else if ("fontDto".equals(fieldName)) {
      // Delegates to the font mapper, which returns null for a JSON null or non-object value.
      instance.fontDto = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = (float) jsonParser.getValueAsDouble();
    } else if ("imagType".equals(fieldName)) {
      instance.imagType = jsonParser.getValueAsInt();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.getValueAsInt();
    } else if ("left".equals(fieldName)) {
      instance.left = (float) jsonParser.getValueAsDouble();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.getValueAsInt();
    } else if ("pagecontentid".equals(fieldName)) {
      // pagecontentid is kept as text, so {"pagecontentid":5} is stored as "5".
      instance.pagecontentid = jsonParser.getValueAsString(null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = (float) jsonParser.getValueAsDouble();
    } else if ("picName".equals(fieldName)) {
      instance.picName = jsonParser.getValueAsString(null);
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = (float) jsonParser.getValueAsDouble();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.getValueAsString(null);
    } else if ("textlenth".equals(fieldName)) {
      // Int fields use getValueAsInt, so a fractional value such as 3.7 becomes 3, and a
      // non-numeric value becomes 0.
      instance.textlenth = jsonParser.getValueAsInt();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.getValueAsInt();
    } else if ("top".equals(fieldName)) {
      instance.top = (float) jsonParser.getValueAsDouble();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.getValueAsString(null);
    } else if ("width".equals(fieldName)) {
      instance.width = (float) jsonParser.getValueAsDouble();
    } else if ("x".equals(fieldName)) {
      instance.x = (float) jsonParser.getValueAsDouble();
    } else if ("y".equals(fieldName)) {
      instance.y = (float) jsonParser.getValueAsDouble();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = (float) jsonParser.getValueAsDouble();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.getValueAsString(null);
    } else if ("ywidth".equals(fieldName)) {
      // There is no final else, so names not listed are dropped.
      instance.ywidth = (float) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(CalendarImageObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.align != null) {
      jsonGenerator.writeStringField("align", object.align);
    }
    // Every numeric field is written even when 0. String fields and fontDto are omitted when null,
    // so they read back as null.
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
      // The name is written first; the font mapper then opens and closes its own object because
      // writeStartAndEnd is true.
      jsonGenerator.writeFieldName("fontDto");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.serialize(object.fontDto, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("height", object.height);
    jsonGenerator.writeNumberField("imagType", object.imagType);
    jsonGenerator.writeNumberField("infoid", object.infoid);
    jsonGenerator.writeNumberField("left", object.left);
    jsonGenerator.writeNumberField("maskId", object.maskId);
    if (object.pagecontentid != null) {
      jsonGenerator.writeStringField("pagecontentid", object.pagecontentid);
    }
    jsonGenerator.writeNumberField("picHeight", object.picHeight);
    if (object.picName != null) {
      jsonGenerator.writeStringField("picName", object.picName);
    }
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
