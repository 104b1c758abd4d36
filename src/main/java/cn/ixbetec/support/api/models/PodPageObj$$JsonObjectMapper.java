package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;

/**
 * Unlike the PodInfoResponse mapper, this one has no parent mapper, so parseField ignores unknown
 * keys.
 */
public final class PodPageObj$$JsonObjectMapper extends JsonMapper<PodPageObj> {

  @Override
  public PodPageObj parse(g_2 jsonParser) {
    PodPageObj instance = new PodPageObj();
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
  public void parseField(PodPageObj instance, String fieldName, g_2 jsonParser) {
    if ("adList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<Integer> collection12 = new ArrayList<Integer>();
        while (jsonParser.o() != j.END_ARRAY) {
          Integer item13;
          // A JSON null inside adList is kept as a null Integer on parse but dropped on serialize,
          // so later entries move to a lower index after a round trip.
          if (jsonParser.d() == j.VALUE_NULL) {
            item13 = null;
          } else {
            item13 = jsonParser.m();
          }
          collection12.add(item13);
        }
        instance.setAdList(collection12);
      } else {
        instance.setAdList(null);
      }

    } else if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.b(null));
    } else if ("bgImage".equals(fieldName)) {
      instance.setBgImage(jsonParser.b(null));
    } else if ("catalog".equals(fieldName)) {
      instance.setCatalog(jsonParser.b(null));
    } else if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    } else if ("coverType".equals(fieldName)) {
      instance.setCoverType(jsonParser.m());
    } else if ("infoid".equals(fieldName)) {
      instance.setInfoid(jsonParser.b(null));
    } else if ("infoidPageNum".equals(fieldName)) {
      instance.setInfoidPageNum(jsonParser.m());
    } else if ("infoidUid".equals(fieldName)) {
      instance.setInfoidUid(jsonParser.b(null));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.m());
    } else if ("zoom".equals(fieldName)) {
      instance.setZoom((float) jsonParser.l());
    }
  }

  @Override
  public void serialize(PodPageObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    ArrayList<Integer> lslist5 = object.getAdList();
    if (lslist5 != null) {
      jsonGenerator.b("adList");
      jsonGenerator.e();
      for (Integer lslistItem5 : lslist5) {
        if (lslistItem5 != null) {
          jsonGenerator.b(lslistItem5.intValue());
        }
      }
      jsonGenerator.b();
    }

    if (object.getBgColor() != null) {
      jsonGenerator.a("bgColor", object.getBgColor());
    }
    if (object.getBgImage() != null) {
      jsonGenerator.a("bgImage", object.getBgImage());
    }
    if (object.getCatalog() != null) {
      jsonGenerator.a("catalog", object.getCatalog());
    }
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    // Always written, so a page without a coverType writes -9527 instead of leaving the key out.
    jsonGenerator.a("coverType", object.getCoverType());
    if (object.getInfoid() != null) {
      jsonGenerator.a("infoid", object.getInfoid());
    }
    jsonGenerator.a("infoidPageNum", object.getInfoidPageNum());
    if (object.getInfoidUid() != null) {
      jsonGenerator.a("infoidUid", object.getInfoidUid());
    }
    jsonGenerator.a("templateId", object.getTemplateId());
    // Always written as a number, even at the default 0.
    jsonGenerator.a("zoom", object.getZoom());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
