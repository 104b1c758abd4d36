/*
 * Converts CreateCircleEvent to and from JSON. parseField routes circleInfo to the CircleObj
 * mapper, userInfo to the UserObj mapper and date to a long read. serialize mirrors this, skipping
 * null nested objects and always emitting date.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CreateCircleEvent$$JsonObjectMapper extends JsonMapper<CreateCircleEvent> {
  /**
   * Nested mappers for UserObj and CircleObj are looked up once, when the class loads.
   */
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);
  private static final JsonMapper<cn.ixbetec.api.models.circle.CircleObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.circle.CircleObj.class);

  @Override
  public CreateCircleEvent parse(i jsonParser) throws IOException {
    CreateCircleEvent instance = new CreateCircleEvent();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that does not begin at START_OBJECT yields null, and the instance created above is not
    // returned.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // The loop ends at END_OBJECT, having passed each name to parseField after one a() call and
    // following it with b().
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CreateCircleEvent instance, String fieldName, i jsonParser) throws IOException {
    // Matching is exact and case-sensitive, so a key such as "CircleInfo" is ignored and the field
    // stays null.
    if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else     if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CreateCircleEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getCircleInfo() != null) {
      jsonGenerator.a("circleInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }
    // The package-private field is read rather than getDate, so the output keeps the unscaled
    // number that parse stored.
    jsonGenerator.a("date", object.date);
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
