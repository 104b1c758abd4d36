package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class UploadResourceObj$$JsonObjectMapper extends JsonMapper<UploadResourceObj> {

  @Override
  public UploadResourceObj parse(g_2 jsonParser) {
    UploadResourceObj instance = new UploadResourceObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value that is not START_OBJECT yields null rather than an empty instance.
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
  public void parseField(UploadResourceObj instance, String fieldName, g_2 jsonParser) {
    // Unknown keys are ignored, since there is no parent mapper to hand them to.
    if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.m());
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.b(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.b(null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(UploadResourceObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // height and width are always written, as 0 when unset. remark and url are written only when
    // non-null.
    jsonGenerator.a("height", object.getHeight());
    if (object.getRemark() != null) {
      jsonGenerator.a("remark", object.getRemark());
    }
    if (object.getUrl() != null) {
      jsonGenerator.a("url", object.getUrl());
    }
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
