/*
 * Maps QueryFeedBackTypeResponse to and from JSON, where the dataList key holds an array of
 * strings. Unlike the other response mappers here, it reads and writes the dataList field directly
 * rather than through accessors. The class has a getter but no setter, and the field is
 * package-visible, which lets this mapper in the same package assign it. Keys other than dataList
 * go to the BaseResponse mapper. On output the string array comes first, followed by the base
 * fields in the same object.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class QueryFeedBackTypeResponse$$JsonObjectMapper extends JsonMapper<QueryFeedBackTypeResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public QueryFeedBackTypeResponse parse(JsonParser jsonParser) throws IOException {
        QueryFeedBackTypeResponse instance = new QueryFeedBackTypeResponse();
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
    public void parseField(QueryFeedBackTypeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A non-array value, e.g. "dataList":null, leaves the field null instead of an empty
            // list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element becomes a string: "a" stays "a", 3 becomes "3", and a JSON null
                    // element adds null to the list.
                    collection.add(jsonParser.getValueAsString((String) null));
                }
                instance.dataList = collection;
            } else {
                instance.dataList = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(QueryFeedBackTypeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.dataList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (String item : object.dataList) {
                // Null items are skipped, so ["a",null,"b"] in memory is written as ["a","b"].
                if (item != null) jsonGenerator.writeString(item);
            }
            jsonGenerator.writeEndArray();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
