package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivitiesBookWrapper$$JsonObjectMapper extends JsonMapper<ActivitiesBookWrapper> {
    private static final JsonMapper<BookObj> BOOKOBJ_MAPPER = LoganSquare.mapperFor(BookObj.class);

    @Override
    public ActivitiesBookWrapper parse(JsonParser jsonParser) throws IOException {
        ActivitiesBookWrapper instance = new ActivitiesBookWrapper();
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
    public void parseField(ActivitiesBookWrapper instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bookObj".equals(fieldName)) {
            instance.setBookObj(BOOKOBJ_MAPPER.parse(jsonParser));
        } else if ("dataId".equals(fieldName)) {
            instance.setDataId(jsonParser.getValueAsString(null));
        } else if ("phase".equals(fieldName)) {
            instance.setPhase(jsonParser.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(ActivitiesBookWrapper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getBookObj() != null) {
            jsonGenerator.writeFieldName("bookObj");
            BOOKOBJ_MAPPER.serialize(object.getBookObj(), jsonGenerator, true);
        }
        if (object.getDataId() != null) {
            jsonGenerator.writeStringField("dataId", object.getDataId());
        }
        if (object.getPhase() != null) {
            jsonGenerator.writeStringField("phase", object.getPhase());
        }
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
