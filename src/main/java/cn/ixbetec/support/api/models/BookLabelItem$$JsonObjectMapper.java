/*
 * Converts between a JSON object and BookLabelItem with LoganSquare by reading and writing its
 * five public fields directly. It uses no accessors and no parent mapper. On parse, field names
 * other than checked, icon, id, name and selectedIcon are ignored.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class BookLabelItem$$JsonObjectMapper extends JsonMapper<BookLabelItem> {
    @Override
    public BookLabelItem parse(JsonParser jsonParser) throws IOException {
        BookLabelItem instance = new BookLabelItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as JSON null, is skipped and returns null; the list parser in
        // BookLabelResponse keeps that as a null entry.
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
    public void parseField(BookLabelItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("checked".equals(fieldName)) {
            // Jackson's getValueAsBoolean gives true for JSON true, a non-zero integer or the
            // string "true", and false for anything else, including null.
            instance.checked = jsonParser.getValueAsBoolean();
        } else if ("icon".equals(fieldName)) {
            instance.icon = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            // getValueAsString(null) turns scalars into text, so an id of 42 is stored as "42".
            // JSON null, objects and arrays store null.
            instance.id = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("selectedIcon".equals(fieldName)) {
            instance.selectedIcon = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(BookLabelItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // checked is a primitive and is always written, even when false, whereas each string field
        // is written only when non-null.
        jsonGenerator.writeBooleanField("checked", object.checked);
        String icon = object.icon;
        if (icon != null) {
            jsonGenerator.writeStringField("icon", icon);
        }
        String id = object.id;
        if (id != null) {
            jsonGenerator.writeStringField("id", id);
        }
        String name = object.name;
        if (name != null) {
            jsonGenerator.writeStringField("name", name);
        }
        String selectedIcon = object.selectedIcon;
        if (selectedIcon != null) {
            jsonGenerator.writeStringField("selectedIcon", selectedIcon);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
