/*
 * Converts AddressItem to and from JSON for LoganSquare through Jackson's streaming parser and
 * generator. parse walks one JSON object token by token. For each field it hands the field name to
 * parseField, with the parser positioned on the value; parseField copies the seven known string
 * fields into setters and ignores all other keys. serialize writes the same seven keys back,
 * leaves out any that are null, and adds the enclosing braces only when asked.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddressItem$$JsonObjectMapper extends JsonMapper<AddressItem> {

    @Override
    public AddressItem parse(JsonParser jsonParser) throws IOException {
        AddressItem instance = new AddressItem();
        // A fresh parser has no current token yet, so one is read to reach the opening brace. A
        // parser already positioned inside a larger document is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as JSON null or an array, is skipped whole and
        // yields null instead of an empty AddressItem.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, which is where parseField expects the parser
            // to stand.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or an array, this jumps past its end so the next
            // nextToken reaches the following field name; for a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AddressItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // getValueAsString(null) returns null for JSON null and for non-scalar values, while
        // numbers and booleans come back as their text.
        if ("address".equals(fieldName)) {
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("area".equals(fieldName)) {
            instance.setArea(jsonParser.getValueAsString(null));
        } else if ("city".equals(fieldName)) {
            instance.setCity(jsonParser.getValueAsString(null));
        } else if ("contacts".equals(fieldName)) {
            instance.setContacts(jsonParser.getValueAsString(null));
        } else if ("contactsPhone".equals(fieldName)) {
            instance.setContactsPhone(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsString(null));
        } else if ("prov".equals(fieldName)) {
            instance.setProv(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(AddressItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, the fields are written into an object the caller has already opened and will
        // close.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out rather than written as JSON null, so parsing the output leaves
        // them null again.
        if (object.getAddress() != null) {
            jsonGenerator.writeStringField("address", object.getAddress());
        }
        if (object.getArea() != null) {
            jsonGenerator.writeStringField("area", object.getArea());
        }
        if (object.getCity() != null) {
            jsonGenerator.writeStringField("city", object.getCity());
        }
        if (object.getContacts() != null) {
            jsonGenerator.writeStringField("contacts", object.getContacts());
        }
        if (object.getContactsPhone() != null) {
            jsonGenerator.writeStringField("contactsPhone", object.getContactsPhone());
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("id", object.getId());
        }
        if (object.getProv() != null) {
            jsonGenerator.writeStringField("prov", object.getProv());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
