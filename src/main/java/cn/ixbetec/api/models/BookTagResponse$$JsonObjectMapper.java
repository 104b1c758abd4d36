/*
 * Converts BookTagResponse to and from JSON through LoganSquare. parse walks the object's keys and
 * hands each one to parseField, which builds the dataList array itself and passes every other key
 * to the BaseResponse mapper. serialize writes dataList first and then lets the parent mapper add
 * its fields to the same object. Both static mappers are looked up once when the class loads and
 * are shared by all calls.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookTagResponse$$JsonObjectMapper extends JsonMapper<BookTagResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<BookTagItem> bookTagItemMapper = LoganSquare.mapperFor(BookTagItem.class);

    @Override
    public BookTagResponse parse(i jsonParser) throws IOException {
        BookTagResponse instance = new BookTagResponse();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Input that is not the start of an object yields null rather than a half-filled response,
        // and the instance created above is discarded.
        if (jsonParser.c() != m.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        while (jsonParser.a() != m.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    @Override
    public void parseField(BookTagResponse instance, String fieldName, i jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<BookTagItem> collection1 = new ArrayList<BookTagItem>();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection1.add(bookTagItemMapper.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                // A non-array value, such as JSON null, replaces the default empty list with null,
                // so callers of getDataList must handle null.
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BookTagResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        List<BookTagItem> collection = object.getDataList();
        if (collection != null) {
            jsonGenerator.a("dataList");
            jsonGenerator.a();
            for (BookTagItem bookTagItem1 : collection) {
                // Null entries are skipped. A list of [item, null] is written as a one-element
                // array and reads back with one element.
                if (bookTagItem1 != null) {
                    bookTagItemMapper.serialize(bookTagItem1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Passing false stops the parent from opening a second object, so the BaseResponse fields
        // sit beside dataList in one JSON object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
