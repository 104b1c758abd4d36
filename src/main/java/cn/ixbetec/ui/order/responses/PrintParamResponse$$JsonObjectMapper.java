/*
 * Reads and writes one PrintParamResponse as JSON with Jackson streaming calls under LoganSquare.
 * parse walks the object's fields and hands each to parseField. parseField sets key and name and
 * builds valueList through the PrintParamObj mapper. There is no base-class mapper here, so any
 * other field name is ignored, and parse's skipChildren steps over its nested value. serialize
 * writes the same three fields.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.order.beans.PrintParamObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrintParamResponse$$JsonObjectMapper extends JsonMapper<PrintParamResponse> {
    /**
     * Parses and writes each valueList element.
     */
    private static final JsonMapper<PrintParamObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTPARAMOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamObj.class);

    @Override
    public PrintParamResponse parse(JsonParser jsonParser) throws IOException {
        PrintParamResponse instance = new PrintParamResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or other non-object value gives null. Inside a dispatch list, such an
        // element becomes a null list entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over a nested object or array that parseField did not read, including those of
            // ignored fields.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintParamResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("key".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or an object or array value.
            instance.setKey(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("valueList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintParamObj> collection = new ArrayList<PrintParamObj>();
                // Each step moves onto the next element. A non-object element parses to null and
                // is added as a null entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_PRINTPARAMOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setValueList(collection);
            } else {
                // A non-array value, including JSON null, leaves valueList null rather than empty.
                instance.setValueList(null);
            }
        }
    }

    @Override
    public void serialize(PrintParamResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out instead of being written as JSON null.
        if (object.getKey() != null) {
            jsonGenerator.writeStringField("key", object.getKey());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        List<PrintParamObj> valueListList = object.getValueList();
        // A null list leaves out the field; null elements are skipped while writing.
        if (valueListList != null) {
            jsonGenerator.writeFieldName("valueList");
            jsonGenerator.writeStartArray();
            for (PrintParamObj element : valueListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_PRINTPARAMOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // No base-class step comes before the closing brace, so the output holds key, name and
        // valueList only.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
