/*
 * Converts CategoryResponse to and from JSON using Jackson's streaming parser and generator. parse
 * walks the top-level object one field at a time and hands each value to parseField, which builds
 * dataList from an array and passes every other key to the BaseResponse mapper. serialize writes
 * dataList first, then lets the same parent mapper add its fields inside the same object. Both
 * mappers are looked up once and shared through static fields.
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

public final class CategoryResponse$$JsonObjectMapper extends JsonMapper<CategoryResponse> {
    /**
     * Inherited fields are handled by this parent mapper in both directions, so keys not named in
     * this class still reach the base class.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<CategoryItem> itemMapper = LoganSquare.mapperFor(CategoryItem.class);

    @Override
    public CategoryResponse parse(JsonParser jsonParser) throws IOException {
        CategoryResponse instance = new CategoryResponse();
        // A parser that has not been read yet has no current token, so it is advanced once; a
        // parser already sitting on a value, as when nested inside another mapper, is used as it
        // is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // skipChildren moves past an array or object value so the caller's parser stays in step; a
        // scalar or null value leaves the parser where it is, and the method returns null in every
        // non-object case.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Any part of a nested value that parseField left unread is skipped here, so the next
            // token read is the following field name rather than something inside that value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CategoryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // When dataList is present but is not an array, for example JSON null or a string, the
            // list is set to null rather than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<CategoryItem> list = new ArrayList<CategoryItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is handed to the CategoryItem mapper with the parser on that
                    // element's first token; the loop stops at the array's closing bracket, and
                    // entries keep the JSON order.
                    list.add(itemMapper.parse(jsonParser));
                }
                instance.setDataList(list);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CategoryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no dataList key at all, while an empty list writes an empty array.
        // Null entries are skipped, so a list of three entries with one null is written as two
        // items.
        List<CategoryItem> list = object.getDataList();
        if (list != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (CategoryItem element : list) {
                if (element != null) {
                    itemMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false tells the parent mapper not to open or close an object of its own, so its
        // fields end up inside the braces written by this method.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
