package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Own fields are matched first; any other name goes through the BaseResponse mapper.
 */
public final class CollectResponse$$JsonObjectMapper extends JsonMapper<CollectResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public CollectResponse parse(g_2 jsonParser) throws f_2 {
    CollectResponse instance = new CollectResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Non-object input returns null rather than an empty CollectResponse.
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
  public void parseField(CollectResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.b(null));
    }
    else if ("favorite".equals(fieldName)) {
      instance.setFavorite(jsonParser.m());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CollectResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null dataId is left out of the output; favorite is always written, even when 0.
    if (object.getDataId() != null) {
      jsonGenerator.a("dataId", object.getDataId());
    }
    jsonGenerator.a("favorite", object.getFavorite());
    // Passing false merges the parent's fields into this object instead of nesting them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
