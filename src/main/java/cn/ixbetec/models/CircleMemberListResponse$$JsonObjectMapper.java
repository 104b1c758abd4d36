package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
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

    public static CircleMemberListResponse _parse(JsonParser jsonParser) throws IOException {
        CircleMemberListResponse instance = new CircleMemberListResponse();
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

    /**
     * Any other name goes to the BaseResponse mapper, so inherited response fields are filled too.
     */
    public static void parseField(CircleMemberListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A missing or non-array dataList leaves the list null rather than empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<CircleMemberItem> collection1 = new ArrayList<CircleMemberItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Non-object entries become null elements in the list.
                    CircleMemberItem object1 = CircleMemberItem$$JsonObjectMapper._parse(jsonParser);
                    collection1.add(object1);
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CircleMemberListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }

    /**
     * This class's field is written first. The BaseResponse fields then follow inside the same
     * object.
     */
    public static void _serialize(CircleMemberListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {


        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<CircleMemberItem> lista = object.getDataList();
        if (lista != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            // Null entries are skipped, so the written array can be shorter than the list.
            for (CircleMemberItem circleMemberItemobject : lista) {
                if (circleMemberItemobject != null) {
                    CircleMemberItem$$JsonObjectMapper._serialize(circleMemberItemobject, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false keeps the base mapper from opening a nested object, so the inherited fields sit
        // beside dataList.
        BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
