/*
 * Maps CalendarMonthObj to and from JSON for LoganSquare. parse checks that the input starts an
 * object, then loops over its keys and hands each value to parseField, which matches the key
 * against the fixed set of JSON names and stores it in the matching public field. serialize writes
 * the same names, so anything parse reads can be written back out. The nested fontDto object goes
 * through a shared CalendarFontObj mapper in both directions.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CalendarMonthObj$$JsonObjectMapper extends JsonMapper<CalendarMonthObj> {
  /**
   * Looked up once when the class loads and shared by every call, so fontDto is read and written
   * by the same mapper that handles CalendarFontObj elsewhere.
   */
  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  /**
   * Returns null rather than a half-filled instance when the current token is not START_OBJECT, so
   * callers must handle null. The new instance made at the top is then dropped.
   */
  @Override
  public CalendarMonthObj parse(i jsonParser) throws IOException {
    CalendarMonthObj instance = new CalendarMonthObj();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Every key goes through parseField, including keys it does not recognise, so unknown keys
    // leave the instance unchanged instead of failing the parse.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  /**
   * Keys are compared with equals, so matching is exact and case-sensitive: "Top" or "textLength"
   * would be ignored. Each name must stay identical to the one serialize writes, or a value would
   * not survive a write-then-read round trip.
   */
  @Override
  public void parseField(CalendarMonthObj instance, String fieldName, i jsonParser) throws IOException {
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.a((String) null);
    } else if ("angle".equals(fieldName)) {
      instance.angle = jsonParser.o();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.a((String) null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.a((String) null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.a((String) null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.m();
    } else if ("fontDto".equals(fieldName)) {
      // Replaces fontDto with whatever the font mapper returns for the nested value.
      instance.fontDto = CN_IXBETEC_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.o();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.m();
    } else if ("left".equals(fieldName)) {
      instance.left = jsonParser.o();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.m();
    } else if ("pagecontentid".equals(fieldName)) {
      instance.pagecontentid = jsonParser.a((String) null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = jsonParser.o();
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = jsonParser.o();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.a((String) null);
    } else if ("textlenth".equals(fieldName)) {
      instance.textlenth = jsonParser.m();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.m();
    } else if ("top".equals(fieldName)) {
      instance.top = jsonParser.o();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.a((String) null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.o();
    } else if ("x".equals(fieldName)) {
      instance.x = jsonParser.o();
    } else if ("y".equals(fieldName)) {
      instance.y = jsonParser.o();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = jsonParser.o();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.a((String) null);
    } else if ("ywidth".equals(fieldName)) {
      instance.ywidth = jsonParser.o();
    }
  }

  /**
   * Null String fields and a null fontDto are left out of the output. Every int and double is
   * always written, so a freshly built instance still produces depth, height, x, y and the other
   * number keys with the value 0.
   */
  @Override
  public void serialize(CalendarMonthObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Pass false when the caller has already opened the surrounding object and only wants these
    // fields added to it. The same flag is checked again at the end so the opening and closing
    // calls always come as a pair.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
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
    // The key is written first, and then the font mapper runs with true so the font becomes its
    // own nested object under that key.
    if (object.fontDto != null) {
      jsonGenerator.a("fontDto");
      CN_IXBETEC_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.serialize(object.fontDto, jsonGenerator, true);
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
    // Closes what the matching call at the start opened, and only when that call was made.
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
