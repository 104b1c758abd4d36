/*
 * Reads and writes LikeObj as JSON. parse walks the fields of one object, parseField sets the
 * string id and the four int fields by name, and serialize writes them back. There is no parent
 * mapper, so nothing beyond these five names is read or written.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LikeObj$$JsonObjectMapper extends JsonMapper<LikeObj> {

    @Override
    public LikeObj parse(JsonParser jsonParser) throws IOException {
        LikeObj instance = new LikeObj();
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

    @Override
    public void parseField(LikeObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // getValueAsString(null) gives the text of a string or a number, so 42 becomes "42"; a
            // JSON null, object or array gives null.
            instance.setId(jsonParser.getValueAsString(null));
        } else if ("like".equals(fieldName)) {
            // like is kept as the raw int, so 1, 0 or any other number passes through unchanged; a
            // boolean true reads as 1 and false as 0.
            instance.setLike(jsonParser.getValueAsInt());
        } else if ("likeCount".equals(fieldName)) {
            instance.setLikeCount(jsonParser.getValueAsInt());
        } else if ("position".equals(fieldName)) {
            instance.setPosition(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(LikeObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("id", object.getId());
        }
        // The int fields are always written, even when they are 0; only a null id is left out.
        jsonGenerator.writeNumberField("like", object.getLike());
        jsonGenerator.writeNumberField("likeCount", object.getLikeCount());
        jsonGenerator.writeNumberField("position", object.getPosition());
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
