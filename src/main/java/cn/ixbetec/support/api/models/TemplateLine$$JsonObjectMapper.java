package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TemplateLine$$JsonObjectMapper extends JsonMapper<TemplateLine> {
  @Override
  public TemplateLine parse(g_2 jsonParser) {
    TemplateLine instance = new TemplateLine();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that does not start an object gives null rather than an empty TemplateLine, so
    // callers must accept a null result.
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
  public void parseField(TemplateLine instance, String fieldName, g_2 jsonParser) {
    // Names not listed here match no branch, so unknown JSON keys are ignored.
    if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.b((String) null));
    } else if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.m());
    } else if ("left".equals(fieldName)) {
      instance.setLeft(jsonParser.m());
    } else if ("lineSize".equals(fieldName)) {
      instance.setLineSize(jsonParser.m());
    } else if ("top".equals(fieldName)) {
      instance.setTop(jsonParser.m());
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(TemplateLine object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null bgColor is left out, but the integers are always written. A zero therefore always
    // appears in the output, while a missing colour stays null after parsing.
    if (object.getBgColor() != null) {
      jsonGenerator.a("bgColor", object.getBgColor());
    }
    jsonGenerator.a("height", object.getHeight());
    jsonGenerator.a("left", object.getLeft());
    jsonGenerator.a("lineSize", object.getLineSize());
    jsonGenerator.a("top", object.getTop());
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
