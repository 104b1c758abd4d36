package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class HomeNavItem$$JsonObjectMapper extends JsonMapper<HomeNavItem> {

  @Override
  public HomeNavItem parse(g_2 jsonParser) {
    HomeNavItem instance = new HomeNavItem();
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
   * Only the five listed keys are read; any other key sets nothing.
   */
  @Override
  public void parseField(HomeNavItem instance, String fieldName, g_2 jsonParser) {
    if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.m();
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.b(null);
    } else if ("info".equals(fieldName)) {
      instance.info = jsonParser.b(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.b(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b(null);
    }
  }

  @Override
  public void serialize(HomeNavItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // errorCode is always written, as 0 when unset; iconUrl, info, status and title appear only
    // when non-null.
    jsonGenerator.a("errorCode", object.errorCode);
    if (object.iconUrl != null) {
      jsonGenerator.a("iconUrl", object.iconUrl);
    }
    if (object.info != null) {
      jsonGenerator.a("info", object.info);
    }
    if (object.status != null) {
      jsonGenerator.a("status", object.status);
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
