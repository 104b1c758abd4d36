/*
 * Reads and writes an UnReadMsgResponse: a dataList array of UnReadMsgItem plus the keys
 * BaseResponse handles. parse walks the object and sends each field to parseField, which builds
 * the list through the item mapper and forwards every other key to the parent mapper. serialize
 * writes dataList first and then the parent's fields inside the same object. Both helper mappers
 * are looked up once and shared by every call.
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

public final class UnReadMsgResponse$$JsonObjectMapper extends JsonMapper<UnReadMsgResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<UnReadMsgItem> CN_IXBETEC_SUPPORT_API_MODELS_UNREADMSGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(UnReadMsgItem.class);

    @Override
    public UnReadMsgResponse parse(JsonParser jsonParser) throws IOException {
        UnReadMsgResponse instance = new UnReadMsgResponse();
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
            // Moves past any object or array that parseField did not read. After dataList the
            // parser already sits on the closing bracket, so nothing more is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UnReadMsgResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // An array gives a list, empty for [], and a null or any other value sets dataList to
            // null. Each element starts on its own token, so a null entry is parsed as null and
            // kept: [{"count":3,"type":1},null] yields two entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UnReadMsgItem> collection = new ArrayList<UnReadMsgItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_UNREADMSGITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else {
            // Every key other than dataList is handed to the BaseResponse mapper, which sets it or
            // ignores it.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UnReadMsgResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // When dataList is null the key is left out entirely rather than written as null.
        List<UnReadMsgItem> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (UnReadMsgItem element : dataListList) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_UNREADMSGITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
