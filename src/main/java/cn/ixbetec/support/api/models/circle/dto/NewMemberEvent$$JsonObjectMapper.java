/*
 * Converts NewMemberEvent to and from JSON using LoganSquare over Jackson's streaming parser and
 * generator. parse walks the fields of one object, hands each name and value to parseField, and
 * then skips whatever parseField left unread. serialize writes the fields back in a fixed order.
 * The nested user object goes through the UserObj mapper held in a static field.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class NewMemberEvent$$JsonObjectMapper extends JsonMapper<NewMemberEvent> {
    /**
     * Looked up once when the class loads and reused for every nested userInfo read and write.
     */
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public NewMemberEvent parse(JsonParser jsonParser) throws IOException {
        NewMemberEvent instance = new NewMemberEvent();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Anything other than an object, such as a JSON null, yields null after its contents
            // are skipped.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested array or object that parseField left unread, such as an unknown
            // field's value, so the next pass starts at a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(NewMemberEvent instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("joinTime".equals(fieldName)) {
            instance.setJoinTime(jsonParser.getValueAsLong());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(NewMemberEvent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // joinTime is always written, from the raw field. userInfo is left out entirely when
        // it is null.
        jsonGenerator.writeNumberField("joinTime", object.joinTime);
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
