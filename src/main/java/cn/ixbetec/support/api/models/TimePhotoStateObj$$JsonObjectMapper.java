package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TimePhotoStateObj$$JsonObjectMapper extends JsonMapper<TimePhotoStateObj> {
  @Override
  public TimePhotoStateObj parse(g_2 jsonParser) {
    TimePhotoStateObj instance = new TimePhotoStateObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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
  public void parseField(TimePhotoStateObj instance, String fieldName, g_2 jsonParser) {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m());
    } else if ("imageUrl".equals(fieldName)) {
      instance.setImageUrl(jsonParser.b((String) null));
    } else if ("isChange".equals(fieldName)) {
      // This assigns isChange directly, but a later "selected" key calls setSelected and flips it.
      // The parsed value therefore depends on key order.
      instance.isChange = jsonParser.k();
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.m());
    }
  }

  @Override
  public void serialize(TimePhotoStateObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("id", object.getId());
    if (object.getImageUrl() != null) {
      jsonGenerator.a("imageUrl", object.getImageUrl());
    }
    // isChange is written before selected, so parsing this output yields the opposite of the
    // isChange that was written.
    jsonGenerator.a("isChange", object.isChange);
    jsonGenerator.a("selected", object.getSelected());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
