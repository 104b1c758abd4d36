/*
 * Reads and writes LikeUsersResponse as JSON. parse walks one object's fields, and parseField sets
 * the three page counters and builds dataList from an array through the LikeUserItem mapper. Any
 * other name goes to the BaseResponse mapper. serialize writes the counters and the list first,
 * then lets the parent mapper add its fields inside the same object.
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

public final class LikeUsersResponse$$JsonObjectMapper extends JsonMapper<LikeUsersResponse> {
    /**
     * Both mappers are fetched once, when the class loads, and shared by all calls.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<LikeUserItem> CN_IXBETEC_SUPPORT_API_MODELS_LIKEUSERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(LikeUserItem.class);

    @Override
    public LikeUsersResponse parse(JsonParser jsonParser) throws IOException {
        LikeUsersResponse instance = new LikeUsersResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level array, string or null is stepped over and gives null, so callers get null
        // here rather than an empty response.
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
    public void parseField(LikeUsersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currentPage".equals(fieldName)) {
            instance.setCurrentPage(jsonParser.getValueAsInt());
        } else if ("totalCount".equals(fieldName)) {
            instance.setTotalCount(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            // Only an array makes a list: [] gives an empty list, while null or any other value
            // sets dataList to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LikeUserItem> collection = new ArrayList<LikeUserItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_LIKEUSERITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        } else {
            // Names not matched above, unknown ones included, go to the parent mapper; whether
            // they are kept or dropped is up to that mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(LikeUsersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The counters are always written, so a response parsed without them is written back with
        // 0 in each.
        jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
        jsonGenerator.writeNumberField("totalCount", object.getTotalCount());
        List<LikeUserItem> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (LikeUserItem element : dataListList) {
                // Null items are skipped, so [a, null] is written as a one-element array.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_LIKEUSERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
