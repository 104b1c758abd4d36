package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CircleFaceItem$$JsonObjectMapper extends JsonMapper<CircleFaceItem> {

    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactObj.class);

    /**
     * Returns null for any value that is not an object, so a dataList array may hold null items.
     */
    @Override
    public CircleFaceItem parse(g_2 jsonParser) throws f_2 {
        CircleFaceItem instance = new CircleFaceItem();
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
    public void parseField(CircleFaceItem instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("contactInfo".equals(fieldName)) {
            instance.setContactInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("count".equals(fieldName)) {
            instance.setCount(jsonParser.m());
        }
    }

    @Override
    public void serialize(CircleFaceItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        if (object.getContactInfo() != null) {
            jsonGenerator.b("contactInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
        }
        // count is always written, so an absent count and 0 come out the same; contactInfo is
        // dropped when null.
        jsonGenerator.a("count", object.getCount());
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
