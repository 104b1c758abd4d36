/*
 * Converts between a JSON object and BookCoverModuleResponse with LoganSquare. parse walks the
 * object's fields and hands each name to parseField. parseField builds the dataList and
 * optionalColors arrays with the TemplateObj and BookCoverColorItem mappers, and passes every
 * other name to the BaseResponse mapper. serialize writes the two lists, then the BaseResponse
 * fields, into the same JSON object.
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

public final class BookCoverModuleResponse$$JsonObjectMapper extends JsonMapper<BookCoverModuleResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<TemplateObj> CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateObj.class);
    private static final JsonMapper<BookCoverColorItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookCoverColorItem.class);

    @Override
    public BookCoverModuleResponse parse(JsonParser jsonParser) throws IOException {
        BookCoverModuleResponse instance = new BookCoverModuleResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as JSON null, is skipped whole and yields null
        // instead of an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After an array branch the parser already sits on END_ARRAY, so this does nothing. It
            // matters for a nested value that the BaseResponse mapper leaves unread.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BookCoverModuleResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // Any present value that is not an array, including JSON null or a single object, sets
            // the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<TemplateObj> collection1 = new ArrayList<TemplateObj>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The loop moves onto each element's first token and relies on the element
                    // mapper leaving the parser on that element's last token, so the next
                    // nextToken reaches the following element or END_ARRAY.
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else if ("optionalColors".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<BookCoverColorItem> collection = new ArrayList<BookCoverColorItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements that are not objects come back as null from the BookCoverColorItem
                    // mapper and are kept, so [{}, 5] yields two entries, the second one null.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setOptionalColors(collection);
            } else {
                instance.setOptionalColors(null);
            }
        } else {
            // Every name not matched above, including unknown ones, is left to the BaseResponse
            // mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BookCoverModuleResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<TemplateObj> lslistdataListAlias = object.getDataList();
        if (lslistdataListAlias != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (TemplateObj lslistdataListAliasElement : lslistdataListAlias) {
                // Null elements are skipped, so a three-entry list containing one null is written
                // as a two-element array.
                if (lslistdataListAliasElement != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.serialize(lslistdataListAliasElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<BookCoverColorItem> lslistoptionalColorsAlias = object.getOptionalColors();
        if (lslistoptionalColorsAlias != null) {
            jsonGenerator.writeFieldName("optionalColors");
            jsonGenerator.writeStartArray();
            for (BookCoverColorItem lslistoptionalColorsAliasElement : lslistoptionalColorsAlias) {
                if (lslistoptionalColorsAliasElement != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_BOOKCOVERCOLORITEM__JSONOBJECTMAPPER.serialize(lslistoptionalColorsAliasElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false places the BaseResponse fields inside this object instead of a separate
        // one, after the two arrays.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
