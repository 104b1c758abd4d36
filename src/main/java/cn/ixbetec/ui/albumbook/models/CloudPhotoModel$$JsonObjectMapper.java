package cn.ixbetec.ui.albumbook.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps each JSON key to the CloudPhotoModel setter of the same name. A renamed key must change in
 * parseField and serialize together.
 */
public final class CloudPhotoModel$$JsonObjectMapper extends JsonMapper<CloudPhotoModel> {

  @Override
  public CloudPhotoModel parse(g_2 jsonParser) throws f_2 {
    CloudPhotoModel instance = new CloudPhotoModel();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any state other than START_OBJECT here makes parse return null instead of an instance.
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
  public void parseField(CloudPhotoModel instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("containsShotTime".equals(fieldName)) {
      instance.setContainsShotTime(jsonParser.k());
    } else if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.m());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.n());
    } else if ("localurl".equals(fieldName)) {
      instance.setLocalurl(jsonParser.b(null));
    } else if ("originalTime".equals(fieldName)) {
      instance.setOriginalTime(jsonParser.n());
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.b(null));
    } else if ("rotate".equals(fieldName)) {
      instance.setRotate(jsonParser.m());
    } else if ("uploadtime".equals(fieldName)) {
      instance.setUploadtime(jsonParser.n());
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.b(null));
    } else if ("userRotate".equals(fieldName)) {
      instance.setUserRotate(jsonParser.m());
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(CloudPhotoModel object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("containsShotTime", object.getContainsShotTime());
    jsonGenerator.a("height", object.getHeight());
    jsonGenerator.a("id", object.getId());
    // Null strings are left out rather than written as null. Primitive fields are always written.
    if (object.getLocalurl() != null) {
      jsonGenerator.a("localurl", object.getLocalurl());
    }
    jsonGenerator.a("originalTime", object.getOriginalTime());
    if (object.getRemark() != null) {
      jsonGenerator.a("remark", object.getRemark());
    }
    jsonGenerator.a("rotate", object.getRotate());
    jsonGenerator.a("uploadtime", object.getUploadtime());
    if (object.getUrl() != null) {
      jsonGenerator.a("url", object.getUrl());
    }
    jsonGenerator.a("userRotate", object.getUserRotate());
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
