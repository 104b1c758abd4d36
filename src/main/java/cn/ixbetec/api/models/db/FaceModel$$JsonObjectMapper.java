/*
 * Converts FaceModel to and from JSON for LoganSquare. parse checks that the input starts an
 * object, walks its entries and passes each field name to parseField. parseField fills age,
 * faceId, faceInfoEx, photoId or url and skips any other name. serialize writes the fields back
 * and leaves out any string that is null.
 */
package cn.ixbetec.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;

import java.io.IOException;

public final class FaceModel$$JsonObjectMapper extends JsonMapper<FaceModel> {
  @Override
  public FaceModel parse(i jsonParser) throws IOException {
    FaceModel instance = new FaceModel();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object yields null, not an empty FaceModel.
    if (jsonParser.c() != com.d.a.a.m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != com.d.a.a.m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(FaceModel instance, String fieldName, i jsonParser) throws IOException {
    if ("age".equals(fieldName)) {
      // age is read through o() and narrowed with a float cast, so a wider value loses precision.
      instance.age = (float) jsonParser.o();
    }
    else if ("faceId".equals(fieldName)) {
      instance.faceId = jsonParser.a((String) null);
    }
    else if ("faceInfoEx".equals(fieldName)) {
      instance.faceInfoEx = jsonParser.a((String) null);
    }
    else if ("photoId".equals(fieldName)) {
      instance.photoId = jsonParser.a((String) null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(FaceModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // age is a primitive, so it is always written, even as 0. The four string fields are left out
    // of the JSON when they are null.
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
      jsonGenerator.d();
    }
  }
}
