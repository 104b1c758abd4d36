/*
 * Reads and writes CircleFaceItem as JSON. parse checks for an object and loops over its keys.
 * parseField fills contactInfo through the CircleContactObj mapper and count as an int, and
 * serialize writes both keys back. Any other key is ignored, because parseField has no fallback
 * branch.
 */
package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleFaceItem$$JsonObjectMapper extends JsonMapper<CircleFaceItem> {

    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactObj.class);

    @Override
    public CircleFaceItem parse(JsonParser jsonParser) throws IOException {
        // The empty constructor is used, so count starts at 0 and contactInfo at null until their
        // keys appear.
        CircleFaceItem instance = new CircleFaceItem();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, including JSON null, is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array left under an ignored key, so the next nextToken
            // reaches the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CircleFaceItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("contactInfo".equals(fieldName)) {
            instance.setContactInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("count".equals(fieldName)) {
            // A null or unconvertible count becomes 0 through getValueAsInt.
            instance.setCount(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(CircleFaceItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // contactInfo is left out when it is null, while count is always written.
        if (object.getContactInfo() != null) {
            jsonGenerator.writeFieldName("contactInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("count", object.getCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
