/*
 * Reads and writes AlreadyBindInfo for LoganSquare with the same field loop as the other mappers:
 * nickname and openid as strings and status as an int. Unknown names are skipped.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AlreadyBindInfo$$JsonObjectMapper extends JsonMapper<AlreadyBindInfo> {

    @Override
    public AlreadyBindInfo parse(JsonParser jsonParser) throws IOException {
        AlreadyBindInfo instance = new AlreadyBindInfo();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value gives null, which the calling mapper stores as a missing binding.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AlreadyBindInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("nickname".equals(fieldName)) {
            instance.setNickname(jsonParser.getValueAsString(null));
        } else if ("openid".equals(fieldName)) {
            instance.setOpenid(jsonParser.getValueAsString(null));
        } else if ("status".equals(fieldName)) {
            // getValueAsInt gives 0 for JSON null or for text that is no number, so such a status
            // reads the same as a missing one.
            instance.setStatus(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(AlreadyBindInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getNickname() != null) {
            jsonGenerator.writeStringField("nickname", object.getNickname());
        }
        if (object.getOpenid() != null) {
            jsonGenerator.writeStringField("openid", object.getOpenid());
        }
        // status is a primitive and is always written, so an instance whose status was never set
        // still produces "status": 0.
        jsonGenerator.writeNumberField("status", object.getStatus());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
