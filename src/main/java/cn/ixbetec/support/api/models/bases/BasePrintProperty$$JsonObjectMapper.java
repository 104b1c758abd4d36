/*
 * Converts BasePrintProperty to and from JSON with a Jackson parser and generator. parse walks one
 * object and hands each name to parseField, which calls the matching setter and ignores unknown
 * names. serialize always writes the five integer options and writes the two strings only when
 * set.
 */
package cn.ixbetec.support.api.models.bases;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BasePrintProperty$$JsonObjectMapper extends JsonMapper<BasePrintProperty> {

    @Override
    public BasePrintProperty parse(JsonParser jsonParser) throws IOException {
        BasePrintProperty instance = new BasePrintProperty();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object start, such as JSON null, gives null. skipChildren steps over an
        // array value so the caller's position stays right.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past nested values that parseField ignored; for a scalar this is a no-op.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BasePrintProperty instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("casing".equals(fieldName)) {
            // getValueAsInt yields 0 for null or for text that is not a number, e.g. "abc" becomes
            // 0, so absent and bad values look alike.
            instance.setCasing(jsonParser.getValueAsInt());
        } else if ("color".equals(fieldName)) {
            instance.setColor(jsonParser.getValueAsInt());
        } else if ("num".equals(fieldName)) {
            instance.setNum(jsonParser.getValueAsInt());
        } else if ("pack".equals(fieldName)) {
            instance.setPack(jsonParser.getValueAsInt());
        } else if ("paper".equals(fieldName)) {
            instance.setPaper(jsonParser.getValueAsInt());
        } else if ("printId".equals(fieldName)) {
            // A JSON null or a non-scalar value gives null here.
            instance.setPrintId(jsonParser.getValueAsString(null));
        } else if ("size".equals(fieldName)) {
            instance.setSize(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(BasePrintProperty object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("casing", object.getCasing());
        jsonGenerator.writeNumberField("color", object.getColor());
        jsonGenerator.writeNumberField("num", object.getNum());
        jsonGenerator.writeNumberField("pack", object.getPack());
        jsonGenerator.writeNumberField("paper", object.getPaper());
        // Null strings are left out of the output, while the ints are written even at 0, so a
        // round trip keeps nulls as nulls.
        if (object.getPrintId() != null) {
            jsonGenerator.writeStringField("printId", object.getPrintId());
        }
        if (object.getSize() != null) {
            jsonGenerator.writeStringField("size", object.getSize());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
