package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CircleItemResponse$$JsonObjectMapper extends JsonMapper<CircleItemResponse> {

    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleObj.class);

    @Override
    public CircleItemResponse parse(g_2 jsonParser) throws f_2 {
        CircleItemResponse instance = new CircleItemResponse();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Non-object values yield null, which the caller receives instead of an instance.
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
    public void parseField(CircleItemResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("circleInfo".equals(fieldName)) {
            instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("state".equals(fieldName)) {
            instance.setState(jsonParser.m());
        }
    }

    @Override
    public void serialize(CircleItemResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // circleInfo is omitted when null; state is always written, so a missing state and 0 look
        // the same.
        if (object.getCircleInfo() != null) {
            jsonGenerator.b("circleInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
        }
        jsonGenerator.a("state", object.getState());
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
