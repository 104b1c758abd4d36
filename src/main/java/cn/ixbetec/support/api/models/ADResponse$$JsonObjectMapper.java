package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps ADResponse to and from JSON; fields it does not own are handed to the BaseResponse mapper.
 */
public final class ADResponse$$JsonObjectMapper extends JsonMapper<ADResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ADObj> CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ADObj.class);

  @Override
  public ADResponse parse(g_2 jsonParser) throws f_2 {
    ADResponse instance = new ADResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than START_OBJECT here yields null rather than an empty instance.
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
  public void parseField(ADResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("adInfo".equals(fieldName)) {
      instance.setAdInfo(CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      // Unknown names go to the BaseResponse mapper so inherited fields still fill in.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ADResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    if (object.getAdInfo() != null) {
      jsonGenerator.b("adInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_ADOBJ__JSONOBJECTMAPPER.serialize(object.getAdInfo(), jsonGenerator, true);
    }

    // Parent fields are appended inside the same object, so writeStartAndEnd must stay false here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
