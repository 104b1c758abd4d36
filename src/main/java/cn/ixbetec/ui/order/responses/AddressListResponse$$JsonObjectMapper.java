/*
 * Reads and writes an AddressListResponse as JSON; its only own member is the dataList array of
 * AddressItem values. parse checks for an opening brace, then moves to each member's value and
 * calls parseField. parseField builds the list through the AddressItem mapper and passes every
 * other name to the BaseResponse mapper. serialize writes dataList before the inherited members,
 * all inside one object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.AddressItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddressListResponse$$JsonObjectMapper extends JsonMapper<AddressListResponse> {
    /**
     * Shared across calls; handles every member name this class does not match itself.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<AddressItem> CN_IXBETEC_UI_ORDER_BEANS_ADDRESSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddressItem.class);

    @Override
    public AddressListResponse parse(JsonParser jsonParser) throws IOException {
        AddressListResponse instance = new AddressListResponse();
        // A parser that has not been advanced yet has no current token, so the first token is read
        // here.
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
    public void parseField(AddressListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A JSON null or any non-array value stores null rather than an empty list, while "[]"
            // gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AddressItem> collection = new ArrayList<AddressItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element token is passed as-is to the AddressItem mapper, and whatever
                    // it returns, null included, is appended.
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_ADDRESSITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AddressListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<AddressItem> dataListList = object.getDataList();
        // When the list is null the key is left out entirely, so a parsed null and an absent key
        // serialize the same way.
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (AddressItem element : dataListList) {
                // Null elements are dropped, so a list [a, null, b] is written as a two-element
                // array.
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_ADDRESSITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the parent write its members into this same object without opening
        // braces of its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
