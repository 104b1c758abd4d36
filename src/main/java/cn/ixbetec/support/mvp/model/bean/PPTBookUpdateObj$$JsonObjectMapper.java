package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * All four fields are strings, so serialize skips any that are null and parse leaves absent keys
 * null.
 */
public final class PPTBookUpdateObj$$JsonObjectMapper extends JsonMapper<PPTBookUpdateObj> {
  @Override
  public PPTBookUpdateObj parse(g_2 jsonParser) {
    PPTBookUpdateObj instance = new PPTBookUpdateObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object, such as JSON null or an array, yields null rather than an
    // empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each pass handles one key and its value, and the loop stops at END_OBJECT.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(PPTBookUpdateObj instance, String fieldName, g_2 jsonParser) {
    if ("bookCover".equals(fieldName)) {
      instance.setBookCover(jsonParser.b(null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("podId".equals(fieldName)) {
      instance.setPodId(jsonParser.b(null));
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PPTBookUpdateObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getBookCover() != null) {
      jsonGenerator.a("bookCover", object.getBookCover());
    }
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    if (object.getPodId() != null) {
      jsonGenerator.a("podId", object.getPodId());
    }
    if (object.getPodType() != null) {
      jsonGenerator.a("podType", object.getPodType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
