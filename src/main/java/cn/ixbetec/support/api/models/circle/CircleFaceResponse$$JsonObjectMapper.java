/*
 * Maps CircleFaceResponse to and from JSON. It handles the dataList array of CircleFaceItem
 * entries itself and sends every other key to the BaseResponse mapper. parse loops over the
 * object's keys and dispatches each one through parseField. serialize writes dataList and then the
 * parent's fields into the same JSON object, so the inherited fields always follow the list.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CircleFaceResponse$$JsonObjectMapper extends JsonMapper<CircleFaceResponse> {

    /**
     * Handles the inherited BaseResponse fields in both directions.
     */
    private static final JsonMapper<cn.ixbetec.support.mvp.model.response.bases.BaseResponse> parentObjectMapper = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.response.bases.BaseResponse.class);
    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleFaceItem> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleFaceItem.class);

    @Override
    public CircleFaceResponse parse(JsonParser jsonParser) throws IOException {
        CircleFaceResponse instance = new CircleFaceResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level value that is not an object, such as JSON null, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField left unread.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CircleFaceResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Only an array yields a list. Any other value sets dataList to null, and a nested
            // object there is then skipped by parse.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<cn.ixbetec.support.api.models.circle.CircleFaceItem> collection1 = new ArrayList<cn.ixbetec.support.api.models.circle.CircleFaceItem>();
                // Each element goes through the CircleFaceItem mapper, which returns null for a
                // non-object element. So [null, {...}] gives a list of two whose first entry is
                // null, and [] gives an empty list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            // Any other key is passed to the BaseResponse mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CircleFaceResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<cn.ixbetec.support.api.models.circle.CircleFaceItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (cn.ixbetec.support.api.models.circle.CircleFaceItem lsitem : lslist) {
                // Null entries are dropped, so the list above is written back as an array holding
                // one object.
                if (lsitem != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // With false, the parent writes only its fields, without its own braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
