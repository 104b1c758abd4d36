/*
 * Converts ExpressPriceObj to and from JSON for LoganSquare. parse walks one JSON object and
 * passes each field name to parseField, which stores the value through the matching setter.
 * serialize writes the three properties back in alphabetical key order.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class ExpressPriceObj$$JsonObjectMapper extends JsonMapper<ExpressPriceObj> {

  @Override
  public ExpressPriceObj parse(i jsonParser) throws IOException {
    ExpressPriceObj instance = new ExpressPriceObj();
    // If c() is null, a() is called once before the START_OBJECT test.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than START_OBJECT gives null, not an empty instance.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ExpressPriceObj instance, String fieldName, i jsonParser) throws IOException {
    // Names that match no branch are ignored, so those properties keep their defaults of 0, 0.0f
    // and null.
    if ("dispatch".equals(fieldName)) {
      instance.setDispatch(jsonParser.m());
    } else if ("expressPrice".equals(fieldName)) {
      // The value from o() is cast to float, so any precision beyond what a float holds is
      // dropped.
      instance.setExpressPrice((float) jsonParser.o());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(ExpressPriceObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("dispatch", object.getDispatch());
    jsonGenerator.a("expressPrice", object.getExpressPrice());
    // A null name leaves the key out entirely. dispatch and expressPrice are primitives, so they
    // are always written, even when left at 0.
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
