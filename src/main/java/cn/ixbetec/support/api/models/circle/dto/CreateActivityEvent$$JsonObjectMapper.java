package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Parses "eventInfo" and "userInfo" only. Other keys are skipped.
 */
public final class CreateActivityEvent$$JsonObjectMapper extends JsonMapper<CreateActivityEvent> {
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CreateActivityEvent parse(g_2 jp) throws f_2 {
    CreateActivityEvent instance = new CreateActivityEvent();
    if (jp.d() == null) {
      jp.o();
    }
    // Input other than an object, such as a JSON null, gives null, so callers must check the
    // result.
    if (jp.d() != j.START_OBJECT) {
      jp.p();
      return null;
    }
    while (jp.o() != j.END_OBJECT) {
      String fieldName = jp.c();
      jp.o();
      parseField(instance, fieldName, jp);
      jp.p();
    }
    return instance;
  }

  @Override
  public void parseField(CreateActivityEvent instance, String fieldName, g_2 jp) throws f_2 {
    if ("eventInfo".equals(fieldName)) {
      instance.setEventInfo(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jp));
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(CreateActivityEvent object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    // Null members are left out of the output entirely, so parsing the written JSON leaves them
    // null.
    if (object.getEventInfo() != null) {
      jgen.b("eventInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(object.getEventInfo(), jgen, true);
    }

    if (object.getUserInfo() != null) {
      jgen.b("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    // Closes the object only when this mapper opened it. A caller embedding these fields in its
    // own object passes false.
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
