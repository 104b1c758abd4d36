/*
 * Reads and writes a SplitItem as a flat JSON object with eleven keys. The strings are book_id,
 * childId, coverImage, podType and title; the ints are baseIndex, count and totalPage; the longs
 * are date, endTime and startTime. parse steps through the object and hands each field to
 * parseField, which fills whichever key matches and ignores the rest. serialize writes the same
 * keys back in the same alphabetical order, and no field is passed to a parent mapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SplitItem$$JsonObjectMapper extends JsonMapper<SplitItem> {

    @Override
    public SplitItem parse(JsonParser jsonParser) throws IOException {
        SplitItem instance = new SplitItem();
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
            // Skips any object or array that parseField left unread, for example a nested value
            // under an unknown key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SplitItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are matched exactly, so book_id keeps its underscore while the others are camel
        // case. A string key holding null or an object becomes null, and a number key holding
        // something unreadable becomes 0.
        if ("baseIndex".equals(fieldName)) {
            instance.setBaseIndex(jsonParser.getValueAsInt());
        } else if ("book_id".equals(fieldName)) {
            instance.setBook_id(jsonParser.getValueAsString(null));
        } else if ("childId".equals(fieldName)) {
            instance.setChildId(jsonParser.getValueAsString(null));
        } else if ("count".equals(fieldName)) {
            instance.setCount(jsonParser.getValueAsInt());
        } else if ("coverImage".equals(fieldName)) {
            instance.setCoverImage(jsonParser.getValueAsString(null));
        } else if ("date".equals(fieldName)) {
            // The three time keys are read as long, so values beyond the int range, such as
            // 1500000000000, are kept whole.
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("endTime".equals(fieldName)) {
            instance.setEndTime(jsonParser.getValueAsLong());
        } else if ("podType".equals(fieldName)) {
            instance.setPodType(jsonParser.getValueAsString(null));
        } else if ("startTime".equals(fieldName)) {
            instance.setStartTime(jsonParser.getValueAsLong());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(SplitItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numbers are always written, 0 included. Each string key is left out when null, so
        // parsing the output restores null for it.
        jsonGenerator.writeNumberField("baseIndex", object.getBaseIndex());
        if (object.getBook_id() != null) {
            jsonGenerator.writeStringField("book_id", object.getBook_id());
        }
        if (object.getChildId() != null) {
            jsonGenerator.writeStringField("childId", object.getChildId());
        }
        jsonGenerator.writeNumberField("count", object.getCount());
        if (object.getCoverImage() != null) {
            jsonGenerator.writeStringField("coverImage", object.getCoverImage());
        }
        // getDate returns a long, so the long overload of writeNumberField is used and the full
        // value is written.
        jsonGenerator.writeNumberField("date", object.getDate());
        jsonGenerator.writeNumberField("endTime", object.getEndTime());
        if (object.getPodType() != null) {
            jsonGenerator.writeStringField("podType", object.getPodType());
        }
        jsonGenerator.writeNumberField("startTime", object.getStartTime());
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
