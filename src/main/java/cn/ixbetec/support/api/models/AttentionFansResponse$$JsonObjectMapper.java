/*
 * Maps AttentionFansResponse to and from JSON. It handles the paging counters currentPage and
 * totalPage and the dataList array itself. Each list element is parsed with the AttentionFansItem
 * mapper, and any other key goes to the BaseResponse mapper. parse runs a loop of parseField calls
 * over the object. serialize writes the counters, the list and then the parent's fields into a
 * single object.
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

public final class AttentionFansResponse$$JsonObjectMapper extends JsonMapper<AttentionFansResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * The element mapper is looked up once and reused for every dataList entry, in both
     * directions.
     */
    private static final JsonMapper<AttentionFansItem> CN_IXBETEC_SUPPORT_API_MODELS_ATTENTIONFANSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AttentionFansItem.class);

    @Override
    public AttentionFansResponse parse(JsonParser jsonParser) throws IOException {
        AttentionFansResponse instance = new AttentionFansResponse();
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
    public void parseField(AttentionFansResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currentPage".equals(fieldName)) {
            // A JSON null or unparseable text reads as 0, and a numeric string such as "3" reads
            // as 3.
            instance.setCurrentPage(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AttentionFansItem> collection = new ArrayList<AttentionFansItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element's parse consumes its whole object, and a non-object element
                    // such as null is added as a null entry.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_ATTENTIONFANSITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                // Any non-array value for dataList, including JSON null, sets the list to null.
                instance.setDataList(null);
            }
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AttentionFansResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The counters are always written, even when zero, because an int field cannot be absent.
        jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
        List<AttentionFansItem> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (AttentionFansItem element : dataListList) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_ATTENTIONFANSITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // totalPage is written after dataList to keep the keys in alphabetical order.
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
