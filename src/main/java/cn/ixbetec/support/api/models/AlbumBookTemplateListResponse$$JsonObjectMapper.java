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
 * Maps AlbumBookTemplateListResponse. Only dataList is handled here; every other key is passed to
 * the BaseResponse mapper.
 */
public final class AlbumBookTemplateListResponse$$JsonObjectMapper extends JsonMapper<AlbumBookTemplateListResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<AlbumBookTemplateItem> CN_IXBETEC_SUPPORT_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlbumBookTemplateItem.class);

    @Override
    public AlbumBookTemplateListResponse parse(g_2 jsonParser) throws f_2 {
        AlbumBookTemplateListResponse instance = new AlbumBookTemplateListResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // A payload that does not open with an object gives null, not an empty response.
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
    public void parseField(AlbumBookTemplateListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("dataList".equals(fieldName)) {
            // Only an array fills the list. Any other value, JSON null included, sets it to null.
            if (jsonParser.d() == j.START_ARRAY) {
                ArrayList<AlbumBookTemplateItem> collection1 = new ArrayList<AlbumBookTemplateItem>();
                while (jsonParser.o() != j.END_ARRAY) {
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
    public void serialize(AlbumBookTemplateListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        List<AlbumBookTemplateItem> lslist = object.getDataList();
        if (lslist != null) {
            jsonGenerator.b("dataList");
            jsonGenerator.e();
            // Null entries are dropped while writing, so they do not survive a round trip.
            for (AlbumBookTemplateItem lObject : lslist) {
                if (lObject != null) {
                    CN_IXBETEC_SUPPORT_API_MODELS_ALBUMBOOKTEMPLATEITEM__JSONOBJECTMAPPER.serialize(lObject, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        // Base fields are written last and without their own braces, so they share this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
