/*
 * Maps WeChatImgObj to and from JSON with LoganSquare using only two keys, url and selected. No
 * parent mapper is consulted, so any other key is skipped when parsing and is never written.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WeChatImgObj$$JsonObjectMapper extends JsonMapper<WeChatImgObj> {

    @Override
    public WeChatImgObj parse(JsonParser jsonParser) throws IOException {
        WeChatImgObj instance = new WeChatImgObj();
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
    public void parseField(WeChatImgObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("selected".equals(fieldName)) {
            // getValueAsBoolean reads true and false directly; a JSON null or a value it cannot
            // convert gives false, the same as a missing key.
            instance.setSelected(jsonParser.getValueAsBoolean());
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(WeChatImgObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // selected is always written, even when false, while url is left out when null, so a fresh
        // instance serializes as {"selected":false}.
        jsonGenerator.writeBooleanField("selected", object.isSelected());
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
