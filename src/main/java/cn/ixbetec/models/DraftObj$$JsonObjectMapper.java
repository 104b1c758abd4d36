/*
 * Converts drafts to and from JSON using a streaming Jackson parser and generator, for the
 * LoganSquare mapping library. Parsing walks an object's fields one at a time and hands each value
 * to the field dispatcher. The dispatcher calls the draft's setters and passes list elements on to
 * the user and photo mappers. Serializing writes the same field names in the other direction and
 * leaves out null strings and null lists. A round trip therefore turns a null list into the
 * default empty one.
 */
package cn.ixbetec.models;

import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.utils.album.PhotoEditObj$$JsonObjectMapper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DraftObj$$JsonObjectMapper extends JsonMapper<DraftObj> {
    @Override
    public DraftObj parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    /**
     * Returns null, after skipping the value, when the cursor is not on an object; otherwise
     * returns a fresh draft whose missing fields keep the defaults set in the draft class.
     */
    public static DraftObj _parse(JsonParser jsonParser) throws IOException {
        DraftObj instance = new DraftObj();
        // A parser that has not been read yet has no current token, so it is advanced once; a
        // parser already placed on a value, as for a nested element, is used where it stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, moves to its value and applies it. It then skips any
        // object or array the dispatcher did not consume, so unknown fields with nested values are
        // stepped over whole.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Unknown field names fall through every branch and are ignored.
     */
    public static void parseField(DraftObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("atUsers".equals(fieldName)) {
            // A value that is not an array, such as JSON null, sets the list to null instead of
            // keeping the default empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserObj> collection;
                // Each element is handed to the user mapper with the cursor on its first token;
                // the loop ends when the next token closes the array.
                for (collection = new ArrayList<>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    collection.add(UserObj$$JsonObjectMapper._parse(jsonParser));
                }
                instance.setAtUsers(collection);
            } else {
                instance.setAtUsers(null);
            }
        } else if ("bookId".equals(fieldName)) {
            // Scalar tokens such as numbers come back as text; JSON null or an object or array
            // gives null.
            instance.setBookId(jsonParser.getValueAsString((String) null));
        } else if ("bookName".equals(fieldName)) {
            instance.setBookName(jsonParser.getValueAsString((String) null));
        } else if ("content".equals(fieldName)) {
            instance.setContent(jsonParser.getValueAsString((String) null));
        } else if ("selectedImg".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PhotoEditObj> collection;
                for (collection = new ArrayList<>(); jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    collection.add(PhotoEditObj$$JsonObjectMapper._parse(jsonParser));
                }
                instance.setSelectedImg(collection);
            } else {
                instance.setSelectedImg(null);
            }
        } else if ("shareSina".equals(fieldName)) {
            // Any value that cannot be read as true, including null or a string other than true,
            // gives false.
            instance.setShareSina(jsonParser.getValueAsBoolean());
        } else if ("shareWeiChat".equals(fieldName)) {
            instance.setShareWeiChat(jsonParser.getValueAsBoolean());
        } else if ("timeContent".equals(fieldName)) {
            instance.setTimeContent(jsonParser.getValueAsString((String) null));
        } else if ("timeId".equals(fieldName)) {
            instance.setTimeId(jsonParser.getValueAsString((String) null));
        } else if ("timeTag".equals(fieldName)) {
            instance.setTimeTag(jsonParser.getValueAsString((String) null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(DraftObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    /**
     * With writeStartAndEnd false only the fields are written, so the caller must already have
     * opened an object and must close it afterwards.
     */
    public static void _serialize(DraftObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<UserObj> atUsers = object.getAtUsers();
        // A null list is left out entirely, while an empty one is written as an empty array.
        if (atUsers != null) {
            jsonGenerator.writeFieldName("atUsers");
            jsonGenerator.writeStartArray();
            for (UserObj user : atUsers) {
                // Null elements are skipped, so a list of three entries with one null is written
                // as an array of two objects.
                if (user != null) {
                    UserObj$$JsonObjectMapper._serialize(user, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        if (object.getBookName() != null) {
            jsonGenerator.writeStringField("bookName", object.getBookName());
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }

        List<PhotoEditObj> selectedImg = object.getSelectedImg();
        if (selectedImg != null) {
            jsonGenerator.writeFieldName("selectedImg");
            jsonGenerator.writeStartArray();
            for (PhotoEditObj photo : selectedImg) {
                if (photo != null) {
                    PhotoEditObj$$JsonObjectMapper._serialize(photo, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Both flags are always written, even when false.
        jsonGenerator.writeBooleanField("shareSina", object.isShareSina());

        jsonGenerator.writeBooleanField("shareWeiChat", object.isShareWeiChat());

        if (object.getTimeContent() != null) {
            jsonGenerator.writeStringField("timeContent", object.getTimeContent());
        }
        if (object.getTimeId() != null) {
            jsonGenerator.writeStringField("timeId", object.getTimeId());
        }
        if (object.getTimeTag() != null) {
            jsonGenerator.writeStringField("timeTag", object.getTimeTag());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
