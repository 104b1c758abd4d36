/*
 * Maps AddCartItemResponse to and from JSON. The printIds array is handled here, and every other
 * key goes to the BaseResponse mapper. parse drives a key loop over parseField. serialize writes
 * printIds first and then the parent's fields inside the same object.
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

public final class AddCartItemResponse$$JsonObjectMapper extends JsonMapper<AddCartItemResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public AddCartItemResponse parse(JsonParser jsonParser) throws IOException {
        AddCartItemResponse instance = new AddCartItemResponse();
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
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AddCartItemResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("printIds".equals(fieldName)) {
            // A JSON null or any non-array value for printIds sets the list to null instead of
            // failing.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Numbers become their text, while JSON null or nested values become null
                    // entries, so ["a", 7, null] yields "a", "7" and null.
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.setPrintIds(collection);
            } else {
                instance.setPrintIds(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AddCartItemResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<String> printIdsList = object.getPrintIds();
        // A null list leaves out the printIds key entirely, while an empty list writes [].
        if (printIdsList != null) {
            jsonGenerator.writeFieldName("printIds");
            jsonGenerator.writeStartArray();
            for (String element : printIdsList) {
                // Null entries are dropped on output, so a list of "a" and null writes ["a"].
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false stops the parent from opening a second object, so its fields are written
        // beside printIds.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
