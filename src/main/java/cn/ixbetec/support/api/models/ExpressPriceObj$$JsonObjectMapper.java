package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class ExpressPriceObj$$JsonObjectMapper extends JsonMapper<ExpressPriceObj> {
  @Override
  public ExpressPriceObj parse(g_2 jsonParser) {
    ExpressPriceObj instance = new ExpressPriceObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not at START_OBJECT yields null, not an empty instance.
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
  public void parseField(ExpressPriceObj instance, String fieldName, g_2 jsonParser) {
    // Only these three keys are read. Any other key, BaseModule fields included, is skipped
    // without error.
    if ("dispatch".equals(fieldName)) {
      instance.setDispatch(jsonParser.m());
    } else if ("expressPrice".equals(fieldName)) {
      // Narrowed to float to match the field type.
      instance.setExpressPrice((float) jsonParser.l());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(ExpressPriceObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // dispatch and expressPrice are always written, so an unset value shows as 0. Only name is
    // omitted when null.
    jsonGenerator.a("dispatch", object.getDispatch());
    jsonGenerator.a("expressPrice", object.getExpressPrice());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
