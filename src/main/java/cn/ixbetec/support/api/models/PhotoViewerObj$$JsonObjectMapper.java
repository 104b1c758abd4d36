/*
 * Converts PhotoViewerObj to and from JSON using a streaming parser and generator. parse checks
 * for an opening object, then reads each field name, steps onto its value and passes both to
 * parseField, which matches the name against seven keys and calls the matching setter. serialize
 * writes the same seven keys and leaves out the two string fields when they are null. The image
 * list has no key in either direction, so it never reaches JSON and an incoming field by that name
 * is skipped.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PhotoViewerObj$$JsonObjectMapper extends JsonMapper<PhotoViewerObj> {
    @Override
    public PhotoViewerObj parse(JsonParser jsonParser) throws IOException {
        PhotoViewerObj object = new PhotoViewerObj();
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
            parseField(object, fieldName, jsonParser);
            // After parseField, skipChildren moves past any array or object value left unread,
            // such as one under an unknown key. For a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void serialize(PhotoViewerObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws
            IOException {
        // With writeStartAndEnd false only the fields are written, so a caller can place them
        // inside an object it opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getAuthorId() != null) {
            jsonGenerator.writeStringField("authorId", object.getAuthorId());
        }
        jsonGenerator.writeNumberField("commentCount", object.getCommentCount());
        if (object.getDataId() != null) {
            jsonGenerator.writeStringField("dataId", object.getDataId());
        }
        jsonGenerator.writeNumberField("defaultIndex", object.getDefaultIndex());
        jsonGenerator.writeBooleanField("isTime", object.isTime());
        jsonGenerator.writeBooleanField("like", object.isLike());
        jsonGenerator.writeNumberField("likeCount", object.getLikeCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    @Override
    public void parseField(PhotoViewerObj object, String fieldName, JsonParser jsonParser) throws IOException {
        // When a value can't be converted, strings fall back to null, numbers to 0 and booleans to
        // false. The key isTime goes to setIsTime, and names that match no key are ignored.
        if ("authorId".equals(fieldName)) {
            object.setAuthorId(jsonParser.getValueAsString(null));
        } else if ("commentCount".equals(fieldName)) {
            object.setCommentCount(jsonParser.getValueAsInt());
        } else if ("dataId".equals(fieldName)) {
            object.setDataId(jsonParser.getValueAsString(null));
        } else if ("defaultIndex".equals(fieldName)) {
            object.setDefaultIndex(jsonParser.getValueAsInt());
        } else if ("isTime".equals(fieldName)) {
            object.setIsTime(jsonParser.getValueAsBoolean());
        } else if ("like".equals(fieldName)) {
            object.setLike(jsonParser.getValueAsBoolean());
        } else if ("likeCount".equals(fieldName)) {
            object.setLikeCount(jsonParser.getValueAsInt());
        }
    }
}
