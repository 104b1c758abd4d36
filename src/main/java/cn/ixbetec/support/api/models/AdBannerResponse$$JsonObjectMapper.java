/*
 * Reads and writes AdBannerResponse as JSON through Jackson's streaming parser and generator.
 * parse walks one object and passes each field to parseField, which sets changeTime and dataList
 * and forwards any other name to the BaseResponse mapper. serialize writes both fields, then has
 * the BaseResponse mapper add its fields inside the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class AdBannerResponse$$JsonObjectMapper extends JsonMapper<AdBannerResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<AdBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

    @Override
    public AdBannerResponse parse(JsonParser jsonParser) throws IOException {
        AdBannerResponse instance = new AdBannerResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as JSON null, is skipped whole and gives null rather
        // than an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField left unread, so the loop lands on the next
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AdBannerResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("changeTime".equals(fieldName)) {
            instance.setChangeTime(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            // A non-array value such as null clears the list. Array elements that the item mapper
            // rejects as non-objects are kept as null entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AdBannerItem> collection1 = new ArrayList<AdBannerItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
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
    public void serialize(AdBannerResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("changeTime", object.getChangeTime());
        List<AdBannerItem> lslist = object.getDataList();
        // A null list leaves out the dataList key, and null entries are dropped from the written
        // array.
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (AdBannerItem lObject : lslist) {
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false keeps the base fields inside this object instead of opening a second one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
