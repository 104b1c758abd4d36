/*
 * Reads and writes ContactFieldItem JSON using Jackson's streaming API. parse steps through the
 * object, and parseField maps the four keys dataType, fieldId, name and value onto the item. No
 * parent mapper is used, so any other key is ignored. serialize always writes the two ints and
 * writes the two strings only when they are non-null.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContactFieldItem$$JsonObjectMapper extends JsonMapper<ContactFieldItem> {

    @Override
    public ContactFieldItem parse(JsonParser jsonParser) throws IOException {
        ContactFieldItem instance = new ContactFieldItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object gives null, and skipChildren first moves past it if it is
        // an array, so an enclosing reader stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value left unread, for example an object under an unknown key, so
            // the next token is the following field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContactFieldItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataType".equals(fieldName)) {
            // getValueAsInt falls back to 0 when it cannot convert, as with JSON null or "abc"; a
            // numeric string such as "7" yields 7.
            instance.setDataType(jsonParser.getValueAsInt());
        } else if ("fieldId".equals(fieldName)) {
            instance.setFieldId(jsonParser.getValueAsInt());
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("value".equals(fieldName)) {
            // The value is read as text whatever its JSON type is, so a number 42 is stored as
            // "42", and JSON null gives null.
            instance.setValue(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(ContactFieldItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("dataType", object.getDataType());
        jsonGenerator.writeNumberField("fieldId", object.getFieldId());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getValue() != null) {
            jsonGenerator.writeStringField("value", object.getValue());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
