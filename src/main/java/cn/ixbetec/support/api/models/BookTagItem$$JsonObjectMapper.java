/*
 * Maps BookTagItem to and from JSON with two string fields, name and typeId. parse walks the
 * object, and parseField fills whichever of the two keys appear and ignores every other key,
 * because no BaseModule mapper is involved. serialize writes each field only when it is non-null.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookTagItem$$JsonObjectMapper extends JsonMapper<BookTagItem> {

    @Override
    public BookTagItem parse(JsonParser jsonParser) throws IOException {
        BookTagItem instance = new BookTagItem();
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
    public void parseField(BookTagItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A number becomes text, so {"typeId": 5} sets typeId to "5", while a JSON null leaves the
        // field null.
        if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("typeId".equals(fieldName)) {
            instance.setTypeId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(BookTagItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so a tag with only a name writes just the name key.
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getTypeId() != null) {
            jsonGenerator.writeStringField("typeId", object.getTypeId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
