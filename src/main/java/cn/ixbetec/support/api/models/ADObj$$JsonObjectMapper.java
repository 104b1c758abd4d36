/*
 * Reads and writes ADObj as JSON with Jackson's streaming parser and generator for LoganSquare.
 * parse walks one object's fields and hands each one to parseField, which sets adImgUrl and adUri
 * and ignores any other key. serialize writes those two fields back under the same names.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ADObj$$JsonObjectMapper extends JsonMapper<ADObj> {

    @Override
    public ADObj parse(JsonParser jsonParser) throws IOException {
        ADObj instance = new ADObj();
        // At the start of a document the parser may not be on any token yet, so it is advanced
        // once.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as an array or null, is skipped whole and gives
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an object or array value, skips to its end so the loop resumes at the next field
            // name; for a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ADObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("adImgUrl".equals(fieldName)) {
            // A JSON null, object or array gives null; a number or boolean comes back as its text.
            instance.setAdImgUrl(jsonParser.getValueAsString(null));
        } else if ("adUri".equals(fieldName)) {
            instance.setAdUri(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(ADObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false the fields are written into an object the caller has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out rather than written as null; parse then leaves them null.
        if (object.getAdImgUrl() != null) {
            jsonGenerator.writeStringField("adImgUrl", object.getAdImgUrl());
        }
        if (object.getAdUri() != null) {
            jsonGenerator.writeStringField("adUri", object.getAdUri());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
