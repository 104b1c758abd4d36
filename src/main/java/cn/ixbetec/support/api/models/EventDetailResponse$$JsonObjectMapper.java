/*
 * Reads and writes EventDetailResponse as JSON with LoganSquare on top of Jackson's streaming
 * parser and generator. parse walks one object field by field and hands each name to parseField,
 * which fills eventInfo through the EventItem mapper and passes every other name to the
 * BaseResponse mapper. serialize writes eventInfo first, then lets the BaseResponse mapper add its
 * fields into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class EventDetailResponse$$JsonObjectMapper extends JsonMapper<EventDetailResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);

  @Override
  public EventDetailResponse parse(JsonParser jsonParser) throws IOException {
    EventDetailResponse instance = new EventDetailResponse();
    // A parser that has not been started has no current token yet, so it is advanced once to reach
    // the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object, such as an array or a JSON null, is skipped whole
    // and yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a handler left the parser on the start of an object or array it did not consume, this
      // moves to its end so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("eventInfo".equals(fieldName)) {
      instance.setEventInfo(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getEventInfo() != null) {
      jsonGenerator.writeFieldName("eventInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(object.getEventInfo(), jsonGenerator, true);
    }

    // Passing false keeps the parent from opening a second object, so its keys land beside
    // eventInfo.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
