/*
 * Reads and writes CircleItemResponse as JSON, using the CircleObj mapper for circleInfo and an
 * int for state. There is no parent mapper, so parseField ignores every other key and serialize
 * writes only these two.
 */
package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleItemResponse$$JsonObjectMapper extends JsonMapper<CircleItemResponse> {

    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleObj.class);

    @Override
    public CircleItemResponse parse(JsonParser jsonParser) throws IOException {
        CircleItemResponse instance = new CircleItemResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array under an ignored key, so the loop resumes at the next
            // field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CircleItemResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("circleInfo".equals(fieldName)) {
            instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("state".equals(fieldName)) {
            // A null or unconvertible state becomes 0.
            instance.setState(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(CircleItemResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // circleInfo is written only when it is non-null, while state is always written.
        if (object.getCircleInfo() != null) {
            jsonGenerator.writeFieldName("circleInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("state", object.getState());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
