/*
 * Reads and writes GetLastPhoneResponse as JSON. parse walks one object's fields and hands each to
 * parseField, which keeps phone itself and passes every other name to the BaseResponse mapper.
 * serialize writes phone and then lets that mapper add its fields into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetLastPhoneResponse$$JsonObjectMapper extends JsonMapper<GetLastPhoneResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public GetLastPhoneResponse parse(JsonParser jsonParser) throws IOException {
        GetLastPhoneResponse instance = new GetLastPhoneResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything that is not an object, such as an array, a string or null, is stepped over and
        // gives null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // This does nothing unless parseField left the parser on the start of an object or
            // array; in that case it skips the whole nested value, so the next token is a field
            // name again.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetLastPhoneResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("phone".equals(fieldName)) {
            instance.setPhone(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GetLastPhoneResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getPhone() != null) {
            jsonGenerator.writeStringField("phone", object.getPhone());
        }
        // Passing false makes the parent write its fields into this object without opening or
        // closing an object of its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
