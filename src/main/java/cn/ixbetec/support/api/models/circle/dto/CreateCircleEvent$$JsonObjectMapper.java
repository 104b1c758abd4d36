package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps "circleInfo", "date" and "userInfo". Unmatched keys are skipped with no error.
 */
public final class CreateCircleEvent$$JsonObjectMapper extends JsonMapper<CreateCircleEvent> {
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CreateCircleEvent parse(g_2 jp) throws f_2 {
    CreateCircleEvent instance = new CreateCircleEvent();
    if (jp.d() == null) {
      jp.o();
    }
    // Input that is not an object yields null rather than an empty event.
    if (jp.d() != j.START_OBJECT) {
      jp.p();
      return null;
    }
    // Each pass handles one key, and the loop stops at the END_OBJECT that closes this object.
    while (jp.o() != j.END_OBJECT) {
      String fieldName = jp.c();
      jp.o();
      parseField(instance, fieldName, jp);
      jp.p();
    }
    return instance;
  }

  @Override
  public void parseField(CreateCircleEvent instance, String fieldName, g_2 jp) throws f_2 {
    if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("date".equals(fieldName)) {
      // The setter stores the value unscaled, in seconds.
      instance.setDate(jp.n());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(CreateCircleEvent object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    if (object.getCircleInfo() != null) {
      jgen.b("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jgen, true);
    }

    // Written unconditionally, and in milliseconds because it comes from getDate().
    jgen.a("date", object.getDate());
    if (object.getUserInfo() != null) {
      jgen.b("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
