/*
 * Reads and writes an UnReadMsgItem as a JSON object with two int keys, count and type. parse
 * walks the object and hands each field to parseField, which sets the matching int and ignores
 * other keys; serialize writes both numbers. UnReadMsgResponse's mapper gets a mapper for this
 * type through LoganSquare for each dataList element.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnReadMsgItem$$JsonObjectMapper extends JsonMapper<UnReadMsgItem> {

    @Override
    public UnReadMsgItem parse(JsonParser jsonParser) throws IOException {
        UnReadMsgItem instance = new UnReadMsgItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A null element inside a dataList array lands here and comes back as null.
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
    public void parseField(UnReadMsgItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A missing or non-numeric value leaves or sets 0, so an item parsed from {} has count 0
        // and type 0.
        if ("count".equals(fieldName)) {
            instance.setCount(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(UnReadMsgItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Both ints are written on every call, even when 0.
        jsonGenerator.writeNumberField("count", object.getCount());
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
