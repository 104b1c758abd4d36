package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * There is no parent mapper, so unknown JSON names are ignored. Width and height are always
 * written, even when 0; url and yurl only when not null.
 */
public final class ImgInfoObj$$JsonObjectMapper extends JsonMapper<ImgInfoObj> {
  @Override
  public ImgInfoObj parse(g_2 jsonParser) {
    ImgInfoObj instance = new ImgInfoObj();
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
  public void parseField(ImgInfoObj instance, String fieldName, g_2 jsonParser) {
    if ("height".equals(fieldName)) {
      instance.height = jsonParser.m();
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.b(null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.m();
    } else if ("yurl".equals(fieldName)) {
      instance.yurl = jsonParser.b(null);
    }
  }

  @Override
  public void serialize(ImgInfoObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("height", object.height);
    if (object.url != null) {
      jsonGenerator.a("url", object.url);
    }
    jsonGenerator.a("width", object.width);
    if (object.yurl != null) {
      jsonGenerator.a("yurl", object.yurl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
