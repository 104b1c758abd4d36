/*
 * Reads and writes BaseListResponse JSON with LoganSquare's streaming Jackson API. The two paging
 * numbers are handled here, and every other field name goes to the BaseResponse mapper, so both
 * mappers fill the same instance in one pass. Serializing writes the paging numbers first, then
 * the parent's fields inside the same object.
 */
package cn.ixbetec.support.api.models.bases;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BaseListResponse$$JsonObjectMapper extends JsonMapper<BaseListResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public BaseListResponse parse(JsonParser jsonParser) throws IOException {
        BaseListResponse instance = new BaseListResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A token other than an object start, such as JSON null, yields null rather than an empty
        // response. skipChildren steps over an array so the stream stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array the field handler did not consume, so the loop next
            // sees a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BaseListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currentPage".equals(fieldName)) {
            instance.setCurrentPage(jsonParser.getValueAsInt());
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BaseListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
        jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
        // False stops the parent from opening its own object, so its fields join this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
