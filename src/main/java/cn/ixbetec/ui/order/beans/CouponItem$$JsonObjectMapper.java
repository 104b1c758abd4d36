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
    public void parseField(CouponItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("couponType".equals(fieldName)) {
            instance.setCouponType(jsonParser.getValueAsInt());
        } else if ("expired".equals(fieldName)) {
            instance.setExpired(jsonParser.getValueAsLong());
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsInt());
        } else if ("imgUrl".equals(fieldName)) {
            instance.setImgUrl(jsonParser.getValueAsString(null));
        } else if ("personType".equals(fieldName)) {
            instance.setPersonType(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(CouponItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("couponType", object.getCouponType());
        jsonGenerator.writeNumberField("expired", object.getExpired());
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getImgUrl() != null) {
            jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
        }
        jsonGenerator.writeNumberField("personType", object.getPersonType());
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
