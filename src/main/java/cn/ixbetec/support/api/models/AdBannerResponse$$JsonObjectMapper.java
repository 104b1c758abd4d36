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

/**
 * Reads and writes AdBannerResponse. Keys not handled here go to the BaseResponse mapper, so
 * inherited fields are filled too.
 */
public final class AdBannerResponse$$JsonObjectMapper extends JsonMapper<AdBannerResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<AdBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

    @Override
    public AdBannerResponse parse(g_2 jsonParser) throws f_2 {
        AdBannerResponse instance = new AdBannerResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Anything other than an object start gives null rather than an empty instance.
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
    public void parseField(AdBannerResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("changeTime".equals(fieldName)) {
            instance.setChangeTime(jsonParser.m());
        } else if ("dataList".equals(fieldName)) {
            // A non-array value, JSON null included, sets the list to null instead of leaving an
            // empty list.
            if (jsonParser.d() == j.START_ARRAY) {
                ArrayList<AdBannerItem> collection1 = new ArrayList<AdBannerItem>();
                while (jsonParser.o() != j.END_ARRAY) {
                    collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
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
    public void serialize(AdBannerResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        jsonGenerator.a("changeTime", object.getChangeTime());
        List<AdBannerItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.b("dataList");
            jsonGenerator.e();
            // Null elements are skipped, so a list holding nulls comes back shorter after a round
            // trip.
            for (AdBannerItem lObject : lslist) {
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Passing false keeps the inherited fields inside this same object instead of opening a
        // nested one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
