/*
 * Converts CircleMemberListResponse to and from JSON. Its methods are instance methods that look
 * up the UserObj and BaseResponse mappers through LoganSquare.mapperFor. _parse walks the keys;
 * parseField fills dataList from an array and passes every other key to BaseResponse's mapper so
 * inherited fields land on the same instance. _serialize writes dataList first and then the base
 * fields into the same object.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleMemberListResponse$$JsonObjectMapper extends JsonMapper<CircleMemberListResponse> {
    @Override
    public CircleMemberListResponse parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public CircleMemberListResponse _parse(JsonParser jsonParser) throws IOException {
        CircleMemberListResponse instance = new CircleMemberListResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null produces null instead of a response.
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

    public void parseField(CircleMemberListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A JSON array becomes a new list whose elements are parsed by the UserObj mapper, looked
        // up again for each element. Any non-array value, null included, sets dataList to null.
        if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<UserObj> collection1 = new ArrayList<UserObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UserObj object1 = LoganSquare.mapperFor(UserObj.class).parse(jsonParser);
                    collection1.add(object1);
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            // Inherited keys are filled on this instance by the base mapper. Nested values it
            // leaves unconsumed are skipped by skipChildren in _parse.
            LoganSquare.mapperFor(BaseResponse.class).parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CircleMemberListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    public void _serialize(CircleMemberListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {


        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // A null list is omitted entirely, and null entries are skipped, so [a, null] is written
        // with one element.
        List<UserObj> lista = object.getDataList();
        if (lista != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (UserObj circleMemberItemobject : lista) {
                if (circleMemberItemobject != null) {
                    LoganSquare.mapperFor(UserObj.class).serialize(circleMemberItemobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // writeStartAndEnd false makes the base fields part of this object. The outer call then
        // closes it.
        LoganSquare.mapperFor(BaseResponse.class).serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
