/*
 * Maps a LessResponse to and from JSON. parse walks the members of one object, and parseField
 * picks a setter by exact, case-sensitive member name, converting the value with Jackson's lenient
 * getValueAs calls. The dataList array is built through the PrintParamResponse mapper, and unknown
 * names go to the BaseResponse mapper. serialize writes the same names in alphabetical order, then
 * the inherited members.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LessResponse$$JsonObjectMapper extends JsonMapper<LessResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * Used for each element of dataList in both directions; resolved once at class load.
     */
    private static final JsonMapper<PrintParamResponse> CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);

    @Override
    public LessResponse parse(JsonParser jsonParser) throws IOException {
        LessResponse instance = new LessResponse();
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
    public void parseField(LessResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("crossPage".equals(fieldName)) {
            // getValueAsInt coerces rather than failing: numeric text such as "3" gives 3, and a
            // JSON null or non-numeric text gives 0.
            instance.setCrossPage(jsonParser.getValueAsInt());
        } else if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintParamResponse> collection = new ArrayList<PrintParamResponse>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else if ("freeOrder".equals(fieldName)) {
            // A JSON true or a non-zero integer gives true; a JSON null gives false.
            instance.setFreeOrder(jsonParser.getValueAsBoolean());
        } else if ("orderId".equals(fieldName)) {
            // With a null default, a JSON null, object or array yields null; numbers and booleans
            // come back as their text.
            instance.setOrderId(jsonParser.getValueAsString(null));
        } else if ("pageCount".equals(fieldName)) {
            instance.setPageCount(jsonParser.getValueAsInt());
        } else if ("price".equals(fieldName)) {
            // The value is read as a double and narrowed to float, keeping about seven significant
            // digits: 123456789.5 is stored as 1.23456792E8.
            instance.setPrice((float) jsonParser.getValueAsDouble());
        } else if ("printCode".equals(fieldName)) {
            instance.setPrintCode(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(LessResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are written unconditionally, so a member absent when parsing reappears
        // here as 0 or false.
        jsonGenerator.writeNumberField("crossPage", object.getCrossPage());
        List<PrintParamResponse> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (PrintParamResponse element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("freeOrder", object.isFreeOrder());
        // orderId, like dataList, is omitted while null rather than written as a JSON null.
        if (object.getOrderId() != null) {
            jsonGenerator.writeStringField("orderId", object.getOrderId());
        }
        jsonGenerator.writeNumberField("pageCount", object.getPageCount());
        jsonGenerator.writeNumberField("price", object.getPrice());
        jsonGenerator.writeNumberField("printCode", object.getPrintCode());
        // The inherited BaseResponse members follow this class's own members inside the same
        // braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
