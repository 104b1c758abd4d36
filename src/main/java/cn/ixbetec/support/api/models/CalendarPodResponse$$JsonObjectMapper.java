package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class CalendarPodResponse$$JsonObjectMapper extends JsonMapper<CalendarPodResponse> {

  /**
   * BaseResponse fields come from the parent mapper. It handles keys not matched here and writes
   * its own fields during serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CalendarPodImgObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarPodImgObj.class);
  private static final JsonMapper<CalendarTemplateItem> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarTemplateItem.class);

  @Override
  public CalendarPodResponse parse(g_2 jsonParser) throws f_2 {
    CalendarPodResponse instance = new CalendarPodResponse();
    // move to the first token if parsing has not started yet
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // read field name, step to its value, then skip whatever the field left unread
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarPodResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("backImgList".equals(fieldName)) {
        // A value that is not an array, such as JSON null, sets the list to null. An empty array
        // gives an empty list.
        if (jsonParser.d() == j.START_ARRAY) {
          ArrayList<CalendarPodImgObj> collection1 = new ArrayList<CalendarPodImgObj>();
          while (jsonParser.o() != j.END_ARRAY) {
            // Whatever the element mapper returns, including null, is added to the list unchanged.
            CalendarPodImgObj item6 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(item6);
          }
          instance.setBackImgList(collection1);
        } else {
          instance.setBackImgList(null);
        }

    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.b(null));
    } else if ("imgObjList".equals(fieldName)) {
        if (jsonParser.d() == j.START_ARRAY) {
          ArrayList<CalendarPodImgObj> collection5 = new ArrayList<CalendarPodImgObj>();
          while (jsonParser.o() != j.END_ARRAY) {
            CalendarPodImgObj item10 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
            collection5.add(item10);
          }
          instance.setImgObjList(collection5);
        } else {
          instance.setImgObjList(null);
        }

    } else if ("shareUrl".equals(fieldName)) {
      instance.setShareUrl(jsonParser.b(null));
    } else if ("templeList".equals(fieldName)) {
        if (jsonParser.d() == j.START_ARRAY) {
          ArrayList<CalendarTemplateItem> collection3 = new ArrayList<CalendarTemplateItem>();
          while (jsonParser.o() != j.END_ARRAY) {
            CalendarTemplateItem item8 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser);
            collection3.add(item8);
          }
          instance.setTempleList(collection3);
        } else {
          instance.setTempleList(null);
        }

    } else {
      // Keys that none of the branches above match are passed to BaseResponse. If that mapper does
      // not match them either, they are dropped.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CalendarPodResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<CalendarPodImgObj> lista = object.getBackImgList();
    if (lista != null) {
      jsonGenerator.b("backImgList");
      jsonGenerator.e();
      for (CalendarPodImgObj item2 : lista) {
        // Null elements are skipped on write. A list of a, null and b is written as two elements
        // and reads back with size 2.
        if (item2 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
        }

      }
      jsonGenerator.b();
    }
    if (object.getBookType() != null) {
      jsonGenerator.a("bookType", object.getBookType());
    }
    List<CalendarPodImgObj> listb = object.getImgObjList();
    if (listb != null) {
      jsonGenerator.b("imgObjList");
      jsonGenerator.e();
      for (CalendarPodImgObj item4 : listb) {
        if (item4 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(item4, jsonGenerator, true);
        }

      }
      jsonGenerator.b();
    }
    if (object.getShareUrl() != null) {
      jsonGenerator.a("shareUrl", object.getShareUrl());
    }
    List<CalendarTemplateItem> listc = object.getTempleList();
    if (listc != null) {
      jsonGenerator.b("templeList");
      jsonGenerator.e();
      for (CalendarTemplateItem item6 : listc) {
        if (item6 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.serialize(item6, jsonGenerator, true);
        }

      }
      jsonGenerator.b();
    }
    // The parent fields are written last, with false, so they go inside this object's braces and
    // do not open a new object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
