/*
 * Reads and writes MyOrderListResponse as JSON with Jackson's streaming parser and generator under
 * LoganSquare. parse walks the object one field at a time and hands each value to parseField,
 * which fills currentPage, totalPage and dataList itself and passes every other name to the
 * BaseResponse mapper. Each dataList element goes through the MyOrderItem mapper. serialize writes
 * the same three fields and then lets the base mapper add its own fields to the same JSON object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.MyOrderItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyOrderListResponse$$JsonObjectMapper extends JsonMapper<MyOrderListResponse> {
    /**
     * Handles the BaseResponse fields for both directions: unknown names in parseField and the
     * tail of serialize.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<MyOrderItem> CN_IXBETEC_UI_ORDER_BEANS_MYORDERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderItem.class);

    @Override
    public MyOrderListResponse parse(JsonParser jsonParser) throws IOException {
        MyOrderListResponse instance = new MyOrderListResponse();
        // At the top level the parser may not have read a token yet, so one step moves it onto the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null, an array or a scalar gives null instead of an instance. skipChildren steps
        // over a whole array or object so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array value that parseField left unread, such as an unknown
            // nested field, so the next nextToken lands on the following field name. After a
            // consumed array the parser already sits on END_ARRAY and this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MyOrderListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currentPage".equals(fieldName)) {
            // getValueAsInt returns 0 for null or for text it cannot convert, so a bad page number
            // reads as 0.
            instance.setCurrentPage(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MyOrderItem> collection = new ArrayList<MyOrderItem>();
                // Each step puts the parser on the next element. An element that is not an object,
                // such as null, parses to null and is still added.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_MYORDERITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                // A JSON null or any non-array value leaves the list null, not empty.
                instance.setDataList(null);
            }
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(MyOrderListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
        List<MyOrderItem> dataListList = object.getDataList();
        // A null list leaves out the dataList field. Null elements are skipped, so a list of 3
        // with one null writes 2 objects.
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (MyOrderItem element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_MYORDERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        // false keeps the base fields inside this object instead of opening a new one; they follow
        // totalPage.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
