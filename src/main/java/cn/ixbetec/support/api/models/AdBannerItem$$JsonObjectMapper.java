/*
 * Maps AdBannerItem to and from JSON for LoganSquare with no fields at all. parse accepts only an
 * object and returns a new, unfilled AdBannerItem, skipping every member. serialize writes at most
 * an empty pair of braces.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdBannerItem$$JsonObjectMapper extends JsonMapper<AdBannerItem> {

    @Override
    public AdBannerItem parse(JsonParser jsonParser) throws IOException {
        AdBannerItem instance = new AdBannerItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A value that is not an object gives null, not an empty item.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Because parseField reads nothing, this skips each nested object or array value whole
            // so the loop lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Reads no key, so every field in the input is ignored.
     */
    @Override
    public void parseField(AdBannerItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(AdBannerItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // With writeStartAndEnd true the output is {}; with false nothing at all is written.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
