/*
 * Maps AliPayResponse to and from JSON. It handles the orderInfo string itself and forwards every
 * other key to the BaseResponse mapper. parse loops over the object's keys through parseField.
 * serialize writes orderInfo and then lets the parent add its fields into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AliPayResponse$$JsonObjectMapper extends JsonMapper<AliPayResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public AliPayResponse parse(JsonParser jsonParser) throws IOException {
        AliPayResponse instance = new AliPayResponse();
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
    public void parseField(AliPayResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("orderInfo".equals(fieldName)) {
            // A number becomes its text, while a JSON null, an object or an array leaves orderInfo
            // null.
            instance.setOrderInfo(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AliPayResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null orderInfo leaves the key out rather than writing a JSON null.
        if (object.getOrderInfo() != null) {
            jsonGenerator.writeStringField("orderInfo", object.getOrderInfo());
        }
        // Passing false stops the parent from wrapping its fields in a nested object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
