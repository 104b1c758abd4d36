/*
 * Maps CreateBookResponse to and from JSON with Jackson's streaming parser and generator for
 * LoganSquare. The data field is handled here through the BookObj mapper. Every other field name
 * is passed to the BaseResponse mapper, so inherited fields are read and written by that mapper
 * inside the same JSON object.
 */
package cn.ixbetec.support.api.models.book;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CreateBookResponse$$JsonObjectMapper extends JsonMapper<CreateBookResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

    @Override
    public CreateBookResponse parse(JsonParser jsonParser) throws IOException {
        CreateBookResponse object_ = new CreateBookResponse();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null or an array, is skipped and yields null
        // instead of an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName_ = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(object_, fieldName_, jsonParser);
            // Skips any nested object or array the field handler left unread, so unknown fields do
            // not derail the loop; on a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return object_;
    }

    @Override
    public void parseField(CreateBookResponse object_, String fieldName_, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName_)) {
            object_.setData(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
            return;
        }
        parentObjectMapper.parseField(object_, fieldName_, jsonParser);
    }

    @Override
    public void serialize(CreateBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        // Passes false so the parent's fields are written into this open object rather than a new
        // one; a null data was omitted above.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
