package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * There is no parent mapper, so unknown keys are dropped silently.
 */
public final class CalendarFontObj$$JsonObjectMapper extends JsonMapper<CalendarFontObj> {
  @Override
  public CalendarFontObj parse(g_2 jsonParser) {
    CalendarFontObj instance = new CalendarFontObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object, JSON null included, returns null, so a null fontDto in an image
    // object stays null.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarFontObj instance, String fieldName, g_2 jsonParser) {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.b(null);
    } else if ("color".equals(fieldName)) {
      instance.color = jsonParser.b(null);
    } else if ("face".equals(fieldName)) {
      instance.face = jsonParser.b(null);
    } else if ("isB".equals(fieldName)) {
      // isB and isl are read as ints, not booleans.
      instance.isB = jsonParser.m();
    } else if ("isl".equals(fieldName)) {
      instance.isl = jsonParser.m();
    } else if ("lineheight".equals(fieldName)) {
      instance.lineheight = jsonParser.m();
    } else if ("linewidth".equals(fieldName)) {
      instance.linewidth = jsonParser.m();
    } else if ("size".equals(fieldName)) {
      instance.size = jsonParser.m();
    } else if ("textalign".equals(fieldName)) {
      instance.textalign = jsonParser.b(null);
    }
  }

  @Override
  public void serialize(CalendarFontObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are omitted, and an absent key parses back to null, so a write and read keeps
    // them null.
    if (object.bgColor != null) {
      jsonGenerator.a("bgColor", object.bgColor);
    }
    if (object.color != null) {
      jsonGenerator.a("color", object.color);
    }
    if (object.face != null) {
      jsonGenerator.a("face", object.face);
    }
    // Ints are always written, and an absent key would parse back to 0 anyway.
    jsonGenerator.a("isB", object.isB);
    jsonGenerator.a("isl", object.isl);
    jsonGenerator.a("lineheight", object.lineheight);
    jsonGenerator.a("linewidth", object.linewidth);
    jsonGenerator.a("size", object.size);
    if (object.textalign != null) {
      jsonGenerator.a("textalign", object.textalign);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
