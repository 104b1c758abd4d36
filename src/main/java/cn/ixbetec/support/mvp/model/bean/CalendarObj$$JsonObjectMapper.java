/*
 * Converts CalendarObj to and from JSON with Jackson streaming calls. parse walks the fields of
 * one object and hands each value to parseField, which sets calendarType or calendarYear by exact
 * key and ignores any other key. serialize writes both ints back as number fields.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class CalendarObj$$JsonObjectMapper extends JsonMapper<CalendarObj> {

    @Override
    public CalendarObj parse(JsonParser jp) throws IOException {
        CalendarObj object = new CalendarObj();
        // Advances to the first token only if the parser has not started yet, so parsing works
        // both at the start of a stream and in the middle of one.
        if (jp.getCurrentToken() == null)
            jp.nextToken();
        // A value that is not an object, such as null or an array, is skipped whole and yields
        // null instead of a model.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Consumes any nested object or array under an unrecognised key, so the loop resumes
            // at the next field name.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(CalendarObj object, String fieldName, JsonParser jp) throws IOException {
        if ("calendarType".equals(fieldName)) {
            object.setCalendarType(jp.getValueAsInt());
        } else if ("calendarYear".equals(fieldName)) {
            object.setCalendarYear(jp.getValueAsInt());
        }
    }

    @Override
    public void serialize(CalendarObj object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the fields are written into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Both ints are always written, so an unset field appears as 0.
        jgen.writeNumberField("calendarType", object.getCalendarType());
        jgen.writeNumberField("calendarYear", object.getCalendarYear());
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
