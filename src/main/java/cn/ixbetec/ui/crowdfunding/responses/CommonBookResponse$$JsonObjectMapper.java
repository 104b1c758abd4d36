package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CommonBookResponse$$JsonObjectMapper extends JsonMapper<CommonBookResponse> {

  private static final JsonMapper<BookObj> bookObjMapper = LoganSquare.mapperFor(BookObj.class);

  @Override
  public CommonBookResponse parse(g_2 jsonParser) throws f_2 {
    CommonBookResponse instance = new CommonBookResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not a JSON object yields null, not an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each field value goes to parseField. Unknown names leave the instance unchanged.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CommonBookResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bookObj".equals(fieldName)) {
      instance.setBookObj(bookObjMapper.parse(jsonParser));
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(CommonBookResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // Pass false to embed these fields inside an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getBookObj() != null) {
      jsonGenerator.b("bookObj");
      bookObjMapper.serialize(object.getBookObj(), jsonGenerator, true);
    }
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    // Always true because the getter turns null into "", so an absent description is written as
    // "description": "".
    if (object.getDescription() != null) {
      jsonGenerator.a("description", object.getDescription());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
