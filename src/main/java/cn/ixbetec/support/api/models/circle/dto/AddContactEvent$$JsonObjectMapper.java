package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads "date", "userInfo" and "userNames". Any other key is ignored.
 */
public final class AddContactEvent$$JsonObjectMapper extends JsonMapper<AddContactEvent> {
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public AddContactEvent parse(g_2 jp) throws f_2 {
    AddContactEvent instance = new AddContactEvent();
    if (jp.d() == null) {
      jp.o();
    }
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
  public void parseField(AddContactEvent instance, String fieldName, g_2 jp) throws f_2 {
    if ("date".equals(fieldName)) {
      // Stored as given, in seconds. Only getDate() scales it.
      instance.setDate(jp.n());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("userNames".equals(fieldName)) {
      instance.setUserNames(jp.b(null));
    }
  }

  @Override
  public void serialize(AddContactEvent object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    // Always written, even at zero, and taken from getDate(), so it is in milliseconds.
    jgen.a("date", object.getDate());
    if (object.getUserInfo() != null) {
      jgen.b("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    // A null name string is omitted, not written as JSON null.
    if (object.getUserNames() != null) {
      jgen.a("userNames", object.getUserNames());
    }
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
