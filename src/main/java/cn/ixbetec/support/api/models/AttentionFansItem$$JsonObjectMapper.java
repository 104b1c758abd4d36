/*
 * Converts AttentionFansItem to and from JSON with Jackson streaming calls. parse walks one object
 * and hands each field to parseField, which sets the counts, the relationship, the special flag
 * and the nested userInfo through the UserObj mapper. serialize writes the same fields. There is
 * no parent mapper here, so names it does not know are dropped.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AttentionFansItem$$JsonObjectMapper extends JsonMapper<AttentionFansItem> {
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public AttentionFansItem parse(JsonParser jsonParser) throws IOException {
        AttentionFansItem instance = new AttentionFansItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as null, is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown fields that hold objects or arrays are skipped here, since parseField
            // ignores them.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AttentionFansItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("followers".equals(fieldName)) {
            instance.setFollowers(jsonParser.getValueAsInt());
        } else if ("following".equals(fieldName)) {
            instance.setFollowing(jsonParser.getValueAsInt());
        } else if ("relationship".equals(fieldName)) {
            instance.setRelationship(jsonParser.getValueAsInt());
        } else if ("special".equals(fieldName)) {
            // getValueAsBoolean gives false when the value is neither a boolean nor convertible to
            // one.
            instance.setSpecial(jsonParser.getValueAsBoolean());
        } else if ("userInfo".equals(fieldName)) {
            // A userInfo that is JSON null makes the UserObj mapper return null, which clears
            // userInfo.
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(AttentionFansItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("followers", object.getFollowers());
        jsonGenerator.writeNumberField("following", object.getFollowing());
        jsonGenerator.writeNumberField("relationship", object.getRelationship());
        jsonGenerator.writeBooleanField("special", object.isSpecial());
        // A null userInfo leaves the key out; otherwise the user is written as a nested object
        // with its own braces.
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
