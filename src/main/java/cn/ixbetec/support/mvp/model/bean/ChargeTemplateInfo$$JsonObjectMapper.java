/*
 * Maps ChargeTemplateInfo, which has no members. parse accepts any JSON object, skips every field
 * in it and returns an empty instance, or returns null for a non-object value.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChargeTemplateInfo$$JsonObjectMapper extends JsonMapper<ChargeTemplateInfo> {

    @Override
    public ChargeTemplateInfo parse(JsonParser jsonParser) throws IOException {
        ChargeTemplateInfo instance = new ChargeTemplateInfo();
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
     * Reads nothing, so the skipChildren in parse passes over any nested value; {"a":{"b":1}}
     * still parses to an empty instance.
     */
    @Override
    public void parseField(ChargeTemplateInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(ChargeTemplateInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd true the output is {}; with false, nothing at all is written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
