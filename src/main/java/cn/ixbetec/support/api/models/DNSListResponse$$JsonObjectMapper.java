/*
 * Reads and writes DNSListResponse using Jackson's streaming API. The only key this class handles
 * itself is data, an array read as strings; every other key goes through the BaseResponse mapper.
 * parse walks the object and dispatches each field to parseField. serialize writes data and then
 * lets the parent mapper add its fields inside the same object.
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

public final class DNSListResponse$$JsonObjectMapper extends JsonMapper<DNSListResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public DNSListResponse parse(JsonParser jsonParser) throws IOException {
        DNSListResponse instance = new DNSListResponse();
        // An unread parser is advanced to its first token before the type check below.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value gives null; skipChildren moves past an array so that the caller can
        // continue.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value left unread under a key the parent mapper did not consume.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DNSListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // A data value that is not an array, such as JSON null, sets data to null instead of
            // an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is read as text: a number 80 becomes "80", and a JSON null
                    // becomes a null entry in the list.
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.setData(collection);
            } else {
                instance.setData(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(DNSListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no data key. Null entries are not written, so a list holding "a" and
        // null is written as an array with just "a".
        List<String> dataList = object.getData();
        if (dataList != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (String element : dataList) {
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false keeps the parent from writing braces, so its fields share this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
