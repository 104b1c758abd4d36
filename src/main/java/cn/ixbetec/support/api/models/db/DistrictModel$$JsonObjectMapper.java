/*
 * Reads and writes DistrictModel JSON. parse walks one object and lets parseField copy the three
 * strings, ignoring any other key; serialize writes each of the three only when it is not null.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DistrictModel$$JsonObjectMapper extends JsonMapper<DistrictModel> {

    @Override
    public DistrictModel parse(JsonParser jsonParser) throws IOException {
        DistrictModel instance = new DistrictModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or an array in place of an object returns null; skipChildren steps over the
        // array so the caller's parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips nested objects or arrays under ignored keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DistrictModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("locationId".equals(fieldName)) {
            // Ids are stored as strings; getValueAsString turns a numeric JSON id into text, e.g.
            // 110000 becomes "110000".
            instance.setLocationId(jsonParser.getValueAsString(null));
        } else if ("locationName".equals(fieldName)) {
            instance.setLocationName(jsonParser.getValueAsString(null));
        } else if ("locationPid".equals(fieldName)) {
            instance.setLocationPid(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(DistrictModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Nulls are omitted, so reading the output back restores them as null.
        if (object.getLocationId() != null) {
            jsonGenerator.writeStringField("locationId", object.getLocationId());
        }
        if (object.getLocationName() != null) {
            jsonGenerator.writeStringField("locationName", object.getLocationName());
        }
        if (object.getLocationPid() != null) {
            jsonGenerator.writeStringField("locationPid", object.getLocationPid());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
