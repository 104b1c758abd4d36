package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class PrintPropertyPriceObj$$JsonObjectMapper extends JsonMapper<PrintPropertyPriceObj> {
  /**
   * Keys this class does not declare go to the BasePrintProperty mapper, and the parent's fields
   * are serialized by it too.
   */
  private static final JsonMapper<BasePrintProperty> parentObjectMapper = LoganSquare.mapperFor(BasePrintProperty.class);

  @Override
  public PrintPropertyPriceObj parse(g_2 jsonParser) throws f_2 {
    PrintPropertyPriceObj instance = new PrintPropertyPriceObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than an object yields null, not an empty entry.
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
  public void parseField(PrintPropertyPriceObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    // These names are checked first, so a key matching one of them never reaches the parent
    // mapper.
    if ("calendar".equals(fieldName)) {
      instance.setCalendar(jsonParser.b(null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.b(null));
    } else if ("isSelect".equals(fieldName)) {
      instance.setIsSelect(jsonParser.k());
    } else if ("price".equals(fieldName)) {
      // price is narrowed to float, so long decimal values are rounded.
      instance.setPrice((float) jsonParser.l());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintPropertyPriceObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getCalendar() != null) {
      jsonGenerator.a("calendar", object.getCalendar());
    }
    if (object.getDate() != null) {
      jsonGenerator.a("date", object.getDate());
    }
    jsonGenerator.a("isSelect", object.isSelect());
    jsonGenerator.a("price", object.getPrice());
    // Parent fields are written after this class's fields. Passing false puts them into the same
    // object instead of a separate one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
