package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Handles only the five fields below. Other names are ignored, and nothing is passed to a
 * BaseModule mapper.
 */
public final class BookLabelItem$$JsonObjectMapper extends JsonMapper<BookLabelItem> {
    @Override
    public BookLabelItem parse(g_2 jsonParser) {
        BookLabelItem instance = new BookLabelItem();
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
    public void parseField(BookLabelItem instance, String fieldName, g_2 jsonParser) {
        if ("checked".equals(fieldName)) {
            instance.checked = jsonParser.k();
        } else if ("icon".equals(fieldName)) {
            instance.icon = jsonParser.b(null);
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.b(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.b(null);
        } else if ("selectedIcon".equals(fieldName)) {
            instance.selectedIcon = jsonParser.b(null);
        }
    }

    @Override
    public void serialize(BookLabelItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // checked is a primitive, so it is always written, even when false. The string fields are
        // written only when non-null, so a null field and a missing key read back the same.
        jsonGenerator.a("checked", object.checked);
        String icon = object.icon;
        if (icon != null) {
            jsonGenerator.a("icon", icon);
        }
        String id = object.id;
        if (id != null) {
            jsonGenerator.a("id", id);
        }
        String name = object.name;
        if (name != null) {
            jsonGenerator.a("name", name);
        }
        String selectedIcon = object.selectedIcon;
        if (selectedIcon != null) {
            jsonGenerator.a("selectedIcon", selectedIcon);
        }
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
