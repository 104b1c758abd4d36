/*
 * Maps BookCoverColorItem to and from a JSON object with two string keys, bgColor and textColor.
 * Other keys reach parseField and are ignored, because this mapper has no parent mapper.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class BookCoverColorItem$$JsonObjectMapper extends JsonMapper<BookCoverColorItem> {

  @Override
  public BookCoverColorItem parse(i jsonParser)
      throws IOException {
    BookCoverColorItem instance = new BookCoverColorItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BookCoverColorItem instance, String fieldName, i jsonParser)
      throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.a((String) null));
    } else if ("textColor".equals(fieldName)) {
      instance.setTextColor(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(BookCoverColorItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The getters never return null and fall back to "00000000", so both keys are always written,
    // even for an item whose fields were never set.
    if (object.getBgColor() != null) {
      jsonGenerator.a("bgColor", object.getBgColor());
    }
    if (object.getTextColor() != null) {
      jsonGenerator.a("textColor", object.getTextColor());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
