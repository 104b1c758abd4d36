package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TimeBookSubjectResponse$$JsonObjectMapper extends JsonMapper<TimeBookSubjectResponse> {
    /**
     * All fields other than dataList are parsed and serialized by the BaseResponse mapper.
     */
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<TimeBookSubjectObj> cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeBookSubjectObj.class);

    @Override
    public TimeBookSubjectResponse parse(g_2 jsonParser) throws f_2 {
        TimeBookSubjectResponse instance = new TimeBookSubjectResponse();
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
    public void parseField(TimeBookSubjectResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.d() == j.START_ARRAY) {
                java.util.ArrayList<TimeBookSubjectObj> collection1 = new java.util.ArrayList<TimeBookSubjectObj>();
                while (jsonParser.o() != j.END_ARRAY) {
                    // The element mapper returns null for any entry that is not an object, so the
                    // list may contain nulls.
                    TimeBookSubjectObj item1 = cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.setDataList(collection1);
            } else {
                // Any non-array value, JSON null included, sets dataList to null instead of
                // keeping an earlier value.
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(TimeBookSubjectResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        java.util.List<TimeBookSubjectObj> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.b("dataList");
            jsonGenerator.e();
            for (TimeBookSubjectObj lsElement : lslist) {
                // Null entries are skipped, so they do not survive a parse-then-serialize round
                // trip.
                if (lsElement != null) {
                    cN_IXBETEC_SUPPORT_API_MODELS_TIMEBOOKSUBJECTOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Parent fields are written without their own braces, so they go into the same object as
        // dataList.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
