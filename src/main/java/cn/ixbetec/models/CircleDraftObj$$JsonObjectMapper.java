/*
 * Converts CircleDraftObj to and from JSON with a Jackson streaming parser and generator. parse
 * and serialize only forward to the static _parse and _serialize, which other mappers can also
 * call directly. _parse walks the object's keys and hands each value to parseField, which calls
 * the setter matching the key and passes list elements and the location to the CircleMemberItem,
 * PhotoEditObj and CircleLocationItem mappers. _serialize writes each non-null property back under
 * the same key names, so _parse can read its output.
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

public final class CircleDraftObj$$JsonObjectMapper extends JsonMapper<CircleDraftObj> {
    @Override
    public CircleDraftObj parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static CircleDraftObj _parse(JsonParser jsonParser) throws IOException {
        CircleDraftObj instance = new CircleDraftObj();
        // A fresh parser has no current token, so it is advanced once. This lets the method work
        // both at the start of a document and when a caller has already positioned it on a nested
        // value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null, yields null instead of a draft.
        // skipChildren steps over an array value so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, moves onto its value and lets parseField consume it. The trailing
        // skipChildren skips the whole object or array of a key parseField ignored. After a
        // handled list the parser already sits on END_ARRAY, and after a scalar it sits on the
        // value, so the call then does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public static void parseField(CircleDraftObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys not matched below are ignored. A JSON array becomes a new list with each element
        // parsed by CircleMemberItem's mapper, and an element that is not an object becomes a null
        // entry. Any non-array value, null included, sets the list to null rather than keeping the
        // default empty list.
        if ("atUsers".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<CircleMemberItem> collection1 = new ArrayList<CircleMemberItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    CircleMemberItem object1 = CircleMemberItem$$JsonObjectMapper._parse(jsonParser);
                    collection1.add(object1);
                }
                instance.setAtUsers(collection1);
            } else {
                instance.setAtUsers(null);
            }
        } else if ("content".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null, object or array. Other scalars
            // come back as text, so 42 would be stored as "42".
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("eventId".equals(fieldName)) {
            instance.setEventId(jsonParser.getValueAsString(null));
        } else if ("eventName".equals(fieldName)) {
            instance.setEventName(jsonParser.getValueAsString(null));
        } else if ("location".equals(fieldName)) {
            // The location mapper returns null for a non-object value, so a JSON null clears the
            // location.
            instance.setLocation(CircleLocationItem$$JsonObjectMapper._parse(jsonParser));
        } else if ("selectedImg".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<PhotoEditObj> collection2 = new ArrayList<PhotoEditObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PhotoEditObj object2 = PhotoEditObj$$JsonObjectMapper._parse(jsonParser);
                    collection2.add(object2);
                }
                instance.setSelectedImg(collection2);
            } else {
                instance.setSelectedImg(null);
            }
        } else if ("timeContent".equals(fieldName)) {
            instance.setTimeContent(jsonParser.getValueAsString(null));
        } else if ("timeId".equals(fieldName)) {
            instance.setTimeId(jsonParser.getValueAsString(null));
        } else if ("timeTag".equals(fieldName)) {
            instance.setTimeTag(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(CircleDraftObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    /**
     * With writeStartAndEnd false only the fields are written, so a caller can place them inside
     * an object it opened itself.
     */
    public static void _serialize(CircleDraftObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null properties are left out rather than written as JSON null. Null list elements are
        // dropped too, so [a, null, b] is written and read back as two entries.
        List<CircleMemberItem> lista = object.getAtUsers();
        if (lista != null) {
            jsonGenerator.writeFieldName("atUsers");
            jsonGenerator.writeStartArray();
            for (CircleMemberItem circleMemberItemobject : lista) {
                if (circleMemberItemobject != null) {
                    CircleMemberItem$$JsonObjectMapper._serialize(circleMemberItemobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.getContent() != null) {
            jsonGenerator.writeStringField("content", object.getContent());
        }
        if (object.getEventId() != null) {
            jsonGenerator.writeStringField("eventId", object.getEventId());
        }
        if (object.getEventName() != null) {
            jsonGenerator.writeStringField("eventName", object.getEventName());
        }
        if (object.getLocation() != null) {
            jsonGenerator.writeFieldName("location");
            CircleLocationItem$$JsonObjectMapper._serialize(object.getLocation(), jsonGenerator, true);
        }

        List<PhotoEditObj> listb = object.getSelectedImg();
        if (listb != null) {
            jsonGenerator.writeFieldName("selectedImg");
            jsonGenerator.writeStartArray();
            for (PhotoEditObj photoEditObjobject : listb) {
                if (photoEditObjobject != null) {
                    PhotoEditObj$$JsonObjectMapper._serialize(photoEditObjobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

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
