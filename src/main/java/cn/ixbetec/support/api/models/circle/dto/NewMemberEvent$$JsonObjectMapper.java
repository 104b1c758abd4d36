package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps NewMemberEvent to and from JSON one field at a time. The nested UserObj goes through a
 * mapper that is looked up once, when this class loads.
 */
public final class NewMemberEvent$$JsonObjectMapper extends JsonMapper<NewMemberEvent> {
    private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

    @Override
    public NewMemberEvent parse(g_2 jsonParser) throws f_2 {
        NewMemberEvent instance = new NewMemberEvent();
        if (jsonParser.d() == null) {
            jsonParser.o();
        }
        // Anything other than START_OBJECT here makes parse return null rather than an empty
        // event.
        if (jsonParser.d() != j.START_OBJECT) {
            jsonParser.p();
            return null;
        }
        while (jsonParser.o() != j.END_OBJECT) {
            String fieldName = jsonParser.c();
            jsonParser.o();
            // parseField ignores names it does not know, and p() still runs after every field.
            parseField(instance, fieldName, jsonParser);
            jsonParser.p();
        }
        return instance;
    }

    @Override
    public void parseField(NewMemberEvent instance, String fieldName, g_2 jsonParser) throws f_2 {
        if ("joinTime".equals(fieldName)) {
            instance.setJoinTime(jsonParser.n());
        } else if ("userInfo".equals(fieldName)) {
            instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(NewMemberEvent object, d_2 jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.f();
        }
        // joinTime is always written, using the scaled getter. userInfo is left out entirely when
        // it is null.
        jsonGenerator.a("joinTime", object.getJoinTime());
        if (object.getUserInfo() != null) {
            jsonGenerator.b("userInfo");
            CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
    }
}
