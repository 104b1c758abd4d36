package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes CalendarTemplateItem as a JSON object whose keys equal the field names. The
 * three nested objects each go through their own mapper.
 */
public final class CalendarTemplateItem$$JsonObjectMapper extends JsonMapper<CalendarTemplateItem> {
	private static final JsonMapper<CalendarMonthObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarMonthObj.class);
	private static final JsonMapper<CalendarWordObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarWordObj.class);
	private static final JsonMapper<CalendarImageObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarImageObj.class);

  /**
   * Returns null, not an empty item, when the current token is not START_OBJECT.
   */
  @Override
  public CalendarTemplateItem parse(g_2 jsonParser) throws f_2 {
    CalendarTemplateItem instance = new CalendarTemplateItem();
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
   * Keys match exactly and case-sensitively. A key with no branch is ignored. A key absent from
   * the JSON leaves its field at the Java default: null, 0, 0f or false.
   */
  @Override
  public void parseField(CalendarTemplateItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.b(null);
    } else if ("bgUrl".equals(fieldName)) {
      instance.bgUrl = jsonParser.b(null);
    } else if ("bookId".equals(fieldName)) {
      instance.bookId = jsonParser.b(null);
    } else if ("bookType".equals(fieldName)) {
      instance.bookType = jsonParser.b(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.m();
    } else if ("imageContent".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, replaces the current value.
      instance.imageContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthContent".equals(fieldName)) {
      instance.monthContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("monthId".equals(fieldName)) {
      instance.monthId = jsonParser.m();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b(null);
    } else if ("selected".equals(fieldName)) {
      instance.selected = jsonParser.k();
    } else if ("selectedPicPath".equals(fieldName)) {
      instance.selectedPicPath = jsonParser.b(null);
    } else if ("stat".equals(fieldName)) {
      instance.stat = jsonParser.m();
    } else if ("tpHeight".equals(fieldName)) {
      // Narrowed to float, so tpHeight and tpWidth keep only float precision.
      instance.tpHeight = (float) jsonParser.l();
    } else if ("tpUrl".equals(fieldName)) {
      instance.tpUrl = jsonParser.b(null);
    } else if ("tpWidth".equals(fieldName)) {
      instance.tpWidth = (float) jsonParser.l();
    } else if ("tpid".equals(fieldName)) {
      instance.tpid = jsonParser.m();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("wordAlign".equals(fieldName)) {
      instance.wordAlign = jsonParser.b(null);
    } else if ("wordContent".equals(fieldName)) {
      instance.wordContent = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false, fields go into an object the caller has already opened. Nested
   * objects below pass true so each gets its own braces.
   */
  @Override
  public void serialize(CalendarTemplateItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings and null nested objects are left out, so they read back as null.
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
    // Primitives are always written. A missing "id" parses as 0 and is then written as "id":0, so
    // absent and zero look the same after a round trip.
    jsonGenerator.a("id", object.id);
    if (object.imageContent != null) {
      jsonGenerator.b("imageContent");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARIMAGEOBJ__JSONOBJECTMAPPER.serialize(object.imageContent, jsonGenerator, true);
    }
    if (object.monthContent != null) {
      jsonGenerator.b("monthContent");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARMONTHOBJ__JSONOBJECTMAPPER.serialize(object.monthContent, jsonGenerator, true);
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
      jsonGenerator.b("wordContent");
      CN_IXBETEC_SUPPORT_API_MODELS_CALENDARWORDOBJ__JSONOBJECTMAPPER.serialize(object.wordContent, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
