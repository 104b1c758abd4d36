/*
 * Maps AlbumBookTemplateListResponse to and from JSON with Jackson streaming calls. Its only own
 * field is dataList, whose entries go through the AlbumBookTemplateItem mapper. parseField
 * forwards every other field name to the BaseResponse mapper, and serialize leaves the remaining
 * output to that mapper, so inherited fields share one JSON object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class AlbumBookTemplateListResponse$$JsonObjectMapper extends JsonMapper<AlbumBookTemplateListResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<AlbumBookTemplateItem> CN_IXBETEC_SUPPORT_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlbumBookTemplateItem.class);

    @Override
    public AlbumBookTemplateListResponse parse(JsonParser jsonParser) throws IOException {
        AlbumBookTemplateListResponse instance = new AlbumBookTemplateListResponse();
        // A fresh parser has no current token yet, so it is advanced onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // A value that is not an object is skipped and parse returns null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Clears any nested value the field handler did not consume, keeping the parser
            // aligned on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AlbumBookTemplateListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Only a JSON array builds a list; any other token, null included, stores null. An
            // input like [{...}, null] gives a two-entry list whose second entry is null, since
            // the item mapper returns null for non-objects.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AlbumBookTemplateItem> collection1 = new ArrayList<AlbumBookTemplateItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AlbumBookTemplateListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Opens the object only when called at top level; a caller nesting these fields passes
        // false.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<AlbumBookTemplateItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (AlbumBookTemplateItem lObject : lslist) {
                // Null entries are left out, so a three-item list with one null writes a
                // two-element array.
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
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
