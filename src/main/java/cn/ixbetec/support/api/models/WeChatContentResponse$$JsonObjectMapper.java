/*
 * Maps WeChatContentResponse to and from JSON with LoganSquare. It handles a searchInfo string, a
 * dataList array whose objects go through the WeChatContentItem mapper, and whatever keys the
 * BaseResponse mapper handles. parse drives the key loop and parseField routes each key to one of
 * these three. serialize writes dataList, then searchInfo, then the parent's keys into one object.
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

public final class WeChatContentResponse$$JsonObjectMapper extends JsonMapper<WeChatContentResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * Mapper for each dataList element, fetched once from LoganSquare when the class loads.
     */
    private static final JsonMapper<WeChatContentItem> CN_IXBETEC_SUPPORT_API_MODELS_WECHATCONTENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(WeChatContentItem.class);

    @Override
    public WeChatContentResponse parse(JsonParser jsonParser) throws IOException {
        WeChatContentResponse instance = new WeChatContentResponse();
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
    public void parseField(WeChatContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A dataList that is null or any other non-array value sets the list to null, while []
            // gives an empty list, so callers must handle both null and empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<WeChatContentItem> collection = new ArrayList<WeChatContentItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is parsed starting from its own token. An element written as
                    // null makes the item mapper return null, and that null is still added, so
                    // [{...},null] yields a list of size 2 with a null entry.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_WECHATCONTENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else if ("searchInfo".equals(fieldName)) {
            instance.setSearchInfo(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(WeChatContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<WeChatContentItem> dataListList = object.getDataList();
        // A null list leaves the dataList key out entirely; an empty list is written as [].
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (WeChatContentItem element : dataListList) {
                // Null elements are dropped on the way out, so that size-2 list with a null entry
                // is written as an array of one object.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_WECHATCONTENTITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getSearchInfo() != null) {
            jsonGenerator.writeStringField("searchInfo", object.getSearchInfo());
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
