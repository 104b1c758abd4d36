/*
 * Maps MyOrderBookItem to and from JSON. parse loops over the object's keys, and parseField fills
 * the scalar fields and builds paramList and printList by handing each array element to the
 * PrintParamResponse and PrintPropertyPriceObj mappers held in static fields. serialize mirrors
 * this and calls the same nested mappers with writeStartAndEnd true, so each element is written as
 * a complete object. Both int fields are always written, even when zero, while null strings and
 * null lists are left out.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyOrderBookItem$$JsonObjectMapper extends JsonMapper<MyOrderBookItem> {
    /**
     * Nested mappers are looked up once from LoganSquare when this class is initialised and are
     * shared by every parse and serialize call.
     */
    private static final JsonMapper<PrintParamResponse> CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);
    private static final JsonMapper<PrintPropertyPriceObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintPropertyPriceObj.class);

    @Override
    public MyOrderBookItem parse(JsonParser jsonParser) throws IOException {
        MyOrderBookItem instance = new MyOrderBookItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and gives null, so an element of an enclosing array can
        // come back null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After an array branch in parseField the current token is END_ARRAY, so this skip
            // does nothing there; it matters only for unknown keys that hold objects or arrays.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MyOrderBookItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.getValueAsString(null));
        } else if ("bookName".equals(fieldName)) {
            instance.setBookName(jsonParser.getValueAsString(null));
        } else if ("bookType".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or a string that is not a number, so "abc"
            // stores 0, the same as an absent key.
            instance.setBookType(jsonParser.getValueAsInt());
        } else if ("childNum".equals(fieldName)) {
            instance.setChildNum(jsonParser.getValueAsInt());
        } else if ("coverImage".equals(fieldName)) {
            instance.setCoverImage(jsonParser.getValueAsString(null));
        } else if ("paramList".equals(fieldName)) {
            // A value that is not an array, JSON null included, sets the list to null rather than
            // to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintParamResponse> collection = new ArrayList<PrintParamResponse>();
                // Each step puts the parser on an element's first token; the nested parse consumes
                // it through its END_OBJECT, so the next step reads the following element or
                // END_ARRAY. A JSON null element is added as a null entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setParamList(collection);
            } else {
                instance.setParamList(null);
            }
        } else if ("printList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintPropertyPriceObj> collection = new ArrayList<PrintPropertyPriceObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setPrintList(collection);
            } else {
                instance.setPrintList(null);
            }
        }
    }

    @Override
    public void serialize(MyOrderBookItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        if (object.getBookName() != null) {
            jsonGenerator.writeStringField("bookName", object.getBookName());
        }
        // Primitive ints have no null, so bookType and childNum are always written, 0 included.
        jsonGenerator.writeNumberField("bookType", object.getBookType());
        jsonGenerator.writeNumberField("childNum", object.getChildNum());
        if (object.getCoverImage() != null) {
            jsonGenerator.writeStringField("coverImage", object.getCoverImage());
        }
        List<PrintParamResponse> paramListList = object.getParamList();
        // A null list is left out, but an empty one is written as []; null entries are skipped, so
        // a three-element list holding one null writes two objects.
        if (paramListList != null) {
            jsonGenerator.writeFieldName("paramList");
            jsonGenerator.writeStartArray();
            for (PrintParamResponse element : paramListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<PrintPropertyPriceObj> printListList = object.getPrintList();
        if (printListList != null) {
            jsonGenerator.writeFieldName("printList");
            jsonGenerator.writeStartArray();
            for (PrintPropertyPriceObj element : printListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
