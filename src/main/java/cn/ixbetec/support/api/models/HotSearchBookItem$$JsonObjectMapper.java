package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class HotSearchBookItem$$JsonObjectMapper extends JsonMapper<HotSearchBookItem> {

  @Override
  public HotSearchBookItem parse(g_2 jsonParser) {
    HotSearchBookItem instance = new HotSearchBookItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not a JSON object yields null instead of an instance.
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

  /**
   * Key names are matched exactly, so bookId and book_id each fill only their own field.
   */
  @Override
  public void parseField(HotSearchBookItem instance, String fieldName, g_2 jsonParser) {
    if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("bookTitle".equals(fieldName)) {
      instance.setBookTitle(jsonParser.b(null));
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.m());
    } else if ("book_id".equals(fieldName)) {
      instance.setBook_id(jsonParser.b(null));
    } else if ("themeId".equals(fieldName)) {
      instance.setThemeId(jsonParser.m());
    }
  }

  @Override
  public void serialize(HotSearchBookItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    if (object.getBookTitle() != null) {
      jsonGenerator.a("bookTitle", object.getBookTitle());
    }
    // bookType and themeId are always written, as 0 when unset; the three string fields appear
    // only when non-null.
    jsonGenerator.a("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jsonGenerator.a("book_id", object.getBook_id());
    }
    jsonGenerator.a("themeId", object.getThemeId());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
