/*
 * Maps ContactsResponse to and from JSON. parse loops over the top-level object's keys and calls
 * parseField for each; that method builds dataList from an array of Contact objects and sends
 * every other key to the BaseResponse mapper. serialize mirrors this: it writes dataList and then
 * asks the parent mapper to add the inherited fields to the same object. The two mappers are
 * resolved once and shared through static fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContactsResponse$$JsonObjectMapper extends JsonMapper<ContactsResponse> {
    /**
     * Inherited fields are read and written through this mapper, so keys not handled here are not
     * lost.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<Contact> CN_IXBETEC_SUPPORT_API_MODELS_CONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contact.class);

    @Override
    public ContactsResponse parse(JsonParser jsonParser) throws IOException {
        ContactsResponse instance = new ContactsResponse();
        // A parser that has not started yet is advanced to its first token, while a parser that an
        // enclosing mapper has already positioned is used directly.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value returns null; an array is skipped whole first so the caller's
        // parser remains in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Clears away any unread nested structure before the loop reads the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContactsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A dataList value that is not an array sets the list to null, which is different from
            // receiving an empty array.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Contact> collection = new ArrayList<Contact>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Entries are added in array order, so the list mirrors the JSON order and
                    // length.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ContactsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no dataList key; null entries are dropped, so a list of three with
        // one null is written as two objects.
        List<Contact> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (Contact element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_CONTACT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // With false, the parent mapper writes only its fields and no braces, so they join this
        // object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
