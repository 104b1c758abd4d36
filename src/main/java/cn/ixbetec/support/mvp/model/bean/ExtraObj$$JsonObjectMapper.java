package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps ExtraObj to and from a JSON object whose keys are the field names.
 */
public final class ExtraObj$$JsonObjectMapper extends JsonMapper<ExtraObj> {
  @Override
  public ExtraObj parse(g_2 jsonParser) {
    ExtraObj instance = new ExtraObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything that does not start with START_OBJECT returns null, not an empty instance.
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
  public void parseField(ExtraObj instance, String fieldName, g_2 jsonParser) {
    // Keys must match exactly. Unknown keys are ignored, and a repeated key keeps its last value.
    if ("img_url".equals(fieldName)) {
      instance.setImg_url(jsonParser.b(null));
    } else if ("video_url".equals(fieldName)) {
      instance.setVideo_url(jsonParser.b(null));
    } else if ("year".equals(fieldName)) {
      instance.setYear(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(ExtraObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are left out rather than written as JSON null, so parsing the output leaves
    // them null again.
    if (object.getImg_url() != null) {
      jsonGenerator.a("img_url", object.getImg_url());
    }
    if (object.getVideo_url() != null) {
      jsonGenerator.a("video_url", object.getVideo_url());
    }
    if (object.getYear() != null) {
      jsonGenerator.a("year", object.getYear());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
