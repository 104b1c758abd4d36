package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.LocationModel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps LocationResponse by the JSON keys info, infocode, regeocode and status, which match the
 * property names.
 */
public final class LocationResponse$$JsonObjectMapper extends JsonMapper<LocationResponse> {
	private static final JsonMapper<LocationModel> CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LocationModel.class);

  @Override
  public LocationResponse parse(g_2 jsonParser) throws f_2 {
    LocationResponse instance = new LocationResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not begin with START_OBJECT yields null rather than an empty instance, so
    // callers must null-check the result.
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
  public void parseField(LocationResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Unknown keys are ignored, with no parent mapper to fall back on; the nested regeocode object
    // is handed to the LocationModel mapper.
    if ("info".equals(fieldName)) {
      instance.setInfo(jsonParser.b(null));
    } else if ("infocode".equals(fieldName)) {
      instance.setInfocode(jsonParser.b(null));
    } else if ("regeocode".equals(fieldName)) {
      instance.setRegeocode(CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(LocationResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null properties are left out entirely, so after a round trip a missing key reads back as
    // null.
    if (object.getInfo() != null) {
      jsonGenerator.a("info", object.getInfo());
    }
    if (object.getInfocode() != null) {
      jsonGenerator.a("infocode", object.getInfocode());
    }
    if (object.getRegeocode() != null) {
      jsonGenerator.b("regeocode");
      CN_IXBETEC_SUPPORT_API_MODELS_DB_LOCATIONMODEL__JSONOBJECTMAPPER.serialize(object.getRegeocode(), jsonGenerator, true);
    }
    if (object.getStatus() != null) {
      jsonGenerator.a("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
