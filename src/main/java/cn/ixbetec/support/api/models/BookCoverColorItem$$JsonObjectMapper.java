/*
 * Converts between a JSON object and BookCoverColorItem using LoganSquare on top of Jackson's
 * streaming API. parse steps through the field names and passes each one to parseField, which sets
 * only bgColor and textColor. serialize writes those two fields back through the getters.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class BookCoverColorItem$$JsonObjectMapper extends JsonMapper<BookCoverColorItem> {
    @Override
    public BookCoverColorItem parse(JsonParser jsonParser) throws IOException {
        BookCoverColorItem instance = new BookCoverColorItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as JSON null, is skipped whole and yields null
        // instead of an empty item.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Jumps past a nested object or array that parseField did not read, so the next step
            // of the loop lands on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BookCoverColorItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bgColor".equals(fieldName)) {
            instance.setBgColor(jsonParser.getValueAsString(null));
        } else if ("textColor".equals(fieldName)) {
            instance.setTextColor(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(BookCoverColorItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The getter never returns null, so this field is always written, and it comes out as
        // "00000000" when unset or too short.
        if (object.getBgColor() != null) {
            jsonGenerator.writeStringField("bgColor", object.getBgColor());
        }
        if (object.getTextColor() != null) {
            jsonGenerator.writeStringField("textColor", object.getTextColor());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
