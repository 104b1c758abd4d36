package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TimeSortResponse$$JsonObjectMapper extends JsonMapper<TimeSortResponse> {
    /**
     * Everything except dataList is parsed and serialized by the BaseResponse mapper.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<PodTimeSortItem> cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodTimeSortItem.class);

    @Override
    public TimeSortResponse parse(g_2 jsonParser) throws f_2 {
        TimeSortResponse instance = new TimeSortResponse();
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
    public void parseField(TimeSortResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.d() == j.START_ARRAY) {
                // A new list is built each time a dataList field is read, replacing any earlier
                // value.
                java.util.ArrayList<PodTimeSortItem> collection1 = new java.util.ArrayList<PodTimeSortItem>();
                while (jsonParser.o() != j.END_ARRAY) {
                    PodTimeSortItem item1 = cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.setDataList(collection1);
            } else {
                // Any non-array value, JSON null included, sets dataList to null.
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(TimeSortResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        java.util.List<PodTimeSortItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.b("dataList");
            jsonGenerator.e();
            for (PodTimeSortItem lsElement : lslist) {
                // Null items are skipped, so the written array can be shorter than the list.
                if (lsElement != null) {
                    cN_IXBETEC_SUPPORT_API_MODELS_PODTIMESORTITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Parent fields are written without their own braces, into the same object after dataList.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
