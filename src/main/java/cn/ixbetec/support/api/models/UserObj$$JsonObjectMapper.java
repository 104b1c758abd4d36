/*
 * Maps UserObj to and from a flat JSON object with LoganSquare. parse steps through the object's
 * keys, and parseField matches each key against seven known names and calls the setter with the
 * value converted to String or int. serialize writes the same seven keys back, leaving out null
 * strings but always writing the two ints.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserObj$$JsonObjectMapper extends JsonMapper<UserObj> {

    @Override
    public UserObj parse(JsonParser jsonParser) throws IOException {
        UserObj instance = new UserObj();
        // A parser that has not been advanced yet is moved onto its first token; a parser already
        // inside a larger document starts at the value itself.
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
            // Unknown keys pass through parseField untouched, and this skips their nested object
            // or array so the loop stays at the key level.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("avatar".equals(fieldName)) {
            instance.setAvatar(jsonParser.getValueAsString(null));
        } else if ("from".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or a value it cannot read as a number, so a
            // bad from looks the same as 0 or a missing key.
            instance.setFrom(jsonParser.getValueAsInt());
        } else if ("nameInGroup".equals(fieldName)) {
            instance.setNameInGroup(jsonParser.getValueAsString(null));
        } else if ("nickName".equals(fieldName)) {
            instance.setNickName(jsonParser.getValueAsString(null));
        } else if ("realName".equals(fieldName)) {
            instance.setRealName(jsonParser.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(UserObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out rather than written as null, while from and type are always
        // written: a UserObj with only userId "u1" set is written as
        // {"from":0,"type":0,"userId":"u1"}.
        if (object.getAvatar() != null) {
            jsonGenerator.writeStringField("avatar", object.getAvatar());
        }
        jsonGenerator.writeNumberField("from", object.getFrom());
        if (object.getNameInGroup() != null) {
            jsonGenerator.writeStringField("nameInGroup", object.getNameInGroup());
        }
        if (object.getNickName() != null) {
            jsonGenerator.writeStringField("nickName", object.getNickName());
        }
        if (object.getRealName() != null) {
            jsonGenerator.writeStringField("realName", object.getRealName());
        }
        jsonGenerator.writeNumberField("type", object.getType());
        if (object.getUserId() != null) {
            jsonGenerator.writeStringField("userId", object.getUserId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
