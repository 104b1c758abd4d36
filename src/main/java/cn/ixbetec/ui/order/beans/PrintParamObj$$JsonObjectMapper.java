package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Unknown keys are ignored. Missing keys keep the values of a new instance, which for isActive is
 * true.
 */
public final class PrintParamObj$$JsonObjectMapper extends JsonMapper<PrintParamObj> {
  @Override
  public PrintParamObj parse(g_2 jsonParser) {
    PrintParamObj instance = new PrintParamObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than an object yields null.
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
  public void parseField(PrintParamObj instance, String fieldName, g_2 jsonParser) {
    if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.b(null));
    } else if ("isActive".equals(fieldName)) {
      instance.setIsActive(jsonParser.k());
    } else if ("isSelect".equals(fieldName)) {
      instance.setIsSelect(jsonParser.k());
    } else if ("show".equals(fieldName)) {
      instance.setShow(jsonParser.b(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PrintParamObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are omitted from the output. Both flags are always written, so an isActive of
    // false survives a round trip instead of falling back to true.
    if (object.getImgUrl() != null) {
      jsonGenerator.a("imgUrl", object.getImgUrl());
    }
    jsonGenerator.a("isActive", object.isActive());
    jsonGenerator.a("isSelect", object.isSelect());
    if (object.getShow() != null) {
      jsonGenerator.a("show", object.getShow());
    }
    if (object.getValue() != null) {
      jsonGenerator.a("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
