package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class SaveBookImageExtraObj$$JsonObjectMapper extends JsonMapper<SaveBookImageExtraObj> {
  @Override
  public SaveBookImageExtraObj parse(g_2 jsonParser) {
    SaveBookImageExtraObj instance = new SaveBookImageExtraObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Returns null, not an empty instance, when the value is not an object.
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
  public void parseField(SaveBookImageExtraObj instance, String fieldName, g_2 jsonParser) {
    if ("img_height".equals(fieldName)) {
      // Fields are assigned directly because the bean has no setters. An absent key leaves the int
      // at 0.
      instance.img_height = jsonParser.m();
    } else if ("img_orientation".equals(fieldName)) {
      instance.img_orientation = jsonParser.m();
    } else if ("img_url".equals(fieldName)) {
      instance.img_url = jsonParser.b(null);
    } else if ("img_width".equals(fieldName)) {
      instance.img_width = jsonParser.m();
    }
  }

  @Override
  public void serialize(SaveBookImageExtraObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // The ints are always written, so a width, height or orientation of 0 still appears. img_url
    // is left out when null.
    jsonGenerator.a("img_height", object.img_height);
    jsonGenerator.a("img_orientation", object.img_orientation);
    if (object.img_url != null) {
      jsonGenerator.a("img_url", object.img_url);
    }
    jsonGenerator.a("img_width", object.img_width);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
