/*
 * LoganSquare mapper that reads and writes DateResponse with Jackson's streaming parser and
 * generator. This class handles only the "data" array and hands each element to the DateObj
 * mapper. Every other field goes to the BaseResponse mapper, so the fields shared with the base
 * class are parsed and written in one place.
 */
package cn.ixbetec.ui.calendar.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.DateObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class DateResponse$$JsonObjectMapper extends JsonMapper<DateResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<DateObj> CN_IXBETEC_UI_CALENDAR_BEAN_DATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(DateObj.class);

    @Override
    public DateResponse parse(JsonParser jsonParser) throws IOException {
        DateResponse instance = new DateResponse();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input that is not a JSON object is skipped and yields null instead of an empty
        // response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips whatever parseField left unread, such as the nested object or array of a field
            // no mapper handles, so the loop lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // Only a JSON array fills the list; null or any other value for "data" sets it to
            // null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<DateObj> list = new ArrayList<DateObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    DateObj mappedObject = CN_IXBETEC_UI_CALENDAR_BEAN_DATEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
                    list.add(mappedObject);
                }
                instance.setData(list);
            } else {
                instance.setData(null);
            }
        } else {
            // Fields other than "data" are handed to the BaseResponse mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(DateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<DateObj> lslist = object.getData();
        // A null list leaves "data" out of the output, and null items inside it are skipped rather
        // than written as JSON null.
        if (lslist != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (DateObj lslistItem : lslist) {
                if (lslistItem != null) {
                    CN_IXBETEC_UI_CALENDAR_BEAN_DATEOBJ__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false makes the parent write its fields into the object already open here instead of
        // starting a new one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
