/*
 * Converts between a JSON object and BookLabelResponse with LoganSquare. parseField builds
 * dataList from an array of BookLabelItem objects and passes every other name to the BaseResponse
 * mapper. serialize writes the list, then the BaseResponse fields, into the same object.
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

public final class BookLabelResponse$$JsonObjectMapper extends JsonMapper<BookLabelResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookLabelItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookLabelItem.class);

    @Override
    public BookLabelResponse parse(JsonParser jsonParser) throws IOException {
        BookLabelResponse instance = new BookLabelResponse();
        if (jsonParser.getCurrentToken() == null) {
            // A fresh parser has no current token yet, so it is advanced once before the check for
            // the object start.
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
            // Skips any nested value left unread so the next step reaches a field name. After the
            // array branch the parser is already on END_ARRAY, so nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BookLabelResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BookLabelItem> collection = new ArrayList<BookLabelItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Non-object elements come back as null from the BookLabelItem mapper and stay
                    // in the list, so [{"id":"a"}, 5] yields two entries, the second one null.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                // Reached only when the key is present with a non-array value, such as null. A
                // missing key never calls parseField and leaves dataList null anyway.
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BookLabelResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<BookLabelItem> lslistdataListAlias = object.getDataList();
        if (lslistdataListAlias != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (BookLabelItem lslistdataListAliasElement : lslistdataListAlias) {
                // Null entries, like those parse keeps for non-object elements, are dropped here,
                // so a parse-and-write round trip shortens such lists.
                if (lslistdataListAliasElement != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.serialize(lslistdataListAliasElement, jsonGenerator, true);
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
