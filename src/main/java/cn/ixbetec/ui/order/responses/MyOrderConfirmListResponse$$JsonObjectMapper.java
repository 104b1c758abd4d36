/*
 * Turns JSON into a MyOrderConfirmListResponse and back. parse checks for an opening brace and
 * feeds each member, already advanced to its value, to parseField, whose chain of exact name
 * matches chooses the setter and the conversion: text, int, long, or a float narrowed from a
 * double. bookList is built element by element, while dispatchObject and fullSiteCoupon are handed
 * whole to their own mappers. Names matched nowhere fall through to the BaseResponse mapper.
 * serialize emits the own members in alphabetical order, then lets the parent append its members
 * inside the same braces.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.beans.PrintFullSiteCouponObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyOrderConfirmListResponse$$JsonObjectMapper extends JsonMapper<MyOrderConfirmListResponse> {
    /**
     * Receives every member name the chain in parseField does not match, so the BaseResponse
     * members need no handling here.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * The element mapper for bookList.
     */
    private static final JsonMapper<MyOrderBookItem> CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderBookItem.class);
    private static final JsonMapper<PrintFullSiteCouponObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTFULLSITECOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintFullSiteCouponObj.class);
    /**
     * The PrintParamResponse mapper, used here for the single dispatchObject value rather than for
     * a list.
     */
    private static final JsonMapper<PrintParamResponse> CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);

    @Override
    public MyOrderConfirmListResponse parse(JsonParser jsonParser) throws IOException {
        MyOrderConfirmListResponse instance = new MyOrderConfirmListResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level JSON null or array is skipped whole, and null is returned instead of a
        // half-filled instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For a nested object or array the handler did not consume, this skips to its end so
            // the loop resumes at the next member name; for a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MyOrderConfirmListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("address".equals(fieldName)) {
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("addressId".equals(fieldName)) {
            // A JSON null or non-numeric text gives 0, which cannot be told apart from a real
            // addressId of 0.
            instance.setAddressId(jsonParser.getValueAsInt());
        } else if ("bookList".equals(fieldName)) {
            // Only an actual array fills bookList; null, an object or a scalar sets it to null,
            // and "[]" gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MyOrderBookItem> collection = new ArrayList<MyOrderBookItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setBookList(collection);
            } else {
                instance.setBookList(null);
            }
        } else if ("contacts".equals(fieldName)) {
            instance.setContacts(jsonParser.getValueAsString(null));
        } else if ("contactsPhone".equals(fieldName)) {
            instance.setContactsPhone(jsonParser.getValueAsString(null));
        } else if ("coupon".equals(fieldName)) {
            // coupon, expressPrice, orderPrice, promotionFee and totalPrice are all read as
            // doubles and cut to floats, so 0.1 is kept as the nearest float, which widens back to
            // 0.10000000149011612.
            instance.setCoupon((float) jsonParser.getValueAsDouble());
        } else if ("couponDesc".equals(fieldName)) {
            instance.setCouponDesc(jsonParser.getValueAsString(null));
        } else if ("dispatchObject".equals(fieldName)) {
            // The whole nested value goes to the PrintParamResponse mapper, and whatever it
            // returns is stored, null included.
            instance.setDispatchObject(CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("exchangeRate".equals(fieldName)) {
            instance.setExchangeRate(jsonParser.getValueAsInt());
        } else if ("expressOrder".equals(fieldName)) {
            instance.setExpressOrder(jsonParser.getValueAsString(null));
        } else if ("expressPrice".equals(fieldName)) {
            instance.setExpressPrice((float) jsonParser.getValueAsDouble());
        } else if ("from".equals(fieldName)) {
            instance.setFrom(jsonParser.getValueAsInt());
        } else if ("fullSiteCoupon".equals(fieldName)) {
            // Follows the same pattern as dispatchObject, using the PrintFullSiteCouponObj mapper.
            instance.setFullSiteCoupon(CN_IXBETEC_UI_ORDER_BEANS_PRINTFULLSITECOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("lastExpress".equals(fieldName)) {
            instance.setLastExpress(jsonParser.getValueAsString(null));
        } else if ("orderId".equals(fieldName)) {
            instance.setOrderId(jsonParser.getValueAsString(null));
        } else if ("orderPrice".equals(fieldName)) {
            instance.setOrderPrice((float) jsonParser.getValueAsDouble());
        } else if ("orderStatus".equals(fieldName)) {
            instance.setOrderStatus(jsonParser.getValueAsInt());
        } else if ("orderTime".equals(fieldName)) {
            // orderTime is the only member read as a long, so a value beyond the int range, such
            // as 3000000000, is kept intact.
            instance.setOrderTime(jsonParser.getValueAsLong());
        } else if ("personType".equals(fieldName)) {
            instance.setPersonType(jsonParser.getValueAsInt());
        } else if ("points".equals(fieldName)) {
            instance.setPoints(jsonParser.getValueAsInt());
        } else if ("pointsExchanged".equals(fieldName)) {
            instance.setPointsExchanged(jsonParser.getValueAsInt());
        } else if ("promotion".equals(fieldName)) {
            // Stored as a plain int; the model's hasPromotion treats only 1 as true.
            instance.setPromotion(jsonParser.getValueAsInt());
        } else if ("promotionFee".equals(fieldName)) {
            instance.setPromotionFee((float) jsonParser.getValueAsDouble());
        } else if ("summary".equals(fieldName)) {
            instance.setSummary(jsonParser.getValueAsString(null));
        } else if ("totalPrice".equals(fieldName)) {
            instance.setTotalPrice((float) jsonParser.getValueAsDouble());
        } else {
            // Unknown names are passed on; whether they are stored or ignored is decided by the
            // BaseResponse mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(MyOrderConfirmListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAddress() != null) {
            jsonGenerator.writeStringField("address", object.getAddress());
        }
        // Every primitive member is written even when zero, so serializing an instance parsed from
        // sparse JSON gives a fuller object; for example, a missing addressId comes out as
        // "addressId":0.
        jsonGenerator.writeNumberField("addressId", object.getAddressId());
        List<MyOrderBookItem> bookListList = object.getBookList();
        if (bookListList != null) {
            jsonGenerator.writeFieldName("bookList");
            jsonGenerator.writeStartArray();
            for (MyOrderBookItem element : bookListList) {
                // Null entries in bookList are skipped, which shrinks the array on output.
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_MYORDERBOOKITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getContacts() != null) {
            jsonGenerator.writeStringField("contacts", object.getContacts());
        }
        if (object.getContactsPhone() != null) {
            jsonGenerator.writeStringField("contactsPhone", object.getContactsPhone());
        }
        jsonGenerator.writeNumberField("coupon", object.getCoupon());
        if (object.getCouponDesc() != null) {
            jsonGenerator.writeStringField("couponDesc", object.getCouponDesc());
        }
        // The nested mapper is called with true so that it writes its own braces after the key.
        if (object.getDispatchObject() != null) {
            jsonGenerator.writeFieldName("dispatchObject");
            CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.serialize(object.getDispatchObject(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("exchangeRate", object.getExchangeRate());
        if (object.getExpressOrder() != null) {
            jsonGenerator.writeStringField("expressOrder", object.getExpressOrder());
        }
        jsonGenerator.writeNumberField("expressPrice", object.getExpressPrice());
        jsonGenerator.writeNumberField("from", object.getFrom());
        if (object.getFullSiteCoupon() != null) {
            jsonGenerator.writeFieldName("fullSiteCoupon");
            CN_IXBETEC_UI_ORDER_BEANS_PRINTFULLSITECOUPONOBJ__JSONOBJECTMAPPER.serialize(object.getFullSiteCoupon(), jsonGenerator, true);
        }
        if (object.getLastExpress() != null) {
            jsonGenerator.writeStringField("lastExpress", object.getLastExpress());
        }
        if (object.getOrderId() != null) {
            jsonGenerator.writeStringField("orderId", object.getOrderId());
        }
        jsonGenerator.writeNumberField("orderPrice", object.getOrderPrice());
        jsonGenerator.writeNumberField("orderStatus", object.getOrderStatus());
        // Written as a long, matching how parse reads it.
        jsonGenerator.writeNumberField("orderTime", object.getOrderTime());
        jsonGenerator.writeNumberField("personType", object.getPersonType());
        jsonGenerator.writeNumberField("points", object.getPoints());
        jsonGenerator.writeNumberField("pointsExchanged", object.getPointsExchanged());
        jsonGenerator.writeNumberField("promotion", object.getPromotion());
        jsonGenerator.writeNumberField("promotionFee", object.getPromotionFee());
        if (object.getSummary() != null) {
            jsonGenerator.writeStringField("summary", object.getSummary());
        }
        jsonGenerator.writeNumberField("totalPrice", object.getTotalPrice());
        // The parent's members come last and share these braces, because false stops the parent
        // from opening its own object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
