/*
 * Maps PrintFullSiteCouponObj to and from JSON. parse walks the object's keys, and parseField
 * copies three int codes, one float amount and five strings into the bean, ignoring other keys.
 * serialize always writes the four numeric fields and writes a string only when it is not null.
 * Nothing is nested, so no other mapper is involved.
 */
package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrintFullSiteCouponObj$$JsonObjectMapper extends JsonMapper<PrintFullSiteCouponObj> {
    @Override
    public PrintFullSiteCouponObj parse(JsonParser jsonParser) throws IOException {
        PrintFullSiteCouponObj instance = new PrintFullSiteCouponObj();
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
            // Skips an object or array under a key this mapper ignores, so the loop's next step
            // lands on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintFullSiteCouponObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("coupon".equals(fieldName)) {
            // coupon, couponType and personType use getValueAsInt, which gives 0 for a JSON null
            // or a non-numeric string.
            instance.setCoupon(jsonParser.getValueAsInt());
        } else if ("couponCodeDisableDesc".equals(fieldName)) {
            instance.setCouponCodeDisableDesc(jsonParser.getValueAsString(null));
        } else if ("couponDesc".equals(fieldName)) {
            instance.setCouponDesc(jsonParser.getValueAsString(null));
        } else if ("couponType".equals(fieldName)) {
            instance.setCouponType(jsonParser.getValueAsInt());
        } else if ("couponValue".equals(fieldName)) {
            // Read as double and narrowed to float, so 0.1 is stored as 0.100000001490116..., and
            // a non-numeric value gives 0.
            instance.setCouponValue((float) jsonParser.getValueAsDouble());
        } else if ("couponsDisableDesc".equals(fieldName)) {
            // The three disable texts are read as strings, null when the value is JSON null, an
            // object or an array.
            instance.setCouponsDisableDesc(jsonParser.getValueAsString(null));
        } else if ("discountDesc".equals(fieldName)) {
            instance.setDiscountDesc(jsonParser.getValueAsString(null));
        } else if ("personType".equals(fieldName)) {
            instance.setPersonType(jsonParser.getValueAsInt());
        } else if ("pvCodeDisableDesc".equals(fieldName)) {
            instance.setPvCodeDisableDesc(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PrintFullSiteCouponObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numeric fields are always written, so a coupon of 0 still appears in the output.
        jsonGenerator.writeNumberField("coupon", object.getCoupon());
        if (object.getCouponCodeDisableDesc() != null) {
            jsonGenerator.writeStringField("couponCodeDisableDesc", object.getCouponCodeDisableDesc());
        }
        if (object.getCouponDesc() != null) {
            jsonGenerator.writeStringField("couponDesc", object.getCouponDesc());
        }
        jsonGenerator.writeNumberField("couponType", object.getCouponType());
        // Uses the float overload and writes the narrowed value.
        jsonGenerator.writeNumberField("couponValue", object.getCouponValue());
        if (object.getCouponsDisableDesc() != null) {
            jsonGenerator.writeStringField("couponsDisableDesc", object.getCouponsDisableDesc());
        }
        if (object.getDiscountDesc() != null) {
            jsonGenerator.writeStringField("discountDesc", object.getDiscountDesc());
        }
        jsonGenerator.writeNumberField("personType", object.getPersonType());
        // Strings are left out when null rather than written as JSON null, so parsing the output
        // leaves them null either way.
        if (object.getPvCodeDisableDesc() != null) {
            jsonGenerator.writeStringField("pvCodeDisableDesc", object.getPvCodeDisableDesc());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
