/*
 * Converts PodThemeItem to and from JSON: an int themeId, the strings themeName and thumImage, and
 * themeList. themeList is an array of plain strings that is read and written directly, not through
 * another mapper. Fields outside these four are skipped on read, and nothing beyond them is
 * written.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PodThemeItem$$JsonObjectMapper extends JsonMapper<PodThemeItem> {

    @Override
    public PodThemeItem parse(JsonParser jsonParser) throws IOException {
        PodThemeItem instance = new PodThemeItem();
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
    public void parseField(PodThemeItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("themeId".equals(fieldName)) {
            // getValueAsInt returns 0 when the value is null or cannot be converted, and a numeric
            // string such as "7" becomes 7.
            instance.setThemeId(jsonParser.getValueAsInt());
        } else if ("themeList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                // Each array element becomes one string: "a" stays "a", 12 becomes "12", and JSON
                // null adds a null entry, so ["a", null] gives a list of size 2.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.setThemeList(collection);
            } else {
                // A missing themeList also leaves the field null, so callers see null rather than
                // an empty list whenever no array arrived.
                instance.setThemeList(null);
            }
        } else if ("themeName".equals(fieldName)) {
            instance.setThemeName(jsonParser.getValueAsString(null));
        } else if ("thumImage".equals(fieldName)) {
            instance.setThumImage(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PodThemeItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Always written, as 0 when never set.
        jsonGenerator.writeNumberField("themeId", object.getThemeId());
        List<String> themeListList = object.getThemeList();
        if (themeListList != null) {
            jsonGenerator.writeFieldName("themeList");
            jsonGenerator.writeStartArray();
            for (String element : themeListList) {
                // Null strings are dropped, so a list read from ["a", null] is written back as
                // ["a"].
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getThemeName() != null) {
            jsonGenerator.writeStringField("themeName", object.getThemeName());
        }
        if (object.getThumImage() != null) {
            jsonGenerator.writeStringField("thumImage", object.getThumImage());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
