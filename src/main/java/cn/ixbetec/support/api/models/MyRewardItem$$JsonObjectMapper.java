package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class MyRewardItem$$JsonObjectMapper extends JsonMapper<MyRewardItem> {


  @Override
  public MyRewardItem parse(g_2 jsonParser) {
    MyRewardItem instance = new MyRewardItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input not at START_OBJECT returns null instead of an item.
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
  public void parseField(MyRewardItem instance, String fieldName, g_2 jsonParser) {
    // Unrecognised keys are ignored, and any BaseModule fields with them, since this mapper never
    // calls a parent mapper.
    if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.b(null));
    } else if ("integration".equals(fieldName)) {
      instance.setIntegration(jsonParser.b(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(MyRewardItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are omitted, so an entry with nothing set serialises to an empty object.
    if (object.getDate() != null) {
      jsonGenerator.a("date", object.getDate());
    }
    if (object.getIntegration() != null) {
      jsonGenerator.a("integration", object.getIntegration());
    }
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
