package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Only fontDto has a nested mapper; every other key maps to a plain field, and unknown keys are
 * ignored.
 */
public final class CalendarImageObj$$JsonObjectMapper extends JsonMapper<CalendarImageObj> {
  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  @Override
  public CalendarImageObj parse(g_2 jsonParser) throws f_2 {
    CalendarImageObj instance = new CalendarImageObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object returns null rather than an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      // The key is read before o(); parseField reads the value, and p() runs once after each
      // field.
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarImageObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.b(null);
    } else if ("angle".equals(fieldName)) {
      // Every float field is narrowed by this cast, so 0.1 is stored as about 0.100000001.
      instance.angle = (float) jsonParser.l();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.b(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.b(null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.b(null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.m();
    } else if ("fontDto".equals(fieldName)) {
      // A value that is not an object, JSON null included, leaves fontDto null.
      instance.fontDto = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = (float) jsonParser.l();
    } else if ("imagType".equals(fieldName)) {
      instance.imagType = jsonParser.m();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.m();
    } else if ("left".equals(fieldName)) {
      instance.left = (float) jsonParser.l();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.m();
    } else if ("pagecontentid".equals(fieldName)) {
      instance.pagecontentid = jsonParser.b(null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = (float) jsonParser.l();
    } else if ("picName".equals(fieldName)) {
      instance.picName = jsonParser.b(null);
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = (float) jsonParser.l();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.b(null);
    } else if ("textlenth".equals(fieldName)) {
      instance.textlenth = jsonParser.m();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.m();
    } else if ("top".equals(fieldName)) {
      instance.top = (float) jsonParser.l();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.b(null);
    } else if ("width".equals(fieldName)) {
      instance.width = (float) jsonParser.l();
    } else if ("x".equals(fieldName)) {
      instance.x = (float) jsonParser.l();
    } else if ("y".equals(fieldName)) {
      instance.y = (float) jsonParser.l();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = (float) jsonParser.l();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.b(null);
    } else if ("ywidth".equals(fieldName)) {
      instance.ywidth = (float) jsonParser.l();
    }
  }

  @Override
  public void serialize(CalendarImageObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.align != null) {
      jsonGenerator.a("align", object.align);
    }
    // Floats and ints are always written, 0 included; only null strings and a null fontDto are
    // omitted.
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
      // The key is written first, then the nested object with its own braces, because true is
      // passed.
      jsonGenerator.b("fontDto");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.serialize(object.fontDto, jsonGenerator, true);
    }
    jsonGenerator.a("height", object.height);
    jsonGenerator.a("imagType", object.imagType);
    jsonGenerator.a("infoid", object.infoid);
    jsonGenerator.a("left", object.left);
    jsonGenerator.a("maskId", object.maskId);
    if (object.pagecontentid != null) {
      jsonGenerator.a("pagecontentid", object.pagecontentid);
    }
    jsonGenerator.a("picHeight", object.picHeight);
    if (object.picName != null) {
      jsonGenerator.a("picName", object.picName);
    }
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
