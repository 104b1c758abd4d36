package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.io.IOException;

public final class PublishResponse$$JsonObjectMapper extends JsonMapper<PublishResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PublishResponse parse(g_2 jsonParser) throws IOException {
    PublishResponse instance = new PublishResponse();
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
   * Only timeId is handled here. Every other key goes to the BaseResponse mapper, so inherited
   * fields fill in as well.
   */
  @Override
  public void parseField(PublishResponse instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("timeId".equals(fieldName)) {
      instance.setTimeId(jsonParser.b(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PublishResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getTimeId() != null) {
      jsonGenerator.a("timeId", object.getTimeId());
    }

    // Parent fields are written with writeStartAndEnd false so they land inside this same object
    // instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
