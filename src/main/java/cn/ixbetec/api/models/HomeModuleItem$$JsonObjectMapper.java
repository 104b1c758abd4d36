/*
 * Maps HomeModuleItem JSON to its public fields and back. parse dispatches each field of one
 * object to parseField, and serialize writes the keys alphabetically. moduleDataObj takes part in
 * neither direction.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class HomeModuleItem$$JsonObjectMapper extends JsonMapper<HomeModuleItem> {

  @Override
  public HomeModuleItem parse(i jsonParser) throws IOException {
    HomeModuleItem instance = new HomeModuleItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value gives null rather than an empty HomeModuleItem.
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
  public void parseField(HomeModuleItem instance, String fieldName, i jsonParser) throws IOException {
    // append, recommend and type come from m() as ints, and the other four fields come as strings.
    // data stays a raw string, since nothing here parses it further. Unmatched names are ignored.
    if ("append".equals(fieldName)) {
      instance.append = jsonParser.m();
    } else if ("data".equals(fieldName)) {
      instance.data = jsonParser.a((String) null);
    } else if ("moduleDesc".equals(fieldName)) {
      instance.moduleDesc = jsonParser.a((String) null);
    } else if ("moduleId".equals(fieldName)) {
      instance.moduleId = jsonParser.a((String) null);
    } else if ("recommend".equals(fieldName)) {
      instance.recommend = jsonParser.m();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.a((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    }
  }

  @Override
  public void serialize(HomeModuleItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The ints append, recommend and type are always written, 0 if never set. Strings are written
    // only when non-null, so a null title leaves out the key rather than writing a JSON null.
    jsonGenerator.a("append", object.append);
    if (object.data != null) {
      jsonGenerator.a("data", object.data);
    }
    if (object.moduleDesc != null) {
      jsonGenerator.a("moduleDesc", object.moduleDesc);
    }
    if (object.moduleId != null) {
      jsonGenerator.a("moduleId", object.moduleId);
    }
    jsonGenerator.a("recommend", object.recommend);
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    jsonGenerator.a("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
