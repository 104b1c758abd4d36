/*
 * Maps TimeSortResponse to and from JSON: it handles its own dataList array of PodTimeSortItem and
 * passes every other field name to the BaseResponse mapper. The PodTimeSortItem mapper parses and
 * writes each array element, and on output the parent's fields follow dataList inside the same
 * object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TimeSortResponse$$JsonObjectMapper extends JsonMapper<TimeSortResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<PodTimeSortItem> cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodTimeSortItem.class);

    @Override
    public TimeSortResponse parse(JsonParser jsonParser) throws IOException {
        TimeSortResponse instance = new TimeSortResponse();
        // A fresh parser has no current token yet, so it is advanced once; if the value is not an
        // object, it is skipped and null is returned.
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
            // Skips any nested value the field handler left unread, keeping the loop on the next
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(TimeSortResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Non-array values, JSON null included, leave dataList null instead of empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<PodTimeSortItem> collection1 = new java.util.ArrayList<PodTimeSortItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements that are not objects parse to null and are still added.
                    PodTimeSortItem item1 = cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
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
    public void serialize(TimeSortResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        java.util.List<PodTimeSortItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (PodTimeSortItem lsElement : lslist) {
                // Null elements are dropped from the written array.
                if (lsElement != null) {
                    cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false lets the parent add its fields without opening or closing another object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
