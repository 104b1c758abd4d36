package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class QueryFormatInfoObj$$JsonObjectMapper extends JsonMapper<QueryFormatInfoObj> {
  @Override
  public QueryFormatInfoObj parse(g_2 jsonParser) {
    QueryFormatInfoObj instance = new QueryFormatInfoObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not start with START_OBJECT returns null, not an empty instance.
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
  public void parseField(QueryFormatInfoObj instance, String fieldName, g_2 jsonParser) {
    // Keys are case-sensitive, unknown keys are ignored, and a repeated key keeps its last value.
    if ("formatId".equals(fieldName)) {
      instance.setFormatId(jsonParser.m());
    } else if ("formatName".equals(fieldName)) {
      instance.setFormatName(jsonParser.b(null));
    } else if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.b(null));
    } else if ("isCurrentFormat".equals(fieldName)) {
      instance.setIsCurrentFormat(jsonParser.m());
    }
  }

  @Override
  public void serialize(QueryFormatInfoObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // formatId and isCurrentFormat are written even when 0, so the output always carries them. The
    // string fields appear only when non-null.
    jsonGenerator.a("formatId", object.getFormatId());
    if (object.getFormatName() != null) {
      jsonGenerator.a("formatName", object.getFormatName());
    }
    if (object.getImgUrl() != null) {
      jsonGenerator.a("imgUrl", object.getImgUrl());
    }
    jsonGenerator.a("isCurrentFormat", object.getIsCurrentFormat());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
