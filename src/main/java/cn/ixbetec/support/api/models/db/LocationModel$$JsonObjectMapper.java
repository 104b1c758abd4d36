/*
 * Converts LocationModel to and from JSON, including its pois array of nested POI objects, which
 * the POI mapper handles. parse reads one object and hands each key to parseField, which sets four
 * strings and builds the list. serialize writes each non-null string and, when the list is
 * present, a JSON array of its non-null entries.
 */
package cn.ixbetec.support.api.models.db;

import cn.ixbetec.support.api.models.db.LocationModel.POI;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LocationModel$$JsonObjectMapper extends JsonMapper<LocationModel> {
    /**
     * The POI mapper is looked up once and reused for every array element.
     */
    private static final JsonMapper<POI> CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL_POI__JSONOBJECTMAPPER = LoganSquare.mapperFor(POI.class);

    @Override
    public LocationModel parse(JsonParser jsonParser) throws IOException {
        LocationModel instance = new LocationModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input gives null instead of an empty location.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop aligned after keys whose object or array value was not read.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LocationModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("city".equals(fieldName)) {
            instance.setCity(jsonParser.getValueAsString(null));
        } else if ("district".equals(fieldName)) {
            instance.setDistrict(jsonParser.getValueAsString(null));
        } else if ("formatted_address".equals(fieldName)) {
            instance.setFormatted_address(jsonParser.getValueAsString(null));
        } else if ("pois".equals(fieldName)) {
            // Only an array produces a list; any other value, such as null or a string, sets pois
            // to null. An empty array [] gives an empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<POI> collection = new ArrayList<POI>();
                // Each nextToken moves onto the next element, and the POI mapper reads it up to
                // its closing brace. A null element is added as null, so [{...}, null] gives a
                // list of two with a null second entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL_POI__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setPois(collection);
            } else {
                instance.setPois(null);
            }
        } else if ("province".equals(fieldName)) {
            instance.setProvince(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LocationModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCity() != null) {
            jsonGenerator.writeStringField("city", object.getCity());
        }
        if (object.getDistrict() != null) {
            jsonGenerator.writeStringField("district", object.getDistrict());
        }
        if (object.getFormatted_address() != null) {
            jsonGenerator.writeStringField("formatted_address", object.getFormatted_address());
        }
        List<POI> poisList = object.getPois();
        if (poisList != null) {
            jsonGenerator.writeFieldName("pois");
            jsonGenerator.writeStartArray();
            for (POI element : poisList) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL_POI__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getProvince() != null) {
            jsonGenerator.writeStringField("province", object.getProvince());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
