package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class SaveCircleBookResponse$$JsonObjectMapper extends JsonMapper<SaveCircleBookResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public SaveCircleBookResponse parse(g_2 jp) throws f_2 {
    SaveCircleBookResponse instance = new SaveCircleBookResponse();
    if (jp.d() == null) {
      jp.o();
    }
    // Input that is not an object yields null, so callers must check the result.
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
  public void parseField(SaveCircleBookResponse instance, String fieldName, g_2 jp) throws f_2 {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jp));
    } else {
      // Any key not handled here goes to the BaseResponse mapper, so inherited fields are parsed
      // into this same instance.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SaveCircleBookResponse object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    if (object.getBookInfo() != null) {
      jgen.b("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jgen, true);
    }

    // Passing false stops the parent mapper from opening or closing an object, so its fields land
    // in this object after "bookInfo".
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
