/*
 * Reads and writes SplitResponse JSON with LoganSquare's streaming Jackson API. parse steps
 * through one JSON object and routes each field name to parseField, which handles maxSize and
 * dataList and passes every other key to the BaseResponse mapper. serialize emits maxSize, then
 * dataList, then lets the parent mapper add the inherited fields into the same object.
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

public final class SplitResponse$$JsonObjectMapper extends JsonMapper<SplitResponse> {

    /**
     * Shared parent mapper, so inherited response fields are read and written in the same pass.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<SplitItem> CN_IXBETEC_API_MODELS_SPLITITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(SplitItem.class);

    @Override
    public SplitResponse parse(JsonParser jsonParser)
            throws IOException {
        SplitResponse instance = new SplitResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not a JSON object, such as a JSON null, gives a null result.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value parseField did not consume, keeping the loop aligned on field
            // names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SplitResponse instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("maxSize".equals(fieldName)) {
            // An absent key leaves maxSize at 0, and a value that cannot be read as a number also
            // gives 0.
            instance.setMaxSize(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            // Any non-array value, JSON null included, sets dataList to null; an array, even an
            // empty one, becomes a new ArrayList.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {

                ArrayList<SplitItem> collection1 = new ArrayList<SplitItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_API_MODELS_SPLITITEM__JSONOBJECTMAPPER.parse(jsonParser));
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
    public void serialize(SplitResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // maxSize is always written, even when 0.
        jsonGenerator.writeNumberField("maxSize", object.getMaxSize());

        List<SplitItem> collection = object.getDataList();
        // A null list is left out entirely; null items inside a list are skipped.
        if (collection != null) {
            jsonGenerator.writeFieldName("dataList");

            jsonGenerator.writeStartArray();
            for (SplitItem element : collection) {

                if (element != null) {
                    CN_IXBETEC_API_MODELS_SPLITITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // Passing false keeps the parent's fields inside the object opened above.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
