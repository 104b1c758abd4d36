package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.io.IOException;

public final class PushParamResponse$$JsonObjectMapper extends JsonMapper<PushParamResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PushParamResponse parse(g_2 jsonParser) throws IOException {
    PushParamResponse instance = new PushParamResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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

  /**
   * These five keys are matched before the parent mapper is consulted, so a parent field with one
   * of these names would never reach it.
   */
  @Override
  public void parseField(PushParamResponse instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.m());
    } else if ("notice".equals(fieldName)) {
      instance.setNotice(jsonParser.m());
    } else if ("on".equals(fieldName)) {
      instance.setOn(jsonParser.m());
    } else if ("shake".equals(fieldName)) {
      instance.setShake(jsonParser.m());
    } else if ("voice".equals(fieldName)) {
      instance.setVoice(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PushParamResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // The five ints are always written, even when 0. Parent fields follow inside the same object
    // because writeStartAndEnd is false for that call.
    jsonGenerator.a("message", object.getMessage());
    jsonGenerator.a("notice", object.getNotice());
    jsonGenerator.a("on", object.getOn());
    jsonGenerator.a("shake", object.getShake());
    jsonGenerator.a("voice", object.getVoice());

    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
