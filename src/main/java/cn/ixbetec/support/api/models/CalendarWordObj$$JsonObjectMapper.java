package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * JSON keys equal the field names of CalendarWordObj. fontDto is the only nested object and goes
 * through the font mapper.
 */
public final class CalendarWordObj$$JsonObjectMapper extends JsonMapper<CalendarWordObj> {
	private static final JsonMapper<CalendarFontObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  /**
   * Returns null, not an empty object, when the current token is not START_OBJECT.
   */
  @Override
  public CalendarWordObj parse(g_2 jsonParser) throws f_2 {
    CalendarWordObj instance = new CalendarWordObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each pass hands one named field to parseField, until END_OBJECT closes the object.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  /**
   * Keys match exactly and case-sensitively, and unknown keys are ignored. A missing key leaves
   * its field at null, 0 or 0f.
   */
  @Override
  public void parseField(CalendarWordObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.b(null);
    } else if ("angle".equals(fieldName)) {
      // Every float field is narrowed to float here, so only float precision survives parsing.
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
      // Whatever the font mapper returns, null included, replaces fontDto.
      instance.fontDto = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = (float) jsonParser.l();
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

  /**
   * Output key order does not matter on the way back in, because parseField matches by name, not
   * by position.
   */
  @Override
  public void serialize(CalendarWordObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings and a null fontDto are omitted, so they read back as null.
    if (object.align != null) {
      jsonGenerator.a("align", object.align);
    }
    // Numbers are always written. A missing "angle" parses as 0 and is written back as 0.0, so
    // absent and zero cannot be told apart afterwards.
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
