/*
 * Reads and writes a PhotoBookResponse as a JSON object whose data key holds one nested
 * GeneralBookObj. parse walks the object's keys and sends each to parseField. parseField handles
 * data through the GeneralBookObj mapper and leaves the rest to the BaseResponse mapper. serialize
 * mirrors this: it writes data first as a nested object when non-null, then the base fields into
 * the same outer object. The layout matches the GeneralBookItemResponse mapping.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PhotoBookResponse$$JsonObjectMapper extends JsonMapper<PhotoBookResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<GeneralBookObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeneralBookObj.class);

    @Override
    public PhotoBookResponse parse(JsonParser jsonParser) throws IOException {
        PhotoBookResponse instance = new PhotoBookResponse();
        // When called on a parser that has read nothing yet, this first step puts it on the
        // opening brace.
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
            // Unread structured values, e.g. an array under a key only the base mapper sees, are
            // skipped here so iteration stays at the field level.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PhotoBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            instance.setData(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PhotoBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null data is left out of the output rather than written as "data":null.
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_GENERALBOOKOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
