/*
 * Maps GroupTimeLineBriefObj to and from JSON with LoganSquare's JsonMapper over Jackson's
 * streaming API. parse consumes one object, sends each key through parseField, and returns null
 * for anything that is not an object. serialize writes content, image, timeId and title only when
 * they are non-null, and always writes createTime.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupTimeLineBriefObj$$JsonObjectMapper extends JsonMapper<GroupTimeLineBriefObj> {

    @Override
    public GroupTimeLineBriefObj parse(JsonParser jsonParser) throws IOException {
        GroupTimeLineBriefObj instance = new GroupTimeLineBriefObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn stands on a FIELD_NAME; the name is taken before nextToken moves on to the
        // value, which parseField then reads.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupTimeLineBriefObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("createTime".equals(fieldName)) {
            // createTime is read as a long; a JSON null or a non-numeric string gives 0.
            instance.setCreateTime(jsonParser.getValueAsLong());
        } else if ("image".equals(fieldName)) {
            instance.setImage(jsonParser.getValueAsString(null));
        } else if ("timeId".equals(fieldName)) {
            // timeId is kept as text, so a numeric id such as 17 is read as the string "17".
            instance.setTimeId(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GroupTimeLineBriefObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        jsonGenerator.writeNumberField("createTime", object.getCreateTime());
        if (object.getImage() != null) {
            jsonGenerator.writeStringField("image", object.getImage());
        }
        if (object.getTimeId() != null) {
            jsonGenerator.writeStringField("timeId", object.getTimeId());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
