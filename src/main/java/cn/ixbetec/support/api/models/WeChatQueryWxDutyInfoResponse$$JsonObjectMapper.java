/*
 * Maps WeChatQueryWxDutyInfoResponse to and from JSON with LoganSquare. Its data key holds a
 * nested object that the DataBean mapper parses and writes, and all other keys go to the
 * BaseResponse mapper. serialize writes data first, as a braced object under its key, and then
 * writes the parent's keys into the enclosing object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WeChatQueryWxDutyInfoResponse$$JsonObjectMapper extends JsonMapper<WeChatQueryWxDutyInfoResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * Mapper for the nested DataBean, obtained once from LoganSquare when the class loads.
     */
    private static final JsonMapper<WeChatQueryWxDutyInfoResponse.DataBean> CN_IXBETEC_SUPPORT_API_MODELS_WECHATQUERYWXDUTYINFORESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(WeChatQueryWxDutyInfoResponse.DataBean.class);

    @Override
    public WeChatQueryWxDutyInfoResponse parse(JsonParser jsonParser) throws IOException {
        WeChatQueryWxDutyInfoResponse instance = new WeChatQueryWxDutyInfoResponse();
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
    public void parseField(WeChatQueryWxDutyInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // The nested mapper starts at the value's own token, so "data": null or any non-object
            // value gives a null DataBean. An object value leaves the parser on its closing brace,
            // ready for the outer skipChildren.
            instance.setData(CN_IXBETEC_SUPPORT_API_MODELS_WECHATQUERYWXDUTYINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(WeChatQueryWxDutyInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            // true makes the nested mapper write its own braces, giving "data":{...}; without them
            // the DataBean keys would follow the field name directly and the JSON would be
            // invalid.
            CN_IXBETEC_SUPPORT_API_MODELS_WECHATQUERYWXDUTYINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
