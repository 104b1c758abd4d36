package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class TFOTimeContentObj$$JsonObjectMapper extends JsonMapper<TFOTimeContentObj> {
  /**
   * The element mapper is looked up once, when this class loads, and reused for every list entry.
   */
  private static final JsonMapper<ElementResourceObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElementResourceObj.class);

  @Override
  public TFOTimeContentObj parse(g_2 jsonParser) throws f_2 {
    TFOTimeContentObj instance = new TFOTimeContentObj();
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
  public void parseField(TFOTimeContentObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    } else if ("node_time".equals(fieldName)) {
      instance.setNode_time(jsonParser.n());
    } else if ("re_sub_content_id".equals(fieldName)) {
      instance.setRe_sub_content_id(jsonParser.b(null));
    } else if ("resource_list".equals(fieldName)) {
      // A value that is not an array, such as JSON null, sets the list to null rather than to an
      // empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ElementResourceObj> list = new ArrayList<ElementResourceObj>();
        // Each element is added exactly as the element mapper returns it, so an entry it cannot
        // read may be stored as null.
        while (jsonParser.o() != j.END_ARRAY) {
          list.add(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResource_list(list);
      } else {
        instance.setResource_list(null);
      }
    } else if ("sub_content_id".equals(fieldName)) {
      instance.setSub_content_id(jsonParser.b(null));
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(TFOTimeContentObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    // node_time is written even when it is 0.
    jsonGenerator.a("node_time", object.getNode_time());
    if (object.getRe_sub_content_id() != null) {
      jsonGenerator.a("re_sub_content_id", object.getRe_sub_content_id());
    }
    List<ElementResourceObj> lslist = object.getResource_list();
    // A null list is omitted, while an empty list is written as an empty array, so null and empty
    // stay distinct after parsing.
    if (lslist != null) {
      jsonGenerator.b("resource_list");
      jsonGenerator.e();
      for (ElementResourceObj lsfield : lslist) {
        // Null entries are skipped, so a list holding nulls comes back shorter after a JSON round
        // trip.
        if (lsfield != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER.serialize(lsfield, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (object.getSub_content_id() != null) {
      jsonGenerator.a("sub_content_id", object.getSub_content_id());
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.a("subtitle", object.getSubtitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
