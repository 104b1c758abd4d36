/*
 * Converts CircleContactsItem to and from JSON for LoganSquare. parse creates an instance with the
 * no-argument constructor and loops until a() returns END_OBJECT, passing each name from d() to
 * parseField, which hands contactInfo to the shared CircleContactObj mapper.
 */
package cn.ixbetec.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleContactsItem$$JsonObjectMapper extends JsonMapper<CircleContactsItem> {
  /**
   * Looked up once when the class loads, then reused by both parseField and serialize for the
   * nested contactInfo object.
   */
  private static final JsonMapper<CircleContactObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public CircleContactsItem parse(i jsonParser) throws IOException {
    CircleContactsItem instance = new CircleContactsItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Unless c() is START_OBJECT, b() is called and the result is null rather than an empty
    // instance.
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
  public void parseField(CircleContactsItem instance, String fieldName, i jsonParser) throws IOException {
    // Any other name leaves the instance unchanged, so a missing isInCircle stays 0.
    if ("contactInfo".equals(fieldName)) {
      instance.setContactInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("isInCircle".equals(fieldName)) {
      instance.setIsInCircle(jsonParser.m());
    }
  }

  @Override
  public void serialize(CircleContactsItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getContactInfo() != null) {
      jsonGenerator.a("contactInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    jsonGenerator.a("isInCircle", object.getIsInCircle());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
