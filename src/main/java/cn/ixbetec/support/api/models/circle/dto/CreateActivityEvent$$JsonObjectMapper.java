/*
 * Reads and writes CreateActivityEvent as JSON, made of two nested objects: the activity and the
 * user. Each one is delegated to its own mapper, looked up once when the class loads. parse loops
 * over the outer object's keys and lets parseField fill matching fields, while serialize writes
 * each nested object only when it is set. Because nothing else is written, parsing the output
 * gives back an event with the same fields set.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CreateActivityEvent$$JsonObjectMapper extends JsonMapper<CreateActivityEvent> {
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CreateActivityEvent parse(JsonParser jp) throws IOException {
    CreateActivityEvent instance = new CreateActivityEvent();
    // On a fresh parser there is no current token yet, so the parser steps to the first one.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as JSON null or an array, is skipped and gives null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips what parseField left of the value, for example the whole object under a key it
      // ignores.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateActivityEvent instance, String fieldName, JsonParser jp) throws IOException {
    if ("eventInfo".equals(fieldName)) {
      // Whatever the EventItem mapper returns replaces the current eventInfo. A repeated key means
      // the later value wins.
      instance.setEventInfo(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jp));
    } else if ("userInfo".equals(fieldName)) {
      // Keys other than these two fall through with no action, and parse then skips their values.
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(CreateActivityEvent object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null activity is left out rather than written as a JSON null.
    if (object.getEventInfo() != null) {
      jgen.writeFieldName("eventInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(object.getEventInfo(), jgen, true);
    }

    if (object.getUserInfo() != null) {
      jgen.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
