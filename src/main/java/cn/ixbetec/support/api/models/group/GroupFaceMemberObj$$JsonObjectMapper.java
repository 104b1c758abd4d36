/*
 * Converts GroupFaceMemberObj to and from a JSON object with the keys avatar, check, memberId,
 * name and photoCount, for LoganSquare. parse steps through one object and lets parseField set
 * each known key. serialize writes the same keys, leaving out null strings, so its output parses
 * back to equal values.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupFaceMemberObj$$JsonObjectMapper extends JsonMapper<GroupFaceMemberObj> {

    @Override
    public GroupFaceMemberObj parse(JsonParser jsonParser) throws IOException {
        GroupFaceMemberObj instance = new GroupFaceMemberObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for any value that is not an object, after skipping it if it is an array.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop on field names when an ignored key holds a nested object or array.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupFaceMemberObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("avatar".equals(fieldName)) {
            instance.setAvatar(jsonParser.getValueAsString(null));
        } else if ("check".equals(fieldName)) {
            // JSON true, a non-zero integer or the string "true" gives true; anything else gives
            // false.
            instance.setCheck(jsonParser.getValueAsBoolean());
        } else if ("memberId".equals(fieldName)) {
            instance.setMemberId(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("photoCount".equals(fieldName)) {
            // A missing or non-numeric photoCount leaves 0.
            instance.setPhotoCount(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(GroupFaceMemberObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAvatar() != null) {
            jsonGenerator.writeStringField("avatar", object.getAvatar());
        }
        // check and photoCount are primitives and are always written, so an unset member still
        // emits check false and photoCount 0.
        jsonGenerator.writeBooleanField("check", object.isCheck());
        if (object.getMemberId() != null) {
            jsonGenerator.writeStringField("memberId", object.getMemberId());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        jsonGenerator.writeNumberField("photoCount", object.getPhotoCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
