/*
 * Converts AddContactEvent to and from JSON. parse walks the object's fields and parseField sets
 * date from a long read, userInfo through the shared UserObj mapper, and userNames from a string
 * read. serialize always writes date and writes userInfo and userNames only when they are
 * non-null.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class AddContactEvent$$JsonObjectMapper extends JsonMapper<AddContactEvent> {
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public AddContactEvent parse(i jsonParser) throws IOException {
    AddContactEvent instance = new AddContactEvent();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than START_OBJECT makes the method return null instead of a partly filled
    // event.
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
  public void parseField(AddContactEvent instance, String fieldName, i jsonParser) throws IOException {
    // Keys other than these three are ignored. Keys that are absent leave date at 0 and the
    // references at null.
    if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else     if ("userNames".equals(fieldName)) {
      // userNames is read as one string value, not as an array, and the same applies when it is
      // written.
      instance.setUserNames(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddContactEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The raw field is written without the 1000 scaling that getDate applies. Because the field is
    // written without a null check, an event that was never dated still emits date as 0.
    jsonGenerator.a("date", object.date);
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (object.getUserNames() != null) {
      jsonGenerator.a("userNames", object.getUserNames());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
