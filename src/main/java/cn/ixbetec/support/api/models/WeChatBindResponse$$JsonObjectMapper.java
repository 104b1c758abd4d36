/*
 * Maps WeChatBindResponse to and from JSON with LoganSquare, adding two string keys, tfWeChatName
 * and tfWeChatNickName, to the keys the BaseResponse mapper handles. parseField tries its own two
 * keys first and hands any other key to the parent mapper. serialize writes its own non-null
 * strings first and then the parent's keys into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WeChatBindResponse$$JsonObjectMapper extends JsonMapper<WeChatBindResponse> {
    /**
     * Mapper that LoganSquare supplies for the BaseResponse superclass, fetched once when this
     * class loads and shared by all calls.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

    @Override
    public WeChatBindResponse parse(JsonParser jsonParser) throws IOException {
        WeChatBindResponse instance = new WeChatBindResponse();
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

    @Override
    public void parseField(WeChatBindResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // The early returns keep a matched key from also reaching the parent mapper, so if the
        // parent knows a key of the same name, this class takes it.
        if ("tfWeChatName".equals(fieldName)) {
            instance.setTfWeChatName(jsonParser.getValueAsString(null));
            return;
        }
        if ("tfWeChatNickName".equals(fieldName)) {
            instance.setTfWeChatNickName(jsonParser.getValueAsString(null));
            return;
        }
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(WeChatBindResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getTfWeChatName() != null) {
            jsonGenerator.writeStringField("tfWeChatName", object.getTfWeChatName());
        }
        if (object.getTfWeChatNickName() != null) {
            jsonGenerator.writeStringField("tfWeChatNickName", object.getTfWeChatNickName());
        }
        // Passing false makes the parent write its fields without braces, so they land inside the
        // object opened above rather than in a nested object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
