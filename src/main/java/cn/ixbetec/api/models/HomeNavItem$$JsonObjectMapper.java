/*
 * Converts HomeNavItem JSON to and from its public fields. parse dispatches each field name of one
 * object to parseField. serialize writes errorCode and then the non-null strings in alphabetical
 * order.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class HomeNavItem$$JsonObjectMapper extends JsonMapper<HomeNavItem> {

  @Override
  public HomeNavItem parse(i jsonParser) throws IOException {
    HomeNavItem instance = new HomeNavItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value gives null rather than an empty HomeNavItem.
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
  public void parseField(HomeNavItem instance, String fieldName, i jsonParser) throws IOException {
    // errorCode is read as an int via m(), and the other four fields as strings. Unmatched names
    // are ignored.
    if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.m();
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.a((String) null);
    } else if ("info".equals(fieldName)) {
      instance.info = jsonParser.a((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.a((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(HomeNavItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // errorCode is always written, as 0 when never set. Each string key appears only when its
    // value is non-null.
    jsonGenerator.a("errorCode", object.errorCode);
    if (object.iconUrl != null) {
      jsonGenerator.a("iconUrl", object.iconUrl);
    }
    if (object.info != null) {
      jsonGenerator.a("info", object.info);
    }
    if (object.status != null) {
      jsonGenerator.a("status", object.status);
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
