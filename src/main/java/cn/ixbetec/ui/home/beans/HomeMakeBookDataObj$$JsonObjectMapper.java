package cn.ixbetec.ui.home.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeMakeBookDataObj$$JsonObjectMapper extends JsonMapper<HomeMakeBookDataObj> {
    @Override
    public HomeMakeBookDataObj parse(JsonParser jsonParser) throws IOException {
        HomeMakeBookDataObj instance = new HomeMakeBookDataObj();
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
    public void parseField(HomeMakeBookDataObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookIntro".equals(fieldName)) {
            instance.setBookIntro(jsonParser.getValueAsString(null));
        } else if ("bookName".equals(fieldName)) {
            instance.setBookName(jsonParser.getValueAsString(null));
        } else if ("bookType".equals(fieldName)) {
            instance.setBookType(jsonParser.getValueAsInt());
        } else if ("iconUrl".equals(fieldName)) {
            instance.setIconUrl(jsonParser.getValueAsString(null));
        } else if ("imageUrl".equals(fieldName)) {
            instance.setImageUrl(jsonParser.getValueAsString(null));
        } else if ("showIcon".equals(fieldName)) {
            instance.setShowIcon(jsonParser.getValueAsBoolean());
        }
    }

    @Override
    public void serialize(HomeMakeBookDataObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookIntro() != null) {
            jsonGenerator.writeStringField("bookIntro", object.getBookIntro());
        }
        if (object.getBookName() != null) {
            jsonGenerator.writeStringField("bookName", object.getBookName());
        }
        jsonGenerator.writeNumberField("bookType", object.getBookType());
        if (object.getIconUrl() != null) {
            jsonGenerator.writeStringField("iconUrl", object.getIconUrl());
        }
        if (object.getImageUrl() != null) {
            jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
        }
        jsonGenerator.writeBooleanField("showIcon", object.isShowIcon());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
