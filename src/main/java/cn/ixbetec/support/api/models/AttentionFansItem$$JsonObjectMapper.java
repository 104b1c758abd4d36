package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Unlike the response mappers, unmatched keys are ignored and no parent mapper is used, so nothing
 * inherited from BaseModule is read or written.
 */
public final class AttentionFansItem$$JsonObjectMapper extends JsonMapper<AttentionFansItem> {
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public AttentionFansItem parse(g_2 jsonParser) throws f_2 {
        AttentionFansItem instance = new AttentionFansItem();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Anything but an object start returns null.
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
    public void parseField(AttentionFansItem instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("followers".equals(fieldName)) {
            instance.setFollowers(jsonParser.m());
        } else if ("following".equals(fieldName)) {
            instance.setFollowing(jsonParser.m());
        } else if ("relationship".equals(fieldName)) {
            instance.setRelationship(jsonParser.m());
        } else if ("special".equals(fieldName)) {
            instance.setSpecial(jsonParser.k());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(AttentionFansItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // Counts and relationship are always written, and a key missing on parse leaves the field
        // at 0.
        jsonGenerator.a("followers", object.getFollowers());
        jsonGenerator.a("following", object.getFollowing());
        jsonGenerator.a("relationship", object.getRelationship());
        jsonGenerator.a("special", object.isSpecial());
        // userInfo is left out when null rather than written as JSON null.
        if (object.getUserInfo() != null) {
            jsonGenerator.b("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
