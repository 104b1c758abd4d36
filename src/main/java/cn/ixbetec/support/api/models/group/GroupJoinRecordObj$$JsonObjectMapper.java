/*
 * Reads and writes GroupJoinRecordObj as JSON through LoganSquare's JsonMapper on Jackson's
 * streaming parser and generator. parse walks one object and hands each field to parseField, which
 * keeps only "mobile" and "name"; serialize writes those two back and leaves out whichever is
 * null.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupJoinRecordObj$$JsonObjectMapper extends JsonMapper<GroupJoinRecordObj> {

    @Override
    public GroupJoinRecordObj parse(JsonParser jsonParser) throws IOException {
        GroupJoinRecordObj instance = new GroupJoinRecordObj();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object (a JSON null, an array or a scalar) yields null, and skipChildren
        // steps over an array's content so the parser stands past the value.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // A value parseField did not consume, such as an unknown nested object or array, is
            // skipped whole here so the next nextToken lands on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupJoinRecordObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("mobile".equals(fieldName)) {
            instance.setMobile(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GroupJoinRecordObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getMobile() != null) {
            jsonGenerator.writeStringField("mobile", object.getMobile());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
