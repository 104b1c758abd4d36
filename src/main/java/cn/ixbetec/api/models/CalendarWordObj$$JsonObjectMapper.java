/*
 * Converts CalendarWordObj to and from JSON for LoganSquare. parse requires a JSON object and
 * returns null otherwise. It walks the object's keys and passes each one to parseField. The font
 * sub-object goes through the CalendarFontObj mapper held in the static field. serialize writes
 * the keys in the same order as parseField, leaving out null strings and a null fontDto but always
 * writing the numeric fields.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CalendarWordObj$$JsonObjectMapper extends JsonMapper<CalendarWordObj> {
  /**
   * Looked up once when the class loads and shared by every call.
   */
  private static final JsonMapper<CalendarFontObj> CN_IXBETEC_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarFontObj.class);

  @Override
  public CalendarWordObj parse(i jsonParser) throws IOException {
    CalendarWordObj instance = new CalendarWordObj();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // CalendarTemplateItem's mapper stores this null in wordContent when that key holds a
    // non-object value such as null.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys are read until END_OBJECT, with parseField called for the value after each key.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarWordObj instance, String fieldName, i jsonParser) throws IOException {
    // Unknown keys match no branch and are skipped, so anything absent keeps its default: 0 for
    // numbers and null for strings and fontDto. For example, {"x":3} sets only x to 3.
    if ("align".equals(fieldName)) {
      instance.align = jsonParser.a((String) null);
    } else if ("angle".equals(fieldName)) {
      // The cast stores the number as a float, the type used for the angle and for every position
      // and size field here.
      instance.angle = (float)jsonParser.o();
    } else if ("bgcolor".equals(fieldName)) {
      instance.bgcolor = jsonParser.a((String) null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.a((String) null);
    } else if ("contentflag".equals(fieldName)) {
      instance.contentflag = jsonParser.a((String) null);
    } else if ("depth".equals(fieldName)) {
      instance.depth = jsonParser.m();
    } else if ("fontDto".equals(fieldName)) {
      // A non-object fontDto value such as null leaves whatever the font mapper returns.
      instance.fontDto = CN_IXBETEC_API_MODELS_CALENDARFONTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("height".equals(fieldName)) {
      instance.height = (float)jsonParser.o();
    } else if ("infoid".equals(fieldName)) {
      instance.infoid = jsonParser.m();
    } else if ("left".equals(fieldName)) {
      instance.left = (float)jsonParser.o();
    } else if ("maskId".equals(fieldName)) {
      instance.maskId = jsonParser.m();
    } else if ("pagecontentid".equals(fieldName)) {
      instance.pagecontentid = jsonParser.a((String) null);
    } else if ("picHeight".equals(fieldName)) {
      instance.picHeight = (float)jsonParser.o();
    } else if ("picWidth".equals(fieldName)) {
      instance.picWidth = (float)jsonParser.o();
    } else if ("picid".equals(fieldName)) {
      instance.picid = jsonParser.a((String) null);
    } else if ("textlenth".equals(fieldName)) {
      instance.textlenth = jsonParser.m();
    } else if ("textstartnum".equals(fieldName)) {
      instance.textstartnum = jsonParser.m();
    } else if ("top".equals(fieldName)) {
      instance.top = (float)jsonParser.o();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("valign".equals(fieldName)) {
      instance.valign = jsonParser.a((String) null);
    } else if ("width".equals(fieldName)) {
      instance.width = (float)jsonParser.o();
    } else if ("x".equals(fieldName)) {
      instance.x = (float)jsonParser.o();
    } else if ("y".equals(fieldName)) {
      instance.y = (float)jsonParser.o();
    } else if ("yheight".equals(fieldName)) {
      instance.yheight = (float)jsonParser.o();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.a((String) null);
    } else if ("ywidth".equals(fieldName)) {
      instance.ywidth = (float)jsonParser.o();
    }
  }

  @Override
  public void serialize(CalendarWordObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    if (object.align != null) {
      jsonGenerator.a("align", object.align);
    }

    // Numeric fields are always written, so an angle of 0 is still written out and parses back as
    // 0.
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
      // The key is written first, then the font mapper writes its value as a complete object.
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
    // picid is a string and is left out when null, while the float sizes around it are always
    // written.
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
      jsonGenerator.d();
    }
  }
}
