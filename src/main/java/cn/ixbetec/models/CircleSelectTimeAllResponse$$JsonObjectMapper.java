/*
 * Converts CircleSelectTimeAllResponse to and from JSON. It handles its own selectedNum key and
 * passes every other key to BaseResponse's mapper, so inherited fields are filled on the same
 * instance. _parse walks the keys and calls parseField for each. _serialize writes selectedNum and
 * then appends the base fields into the same object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CircleSelectTimeAllResponse$$JsonObjectMapper extends JsonMapper<CircleSelectTimeAllResponse> {
    @Override
    public CircleSelectTimeAllResponse parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static CircleSelectTimeAllResponse _parse(JsonParser jsonParser) throws IOException {
        CircleSelectTimeAllResponse instance = new CircleSelectTimeAllResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null produces null instead of a response.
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

    public static void parseField(CircleSelectTimeAllResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("selectedNum".equals(fieldName)) {
            // getIntValue throws when the value is not numeric, for example a JSON null.
            instance.setSelectedNum(jsonParser.getIntValue());
        } else {
            // Any nested value the base mapper leaves unconsumed is skipped by skipChildren in
            // _parse.
            BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CircleSelectTimeAllResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(CircleSelectTimeAllResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // selectedNum is always written, 0 included. The base fields are written with
        // writeStartAndEnd false, so they join this object instead of opening a nested one, and
        // the outer call closes it.
        jsonGenerator.writeNumberField("selectedNum", object.getSelectedNum());
        BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
