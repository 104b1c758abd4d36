/*
 * Reads and writes a SignInResponse as one JSON object holding four int fields (days, nextPoint,
 * point and totalPoint) plus the keys BaseResponse handles. parse steps through the object and
 * passes each field to parseField, which sets the four ints and forwards every other key to the
 * parent mapper. serialize writes the four numbers and then the parent's fields into the same
 * object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignInResponse$$JsonObjectMapper extends JsonMapper<SignInResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public SignInResponse parse(JsonParser jsonParser) throws IOException {
        SignInResponse instance = new SignInResponse();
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
    public void parseField(SignInResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Each value goes through getValueAsInt, so a missing key leaves the field at 0 and a
        // value that can't be read as a number sets 0: "5" gives 5, "x" gives 0.
        if ("days".equals(fieldName)) {
            instance.setDays(jsonParser.getValueAsInt());
        } else if ("nextPoint".equals(fieldName)) {
            instance.setNextPoint(jsonParser.getValueAsInt());
        } else if ("point".equals(fieldName)) {
            instance.setPoint(jsonParser.getValueAsInt());
        } else if ("totalPoint".equals(fieldName)) {
            instance.setTotalPoint(jsonParser.getValueAsInt());
        } else {
            // Keys not matched above go to the BaseResponse mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(SignInResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // All four numbers are written on every call, even when 0, so the output always carries
        // these keys.
        jsonGenerator.writeNumberField("days", object.getDays());
        jsonGenerator.writeNumberField("nextPoint", object.getNextPoint());
        jsonGenerator.writeNumberField("point", object.getPoint());
        jsonGenerator.writeNumberField("totalPoint", object.getTotalPoint());
        // false lets the parent add its fields inside the object opened here instead of a nested
        // one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
