/*
 * Reads and writes PrintCartCountResponse as JSON with Jackson streaming calls under LoganSquare.
 * parse walks the object's fields. parseField keeps count and passes every other field name to the
 * BaseResponse mapper. serialize writes count and then lets the base mapper append its fields to
 * the same object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrintCartCountResponse$$JsonObjectMapper extends JsonMapper<PrintCartCountResponse> {
    /**
     * Used by parseField for names other than count and by serialize for the base fields.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public PrintCartCountResponse parse(JsonParser jsonParser) throws IOException {
        PrintCartCountResponse instance = new PrintCartCountResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including JSON null, gives null rather than an instance
        // with count 0.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over a nested object or array that parseField did not read, so the loop
            // resumes on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintCartCountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // A null or unconvertible value gives 0; a missing field also leaves the int at 0.
            instance.setCount(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PrintCartCountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("count", object.getCount());
        // false writes the base fields into this same object, after count.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
