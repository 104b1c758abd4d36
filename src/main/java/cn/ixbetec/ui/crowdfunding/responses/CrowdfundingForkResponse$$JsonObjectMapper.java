package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CrowdfundingForkResponse$$JsonObjectMapper extends JsonMapper<CrowdfundingForkResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ActivitiesBookObj> activitiesBookObjMapper = LoganSquare.mapperFor(ActivitiesBookObj.class);

  @Override
  public CrowdfundingForkResponse parse(g_2 jsonParser) throws f_2 {
    CrowdfundingForkResponse instance = new CrowdfundingForkResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not a JSON object yields null.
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
  public void parseField(CrowdfundingForkResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("activityBookInfo".equals(fieldName)) {
      instance.setActivityBookInfo(activitiesBookObjMapper.parse(jsonParser));
    } else {
      // Names other than activityBookInfo fall through to the BaseResponse mapper, which fills the
      // inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CrowdfundingForkResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null activityBookInfo is left out rather than written as null.
    if (object.getActivityBookInfo() != null) {
      jsonGenerator.b("activityBookInfo");
      activitiesBookObjMapper.serialize(object.getActivityBookInfo(), jsonGenerator, true);
    }
    // Written with false so the parent fields land in this same object, after activityBookInfo,
    // without extra braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
