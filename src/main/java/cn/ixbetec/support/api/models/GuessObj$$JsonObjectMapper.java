package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class GuessObj$$JsonObjectMapper extends JsonMapper<GuessObj> {
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public GuessObj parse(g_2 jsonParser) throws f_2 {
    GuessObj instance = new GuessObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that is not a JSON object yields null rather than an empty GuessObj, so callers
    // must check for null.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Keys are read until the closing brace; a key parseField does not match sets nothing.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(GuessObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("relationship".equals(fieldName)) {
      instance.setRelationship(jsonParser.m());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(GuessObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getBookInfo() != null) {
      jsonGenerator.b("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }
    // relationship is always written, as 0 when it was never set, while bookInfo and userInfo are
    // left out entirely when null.
    jsonGenerator.a("relationship", object.getRelationship());
    if (object.getUserInfo() != null) {
      jsonGenerator.b("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
