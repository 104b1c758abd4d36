/*
 * Reads and writes CalendarFontObj as a flat JSON object, field by field, with no nested mappers.
 * parse loops over the object's keys and sends each name to parseField, which assigns the matching
 * public field. serialize writes the same nine keys back.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CalendarFontObj$$JsonObjectMapper extends JsonMapper<CalendarFontObj> {

    @Override
    public CalendarFontObj parse(i jsonParser) throws IOException {
        CalendarFontObj instance = new CalendarFontObj();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // A value that is not an object, such as JSON null, returns null. CalendarImageObj's
        // mapper relies on this to leave fontDto null.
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
    public void parseField(CalendarFontObj instance, String fieldName, i jsonParser) throws IOException {
        // Names are matched exactly and are case-sensitive. An unknown key assigns nothing and the
        // loop in parse moves on, so extra fields in the payload are ignored.
        if ("bgColor".equals(fieldName)) {
            instance.bgColor = jsonParser.a((String) null);
        } else if ("color".equals(fieldName)) {
            instance.color = jsonParser.a((String) null);
        } else if ("face".equals(fieldName)) {
            instance.face = jsonParser.a((String) null);
        } else if ("isB".equals(fieldName)) {
            instance.isB = jsonParser.m();
        } else if ("isl".equals(fieldName)) {
            instance.isl = jsonParser.m();
        } else if ("lineheight".equals(fieldName)) {
            instance.lineheight = jsonParser.m();
        } else if ("linewidth".equals(fieldName)) {
            instance.linewidth = jsonParser.m();
        } else if ("size".equals(fieldName)) {
            instance.size = jsonParser.m();
        } else if ("textalign".equals(fieldName)) {
            instance.textalign = jsonParser.a((String) null);
        }
    }

    @Override
    public void serialize(CalendarFontObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // Strings are written only when they are non-null, so an absent key and a null value both
        // read back as null.
        if (object.bgColor != null) {
            jsonGenerator.a("bgColor", object.bgColor);
        }
        if (object.color != null) {
            jsonGenerator.a("color", object.color);
        }
        if (object.face != null) {
            jsonGenerator.a("face", object.face);
        }
        // The five int fields are always written and hold 0 when never set. A parsed object that
        // lacked isB therefore serializes with isB 0.
        jsonGenerator.a("isB", object.isB);
        jsonGenerator.a("isl", object.isl);
        jsonGenerator.a("lineheight", object.lineheight);
        jsonGenerator.a("linewidth", object.linewidth);
        jsonGenerator.a("size", object.size);
        if (object.textalign != null) {
            jsonGenerator.a("textalign", object.textalign);
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
