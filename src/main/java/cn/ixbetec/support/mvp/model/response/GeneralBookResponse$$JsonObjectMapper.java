/*
 * Maps a GeneralBookResponse to and from JSON, where data is an array of GeneralBookObj objects.
 * parseField builds that list element by element with the shared GeneralBookObj mapper and sends
 * every other key to the BaseResponse mapper. serialize writes the array and then lets the base
 * mapper add its fields to the same object. An empty array gives an empty list, while a non-array
 * value leaves the list null.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GeneralBookResponse$$JsonObjectMapper extends JsonMapper<GeneralBookResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<GeneralBookObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeneralBookObj.class);

    @Override
    public GeneralBookResponse parse(JsonParser jsonParser) throws IOException {
        GeneralBookResponse instance = new GeneralBookResponse();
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
    public void parseField(GeneralBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // Any other token under data, e.g. "data":null or "data":{}, goes to the else branch;
            // an object's contents are then skipped by the caller's skipChildren.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GeneralBookObj> collection = new ArrayList<GeneralBookObj>();
                // Each step moves onto the next element, so [{...},{...}] yields a two-item list
                // and [] an empty one.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                // A new ArrayList replaces any earlier list rather than merging with it, so a
                // repeated data key keeps only the last array.
                instance.setData(collection);
            } else {
                instance.setData(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GeneralBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<GeneralBookObj> dataList = object.getData();
        if (dataList != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (GeneralBookObj element : dataList) {
                // Null elements are dropped, so a three-item list holding one null serializes as a
                // two-element array.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
