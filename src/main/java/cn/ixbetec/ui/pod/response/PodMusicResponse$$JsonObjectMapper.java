package cn.ixbetec.ui.pod.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class PodMusicResponse$$JsonObjectMapper extends JsonMapper<PodMusicResponse> {
  /**
   * Keys this class does not handle are passed to the BaseResponse mapper, so inherited response
   * fields still parse and serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PodMusicResponse parse(g_2 jsonParser) throws f_2 {
    PodMusicResponse instance = new PodMusicResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that is not a JSON object yields null rather than an empty instance.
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
  public void parseField(PodMusicResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataUrl".equals(fieldName)) {
      instance.setDataUrl(jsonParser.b(null));
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PodMusicResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null dataUrl is left out, but duration is always written, as 0 when unset.
    if (object.getDataUrl() != null) {
      jsonGenerator.a("dataUrl", object.getDataUrl());
    }
    jsonGenerator.a("duration", object.getDuration());
    // Passing false keeps the parent from opening and closing a second object inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
