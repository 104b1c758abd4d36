package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Keys other than "bookInfo", "date" and "userInfo" are skipped without error.
 */
public final class AddBookInfo$$JsonObjectMapper extends JsonMapper<AddBookInfo> {
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public AddBookInfo parse(g_2 jp) throws f_2 {
    AddBookInfo instance = new AddBookInfo();
    if (jp.d() == null) {
      jp.o();
    }
    // Input that is not an object yields null instead of an instance.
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
  public void parseField(AddBookInfo instance, String fieldName, g_2 jp) throws f_2 {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("date".equals(fieldName)) {
      // The raw value goes through the setter, so the field keeps seconds.
      instance.setDate(jp.n());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(AddBookInfo object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    // Null nested objects are left out entirely rather than written as JSON null.
    if (object.getBookInfo() != null) {
      jgen.b("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jgen, true);
    }

    // Always written, even when zero, because a primitive long has no absent state. The value
    // comes from getDate(), so it is in milliseconds.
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
