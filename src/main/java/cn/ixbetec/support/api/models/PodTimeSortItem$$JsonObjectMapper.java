/*
 * Parses and writes PodTimeSortItem with Jackson's streaming API: four string fields and one long
 * date, with no nested mappers. parse loops over the object's keys and parseField matches the five
 * known names. serialize writes the non-null strings plus the date.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodTimeSortItem$$JsonObjectMapper extends JsonMapper<PodTimeSortItem> {

    @Override
    public PodTimeSortItem parse(JsonParser jsonParser) throws IOException {
        PodTimeSortItem instance = new PodTimeSortItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for a non-object value; skipChildren keeps the parser aligned when that
        // value is an array.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Needed because an unknown key may hold an object or array that parseField never
            // reads.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PodTimeSortItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("date".equals(fieldName)) {
            // getValueAsLong falls back to 0 for null or non-numeric values; a numeric string such
            // as "1500" is parsed as 1500.
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("imageUrl".equals(fieldName)) {
            instance.setImageUrl(jsonParser.getValueAsString(null));
        } else if ("timeId".equals(fieldName)) {
            instance.setTimeId(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PodTimeSortItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        // Always written as a number, even when 0, unlike the string fields around it, which are
        // left out when null.
        jsonGenerator.writeNumberField("date", object.getDate());
        if (object.getImageUrl() != null) {
            jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
        }
        if (object.getTimeId() != null) {
            jsonGenerator.writeStringField("timeId", object.getTimeId());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
