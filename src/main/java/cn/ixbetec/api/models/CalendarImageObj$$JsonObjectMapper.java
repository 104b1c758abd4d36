/*
 * Maps CalendarImageObj to and from JSON. parse walks the top-level keys and calls parseField for
 * each one; parseField assigns strings, ints and floats directly and hands the fontDto value to
 * the shared CalendarFontObj mapper. serialize writes the keys in alphabetical order and nests the
 * font as its own object. The font mapper is fetched once when the class loads and is reused by
 * every call.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CalendarImageObj$$JsonObjectMapper extends JsonMapper<CalendarImageObj> {
	/**
	 * Used both to read and to write fontDto, so the nested font format is defined only in
	 * CalendarFontObj's mapper.
	 */
	private static final JsonMapper<CalendarFontObj> calendarFontObjMapper = LoganSquare.mapperFor(CalendarFontObj.class);

    @Override
    public CalendarImageObj parse(i jsonParser) throws IOException {
        CalendarImageObj instance = new CalendarImageObj();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Non-object input, such as JSON null, yields null rather than an empty image.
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
    public void parseField(CalendarImageObj instance, String fieldName, i jsonParser) throws IOException {
        // Keys are compared one by one in alphabetical order. A key that matches no branch is
        // skipped without error.
        if ("align".equals(fieldName)) {
            instance.align = jsonParser.a((String) null);
        } else if ("angle".equals(fieldName)) {
            // The float fields (angle, height, left, top, width, x, y, picHeight, picWidth,
            // yheight and ywidth) are all read through the same parser call and cast to float.
            instance.angle = (float) jsonParser.o();
        } else if ("bgcolor".equals(fieldName)) {
            instance.bgcolor = jsonParser.a((String) null);
        } else if ("content".equals(fieldName)) {
            instance.content = jsonParser.a((String) null);
        } else if ("contentflag".equals(fieldName)) {
            instance.contentflag = jsonParser.a((String) null);
        } else if ("depth".equals(fieldName)) {
            instance.depth = jsonParser.m();
        } else if ("fontDto".equals(fieldName)) {
            // The nested mapper reads the whole font object. A non-object value leaves fontDto
            // null, because CalendarFontObj's mapper returns null in that case.
            instance.fontDto = calendarFontObjMapper.parse(jsonParser);
        } else if ("height".equals(fieldName)) {
            instance.height = (float) jsonParser.o();
        } else if ("imagType".equals(fieldName)) {
            instance.imagType = jsonParser.m();
        } else if ("infoid".equals(fieldName)) {
            instance.infoid = jsonParser.m();
        } else if ("left".equals(fieldName)) {
            instance.left = (float) jsonParser.o();
        } else if ("maskId".equals(fieldName)) {
            instance.maskId = jsonParser.m();
        } else if ("pagecontentid".equals(fieldName)) {
            instance.pagecontentid = jsonParser.a((String) null);
        } else if ("picHeight".equals(fieldName)) {
            instance.picHeight = (float) jsonParser.o();
        } else if ("picName".equals(fieldName)) {
            instance.picName = jsonParser.a((String) null);
        } else if ("picWidth".equals(fieldName)) {
            instance.picWidth = (float) jsonParser.o();
        } else if ("picid".equals(fieldName)) {
            instance.picid = jsonParser.a((String) null);
        } else if ("textlenth".equals(fieldName)) {
            instance.textlenth = jsonParser.m();
        } else if ("textstartnum".equals(fieldName)) {
            instance.textstartnum = jsonParser.m();
        } else if ("top".equals(fieldName)) {
            instance.top = (float) jsonParser.o();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.m();
        } else if ("valign".equals(fieldName)) {
            instance.valign = jsonParser.a((String) null);
        } else if ("width".equals(fieldName)) {
            instance.width = (float) jsonParser.o();
        } else if ("x".equals(fieldName)) {
            // x and y are floats here, unlike the int x and y in CalendarContentItem, so values
            // move between the two types only with conversion.
            instance.x = (float) jsonParser.o();
        } else if ("y".equals(fieldName)) {
            instance.y = (float) jsonParser.o();
        } else if ("yheight".equals(fieldName)) {
            instance.yheight = (float) jsonParser.o();
        } else if ("yurl".equals(fieldName)) {
            instance.yurl = jsonParser.a((String) null);
        } else if ("ywidth".equals(fieldName)) {
            instance.ywidth = (float) jsonParser.o();
        }
    }

    @Override
    public void serialize(CalendarImageObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // Null strings are omitted while every int and float is always written. An unset number
        // therefore serializes as 0, and a missing string stays absent.
        if (object.align != null) {
            jsonGenerator.a("align", object.align);
        }
        jsonGenerator.a("angle", object.angle);
        if (object.bgcolor != null) {
            jsonGenerator.a("bgcolor", object.bgcolor);
        }
        if (object.content != null) {
            jsonGenerator.a("content", object.content);
        }
        if (object.contentflag != null) {
            jsonGenerator.a("contentflag", object.contentflag);
        }
        jsonGenerator.a("depth", object.depth);
        // A null font writes no fontDto key at all. Otherwise the nested mapper runs with
        // writeStartAndEnd true, so the font is bracketed as its own object instead of being
        // merged into this one.
        if (object.fontDto != null) {
            jsonGenerator.a("fontDto");
            calendarFontObjMapper.serialize(object.fontDto, jsonGenerator, true);
        }
        jsonGenerator.a("height", object.height);
        jsonGenerator.a("imagType", object.imagType);
        jsonGenerator.a("infoid", object.infoid);
        jsonGenerator.a("left", object.left);
        jsonGenerator.a("maskId", object.maskId);
        if (object.pagecontentid != null) {
            jsonGenerator.a("pagecontentid", object.pagecontentid);
        }
        jsonGenerator.a("picHeight", object.picHeight);
        if (object.picName != null) {
            jsonGenerator.a("picName", object.picName);
        }
        jsonGenerator.a("picWidth", object.picWidth);
        if (object.picid != null) {
            jsonGenerator.a("picid", object.picid);
        }
        jsonGenerator.a("textlenth", object.textlenth);
        jsonGenerator.a("textstartnum", object.textstartnum);
        jsonGenerator.a("top", object.top);
        jsonGenerator.a("type", object.type);
        if (object.valign != null) {
            jsonGenerator.a("valign", object.valign);
        }
        jsonGenerator.a("width", object.width);
        jsonGenerator.a("x", object.x);
        jsonGenerator.a("y", object.y);
        jsonGenerator.a("yheight", object.yheight);
        if (object.yurl != null) {
            jsonGenerator.a("yurl", object.yurl);
        }
        jsonGenerator.a("ywidth", object.ywidth);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
