/*
 * Reads and writes PermissionResponse as JSON with Jackson's streaming API. parse checks for an
 * opening brace, then loops over field names and passes each one to parseField. parseField handles
 * dataList here and gives every other name to the BaseResponse mapper. serialize mirrors this: it
 * writes dataList when present, then has the parent mapper append its fields inside the same
 * object.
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

public final class PermissionResponse$$JsonObjectMapper extends JsonMapper<PermissionResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<UserObj> ITEM_MAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public PermissionResponse parse(JsonParser jsonParser) throws IOException {
        PermissionResponse instance = new PermissionResponse();
        // Advances only when the parser has not been started; a nested call arrives already
        // sitting on the value's token.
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
            // Skips a nested value that parseField did not consume, such as an unknown field's
            // object. After an array has been fully read, the parser sits on END_ARRAY and this
            // does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PermissionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // ITEM_MAPPER.parse starts at each element's START_OBJECT and stops on its
                    // END_OBJECT, so the next nextToken finds the following element or the closing
                    // bracket. A JSON null element is added as a null entry.
                    collection1.add(ITEM_MAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PermissionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<UserObj> lslist = object.getDataList();
        // A null list leaves the field out entirely, an empty list is written as [], and null
        // entries inside the list are not written.
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (UserObj lObject : lslist) {
                if (lObject != null) {
                    ITEM_MAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
