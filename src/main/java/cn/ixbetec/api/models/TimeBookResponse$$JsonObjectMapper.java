/*
 * Converts TimeBookResponse objects to and from JSON with LoganSquare's streaming Jackson parser
 * and generator. parse steps through the fields of one JSON object and hands each name to
 * parseField, which fills the keys this class declares and passes any other key to the
 * BaseResponse mapper, so inherited fields are read in the same loop. serialize writes this
 * class's keys first, then has the BaseResponse mapper add its fields inside the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TimeBookResponse$$JsonObjectMapper extends JsonMapper<TimeBookResponse> {

    /**
     * Looked up once and shared by parse and serialize for the fields TimeBookResponse inherits.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

    @Override
    public TimeBookResponse parse(JsonParser jsonParser)
            throws IOException {
        TimeBookResponse instance = new TimeBookResponse();
        // A parser that has not been advanced has no current token, so one step forward puts it on
        // the opening brace when parsing starts at the top of the input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or a bare value, yields null rather
        // than an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // skipChildren moves past any object or array value that parseField left unread, so
            // the next loop step lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(TimeBookResponse instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("dataList".equals(fieldName)) {
            // A value that is not an array, JSON null included, leaves dataList null rather than
            // empty; an array, even an empty one, becomes a new ArrayList whose elements are each
            // read by the BookObj mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {

                ArrayList<BookObj> collection1 = new ArrayList<BookObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {

                instance.setDataList(null);
            }
        } else if ("tfWeChatName".equals(fieldName)) {
            instance.setTfWeChatName(jsonParser.getValueAsString((String) null));
        } else if ("tfWeChatNickName".equals(fieldName)) {
            instance.setTfWeChatNickName(jsonParser.getValueAsString((String) null));
        } else if ("weChatName".equals(fieldName)) {
            instance.setWeChatName(jsonParser.getValueAsString((String) null));
        } else if ("weChatStatus".equals(fieldName)) {
            // getValueAsInt gives 0 when the value cannot be read as a number.
            instance.setWeChatStatus(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(TimeBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<BookObj> collection = object.getDataList();
        // A null list writes no dataList key at all, an empty list writes an empty array, and null
        // elements are left out of the array.
        if (collection != null) {
            jsonGenerator.writeFieldName("dataList");

            jsonGenerator.writeStartArray();
            for (BookObj element : collection) {

                if (element != null) {
                    CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.getTfWeChatName() != null) {
            jsonGenerator.writeStringField("tfWeChatName", object.getTfWeChatName());
        }

        if (object.getTfWeChatNickName() != null) {
            jsonGenerator.writeStringField("tfWeChatNickName", object.getTfWeChatNickName());
        }

        if (object.getWeChatName() != null) {
            jsonGenerator.writeStringField("weChatName", object.getWeChatName());
        }

        // weChatStatus is a primitive, so it is always written, as 0 when never set.
        jsonGenerator.writeNumberField("weChatStatus", object.getWeChatStatus());
        // false makes the parent mapper write into the object already opened here instead of
        // starting its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
