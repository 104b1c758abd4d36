/*
 * Converts PrintBookEvent to and from JSON with LoganSquare over Jackson's streaming API. parse
 * steps through one object, passes each field to parseField and skips anything it left unread, and
 * returns null when the input is not an object. serialize writes bookInfo, date and userInfo in
 * that order and hands the nested book and user to their own mappers.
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

public final class PrintBookEvent$$JsonObjectMapper extends JsonMapper<PrintBookEvent> {
    /**
     * Both nested mappers are fetched once at class load and shared by every call.
     */
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrintBookEvent parse(JsonParser jsonParser) throws IOException {
        PrintBookEvent instance = new PrintBookEvent();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, makes the whole event null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop aligned when an unread value is an array or object, such as an
            // unknown field's value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintBookEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookInfo".equals(fieldName)) {
            instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("date".equals(fieldName)) {
            // Stored as read; getDate later multiplies it by 1000.
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrintBookEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Only the nested objects are skipped when null. date is always written, with the scaled
        // getter's value brought back to the unit that parse reads.
        if (object.getBookInfo() != null) {
            jsonGenerator.writeFieldName("bookInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
        }
        // For example, a stored 1600 comes out of getDate as 1600000 and is written as 1600 again.
        jsonGenerator.writeNumberField("date", object.getDate() / 1000);
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
