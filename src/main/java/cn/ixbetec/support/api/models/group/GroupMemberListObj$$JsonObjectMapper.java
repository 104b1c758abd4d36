/*
 * Converts GroupMemberListObj to and from JSON with LoganSquare over Jackson's streaming API.
 * parse reads one object field by field and leaves the matching to parseField, and serialize
 * writes the fields back in alphabetical key order. Strings are nullable and omitted when null,
 * while the four numeric fields are primitives that are always written and read as 0 when missing.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupMemberListObj$$JsonObjectMapper extends JsonMapper<GroupMemberListObj> {

    @Override
    public GroupMemberListObj parse(JsonParser jsonParser) throws IOException {
        GroupMemberListObj instance = new GroupMemberListObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value gives null rather than an empty member.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown keys with object or array values are skipped here, which keeps the loop
            // aligned on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupMemberListObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("avatar".equals(fieldName)) {
            instance.setAvatar(jsonParser.getValueAsString(null));
        } else if ("joinTime".equals(fieldName)) {
            // getValueAsLong and getValueAsInt coerce: a numeric string such as "42" gives 42,
            // while a JSON null or non-numeric text gives 0 instead of an error.
            instance.setJoinTime(jsonParser.getValueAsLong());
        } else if ("memberId".equals(fieldName)) {
            instance.setMemberId(jsonParser.getValueAsInt());
        } else if ("mobile".equals(fieldName)) {
            instance.setMobile(jsonParser.getValueAsString(null));
        } else if ("photoCount".equals(fieldName)) {
            instance.setPhotoCount(jsonParser.getValueAsInt());
        } else if ("realName".equals(fieldName)) {
            instance.setRealName(jsonParser.getValueAsString(null));
        } else if ("status".equals(fieldName)) {
            instance.setStatus(jsonParser.getValueAsInt());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GroupMemberListObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAvatar() != null) {
            jsonGenerator.writeStringField("avatar", object.getAvatar());
        }
        // Numbers have no null, so joinTime, memberId, photoCount and status are always emitted, 0
        // included, and a parse of this output sets them all again.
        jsonGenerator.writeNumberField("joinTime", object.getJoinTime());
        jsonGenerator.writeNumberField("memberId", object.getMemberId());
        if (object.getMobile() != null) {
            jsonGenerator.writeStringField("mobile", object.getMobile());
        }
        jsonGenerator.writeNumberField("photoCount", object.getPhotoCount());
        if (object.getRealName() != null) {
            jsonGenerator.writeStringField("realName", object.getRealName());
        }
        jsonGenerator.writeNumberField("status", object.getStatus());
        if (object.getUserId() != null) {
            jsonGenerator.writeStringField("userId", object.getUserId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
