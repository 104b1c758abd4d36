package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Keys missing from the JSON leave Java defaults in place: null for strings and fontDto, 0 for the
 * numbers.
 */
public final class CalendarMonthObj$$JsonObjectMapper extends JsonMapper<CalendarMonthObj> {

  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  @Override
  public CalendarMonthObj parse(g_2 jsonParser) throws f_2 {
    CalendarMonthObj instance = new CalendarMonthObj();
    // move to the first token if parsing has not started yet
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that does not open an object returns null instead of an instance. A JSON null in
    // place of this object is one example.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // read field name, step to its value, then skip whatever the field left unread
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      // parseField gets the parser already positioned on the value. Keys it does not recognise
      // match no branch, so unknown keys are ignored.
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarMonthObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Each key must match its JSON key exactly, including case and spelling, or that field stays
    // at its default.
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.b(null);
    } else if ("angle".equals(fieldName)) {
      instance.angle = jsonParser.l();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.b(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.b(null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.b(null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.m();
    } else if ("fontDto".equals(fieldName)) {
      instance.fontDto = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.l();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.m();
    } else if ("left".equals(fieldName)) {
      instance.left = jsonParser.l();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.m();
    } else if ("pagecontentid".equals(fieldName)) {
      instance.pagecontentid = jsonParser.b(null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = jsonParser.l();
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = jsonParser.l();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.b(null);
    } else if ("textlenth".equals(fieldName)) {
      instance.textlenth = jsonParser.m();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.m();
    } else if ("top".equals(fieldName)) {
      instance.top = jsonParser.l();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.b(null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.l();
    } else if ("x".equals(fieldName)) {
      instance.x = jsonParser.l();
    } else if ("y".equals(fieldName)) {
      instance.y = jsonParser.l();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = jsonParser.l();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.b(null);
    } else if ("ywidth".equals(fieldName)) {
      instance.ywidth = jsonParser.l();
    }
  }

  @Override
  public void serialize(CalendarMonthObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // With false the caller has already opened the enclosing object, and these fields are written
    // into it.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Strings and fontDto are skipped when null, but numbers are always written. So after a round
    // trip, a number that was absent comes back as an explicit 0.
    if (object.align != null) {
      jsonGenerator.a("align", object.align);
    }
    jsonGenerator.a("angle", object.angle);
    if (object.bgcolor != null) {
      jsonGenerator.a("bgcolor", object.bgcolor);
    }
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    if (object.contentflag != null) {
      jsonGenerator.a("contentflag", object.contentflag);
    }
    jsonGenerator.a("depth", object.depth);
    if (object.fontDto != null) {
      jsonGenerator.b("fontDto");
      // The nested object is written with true so that it gets its own braces after the key.
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.serialize(object.fontDto, jsonGenerator, true);
    }
    jsonGenerator.a("height", object.height);
    jsonGenerator.a("infoid", object.infoid);
    jsonGenerator.a("left", object.left);
    jsonGenerator.a("maskId", object.maskId);
    if (object.pagecontentid != null) {
      jsonGenerator.a("pagecontentid", object.pagecontentid);
    }
    jsonGenerator.a("picHeight", object.picHeight);
    jsonGenerator.a("picWidth", object.picWidth);
    if (object.picid != null) {
      jsonGenerator.a("picid", object.picid);
    }
    jsonGenerator.a("textlenth", object.textlenth);
    jsonGenerator.a("textstartnum", object.textstartnum);
    jsonGenerator.a("top", object.top);
    jsonGenerator.a("type", object.type);
    if (object.valign != null) {
      jsonGenerator.a("valign", object.valign);
    }
    jsonGenerator.a("width", object.width);
    jsonGenerator.a("x", object.x);
    jsonGenerator.a("y", object.y);
    jsonGenerator.a("yheight", object.yheight);
    if (object.yurl != null) {
      jsonGenerator.a("yurl", object.yurl);
    }
    jsonGenerator.a("ywidth", object.ywidth);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
