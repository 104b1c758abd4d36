package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes only bgColor and textColor. Any other field name is ignored, as there is no
 * parent mapper.
 */
public final class BookCoverColorItem$$JsonObjectMapper extends JsonMapper<BookCoverColorItem> {
    @Override
    public BookCoverColorItem parse(g_2 jsonParser) {
        BookCoverColorItem instance = new BookCoverColorItem();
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
    public void parseField(BookCoverColorItem instance, String fieldName, g_2 jsonParser) {
        if ("bgColor".equals(fieldName)) {
            instance.setBgColor(jsonParser.b(null));
        } else if ("textColor".equals(fieldName)) {
            instance.setTextColor(jsonParser.b(null));
        }
    }

    @Override
    public void serialize(BookCoverColorItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // The getters never return null, so both keys are always written. A null or short color is
        // written as "00000000", so reading that output back no longer gives null.
        if (object.getBgColor() != null) {
            jsonGenerator.a("bgColor", object.getBgColor());
        }
        if (object.getTextColor() != null) {
            jsonGenerator.a("textColor", object.getTextColor());
        }
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
