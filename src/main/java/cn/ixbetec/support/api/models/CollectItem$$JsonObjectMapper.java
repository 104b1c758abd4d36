/*
 * Converts CollectItem to and from JSON using Jackson's streaming API. parse steps through the
 * object's fields, and parseField sets the matching property: strings through getValueAsString,
 * numbers through the int and long readers, and author through the UserObj mapper. No parent
 * mapper is involved, so keys it does not name are dropped on read. serialize writes the same keys
 * back, leaving out author and any string that is null.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CollectItem$$JsonObjectMapper extends JsonMapper<CollectItem> {
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public CollectItem parse(JsonParser jsonParser) throws IOException {
        CollectItem instance = new CollectItem();
        // A parser that has not been read yet is advanced to its first token; a parser already
        // placed on this object's opening brace by an enclosing mapper is left alone.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object gives null; skipChildren first moves past an array so
        // the caller can continue with the next token.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips whatever is left of a nested value, such as an object under a key that
            // parseField ignored, so the loop lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CollectItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are matched exactly and case-sensitively. Any key not listed here falls through
        // without effect, and parse then skips its value.
        if ("author".equals(fieldName)) {
            // The UserObj mapper receives the parser positioned on the author value's first token
            // and decides what a non-object value turns into.
            instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("authorName".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null, an array or an object, so any
            // of these leaves authorName null.
            instance.setAuthorName(jsonParser.getValueAsString(null));
        } else if ("bookType".equals(fieldName)) {
            // getValueAsInt returns 0 when the value cannot be read as an int; a numeric string
            // such as "2" is coerced to 2.
            instance.setBookType(jsonParser.getValueAsInt());
        } else if ("dataId".equals(fieldName)) {
            instance.setDataId(jsonParser.getValueAsString(null));
        } else if ("dataImage".equals(fieldName)) {
            instance.setDataImage(jsonParser.getValueAsString(null));
        } else if ("dataTitle".equals(fieldName)) {
            instance.setDataTitle(jsonParser.getValueAsString(null));
        } else if ("dataType".equals(fieldName)) {
            instance.setDataType(jsonParser.getValueAsInt());
        } else if ("date".equals(fieldName)) {
            // Reading the value as a long keeps numbers beyond the int range intact, for example
            // 3000000000.
            instance.setDate(jsonParser.getValueAsLong());
        } else if ("open".equals(fieldName)) {
            instance.setOpen(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(CollectItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // When author is null, no author key is written, so a round trip keeps it absent rather
        // than writing a JSON null.
        if (object.getAuthor() != null) {
            jsonGenerator.writeFieldName("author");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
        }
        if (object.getAuthorName() != null) {
            jsonGenerator.writeStringField("authorName", object.getAuthorName());
        }
        // Primitive fields are always written, even when they are 0, so an item whose bookType was
        // never set is written with bookType 0.
        jsonGenerator.writeNumberField("bookType", object.getBookType());
        if (object.getDataId() != null) {
            jsonGenerator.writeStringField("dataId", object.getDataId());
        }
        if (object.getDataImage() != null) {
            jsonGenerator.writeStringField("dataImage", object.getDataImage());
        }
        if (object.getDataTitle() != null) {
            jsonGenerator.writeStringField("dataTitle", object.getDataTitle());
        }
        jsonGenerator.writeNumberField("dataType", object.getDataType());
        jsonGenerator.writeNumberField("date", object.getDate());
        jsonGenerator.writeNumberField("open", object.getOpen());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
