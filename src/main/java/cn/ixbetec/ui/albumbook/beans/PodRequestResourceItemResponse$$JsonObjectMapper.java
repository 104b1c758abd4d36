package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodRequestResourceItemResponse$$JsonObjectMapper extends JsonMapper<PodRequestResourceItemResponse> {

    @Override
    public PodRequestResourceItemResponse parse(JsonParser jsonParser) throws IOException {
        PodRequestResourceItemResponse instance = new PodRequestResourceItemResponse();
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
    public void parseField(PodRequestResourceItemResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("height".equals(fieldName)) {
            instance.setHeight(jsonParser.getValueAsInt());
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsLong());
        } else if ("localurl".equals(fieldName)) {
            instance.setLocalurl(jsonParser.getValueAsString(null));
        } else if ("remark".equals(fieldName)) {
            instance.setRemark(jsonParser.getValueAsString(null));
        } else if ("rotate".equals(fieldName)) {
            instance.setRotate(jsonParser.getValueAsInt());
        } else if ("uploadtime".equals(fieldName)) {
            instance.setUploadtime(jsonParser.getValueAsLong());
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        } else if ("width".equals(fieldName)) {
            instance.setWidth(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(PodRequestResourceItemResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("height", object.getHeight());
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getLocalurl() != null) {
            jsonGenerator.writeStringField("localurl", object.getLocalurl());
        }
        if (object.getRemark() != null) {
            jsonGenerator.writeStringField("remark", object.getRemark());
        }
        jsonGenerator.writeNumberField("rotate", object.getRotate());
        jsonGenerator.writeNumberField("uploadtime", object.getUploadtime());
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        jsonGenerator.writeNumberField("width", object.getWidth());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
