package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the keys resource and title. Each piece goes through the TimePiece mapper.
 */
public final class PublishResourceObj$$JsonObjectMapper extends JsonMapper<PublishResourceObj> {
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);

  @Override
  public PublishResourceObj parse(g_2 jsonParser) throws IOException {
    PublishResourceObj instance = new PublishResourceObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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
  public void parseField(PublishResourceObj instance, String fieldName, g_2 jsonParser) throws IOException {
    // resource must be an array; anything else, JSON null included, sets the list to null. An
    // element that is not an object is added as a null entry.
    if ("resource".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<TimePiece> collection = new ArrayList<TimePiece>();
        while (jsonParser.o() != j.END_ARRAY) {
          TimePiece item = CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setResource(collection);
      } else {
        instance.setResource(null);
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PublishResourceObj object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null entries are skipped on output, so a list like [a, null] is written with one element.
    List<TimePiece> lslist = object.getResource();
    if (lslist != null) {
      jsonGenerator.b("resource");
      jsonGenerator.e();
      for (TimePiece lsElement : lslist) {
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // A null title is left out of the JSON entirely.
    if (object.getTitle() != null) {
      jsonGenerator.a("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
