package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Keys other than code, expiration, id and parvalue are skipped without error. Fields missing from
 * the input keep the values of a new instance.
 */
public final class PrintCouponObj$$JsonObjectMapper extends JsonMapper<PrintCouponObj> {
  @Override
  public PrintCouponObj parse(g_2 jsonParser) {
    PrintCouponObj instance = new PrintCouponObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object yields null, not an empty coupon, so callers must check the
    // result.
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
  public void parseField(PrintCouponObj instance, String fieldName, g_2 jsonParser) {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.b(null));
    } else if ("expiration".equals(fieldName)) {
      instance.setExpiration(jsonParser.n());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m());
    } else if ("parvalue".equals(fieldName)) {
      // parvalue is narrowed to float, so a value with more digits than a float holds is rounded.
      instance.setParvalue((float) jsonParser.l());
    }
  }

  @Override
  public void serialize(PrintCouponObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null code is left out of the output. The numeric fields are always written.
    if (object.getCode() != null) {
      jsonGenerator.a("code", object.getCode());
    }
    jsonGenerator.a("expiration", object.getExpiration());
    jsonGenerator.a("id", object.getId());
    jsonGenerator.a("parvalue", object.getParvalue());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
