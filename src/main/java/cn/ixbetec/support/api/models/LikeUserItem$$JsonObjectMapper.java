package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class LikeUserItem$$JsonObjectMapper extends JsonMapper<LikeUserItem> {
  private static final JsonMapper<UserObj> USER_OBJ_MAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public LikeUserItem parse(g_2 jsonParser) throws f_2 {
    LikeUserItem instance = new LikeUserItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any token other than START_OBJECT makes parse return null instead of an empty item, so
    // callers must handle a null result.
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
  public void parseField(LikeUserItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Field names other than these two are ignored, so extra keys in the response do not make
    // parsing fail.
    if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(USER_OBJ_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(LikeUserItem object, d_2 jsonGenerator, boolean writeStartAndEndObject) {
    if (writeStartAndEndObject) {
      jsonGenerator.f();
    }
    // date is always written, even when it is 0. userInfo is left out completely when it is null.
    jsonGenerator.a("date", object.getDate());
    if (object.getUserInfo() != null) {
      jsonGenerator.b("userInfo");
      USER_OBJ_MAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEndObject) {
      jsonGenerator.c();
    }
  }
}
