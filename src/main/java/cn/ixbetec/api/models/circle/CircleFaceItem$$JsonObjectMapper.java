/*
 * Converts CircleFaceItem to and from JSON for LoganSquare and handles only contactInfo and count.
 * In both directions the nested object goes through the shared CircleContactObj mapper.
 */
package cn.ixbetec.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleFaceItem$$JsonObjectMapper extends JsonMapper<CircleFaceItem> {
  private static final JsonMapper<CircleContactObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public CircleFaceItem parse(i jsonParser) throws IOException {
    CircleFaceItem instance = new CircleFaceItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null rather than an instance unless c() is START_OBJECT, so a list of these items
    // can receive null entries.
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
  public void parseField(CircleFaceItem instance, String fieldName, i jsonParser) throws IOException {
    // An unmatched name leaves the instance untouched, so a missing count stays 0 from the field
    // default.
    if ("contactInfo".equals(fieldName)) {
      instance.setContactInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.m());
    }
  }

  @Override
  public void serialize(CircleFaceItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null contactInfo is left out of the output, but count is always written, even when it is
    // 0.
    if (object.getContactInfo() != null) {
      jsonGenerator.a("contactInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    jsonGenerator.a("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
