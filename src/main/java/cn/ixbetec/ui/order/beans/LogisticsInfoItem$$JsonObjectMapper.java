/*
 * Converts LogisticsInfoItem to and from JSON with LoganSquare over Jackson's streaming parser and
 * generator. parse walks one object's keys and hands each value to parseField, which copies the
 * three known string keys into the bean; serialize writes them back and leaves out any that is
 * null.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LogisticsInfoItem$$JsonObjectMapper extends JsonMapper<LogisticsInfoItem> {

    @Override
    public LogisticsInfoItem parse(JsonParser jsonParser) throws IOException {
        LogisticsInfoItem instance = new LogisticsInfoItem();
        // A parser that has not been advanced yet has no current token, so one step moves it onto
        // the value's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // gives null instead of a bean.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array under a key that parseField ignored, so the next loop
            // step lands on a field name; on a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LogisticsInfoItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown keys fall through untouched; getValueAsString(null) gives null for a JSON null
        // or an object or array value.
        if ("context".equals(fieldName)) {
            instance.setContext(jsonParser.getValueAsString(null));
        } else if ("ftime".equals(fieldName)) {
            instance.setFtime(jsonParser.getValueAsString(null));
        } else if ("time".equals(fieldName)) {
            instance.setTime(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(LogisticsInfoItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller has already opened the enclosing object and only the fields are
        // written into it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContext() != null) {
            jsonGenerator.writeStringField("context", object.getContext());
        }
        if (object.getFtime() != null) {
            jsonGenerator.writeStringField("ftime", object.getFtime());
        }
        if (object.getTime() != null) {
            jsonGenerator.writeStringField("time", object.getTime());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
