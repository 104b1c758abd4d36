package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CircleInfoResponse$$JsonObjectMapper extends JsonMapper<CircleInfoResponse> {

  /**
   * Keys other than the seven handled below go to the BaseResponse mapper, on both parse and
   * serialize.
   */
  private static final JsonMapper<cn.ixbetec.support.mvp.model.response.bases.BaseResponse> parentObjectMapper = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.response.bases.BaseResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleObj.class);

  @Override
  public CircleInfoResponse parse(g_2 jsonParser) throws f_2 {
    CircleInfoResponse instance = new CircleInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Returns null rather than an empty response when the value is not an object, so callers must
    // null-check.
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
  public void parseField(CircleInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("exist".equals(fieldName)) {
      instance.setExist(jsonParser.m());
    }
    else if ("h5url".equals(fieldName)) {
      instance.setH5url(jsonParser.b(null));
    }
    else if ("member".equals(fieldName)) {
      instance.setMember(jsonParser.m());
    }
    else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.m());
    }
    else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    }
    else if ("verify".equals(fieldName)) {
      instance.setVerify(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Nested object and strings are written only when non-null; int fields are always written,
    // even when 0.
    if (object.getCircleInfo() != null) {
      jsonGenerator.b("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }
    jsonGenerator.a("exist", object.getExist());
    if (object.getH5url() != null) {
      jsonGenerator.a("h5url", object.getH5url());
    }
    jsonGenerator.a("member", object.getMember());
    jsonGenerator.a("state", object.getState());
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    jsonGenerator.a("verify", object.getVerify());
    // Parent fields are appended to the same object; false keeps the parent from writing its own
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
