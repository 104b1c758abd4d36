/*
 * Maps MyOrderItem to and from JSON. parse walks the top-level keys, and parseField reads the
 * scalar order fields and builds bookList by handing each array element to the MyOrderBookItem
 * mapper, which in turn parses each book's own nested lists. serialize writes all four primitive
 * fields, then bookList through the same nested mapper, and leaves out orderId or bookList when
 * they are null.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyOrderItem$$JsonObjectMapper extends JsonMapper<MyOrderItem> {
    /**
     * Looked up once when this class is initialised; the same mapper parses and writes each
     * bookList element.
     */
    private static final JsonMapper<MyOrderBookItem> CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderBookItem.class);

    @Override
    public MyOrderItem parse(JsonParser jsonParser) throws IOException {
        MyOrderItem instance = new MyOrderItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, JSON null included, is skipped and gives null.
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
    public void parseField(MyOrderItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookCount".equals(fieldName)) {
            instance.setBookCount(jsonParser.getValueAsInt());
        } else if ("bookList".equals(fieldName)) {
            // A value that is not an array, JSON null included, sets bookList to null instead of
            // to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MyOrderBookItem> collection = new ArrayList<MyOrderBookItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element comes back from the nested parse as null and is added as
                    // a null entry.
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setBookList(collection);
            } else {
                instance.setBookList(null);
            }
        } else if ("expressFee".equals(fieldName)) {
            // The double is narrowed to float, so 0.1 is stored as 0.100000001490116..., and a
            // non-numeric value gives 0.
            instance.setExpressFee((float) jsonParser.getValueAsDouble());
        } else if ("orderId".equals(fieldName)) {
            instance.setOrderId(jsonParser.getValueAsString(null));
        } else if ("orderStatus".equals(fieldName)) {
            instance.setOrderStatus(jsonParser.getValueAsInt());
        } else if ("totalPrice".equals(fieldName)) {
            instance.setTotalPrice((float) jsonParser.getValueAsDouble());
        }
    }

    @Override
    public void serialize(MyOrderItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Written from the stored field, not from bookList's size, so the two can differ.
        jsonGenerator.writeNumberField("bookCount", object.getBookCount());
        List<MyOrderBookItem> bookListList = object.getBookList();
        if (bookListList != null) {
            jsonGenerator.writeFieldName("bookList");
            jsonGenerator.writeStartArray();
            // Null entries are skipped, so they are lost when a parsed order is written back.
            for (MyOrderBookItem element : bookListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Uses the float overload, so the already narrowed value is what gets written.
        jsonGenerator.writeNumberField("expressFee", object.getExpressFee());
        if (object.getOrderId() != null) {
            jsonGenerator.writeStringField("orderId", object.getOrderId());
        }
        jsonGenerator.writeNumberField("orderStatus", object.getOrderStatus());
        jsonGenerator.writeNumberField("totalPrice", object.getTotalPrice());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
