package cn.ixbetec.ui.calendar.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DateObj$$JsonObjectMapper extends JsonMapper<DateObj> {
    @Override
    public DateObj parse(JsonParser jsonParser) throws IOException {
        DateObj instance = new DateObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DateObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("calendarId".equals(fieldName)) {
            instance.setCalendarId(jsonParser.getValueAsString(null));
        } else if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("day".equals(fieldName)) {
            instance.setDay(jsonParser.getValueAsString(null));
        } else if ("month".equals(fieldName)) {
            instance.setMonth(jsonParser.getValueAsString(null));
        } else if ("year".equals(fieldName)) {
            instance.setYear(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(DateObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCalendarId() != null) {
            jsonGenerator.writeStringField("calendarId", object.getCalendarId());
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        if (object.getDay() != null) {
            jsonGenerator.writeStringField("day", object.getDay());
        }
        if (object.getMonth() != null) {
            jsonGenerator.writeStringField("month", object.getMonth());
        }
        if (object.getYear() != null) {
            jsonGenerator.writeStringField("year", object.getYear());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
