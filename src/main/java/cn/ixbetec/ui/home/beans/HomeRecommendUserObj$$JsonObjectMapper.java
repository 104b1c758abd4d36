package cn.ixbetec.ui.home.beans;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class HomeRecommendUserObj$$JsonObjectMapper extends JsonMapper<HomeRecommendUserObj> {
  /**
   * Nested mappers are looked up once, when this class is initialised, and are shared by every
   * parse and serialize call.
   */
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public HomeRecommendUserObj parse(g_2 jsonParser) throws f_2 {
    HomeRecommendUserObj instance = new HomeRecommendUserObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // The instance is created before this check but dropped, so input that is not START_OBJECT
    // yields null, never an empty object.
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
  public void parseField(HomeRecommendUserObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Keys match case-sensitively: "bookinfo" is all lower case while "userInfo" is camel case.
    // Any other key leaves the instance unchanged.
    if ("bookinfo".equals(fieldName)) {
      instance.setBookinfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("relationship".equals(fieldName)) {
      instance.setRelationship(jsonParser.m());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HomeRecommendUserObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // When writeStartAndEnd is false, these fields go into an object that the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null bookinfo or userInfo is left out rather than written as null.
    if (object.getBookinfo() != null) {
      jsonGenerator.b("bookinfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookinfo(), jsonGenerator, true);
    }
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
