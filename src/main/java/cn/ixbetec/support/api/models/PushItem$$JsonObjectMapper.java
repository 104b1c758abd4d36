/*
 * Reads and writes a PushItem as a JSON object through a Jackson streaming parser and generator.
 * parse walks the object's fields one by one and hands each to parseField, which fills the four
 * known keys and ignores the rest. serialize writes the same keys back and leaves out null
 * strings, so both directions agree on dataId, dataType, title and url.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PushItem$$JsonObjectMapper extends JsonMapper<PushItem> {

    @Override
    public PushItem parse(JsonParser jsonParser) throws IOException {
        // The instance is created before the token check, so for non-object input it is discarded
        // and the result is null.
        PushItem instance = new PushItem();
        // A parser that has not been advanced yet has no current token. Stepping once lets this
        // mapper work both on a fresh parser and on one already sitting on the object, as when it
        // is called for a list element.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or an array, yields null.
        // skipChildren moves past a whole array or object so the caller's parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, then steps onto its value so that parseField sees the
        // value token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Values that parseField did not consume, such as a nested object under an unknown
            // key, are skipped to their closing token; for a scalar this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PushItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown keys fall through every branch and are ignored. A string key holding JSON null
        // or a non-scalar becomes null. dataType becomes 0 when its value can't be read as a
        // number: "7" gives 7, "abc" gives 0.
        if ("dataId".equals(fieldName)) {
            instance.setDataId(jsonParser.getValueAsString(null));
        } else if ("dataType".equals(fieldName)) {
            instance.setDataType(jsonParser.getValueAsInt());
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PushItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the fields go into an object the caller has already opened, which is how a
        // containing mapper embeds these keys.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getDataId() != null) {
            jsonGenerator.writeStringField("dataId", object.getDataId());
        }
        // dataType is a primitive and is always written, 0 included. The string fields are omitted
        // when null, so parsing the output back leaves them null.
        jsonGenerator.writeNumberField("dataType", object.getDataType());
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
