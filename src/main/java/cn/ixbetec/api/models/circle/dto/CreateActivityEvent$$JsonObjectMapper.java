/*
 * Converts CreateActivityEvent to and from JSON. Only two keys are handled: eventInfo, read and
 * written through the EventItem mapper, and userInfo, through the UserObj mapper. Both are nested
 * objects, and serialize omits whichever is null. No date or other scalar is involved.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CreateActivityEvent$$JsonObjectMapper extends JsonMapper<CreateActivityEvent> {
  /**
   * These mappers are static and final, so they are resolved once and shared by all calls to this
   * mapper.
   */
  private static final JsonMapper<cn.ixbetec.api.models.EventItem> CN_IXBETEC_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.EventItem.class);
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public CreateActivityEvent parse(i jsonParser) throws IOException {
    CreateActivityEvent instance = new CreateActivityEvent();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A parser that is not positioned at START_OBJECT gives null, so callers must handle a null
    // event.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // After every field, b() is called, whether parseField recognised the name or not.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CreateActivityEvent instance, String fieldName, i jsonParser) throws IOException {
    // Each nested value is handed whole to its own mapper's parse, which can itself return null
    // for non-object input.
    if ("eventInfo".equals(fieldName)) {
      instance.setEventInfo(CN_IXBETEC_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CreateActivityEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is true, the output is enclosed by c() and d(). Nested mappers are
    // called with true, so each nested object gets its own enclosure.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getEventInfo() != null) {
      jsonGenerator.a("eventInfo");
      CN_IXBETEC_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(object.getEventInfo(), jsonGenerator, true);
    }
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
