/*
 * Reads and writes the single content string of PodFormatPageInfo with Jackson's streaming parser.
 * PodFormatItem's mapper calls it for the pageInfo field, and every key other than content is
 * ignored on read.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodFormatPageInfo$$JsonObjectMapper extends JsonMapper<PodFormatPageInfo> {

    @Override
    public PodFormatPageInfo parse(JsonParser jsonParser) throws IOException {
        PodFormatPageInfo instance = new PodFormatPageInfo();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // When pageInfo is JSON null, this returns null, so the owning PodFormatItem ends up with
        // no page info.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any nested value under an unknown key so the loop resumes on the next
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PodFormatPageInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PodFormatPageInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null content produces an empty object {} when braces are requested.
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
