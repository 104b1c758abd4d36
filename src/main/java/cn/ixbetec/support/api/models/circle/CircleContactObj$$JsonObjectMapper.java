/*
 * Maps CircleContactObj to and from JSON with streaming Jackson calls, handing the nested userInfo
 * object to the UserObj mapper, which is looked up once when the class loads. parse loops over the
 * names of one object and lets parseField set the matching property. serialize mirrors it: numbers
 * are always written, strings only when present, and userInfo as a nested object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CircleContactObj$$JsonObjectMapper extends JsonMapper<CircleContactObj> {
    /**
     * Fetched once through LoganSquare and shared by every parse and serialize call of this
     * mapper.
     */
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public CircleContactObj parse(JsonParser jsonParser) throws IOException {
        CircleContactObj instance = new CircleContactObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object token returns null, not an empty contact.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested value that parseField left unread, e.g. an unknown field holding an
            // object, so the loop next sees a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CircleContactObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("address".equals(fieldName)) {
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("avatar".equals(fieldName)) {
            instance.setAvatar(jsonParser.getValueAsString(null));
        } else if ("birthday".equals(fieldName)) {
            instance.setBirthday(jsonParser.getValueAsString(null));
        } else if ("contactId".equals(fieldName)) {
            // getValueAsLong handles ids beyond int range; a null or non-numeric value becomes 0.
            instance.setContactId(jsonParser.getValueAsLong());
        } else if ("gender".equals(fieldName)) {
            instance.setGender(jsonParser.getValueAsInt());
        } else if ("isInCircle".equals(fieldName)) {
            instance.setIsInCircle(jsonParser.getValueAsInt());
        } else if ("phone".equals(fieldName)) {
            instance.setPhone(jsonParser.getValueAsString(null));
        } else if ("realName".equals(fieldName)) {
            instance.setRealName(jsonParser.getValueAsString(null));
        } else if ("userInfo".equals(fieldName)) {
            // The UserObj mapper consumes the whole nested object; a JSON null here yields a null
            // userInfo.
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(CircleContactObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAddress() != null) {
            jsonGenerator.writeStringField("address", object.getAddress());
        }
        if (object.getAvatar() != null) {
            jsonGenerator.writeStringField("avatar", object.getAvatar());
        }
        if (object.getBirthday() != null) {
            jsonGenerator.writeStringField("birthday", object.getBirthday());
        }
        // Primitive fields are written even when 0, unlike the strings, which are dropped when
        // null.
        jsonGenerator.writeNumberField("contactId", object.getContactId());
        jsonGenerator.writeNumberField("gender", object.getGender());
        jsonGenerator.writeNumberField("isInCircle", object.getIsInCircle());
        if (object.getPhone() != null) {
            jsonGenerator.writeStringField("phone", object.getPhone());
        }
        if (object.getRealName() != null) {
            jsonGenerator.writeStringField("realName", object.getRealName());
        }
        if (object.getUserInfo() != null) {
            // The field name must come before the nested object; true makes the UserObj mapper
            // write its own braces.
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
