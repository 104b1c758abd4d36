/*
 * Converts AddBookInfo to and from JSON under the LoganSquare JsonMapper contract. parse makes an
 * instance and passes each field name to parseField, which fills bookInfo and userInfo through
 * nested mappers and date through a long read. serialize writes the same three keys back, leaving
 * out nested objects that are null but always writing date.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class AddBookInfo$$JsonObjectMapper extends JsonMapper<AddBookInfo> {
  /**
   * Both nested mappers are fetched once, when the class loads, and every parse and serialize call
   * reuses them.
   */
  private static final JsonMapper<cn.ixbetec.api.models.BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.BookObj.class);
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public AddBookInfo parse(i jsonParser) throws IOException {
    AddBookInfo instance = new AddBookInfo();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that does not sit on START_OBJECT, such as a JSON null, gives null rather than an
    // empty AddBookInfo, and the instance built above is discarded.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each pass reads a name, moves on with a(), lets parseField match it and then calls b()
    // whether it matched or not, so unknown keys change nothing.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddBookInfo instance, String fieldName, i jsonParser) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else     if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AddBookInfo object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getBookInfo() != null) {
      jsonGenerator.a("bookInfo");
      CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }
    // This reads the package-private field directly, so the raw stored value is written, not the
    // value scaled by getDate, and a parse followed by serialize keeps the number as it was.
    jsonGenerator.a("date", object.date);
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
