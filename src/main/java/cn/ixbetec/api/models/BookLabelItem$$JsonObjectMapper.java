/*
 * Reads and writes the five public fields of BookLabelItem as a flat JSON object. Unlike the
 * response mappers, it has no parent mapper. parseField drops any name it does not list, and
 * serialize writes only these five keys.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class BookLabelItem$$JsonObjectMapper extends JsonMapper<BookLabelItem> {

  @Override
  public BookLabelItem parse(i jsonParser) throws IOException {
    BookLabelItem instance = new BookLabelItem();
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
  public void parseField(BookLabelItem instance, String fieldName, i jsonParser) throws IOException {
    if ("checked".equals(fieldName)) {
      // checked is a primitive, so a response without this key leaves it false.
      instance.checked = jsonParser.p();
    } else if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.a((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.a((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("selectedIcon".equals(fieldName)) {
      // A name not matched here is ignored, and the matching field keeps its default value.
      instance.selectedIcon = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(BookLabelItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // checked is written on every call, false included, so each serialized item has at least this
    // key.
    jsonGenerator.a("checked", object.checked);

    // Null strings are left out rather than written as JSON null, so parsing the output leaves
    // those fields null again.
    if (object.icon != null) {
      jsonGenerator.a("icon", object.icon);
    }

    if (object.id != null) {
      jsonGenerator.a("id", object.id);
    }

    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }

    if (object.selectedIcon != null) {
      jsonGenerator.a("selectedIcon", object.selectedIcon);
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
