/*
 * Reads and writes a QuerySpecialFriendResponse: a dataList array of UserObj plus whatever keys
 * BaseResponse handles. parse walks the object and hands each field to parseField, which builds
 * the list itself through the UserObj mapper and passes every other key to the parent mapper.
 * serialize writes dataList first, then lets the parent write its fields into the same object.
 * Both helper mappers are fetched once per class and shared by every call.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QuerySpecialFriendResponse$$JsonObjectMapper extends JsonMapper<QuerySpecialFriendResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public QuerySpecialFriendResponse parse(JsonParser jsonParser) throws IOException {
        QuerySpecialFriendResponse instance = new QuerySpecialFriendResponse();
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
    public void parseField(QuerySpecialFriendResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Only an array yields a list; a JSON null or any other value sets dataList to null,
            // and an empty array gives an empty list. Each element's parse starts on that
            // element's own token, so a null element returns null and stays in the list:
            // [{...},null] gives a list of two with a null second entry.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<UserObj> collection = new ArrayList<UserObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The element mapper leaves the parser on the element's last token, so the
                    // next nextToken reaches either the following element or the closing bracket.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else {
            // Any key other than dataList, known or not, is left to the BaseResponse mapper to set
            // or ignore.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(QuerySpecialFriendResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<UserObj> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            // Null entries are left out, so a list parsed with a null element comes back shorter
            // when written again.
            for (UserObj element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
