package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class HomeModuleItem$$JsonObjectMapper extends JsonMapper<HomeModuleItem> {

  @Override
  public HomeModuleItem parse(g_2 jsonParser) {
    HomeModuleItem instance = new HomeModuleItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not a JSON object yields null instead of an instance.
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

  /**
   * moduleDataObj has no key here, so it is never read or written; keys not listed set nothing.
   */
  @Override
  public void parseField(HomeModuleItem instance, String fieldName, g_2 jsonParser) {
    if ("append".equals(fieldName)) {
      instance.append = jsonParser.m();
    } else if ("data".equals(fieldName)) {
      instance.data = jsonParser.b(null);
    } else if ("moduleDesc".equals(fieldName)) {
      instance.moduleDesc = jsonParser.b(null);
    } else if ("moduleId".equals(fieldName)) {
      instance.moduleId = jsonParser.b(null);
    } else if ("recommend".equals(fieldName)) {
      instance.recommend = jsonParser.m();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    }
  }

  @Override
  public void serialize(HomeModuleItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // append, recommend and type are always written, as 0 when unset, while the string fields
    // appear only when non-null.
    jsonGenerator.a("append", object.append);
    if (object.data != null) {
      jsonGenerator.a("data", object.data);
    }
    if (object.moduleDesc != null) {
      jsonGenerator.a("moduleDesc", object.moduleDesc);
    }
    if (object.moduleId != null) {
      jsonGenerator.a("moduleId", object.moduleId);
    }
    jsonGenerator.a("recommend", object.recommend);
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    jsonGenerator.a("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
