package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class WeChatContentItem$$JsonObjectMapper extends JsonMapper<WeChatContentItem> {
  private static final JsonMapper<WeChatImgObj> CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(WeChatImgObj.class);

  @Override
  public WeChatContentItem parse(g_2 jsonParser) throws f_2 {
    WeChatContentItem instance = new WeChatContentItem();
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
  public void parseField(WeChatContentItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    // This class has no parent mapper, so keys not listed here are ignored.
    if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.m());
    } else if ("countSelected".equals(fieldName)) {
      instance.setCountSelected(jsonParser.m());
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.m());
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else if ("imgObjList".equals(fieldName)) {
      // The list is built only when the value is START_ARRAY. Any other value sets it to null,
      // which selectAllImage and updateSelectedCount cannot handle.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<WeChatImgObj> collection1 = new ArrayList<WeChatImgObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          WeChatImgObj item1;
          
          // Each element's result is added unchecked, so a null returned by WeChatImgObj's mapper
          // stays in the list.
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          
          collection1.add(item1);
        }
        instance.setImgObjList(collection1);
      } else {
        instance.setImgObjList(null);
      }
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.m());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    } else if ("updateDate".equals(fieldName)) {
      instance.setUpdateDate(jsonParser.n());
    }
  }

  @Override
  public void serialize(WeChatContentItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // count and countSelected are written as stored, not recomputed from the list. They may
    // disagree with imgObjList unless updateSelectedCount ran first.
    jsonGenerator.a("count", object.getCount());
    jsonGenerator.a("countSelected", object.getCountSelected());
    jsonGenerator.a("dataId", object.getDataId());
    jsonGenerator.a("date", object.getDate());
    List<WeChatImgObj> lslist = object.getImgObjList();
    if (lslist != null) {
      jsonGenerator.b("imgObjList");
      jsonGenerator.e();
      // Null elements are skipped on write, so a list [a, null, b] comes back with 2 items after a
      // round trip.
      for (WeChatImgObj lsElement : lslist) {
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // The raw int is written, so the 9 set by setSelected(false) round-trips as 9.
    jsonGenerator.a("selected", object.getSelected());
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    jsonGenerator.a("updateDate", object.getUpdateDate());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
