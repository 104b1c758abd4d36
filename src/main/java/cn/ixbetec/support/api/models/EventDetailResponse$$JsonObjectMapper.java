package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class EventDetailResponse$$JsonObjectMapper extends JsonMapper<EventDetailResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);

  @Override
  public EventDetailResponse parse(g_2 jsonParser) throws f_2 {
    EventDetailResponse instance = new EventDetailResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not at START_OBJECT yields null rather than an empty instance, so callers must
    // check for null.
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
  public void parseField(EventDetailResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Any key other than eventInfo goes to the BaseResponse mapper, which decides what inherited
    // or unknown keys do.
    if ("eventInfo".equals(fieldName)) {
      instance.setEventInfo(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventDetailResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // A null eventInfo is left out of the output instead of being written as JSON null.
    if (object.getEventInfo() != null) {
      jsonGenerator.b("eventInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(object.getEventInfo(), jsonGenerator, true);
    }

    // Parent fields come after eventInfo, with start and end suppressed, so they land inside this
    // same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
