/*
 * Converts PrintBookEvent to and from JSON. parseField fills bookInfo through the BookObj mapper,
 * userInfo through the UserObj mapper and date from a long read. serialize writes bookInfo and
 * userInfo only when they are non-null, while date is always written.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class PrintBookEvent$$JsonObjectMapper extends JsonMapper<PrintBookEvent> {
  /**
   * Static lookups made once, when the class loads, and shared by every call.
   */
  private static final JsonMapper<cn.ixbetec.api.models.BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.BookObj.class);
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public PrintBookEvent parse(i jsonParser) throws IOException {
    PrintBookEvent instance = new PrintBookEvent();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A parser that is not at START_OBJECT makes parse return null instead of the instance it just
    // built.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // For every field up to END_OBJECT, a() is called after the name is read, and b() follows
    // parseField whether or not the key was known.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(PrintBookEvent instance, String fieldName, i jsonParser) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else     if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrintBookEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getBookInfo() != null) {
      jsonGenerator.a("bookInfo");
      CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }
    // The raw field is written instead of getDate's scaled value, so a round trip through this
    // mapper does not change it.
    jsonGenerator.a("date", object.date);
    // When userInfo is null, the key is omitted altogether rather than written as JSON null.
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
