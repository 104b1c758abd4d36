/*
 * Reads and writes PrintCartListResponse as JSON with Jackson streaming calls under LoganSquare.
 * parse walks the object and hands each field to parseField. parseField fills dataList through the
 * PrintCartItem mapper, sets the five promotion values directly, and passes every other name to
 * the BaseResponse mapper. serialize writes the same fields in a fixed order and then has the base
 * mapper add its fields to the same object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCartItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrintCartListResponse$$JsonObjectMapper extends JsonMapper<PrintCartListResponse> {
    /**
     * Handles the BaseResponse fields: unknown names during parsing and the final part of
     * serialize.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<PrintCartItem> CN_IXBETEC_UI_ORDER_BEANS_PRINTCARTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCartItem.class);

    @Override
    public PrintCartListResponse parse(JsonParser jsonParser) throws IOException {
        PrintCartListResponse instance = new PrintCartListResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value gives null; skipChildren keeps the parser aligned
        // for the caller.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested value that parseField did not consume, so the next nextToken lands on
            // a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintCartListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintCartItem> collection = new ArrayList<PrintCartItem>();
                // Each step moves onto the next element. A non-object element such as null is
                // parsed to null and added as a null entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_PRINTCARTITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                // Any non-array value, including JSON null, leaves dataList null rather than
                // empty.
                instance.setDataList(null);
            }
        } else if ("promotion".equals(fieldName)) {
            // getValueAsInt returns 0 for null or unconvertible values, so hasPromotion is then
            // false.
            instance.setPromotion(jsonParser.getValueAsInt());
        } else if ("promotionFee".equals(fieldName)) {
            // The double is narrowed to float, so a fee is kept only to float precision; null or
            // unconvertible input gives 0.
            instance.setPromotionFee((float) jsonParser.getValueAsDouble());
        } else if ("promotionInfo".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or for an object or array value.
            instance.setPromotionInfo(jsonParser.getValueAsString(null));
        } else if ("promotionTerm".equals(fieldName)) {
            instance.setPromotionTerm((float) jsonParser.getValueAsDouble());
        } else if ("promotionUrl".equals(fieldName)) {
            instance.setPromotionUrl(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PrintCartListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<PrintCartItem> dataListList = object.getDataList();
        // A null list leaves out the dataList field. Null elements are skipped, so the written
        // array can be shorter than the list.
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (PrintCartItem element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_PRINTCARTITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // The numbers are always written; the strings below are written only when non-null, and
        // are left out rather than written as JSON null.
        jsonGenerator.writeNumberField("promotion", object.getPromotion());
        jsonGenerator.writeNumberField("promotionFee", object.getPromotionFee());
        if (object.getPromotionInfo() != null) {
            jsonGenerator.writeStringField("promotionInfo", object.getPromotionInfo());
        }
        jsonGenerator.writeNumberField("promotionTerm", object.getPromotionTerm());
        if (object.getPromotionUrl() != null) {
            jsonGenerator.writeStringField("promotionUrl", object.getPromotionUrl());
        }
        // false puts the base fields into this object after promotionUrl instead of opening a new
        // one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
