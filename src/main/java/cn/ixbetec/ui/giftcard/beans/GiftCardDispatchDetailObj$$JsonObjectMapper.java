/*
 * Reads a GiftCardDispatchDetailObj from JSON and writes one back, handling only its "desc" and
 * "time" strings. parse checks that the parser sits on an object, then passes each field to
 * parseField by key; any other key is ignored. serialize writes only the fields that are not null,
 * and writes the enclosing braces only when asked to.
 */
package cn.ixbetec.ui.giftcard.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCardDispatchDetailObj$$JsonObjectMapper extends JsonMapper<GiftCardDispatchDetailObj> {
    @Override
    public GiftCardDispatchDetailObj parse(JsonParser jsonParser) throws IOException {
        GiftCardDispatchDetailObj instance = new GiftCardDispatchDetailObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array or a JSON null, is skipped whole and
        // gives null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, skipChildren steps over a nested object or array under an unused
            // key, so the loop resumes at the next field name; on a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GiftCardDispatchDetailObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("desc".equals(fieldName)) {
            instance.setDesc(jsonParser.getValueAsString(null));
        } else if ("time".equals(fieldName)) {
            instance.setTime(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GiftCardDispatchDetailObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getDesc() != null) {
            jsonGenerator.writeStringField("desc", object.getDesc());
        }
        if (object.getTime() != null) {
            jsonGenerator.writeStringField("time", object.getTime());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
