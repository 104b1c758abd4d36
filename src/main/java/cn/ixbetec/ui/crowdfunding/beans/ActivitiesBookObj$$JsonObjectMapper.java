package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class ActivitiesBookObj$$JsonObjectMapper extends JsonMapper<ActivitiesBookObj> {
  /**
   * This is looked up once. Keys this class does not name are handed to it, so BookObj fields
   * still parse.
   */
  private static final JsonMapper<BookObj> parentObjectMapper = LoganSquare.mapperFor(BookObj.class);

  @Override
  public ActivitiesBookObj parse(g_2 jsonParser) throws f_2 {
    ActivitiesBookObj instance = new ActivitiesBookObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any token other than START_OBJECT yields null, not an empty instance.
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
  public void parseField(ActivitiesBookObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b((String) null));
    } else if ("phase".equals(fieldName)) {
      instance.setPhase(jsonParser.b((String) null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivitiesBookObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    if (object.getPhase() != null) {
      jsonGenerator.a("phase", object.getPhase());
    }
    // type is always written, so an unset value goes out as 0. A null dataId or phase is left out.
    jsonGenerator.a("type", object.getType());
    // Passing false keeps the parent fields inside this same JSON object instead of opening a
    // nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
