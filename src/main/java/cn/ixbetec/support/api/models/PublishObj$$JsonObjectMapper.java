/*
 * Maps PublishObj to and from JSON for three keys only: the string lists delResource and
 * deletImageIds and the integer isSync. Every other key is ignored on parse and never written.
 * parse loops over an object's keys, passes each value to parseField and then skips whatever was
 * left unread. serialize writes each list only when it is non-null and always writes isSync.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class PublishObj$$JsonObjectMapper extends JsonMapper<PublishObj> {

    @Override
    public PublishObj parse(JsonParser jsonParser) throws IOException {
        PublishObj instance = new PublishObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, for example a JSON null, is skipped and null is returned
        // instead of an empty PublishObj.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips nested content that parseField did not consume, such as an object under an
            // unknown key, so the loop stays aligned on keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PublishObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("delResource".equals(fieldName)) {
            // Any value other than an array, including JSON null, sets the list to null instead of
            // leaving the earlier value in place.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // getValueAsString(null) turns a JSON null element into a null entry;
                    // serialize drops such entries, so ["a",null] is written back as ["a"].
                    collection1.add(jsonParser.getValueAsString(null));
                }
                instance.setDelResource(collection1);
            } else {
                instance.setDelResource(null);
            }
        } else if ("deletImageIds".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection2 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection2.add(jsonParser.getValueAsString(null));
                }
                instance.setDeletImageIds(collection2);
            } else {
                instance.setDeletImageIds(null);
            }
        } else if ("isSync".equals(fieldName)) {
            // Per Jackson's getValueAsInt, a value that cannot be read as an int gives 0.
            instance.setIsSync(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(PublishObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        java.util.List<String> list = object.getDelResource();
        if (list != null) {
            jsonGenerator.writeFieldName("delResource");
            jsonGenerator.writeStartArray();
            for (String lslist : list) {
                // Null entries are skipped, so the array written can be shorter than the list.
                if (lslist != null) {
                    jsonGenerator.writeString(lslist);
                }
            }
            jsonGenerator.writeEndArray();
        }
        java.util.List<String> list1 = object.getDeletImageIds();
        if (list1 != null) {
            jsonGenerator.writeFieldName("deletImageIds");
            jsonGenerator.writeStartArray();
            for (String lslist1 : list1) {
                if (lslist1 != null) {
                    jsonGenerator.writeString(lslist1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Written even when it is 0, unlike the lists, which are left out when null.
        jsonGenerator.writeNumberField("isSync", object.getIsSync());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
