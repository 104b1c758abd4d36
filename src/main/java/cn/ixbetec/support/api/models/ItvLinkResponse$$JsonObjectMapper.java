/*
 * Reads and writes ItvLinkResponse as JSON. parse walks one object, and parseField builds dataList
 * from an array by handing each element to the ItvLinkItem mapper. Every other name goes on to the
 * BaseResponse mapper. serialize writes the list before the inherited fields.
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

public final class ItvLinkResponse$$JsonObjectMapper extends JsonMapper<ItvLinkResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * Both mappers are looked up once, when the class loads, and shared across calls.
     */
    private static final JsonMapper<ItvLinkItem> ITEM_MAPPER = LoganSquare.mapperFor(ItvLinkItem.class);

    @Override
    public ItvLinkResponse parse(JsonParser jsonParser) throws IOException {
        ItvLinkResponse instance = new ItvLinkResponse();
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
    public void parseField(ItvLinkResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Only an array yields a list. "dataList": null, a string or an object each set the
            // list to null, and parse then skips an object's contents. An empty array gives an
            // empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ItvLinkItem> collection1 = new ArrayList<ItvLinkItem>();
                // Each nextToken moves onto the next element, and the item mapper starts parsing
                // from there; the loop stops at the array's closing bracket.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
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
    public void serialize(ItvLinkResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<ItvLinkItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (ItvLinkItem lObject : lslist) {
                // Null entries are dropped, so a list of [a, null, b] is written as a two-element
                // array.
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
