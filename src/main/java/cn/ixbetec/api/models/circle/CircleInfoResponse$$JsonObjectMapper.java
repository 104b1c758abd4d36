/*
 * Maps CircleInfoResponse to and from JSON. parseField matches seven field names itself, hands
 * circleInfo to the CircleObj mapper, and passes every other name to the BaseResponse mapper so
 * inherited fields fill the same instance. serialize writes these fields, then the parent's
 * fields, and tells the parent not to run c() and d().
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleInfoResponse$$JsonObjectMapper extends JsonMapper<CircleInfoResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);

  @Override
  public CircleInfoResponse parse(i jsonParser) throws IOException {
    CircleInfoResponse instance = new CircleInfoResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value for which c() is not START_OBJECT gives null, not an empty response, after b() is
    // called.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CircleInfoResponse instance, String fieldName, i jsonParser) throws IOException {
    // The name checks are exact and case-sensitive, so a field spelled H5Url falls through to the
    // parent mapper.
    if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("exist".equals(fieldName)) {
      instance.setExist(jsonParser.m());
    } else if ("h5url".equals(fieldName)) {
      instance.setH5url(jsonParser.a((String) null));
    } else if ("member".equals(fieldName)) {
      instance.setMember(jsonParser.m());
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.m());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.a((String) null));
    } else if ("verify".equals(fieldName)) {
      instance.setVerify(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleInfoResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // circleInfo, h5url and summary are left out when null, but the four int fields are always
    // written. A newly constructed response therefore still emits exist, member, state and verify
    // as 0.
    if (object.getCircleInfo() != null) {
      jsonGenerator.a("circleInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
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
    // The parent's fields come after this class's own fields in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
