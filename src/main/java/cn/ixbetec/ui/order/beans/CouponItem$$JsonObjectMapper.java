/*
 * Reads and writes CouponItem as JSON for LoganSquare through Jackson's streaming API. parse steps
 * through one object and passes each field to parseField, with the parser on the field's value.
 * parseField converts the value to the type of the matching setter and drops unknown keys.
 * serialize writes every numeric field unconditionally, so values never received go out as 0,
 * while the two string fields are left out when null.
 */
package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CouponItem$$JsonObjectMapper extends JsonMapper<CouponItem> {
    @Override
    public CouponItem parse(JsonParser jsonParser) throws IOException {
        CouponItem instance = new CouponItem();
        // A fresh parser is advanced to its first token; a parser already positioned elsewhere is
        // left as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as JSON null, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the nested content of unknown object or array fields, so the loop resumes at
            // the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CouponItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("couponCode".equals(fieldName)) {
            instance.setCouponCode(jsonParser.getValueAsString(null));
        } else if ("couponType".equals(fieldName)) {
            // getValueAsInt coerces the value: numeric strings are parsed, and JSON null or values
            // that cannot be converted give 0.
            instance.setCouponType(jsonParser.getValueAsInt());
        } else if ("couponValue".equals(fieldName)) {
            // Read as a double and narrowed to float, so a value such as 0.85 is stored as the
            // nearest float rather than exactly.
            instance.setCouponValue((float) jsonParser.getValueAsDouble());
        } else if ("discount".equals(fieldName)) {
            instance.setDiscount((float) jsonParser.getValueAsDouble());
        } else if ("expired".equals(fieldName)) {
            // Read with getValueAsLong so that large values are not cut down to int range.
            instance.setExpired(jsonParser.getValueAsLong());
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsInt());
        } else if ("imgUrl".equals(fieldName)) {
            instance.setImgUrl(jsonParser.getValueAsString(null));
        } else if ("minPrice".equals(fieldName)) {
            instance.setMinPrice((float) jsonParser.getValueAsDouble());
        } else if ("personType".equals(fieldName)) {
            instance.setPersonType(jsonParser.getValueAsInt());
        } else if ("spotDispatch".equals(fieldName)) {
            instance.setSpotDispatch(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(CouponItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCouponCode() != null) {
            jsonGenerator.writeStringField("couponCode", object.getCouponCode());
        }
        // Primitive fields cannot be null, so every numeric key is written even when the coupon
        // never received a value for it.
        jsonGenerator.writeNumberField("couponType", object.getCouponType());
        // JsonGenerator has a float overload of writeNumberField, so the float is written as it
        // is, without first widening it to double.
        jsonGenerator.writeNumberField("couponValue", object.getCouponValue());
        jsonGenerator.writeNumberField("discount", object.getDiscount());
        jsonGenerator.writeNumberField("expired", object.getExpired());
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getImgUrl() != null) {
            jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
        }
        jsonGenerator.writeNumberField("minPrice", object.getMinPrice());
        jsonGenerator.writeNumberField("personType", object.getPersonType());
        jsonGenerator.writeNumberField("spotDispatch", object.getSpotDispatch());
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
