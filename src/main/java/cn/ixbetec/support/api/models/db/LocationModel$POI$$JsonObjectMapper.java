/*
 * Reads and writes one POI, a name and an address, as a JSON object. parse is called both directly
 * and once per element of a location's pois array.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationModel$POI$$JsonObjectMapper extends JsonMapper<LocationModel.POI> {

    @Override
    public LocationModel.POI parse(JsonParser jsonParser) throws IOException {
        LocationModel.POI instance = new LocationModel.POI();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object token, including a null array element, yields null, which the location
        // mapper stores as a null list entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unread nested values under unknown keys are skipped here, so the next token is a key
            // or the end.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LocationModel.POI instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("address".equals(fieldName)) {
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LocationModel.POI object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, so a POI with neither value set becomes {}.
        if (object.getAddress() != null) {
            jsonGenerator.writeStringField("address", object.getAddress());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
