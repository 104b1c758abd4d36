/*
 * Converts PrintOtherBookEvent to and from JSON with LoganSquare over Jackson's streaming API.
 * parse reads one object field by field through parseField, skips whatever each call leaves
 * unread, and gives null for a non-object value. serialize writes bookInfo, castPoint, date and
 * userInfo in that order and hands the nested book and user to the mappers held in static fields.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrintOtherBookEvent$$JsonObjectMapper extends JsonMapper<PrintOtherBookEvent> {
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrintOtherBookEvent parse(JsonParser jsonParser) throws IOException {
        PrintOtherBookEvent instance = new PrintOtherBookEvent();
        // A parser that has not been advanced has no current token, so it is moved onto the first
        // one; a nested call already starts on the opening brace.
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
            // Skips an unread nested array or object so the next pass begins at a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintOtherBookEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookInfo".equals(fieldName)) {
            instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("castPoint".equals(fieldName)) {
            // Jackson yields 0 when the value cannot be read as an int, and castPoint stays 0 if
            // the field is absent.
            instance.setCastPoint(jsonParser.getValueAsInt());
        } else if ("date".equals(fieldName)) {
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrintOtherBookEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookInfo() != null) {
            jsonGenerator.writeFieldName("bookInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
        }
        // Primitive fields are always written, even when they are zero; only a null book or user
        // is left out.
        jsonGenerator.writeNumberField("castPoint", object.getCastPoint());
        // Written from the raw field rather than from getDate, so the number matches what parse
        // stored; getDate would make it 1000 times larger.
        jsonGenerator.writeNumberField("date", object.date);
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
