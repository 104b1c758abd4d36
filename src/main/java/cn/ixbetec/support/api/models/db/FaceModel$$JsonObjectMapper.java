package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class FaceModel$$JsonObjectMapper extends JsonMapper<FaceModel> {

  @Override
  public FaceModel parse(g_2 jsonParser)  {
    FaceModel instance = new FaceModel();
    // Advance to the first token if the parser has not started yet.
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that is not an object is skipped, and null is returned instead of an empty model.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String field = jsonParser.c();
      // Moves onto the value so parseField reads it and not the field name.
      jsonParser.o();
      parseField(instance, field, jsonParser);
      // Skips any nested content left over, so unknown fields with object or array values do not
      // break the loop.
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void serialize(FaceModel object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // age is a primitive and is always written. Null strings are left out.
    jsonGenerator.a("age", object.age);
    if (object.faceId != null) {
      jsonGenerator.a("faceId", object.faceId);
    }
    if (object.faceInfoEx != null) {
      jsonGenerator.a("faceInfoEx", object.faceInfoEx);
    }
    if (object.photoId != null) {
      jsonGenerator.a("photoId", object.photoId);
    }
    if (object.url != null) {
      jsonGenerator.a("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }

  @Override
  public void parseField(FaceModel object, String fieldName, g_2 jsonParser)  {
    // Unknown field names are ignored.
    if ("age".equals(fieldName)) {
      object.age = (float) jsonParser.l();
    } else if ("faceId".equals(fieldName)) {
      object.faceId = jsonParser.b(null);
    } else if ("faceInfoEx".equals(fieldName)) {
      object.faceInfoEx = jsonParser.b(null);
    } else if ("photoId".equals(fieldName)) {
      object.photoId = jsonParser.b(null);
    } else if ("url".equals(fieldName)) {
      object.url = jsonParser.b(null);
    }
  }
}
