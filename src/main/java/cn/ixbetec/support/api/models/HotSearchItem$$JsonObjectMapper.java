/*
 * Reads and writes HotSearchItem in this package as a JSON object with timeId and timeTitle
 * strings, through the item's setters and getters. parse enters one object and loops over its
 * fields. parseField sets the two known names and ignores the rest, and the loop skips their
 * nested values. serialize writes only the non-null strings.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * 热搜条目model mapper
 */
public final class HotSearchItem$$JsonObjectMapper extends JsonMapper<HotSearchItem> {
    @Override
    public HotSearchItem parse(JsonParser jsonParser) throws IOException {
        HotSearchItem instance = new HotSearchItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value reads as null, not as an empty item.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the subtree of an unknown field whose value is an object or array. After a
            // string value nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HotSearchItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("timeId".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or for an object or array value,
            // so such input sets timeId to null.
            instance.setTimeId(jsonParser.getValueAsString((String) null));
        } else if ("timeTitle".equals(fieldName)) {
            instance.setTimeTitle(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(HotSearchItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null strings are omitted, so an item with both values null serializes as {}.
        if (object.getTimeId() != null) {
            jsonGenerator.writeStringField("timeId", object.getTimeId());
        }
        if (object.getTimeTitle() != null) {
            jsonGenerator.writeStringField("timeTitle", object.getTimeTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
