package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class CircleContactsItem$$JsonObjectMapper extends JsonMapper<CircleContactsItem> {

    private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactObj.class);

  /**
   * Returns null instead of an item when the current token is not START_OBJECT, so callers must
   * handle a null result.
   */
  @Override
  public CircleContactsItem parse(g_2 jsonParser) throws f_2 {
    CircleContactsItem instance = new CircleContactsItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // parseField runs once per key; unknown keys are ignored here rather than passed to a parent
    // mapper.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CircleContactsItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("contactInfo".equals(fieldName)) {
      instance.setContactInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("isInCircle".equals(fieldName)) {
      instance.setIsInCircle(jsonParser.m());
    }
  }

  @Override
  public void serialize(CircleContactsItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // contactInfo is omitted when null, but isInCircle is always written, so a missing value and 0
    // serialize alike.
    if (object.getContactInfo() != null) {
      jsonGenerator.b("contactInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    jsonGenerator.a("isInCircle", object.getIsInCircle());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
