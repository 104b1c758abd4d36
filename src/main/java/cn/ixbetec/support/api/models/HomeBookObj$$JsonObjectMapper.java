/*
 * Maps HomeBookObj to and from JSON without carrying any data. parse only checks that the value is
 * an object and walks past its fields, and serialize writes at most an empty object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeBookObj$$JsonObjectMapper extends JsonMapper<HomeBookObj> {

    @Override
    public HomeBookObj parse(JsonParser jsonParser) throws IOException {
        HomeBookObj instance = new HomeBookObj();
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

    /**
     * Every field name is ignored here, and parse's skipChildren then passes over any nested
     * object or array, so {"a":{"b":1}} yields a bare instance.
     */
    @Override
    public void parseField(HomeBookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(HomeBookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd true the output is {}; with false, nothing at all is written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
