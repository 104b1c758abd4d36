/*
 * Maps WeChatQueryWxDutyInfoResponse.DataBean to and from a flat JSON object with three string
 * keys: nickname, wxid and wxAvatar. parse walks the keys, parseField stores each recognized one
 * and ignores the rest, and serialize writes only the strings that are non-null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WeChatQueryWxDutyInfoResponse$DataBean$$JsonObjectMapper extends JsonMapper<WeChatQueryWxDutyInfoResponse.DataBean> {

    @Override
    public WeChatQueryWxDutyInfoResponse.DataBean parse(JsonParser jsonParser) throws IOException {
        WeChatQueryWxDutyInfoResponse.DataBean instance = new WeChatQueryWxDutyInfoResponse.DataBean();
        // Advances a parser that has not started yet; when the outer mapper calls this, the
        // current token is already the value, so no token is skipped.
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
    public void parseField(WeChatQueryWxDutyInfoResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("nickname".equals(fieldName)) {
            // getValueAsString(null) stores null for a JSON null or for a nested object or array.
            // Numbers and booleans arrive as their text, so a wxid of 123 becomes "123".
            instance.setNickname(jsonParser.getValueAsString(null));
        } else if ("wxAvatar".equals(fieldName)) {
            instance.setWxAvatar(jsonParser.getValueAsString(null));
        } else if ("wxid".equals(fieldName)) {
            instance.setWxid(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(WeChatQueryWxDutyInfoResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getNickname() != null) {
            jsonGenerator.writeStringField("nickname", object.getNickname());
        }
        if (object.getWxAvatar() != null) {
            jsonGenerator.writeStringField("wxAvatar", object.getWxAvatar());
        }
        if (object.getWxid() != null) {
            jsonGenerator.writeStringField("wxid", object.getWxid());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
