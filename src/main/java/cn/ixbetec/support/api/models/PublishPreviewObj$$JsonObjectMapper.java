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
 * Maps the keys isCover, podType, resList, resourceObjs, saveImgFinish and tag. publishType has no
 * JSON form.
 */
public final class PublishPreviewObj$$JsonObjectMapper extends JsonMapper<PublishPreviewObj> {
  private static final JsonMapper<PublishResourceObj> CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublishResourceObj.class);

  @Override
  public PublishPreviewObj parse(g_2 jsonParser) throws IOException {
    PublishPreviewObj instance = new PublishPreviewObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object gives null instead of an instance.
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
  public void parseField(PublishPreviewObj instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("isCover".equals(fieldName)) {
      instance.setIsCover(jsonParser.m());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.m());
    } else if ("resList".equals(fieldName)) {
      instance.setResList(jsonParser.b(null));
    } else if ("resourceObjs".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PublishResourceObj> collection = new ArrayList<PublishResourceObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          PublishResourceObj item = CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setResourceObjs(collection);
      } else {
        instance.setResourceObjs(null);
      }
    } else if ("saveImgFinish".equals(fieldName)) {
      instance.setSaveImgFinish(jsonParser.m());
    } else if ("tag".equals(fieldName)) {
      instance.setTag(jsonParser.m());
    }
  }

  @Override
  public void serialize(PublishPreviewObj object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("isCover", object.getIsCover());
    jsonGenerator.a("podType", object.getPodType());
    // resList and resourceObjs are omitted when null, and null list elements are dropped. The int
    // fields are always written, as 0 when unset.
    if (object.getResList() != null) {
      jsonGenerator.a("resList", object.getResList());
    }
    List<PublishResourceObj> lslist = object.getResourceObjs();
    if (lslist != null) {
      jsonGenerator.b("resourceObjs");
      jsonGenerator.e();
      for (PublishResourceObj lsElement : lslist) {
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("saveImgFinish", object.getSaveImgFinish());
    jsonGenerator.a("tag", object.getTag());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
