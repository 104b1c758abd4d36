/*
 * Maps PrintCartItem to and from JSON. parse walks the object's keys, and parseField fills the
 * scalar fields and builds paramList and printList through the PrintParamResponse and
 * PrintPropertyPriceObj mappers held in static fields. Key order matters for one field: "isSelect"
 * goes through a setter that also writes into whatever printList already holds. serialize writes
 * all five primitive fields and leaves out null strings and null lists.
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

public final class PrintCartItem$$JsonObjectMapper extends JsonMapper<PrintCartItem> {
    /**
     * Nested mappers are looked up once when this class is initialised and are shared by every
     * call.
     */
    private static final JsonMapper<PrintParamResponse> CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);
    private static final JsonMapper<PrintPropertyPriceObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintPropertyPriceObj.class);

    @Override
    public PrintCartItem parse(JsonParser jsonParser) throws IOException {
        PrintCartItem instance = new PrintCartItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and gives null instead of a bean.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an object or array under an unknown key; after a list branch the token is
            // END_ARRAY and this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintCartItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookId".equals(fieldName)) {
            instance.setBookId(jsonParser.getValueAsString(null));
        } else if ("bookType".equals(fieldName)) {
            instance.setBookType(jsonParser.getValueAsInt());
        } else if ("childNum".equals(fieldName)) {
            instance.setChildNum(jsonParser.getValueAsInt());
        } else if ("coverImage".equals(fieldName)) {
            instance.setCoverImage(jsonParser.getValueAsString(null));
        } else if ("dataId".equals(fieldName)) {
            instance.setDataId(jsonParser.getValueAsString(null));
        } else if ("isSelect".equals(fieldName)) {
            // setIsSelect also sets each entry of printList if that list was parsed earlier, so
            // {"printList":[...],"isSelect":true} selects every entry, while
            // {"isSelect":true,"printList":[...]} leaves each entry with its own flag.
            // getValueAsBoolean gives false for a value it cannot read as a boolean.
            instance.setIsSelect(jsonParser.getValueAsBoolean());
        } else if ("paramList".equals(fieldName)) {
            // A value that is not an array, JSON null included, sets paramList to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintParamResponse> collection = new ArrayList<PrintParamResponse>();
                // Each element is parsed by the nested mapper, which stops on its END_OBJECT; a
                // JSON null element becomes a null entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setParamList(collection);
            } else {
                instance.setParamList(null);
            }
        } else if ("printCode".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or a non-numeric string.
            instance.setPrintCode(jsonParser.getValueAsInt());
        } else if ("printList".equals(fieldName)) {
            // Same rule as paramList: a value that is not an array leaves printList null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintPropertyPriceObj> collection = new ArrayList<PrintPropertyPriceObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setPrintList(collection);
            } else {
                instance.setPrintList(null);
            }
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(PrintCartItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookId() != null) {
            jsonGenerator.writeStringField("bookId", object.getBookId());
        }
        jsonGenerator.writeNumberField("bookType", object.getBookType());
        jsonGenerator.writeNumberField("childNum", object.getChildNum());
        if (object.getCoverImage() != null) {
            jsonGenerator.writeStringField("coverImage", object.getCoverImage());
        }
        if (object.getDataId() != null) {
            jsonGenerator.writeStringField("dataId", object.getDataId());
        }
        // isSelect is written before printList, so when this output is parsed again the book flag
        // is set while printList is still null, and each entry keeps its own flag.
        jsonGenerator.writeBooleanField("isSelect", object.isSelect());
        List<PrintParamResponse> paramListList = object.getParamList();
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
        // Primitive codes are always written, 0 included.
        jsonGenerator.writeNumberField("printCode", object.getPrintCode());
        List<PrintPropertyPriceObj> printListList = object.getPrintList();
        if (printListList != null) {
            jsonGenerator.writeFieldName("printList");
            jsonGenerator.writeStartArray();
            // Null entries are skipped, so a list with nulls comes back shorter after a round
            // trip.
            for (PrintPropertyPriceObj element : printListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_PRINTPROPERTYPRICEOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        // totalPage is always written, even when it is 0.
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
