/*
 * Maps TimeBookSubjectResponse to and from JSON: it handles its own dataList array and passes
 * every other field to the BaseResponse mapper. parse walks the object field by field through
 * parseField, and the TimeBookSubjectObj mapper parses each dataList item. serialize writes
 * dataList first, then lets the parent mapper write its fields into the same open object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TimeBookSubjectResponse$$JsonObjectMapper extends JsonMapper<TimeBookSubjectResponse> {
    /**
     * Looked up from LoganSquare once, when the class loads, and shared by every call.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<TimeBookSubjectObj> cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeBookSubjectObj.class);

    @Override
    public TimeBookSubjectResponse parse(JsonParser jsonParser) throws IOException {
        TimeBookSubjectResponse instance = new TimeBookSubjectResponse();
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
    public void parseField(TimeBookSubjectResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A dataList value that is not an array, such as JSON null, sets the list to null
            // rather than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<TimeBookSubjectObj> collection1 = new java.util.ArrayList<TimeBookSubjectObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The element mapper returns null for any element that is not an object, and
                    // that null is still added, so the list can hold nulls.
                    TimeBookSubjectObj item1 = cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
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
    public void serialize(TimeBookSubjectResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        java.util.List<TimeBookSubjectObj> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (TimeBookSubjectObj lsElement : lslist) {
                // Null elements are left out, so a list of three entries with one null writes a
                // two-element array.
                if (lsElement != null) {
                    cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false stops the parent from opening or closing its own object, so its fields join this
        // one after dataList.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
