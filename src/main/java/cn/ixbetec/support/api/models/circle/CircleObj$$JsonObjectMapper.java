package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes CircleObj as JSON under the field names of its setters and getters. The owner
 * is handed to the UserObj mapper.
 */
public final class CircleObj$$JsonObjectMapper extends JsonMapper<CircleObj> {

  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CircleObj parse(g_2 jsonParser) throws f_2 {
    CircleObj instance = new CircleObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not sit on START_OBJECT yields null rather than an empty CircleObj.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each field name is passed to parseField until END_OBJECT. Names parseField does not list
    // leave the instance unchanged.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CircleObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("circleId".equals(fieldName)) {
      instance.setCircleId(jsonParser.m());
    } else if ("circleName".equals(fieldName)) {
      instance.setCircleName(jsonParser.b(null));
    } else if ("coverImg".equals(fieldName)) {
      instance.setCoverImg(jsonParser.b(null));
    } else if ("imgCount".equals(fieldName)) {
      instance.setImgCount(jsonParser.m());
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jsonParser.b(null));
    } else if ("memberCount".equals(fieldName)) {
      instance.setMemberCount(jsonParser.m());
    } else if ("right".equals(fieldName)) {
      instance.setRight(jsonParser.k());
    } else if ("userObj".equals(fieldName)) {
      instance.setUserObj(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CircleObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Ints and the right flag are always written, so unset values appear as 0 and false. Null
    // strings and a null owner are left out.
    jsonGenerator.a("circleId", object.getCircleId());
    if (object.getCircleName() != null) {
      jsonGenerator.a("circleName", object.getCircleName());
    }
    if (object.getCoverImg() != null) {
      jsonGenerator.a("coverImg", object.getCoverImg());
    }
    jsonGenerator.a("imgCount", object.getImgCount());
    if (object.getLogo() != null) {
      jsonGenerator.a("logo", object.getLogo());
    }
    jsonGenerator.a("memberCount", object.getMemberCount());
    jsonGenerator.a("right", object.isRight());
    if (object.getUserObj() != null) {
      jsonGenerator.b("userObj");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserObj(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
