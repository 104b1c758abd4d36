package cn.ixbetec.ui.qqbook.responses;

import cn.ixbetec.support.api.models.QQPhotoItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QQPhotoItemAdapter$$JsonObjectMapper extends JsonMapper<QQPhotoItemAdapter> {
    private static final JsonMapper<QQPhotoItem> parentObjectMapper = LoganSquare.mapperFor(QQPhotoItem.class);

    @Override
    public QQPhotoItemAdapter parse(JsonParser jsonParser) throws IOException {
        QQPhotoItemAdapter instance = new QQPhotoItemAdapter();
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
    public void parseField(QQPhotoItemAdapter instance, String fieldName, JsonParser jsonParser) throws IOException {
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(QQPhotoItemAdapter object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
