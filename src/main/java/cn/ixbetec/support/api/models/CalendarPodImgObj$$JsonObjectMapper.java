/*
 * Maps CalendarPodImgObj to and from JSON using a single url string. parse advances to the object
 * and hands each key to parseField, which keeps only url and drops the rest. serialize writes url
 * when it is set, and wraps it in an object only when the caller asks.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CalendarPodImgObj$$JsonObjectMapper extends JsonMapper<CalendarPodImgObj> {

    @Override
    public CalendarPodImgObj parse(JsonParser jsonParser) throws IOException {
        CalendarPodImgObj instance = new CalendarPodImgObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, including a JSON null, is skipped and returns null instead of an
        // empty instance.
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
    public void parseField(CalendarPodImgObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A JSON null or a nested value leaves url null, and the loop in parse then skips any
        // nested value.
        if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(CalendarPodImgObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null url is left out, so with writeStartAndEnd true an empty instance writes {}.
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
