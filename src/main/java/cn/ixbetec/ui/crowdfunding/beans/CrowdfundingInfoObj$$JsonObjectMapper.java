package cn.ixbetec.ui.crowdfunding.beans;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CrowdfundingInfoObj$$JsonObjectMapper extends JsonMapper<CrowdfundingInfoObj> {
  @Override
  public CrowdfundingInfoObj parse(g_2 jsonParser) {
    CrowdfundingInfoObj instance = new CrowdfundingInfoObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any token other than START_OBJECT gives null.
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
  public void parseField(CrowdfundingInfoObj instance, String fieldName, g_2 jsonParser) {
    // Keys not listed here are ignored. Unlike ActivitiesBookObj, there is no parent mapper to
    // fall back to.
    if ("bookSum".equals(fieldName)) {
      instance.setBookSum(jsonParser.n());
    } else if ("crowdfundType".equals(fieldName)) {
      instance.setCrowdfundType(jsonParser.n());
    } else if ("crowdfundingExplain".equals(fieldName)) {
      instance.setCrowdfundingExplain(jsonParser.b((String) null));
    } else if ("payEndTime".equals(fieldName)) {
      instance.setPayEndTime(jsonParser.n());
    } else if ("raiseMemberId".equals(fieldName)) {
      instance.setRaiseMemberId(jsonParser.n());
    }
  }

  @Override
  public void serialize(CrowdfundingInfoObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Numeric fields are always written, as 0 when never set.
    jsonGenerator.a("bookSum", object.getBookSum());
    jsonGenerator.a("crowdfundType", object.getCrowdfundType());
    // This is normally non-null because the field starts as "". The key is written unless it was
    // explicitly set to null.
    if (object.getCrowdfundingExplain() != null) {
      jsonGenerator.a("crowdfundingExplain", object.getCrowdfundingExplain());
    }
    jsonGenerator.a("payEndTime", object.getPayEndTime());
    jsonGenerator.a("raiseMemberId", object.getRaiseMemberId());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
