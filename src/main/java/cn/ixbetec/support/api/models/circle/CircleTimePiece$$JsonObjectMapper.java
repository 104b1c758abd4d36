package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps content, imgObjList, subTimeId and subTitle; other field names are ignored, since there is
 * no parent mapper.
 */
public final class CircleTimePiece$$JsonObjectMapper extends JsonMapper<CircleTimePiece> {
  private static final JsonMapper<ImgObj> IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public CircleTimePiece parse(g_2 jsonParser) throws f_2 {
    CircleTimePiece instance = new CircleTimePiece();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not start an object yields null rather than an empty instance.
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
  public void parseField(CircleTimePiece instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    } else if ("imgObjList".equals(fieldName)) {
      // Any value other than an array sets the list to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ImgObj> collection1 = new ArrayList<ImgObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          ImgObj item;
          // Each parsed item is added without a null check.
          item = IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item);
        }
        instance.setImgObjList(collection1);
      } else {
        instance.setImgObjList(null);
      }
    } else if ("subTimeId".equals(fieldName)) {
      instance.setSubTimeId(jsonParser.b(null));
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(CircleTimePiece object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    List<ImgObj> list1 = object.getImgObjList();
    // A null list writes no imgObjList key at all; null entries are left out, so the array may be
    // shorter than the list.
    if (list1 != null) {
      jsonGenerator.b("imgObjList");
      jsonGenerator.e();
      for (ImgObj list1Item : list1) {
        if (list1Item != null) {
          IMGOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (object.getSubTimeId() != null) {
      jsonGenerator.a("subTimeId", object.getSubTimeId());
    }
    if (object.getSubTitle() != null) {
      jsonGenerator.a("subTitle", object.getSubTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
