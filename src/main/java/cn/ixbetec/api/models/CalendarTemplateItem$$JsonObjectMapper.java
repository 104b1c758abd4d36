/*
 * Converts CalendarTemplateItem to and from JSON for LoganSquare. parse accepts only a JSON object
 * and returns null for anything else. It walks the object's keys and hands each one to parseField,
 * which matches the key and stores the value on the new instance. Nested image, month and word
 * values go to the mappers held in the three static fields. serialize writes the same keys in the
 * same order as parseField. It leaves out null references but always writes primitive fields.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CalendarTemplateItem$$JsonObjectMapper extends JsonMapper<CalendarTemplateItem> {
  /**
   * These mappers are looked up once when the class loads and are shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<CalendarMonthObj> CN_IXBETEC_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarMonthObj.class);
  private static final JsonMapper<CalendarImageObj> CN_IXBETEC_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarImageObj.class);
  private static final JsonMapper<CalendarWordObj> CN_IXBETEC_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarWordObj.class);

  @Override
  public CalendarTemplateItem parse(i jsonParser) throws IOException {
    CalendarTemplateItem instance = new CalendarTemplateItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not a JSON object gives null instead of an instance. This is how
    // CalendarTemplateResponse's list parsing can receive null elements.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys are handled one at a time until END_OBJECT, with parseField called for the value that
    // follows each key.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      // parseField ignores keys it does not know, so fields missing from the JSON keep their Java
      // defaults: 0 for ints and floats, false for selected, null for references. For example,
      // {"id":7,"extra":1} gives id 7 and leaves every other field at its default.
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarTemplateItem instance, String fieldName, i jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.a((String) null);
    } else if ("bgUrl".equals(fieldName)) {
      instance.bgUrl = jsonParser.a((String) null);
    } else if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.a((String) null);
    } else if ("bookType".equals(fieldName)) {
      instance.bookType = jsonParser.a((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.m();
    } else if ("imageContent".equals(fieldName)) {
      instance.imageContent = CN_IXBETEC_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthContent".equals(fieldName)) {
      instance.monthContent = CN_IXBETEC_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthId".equals(fieldName)) {
      instance.monthId = jsonParser.m();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("selected".equals(fieldName)) {
      instance.selected = jsonParser.p();
    } else if ("selectedPicPath".equals(fieldName)) {
      instance.selectedPicPath = jsonParser.a((String) null);
    } else if ("stat".equals(fieldName)) {
      instance.stat = jsonParser.m();
    } else if ("tpHeight".equals(fieldName)) {
      // tpHeight and tpWidth are float fields, so the parsed number is stored through a float
      // cast.
      instance.tpHeight = (float)jsonParser.o();
    } else if ("tpUrl".equals(fieldName)) {
      instance.tpUrl = jsonParser.a((String) null);
    } else if ("tpWidth".equals(fieldName)) {
      instance.tpWidth = (float)jsonParser.o();
    } else if ("tpid".equals(fieldName)) {
      instance.tpid = jsonParser.m();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("wordAlign".equals(fieldName)) {
      instance.wordAlign = jsonParser.a((String) null);
    } else if ("wordContent".equals(fieldName)) {
      // If wordContent holds something other than an object, such as null, CalendarWordObj's
      // mapper returns null and that null is stored.
      instance.wordContent = CN_IXBETEC_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(CalendarTemplateItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null strings are left out rather than written, and parsing leaves a missing key null, so a
    // null string survives a round trip as null.
    if (object.bgColor != null) {
      jsonGenerator.a("bgColor", object.bgColor);
    }

    if (object.bgUrl != null) {
      jsonGenerator.a("bgUrl", object.bgUrl);
    }

    if (object.bookId != null) {
      jsonGenerator.a("bookId", object.bookId);
    }

    if (object.bookType != null) {
      jsonGenerator.a("bookType", object.bookType);
    }

    // Primitive fields have no null state and are always written, even when they hold 0 or false.
    jsonGenerator.a("id", object.id);
    if (object.imageContent != null) {
      // The key is written on its own, then the nested mapper writes the object that forms its
      // value.
      jsonGenerator.a("imageContent");
      CN_IXBETEC_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.serialize(object.imageContent, jsonGenerator, true);
    }

    if (object.monthContent != null) {
      jsonGenerator.a("monthContent");
      CN_IXBETEC_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.serialize(object.monthContent, jsonGenerator, true);
    }

    jsonGenerator.a("monthId", object.monthId);
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }

    jsonGenerator.a("selected", object.selected);
    if (object.selectedPicPath != null) {
      jsonGenerator.a("selectedPicPath", object.selectedPicPath);
    }

    jsonGenerator.a("stat", object.stat);
    jsonGenerator.a("tpHeight", object.tpHeight);
    if (object.tpUrl != null) {
      jsonGenerator.a("tpUrl", object.tpUrl);
    }

    jsonGenerator.a("tpWidth", object.tpWidth);
    jsonGenerator.a("tpid", object.tpid);
    jsonGenerator.a("type", object.type);
    if (object.wordAlign != null) {
      jsonGenerator.a("wordAlign", object.wordAlign);
    }

    if (object.wordContent != null) {
      jsonGenerator.a("wordContent");
      CN_IXBETEC_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.serialize(object.wordContent, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
