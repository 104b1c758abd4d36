package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CalendarObj$$JsonObjectMapper extends JsonMapper<CalendarObj> {

    @Override
    public CalendarObj parse(JsonParser jp) {
        CalendarObj object = new CalendarObj();
        if (jp.d() == null)
            jp.o();
        // Any value other than an object yields null rather than an empty CalendarObj.
        if (jp.d() != JsonToken.START_OBJECT) {
            jp.p();
            return null;
        }
        while (jp.o() != JsonToken.END_OBJECT) {
            String fieldName = jp.c();
            jp.o();
            parseField(object, fieldName, jp);
            jp.p();
        }
        return object;
    }

    @Override
    public void parseField(CalendarObj object, String fieldName, JsonParser jp) {
        // Names not listed here change nothing. A field missing from the JSON stays 0.
        if ("calendarType".equals(fieldName)) {
            object.setCalendarType(jp.m());
        } else if ("calendarYear".equals(fieldName)) {
            object.setCalendarYear(jp.m());
        }
    }

    @Override
    public void serialize(CalendarObj object, JsonGenerator jgen, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jgen.f();
        }
        // Both fields are always written, including when they are 0.
        jgen.writeNumberField("calendarType", object.getCalendarType());
        jgen.writeNumberField("calendarYear", object.getCalendarYear());
        if (writeStartAndEnd) {
            jgen.c();
        }
    }
}
