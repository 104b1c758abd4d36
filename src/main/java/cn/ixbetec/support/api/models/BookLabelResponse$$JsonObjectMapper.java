package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class BookLabelResponse$$JsonObjectMapper extends JsonMapper<BookLabelResponse> {
    /**
     * Names other than dataList go to the BaseResponse mapper, which also serializes its fields
     * into this object.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<BookLabelItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookLabelItem.class);

    @Override
    public BookLabelResponse parse(g_2 jsonParser) throws f_2 {
        BookLabelResponse instance = new BookLabelResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName = jsonParser.c();
            jsonParser.o();
            parseField(instance, fieldName, jsonParser);
            jsonParser.p();
        }
        return instance;
    }

    @Override
    public void parseField(BookLabelResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("dataList".equals(fieldName)) {
            // A non-array value sets dataList to null. An empty array gives an empty list.
            if (jsonParser.d() == j.START_ARRAY) {
                ArrayList<BookLabelItem> collection = new ArrayList<BookLabelItem>();
                while (jsonParser.o() != j.END_ARRAY) {
                    // Elements that are not objects are added as null.
                    collection.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BookLabelResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        List<BookLabelItem> lslistdataListAlias = object.getDataList();
        // A null list drops the key. Null elements are skipped, so a re-read list can be shorter
        // than the original.
        if (lslistdataListAlias != null) {
            jsonGenerator.b("dataList");
            jsonGenerator.e();
            for (BookLabelItem lslistdataListAliasElement : lslistdataListAlias) {
                if (lslistdataListAliasElement != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.serialize(lslistdataListAliasElement, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Passing false keeps the parent's fields inside this object rather than nesting them.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
