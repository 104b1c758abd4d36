/*
 * Maps WxPayResponse to and from one flat JSON object. Its seven own fields are handled here, and
 * every other key goes to the BaseResponse mapper, so the inherited fields share that object.
 * parse walks the object one field at a time through parseField. serialize writes the own fields
 * first, then asks the parent mapper to append its fields without opening a second object.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WxPayResponse$$JsonObjectMapper extends JsonMapper<WxPayResponse> {
    /**
     * Fetched once when this class loads; both uses go through it for the inherited fields only.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public WxPayResponse parse(JsonParser jsonParser) throws IOException {
        WxPayResponse instance = new WxPayResponse();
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
    public void parseField(WxPayResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("appid".equals(fieldName)) {
            instance.setAppid(jsonParser.getValueAsString(null));
        } else if ("nonceStr".equals(fieldName)) {
            instance.setNonceStr(jsonParser.getValueAsString(null));
        } else if ("packageValue".equals(fieldName)) {
            instance.setPackageValue(jsonParser.getValueAsString(null));
        } else if ("partnerid".equals(fieldName)) {
            instance.setPartnerid(jsonParser.getValueAsString(null));
        } else if ("prepayId".equals(fieldName)) {
            instance.setPrepayId(jsonParser.getValueAsString(null));
        } else if ("sign".equals(fieldName)) {
            instance.setSign(jsonParser.getValueAsString(null));
        } else if ("timestamp".equals(fieldName)) {
            // getValueAsLong converts numeric text, so a quoted "1500000000" still sets
            // 1500000000, and it gives 0 when the value cannot be read as a number, such as a JSON
            // null or an object.
            instance.setTimestamp(jsonParser.getValueAsLong());
        } else {
            // Every key not listed above is offered to the BaseResponse mapper, including keys
            // neither class declares.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(WxPayResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAppid() != null) {
            jsonGenerator.writeStringField("appid", object.getAppid());
        }
        if (object.getNonceStr() != null) {
            jsonGenerator.writeStringField("nonceStr", object.getNonceStr());
        }
        if (object.getPackageValue() != null) {
            jsonGenerator.writeStringField("packageValue", object.getPackageValue());
        }
        if (object.getPartnerid() != null) {
            jsonGenerator.writeStringField("partnerid", object.getPartnerid());
        }
        if (object.getPrepayId() != null) {
            jsonGenerator.writeStringField("prepayId", object.getPrepayId());
        }
        if (object.getSign() != null) {
            jsonGenerator.writeStringField("sign", object.getSign());
        }
        // Unlike the strings, timestamp is a primitive and is always written, so an unset value
        // goes out as 0.
        jsonGenerator.writeNumberField("timestamp", object.getTimestamp());
        // false keeps the parent from writing its own braces, so its fields land inside the object
        // opened above.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
