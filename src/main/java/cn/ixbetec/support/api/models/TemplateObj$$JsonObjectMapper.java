package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class TemplateObj$$JsonObjectMapper extends JsonMapper<TemplateObj> {
  private static final JsonMapper<TemplateAreaObj> CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateAreaObj.class);

  @Override
  public TemplateObj parse(g_2 jsonParser) throws f_2 {
    TemplateObj instance = new TemplateObj();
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
  public void parseField(TemplateObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.b((String) null));
    } else if ("height".equals(fieldName)) {
      // The value is narrowed to float, so any precision beyond float is lost when parsing.
      instance.setHeight((float) jsonParser.l());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m());
    } else if ("mutiPic".equals(fieldName)) {
      instance.setMutiPic(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.b((String) null));
    } else if ("templateList".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null rather than to an empty
      // list.
      if (jsonParser.d() == j.START_ARRAY) {
        List<TemplateAreaObj> list = new ArrayList<TemplateAreaObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list can
          // hold null entries.
          TemplateAreaObj item = CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setTemplateList(list);
      } else {
        instance.setTemplateList((List<TemplateAreaObj>) null);
      }
    } else if ("templateType".equals(fieldName)) {
      instance.setTemplateType(jsonParser.m());
    } else if ("thumbImage".equals(fieldName)) {
      instance.setThumbImage(jsonParser.b((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.l());
    }
  }

  @Override
  public void serialize(TemplateObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // getBgColor never returns null, so this key is always written. A short or missing colour is
    // written as "00000000".
    if (object.getBgColor() != null) {
      jsonGenerator.a("bgColor", object.getBgColor());
    }
    jsonGenerator.a("height", object.getHeight());
    jsonGenerator.a("id", object.getId());
    jsonGenerator.a("mutiPic", object.getMutiPic());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    List<TemplateAreaObj> lslist = object.getTemplateList();
    if (lslist != null) {
      jsonGenerator.b("templateList");
      jsonGenerator.e();
      for (TemplateAreaObj lslistItem : lslist) {
        // Null entries are skipped, so a list containing nulls comes back shorter after a round
        // trip.
        if (lslistItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("templateType", object.getTemplateType());
    if (object.getThumbImage() != null) {
      jsonGenerator.a("thumbImage", object.getThumbImage());
    }
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
