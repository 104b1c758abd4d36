/*
 * Maps AppObj to and from JSON with one string field, appIcon. parse walks the object's keys, and
 * parseField keeps only appIcon and drops every other key, because no BaseModule mapper is
 * consulted. serialize writes appIcon only when it is set.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppObj$$JsonObjectMapper extends JsonMapper<AppObj> {

    @Override
    public AppObj parse(JsonParser jsonParser) throws IOException {
        AppObj instance = new AppObj();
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
    public void parseField(AppObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A JSON null or a non-scalar value leaves appIcon null, and a number is stored as its
        // text.
        if ("appIcon".equals(fieldName)) {
            instance.setAppIcon(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(AppObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The key is left out when appIcon is null, so an AppObj with no icon serializes to {}.
        if (object.getAppIcon() != null) {
            jsonGenerator.writeStringField("appIcon", object.getAppIcon());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
