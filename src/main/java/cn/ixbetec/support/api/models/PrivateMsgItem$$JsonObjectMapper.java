/*
 * Converts private-message entries between JSON and PrivateMsgItem, using the Jackson streaming
 * parser and generator that LoganSquare drives. parse walks one JSON object key by key and hands
 * each value to parseField, which maps the five known keys onto setters. serialize writes the same
 * keys back from the getters. The nested userInfo object is passed in both directions to the
 * UserObj mapper held in the static field.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateMsgItem$$JsonObjectMapper extends JsonMapper<PrivateMsgItem> {
    /**
     * Fetched once when the class loads, so every parse and serialize of userInfo reuses the same
     * UserObj mapper.
     */
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PrivateMsgItem parse(JsonParser jsonParser) throws IOException {
        PrivateMsgItem instance = new PrivateMsgItem();
        // A fresh parser has no current token yet, so it is advanced once; when this is called for
        // a nested value, the parser already sits on that value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null for the whole entry, is skipped and
        // yields null rather than an empty item.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the key to its value, so parseField reads the value token and not the
            // name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any array or object that parseField left unread, such as one under an unknown
            // key, so the next loop turn starts at the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrivateMsgItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("dialogId".equals(fieldName)) {
            instance.setDialogId(jsonParser.getValueAsString(null));
        } else if ("msgDate".equals(fieldName)) {
            instance.setMsgDate(jsonParser.getValueAsLong());
        } else if ("unReadCount".equals(fieldName)) {
            instance.setUnReadCount(jsonParser.getValueAsInt());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(PrivateMsgItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        if (object.getDialogId() != null) {
            jsonGenerator.writeStringField("dialogId", object.getDialogId());
        }
        // The two numbers are always written, so an unset date or count goes out as 0, while null
        // strings and a null userInfo are left out.
        jsonGenerator.writeNumberField("msgDate", object.getMsgDate());
        jsonGenerator.writeNumberField("unReadCount", object.getUnReadCount());
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
