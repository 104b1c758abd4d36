/*
 * Reads and writes GroupContactFieldsObj as a JSON object with two string keys, name and value,
 * for LoganSquare. parse walks the object's fields and passes each one to parseField. serialize
 * writes the two keys back, so its output parses to the same values.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupContactFieldsObj$$JsonObjectMapper extends JsonMapper<GroupContactFieldsObj> {

    @Override
    public GroupContactFieldsObj parse(JsonParser jsonParser) throws IOException {
        GroupContactFieldsObj instance = new GroupContactFieldsObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object input, such as JSON null, gives null instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array under an ignored key, so the loop resumes at the next
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupContactFieldsObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any other key is ignored, and a JSON null or an object value leaves the field null.
        if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("value".equals(fieldName)) {
            instance.setValue(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GroupContactFieldsObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, so an empty instance serializes to {} when writeStartAndEnd
        // is true.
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
