package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class BookPriceObj$$JsonObjectMapper extends JsonMapper<BookPriceObj> {
  @Override
  public BookPriceObj parse(g_2 jsonParser) {
    BookPriceObj instance = new BookPriceObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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
  public void parseField(BookPriceObj instance, String fieldName, g_2 jsonParser) {
    if ("bookPrice".equals(fieldName)) {
      // The cast narrows the parsed number to float, so 0.1 is stored as about 0.100000001.
      instance.setBookPrice((float) jsonParser.l());
    } else if ("bookSize".equals(fieldName)) {
      instance.setBookSize(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.b(null));
    } else if ("pagePrice".equals(fieldName)) {
      instance.setPagePrice((float) jsonParser.l());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(BookPriceObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("bookPrice", object.getBookPrice());
    jsonGenerator.a("bookSize", object.getBookSize());
    // A null name or summary is left out, while numbers are always written, including 0.
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    jsonGenerator.a("pagePrice", object.getPagePrice());
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
