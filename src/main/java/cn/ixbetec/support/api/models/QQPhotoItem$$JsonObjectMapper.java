package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys not listed in parseField are ignored; there is no parent mapper.
 */
public final class QQPhotoItem$$JsonObjectMapper extends JsonMapper<QQPhotoItem> {
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public QQPhotoItem parse(g_2 jsonParser) throws f_2 {
    QQPhotoItem instance = new QQPhotoItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      // Non-object input gives null instead of an empty item.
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
  public void parseField(QQPhotoItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.b(null));
    } else if ("albumName".equals(fieldName)) {
      instance.setAlbumName(jsonParser.b(null));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.m());
    } else if ("countSelected".equals(fieldName)) {
      instance.setCountSelected(jsonParser.m());
    } else if ("createtime".equals(fieldName)) {
      instance.setCreatetime(jsonParser.n());
    } else if ("imageObjectList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ImgObj> collection1 = new ArrayList<ImgObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          ImgObj item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setImageObjectList(collection1);
      } else {
        // A non-array imageObjectList sets the list to null; getCount and getCountSelected need it
        // non-null.
        instance.setImageObjectList(null);
      }
    } else if ("isShowAll".equals(fieldName)) {
      instance.setIsShowAll(jsonParser.k());
    } else if ("photosCount".equals(fieldName)) {
      instance.setPhotosCount(jsonParser.m());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(QQPhotoItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getAlbumId() != null) {
      jsonGenerator.a("albumId", object.getAlbumId());
    }
    if (object.getAlbumName() != null) {
      jsonGenerator.a("albumName", object.getAlbumName());
    }
    // Written from the getters, so count is the list size and countSelected is recounted, not the
    // parsed values; a list of 5 with 2 selected writes 5 and 2.
    jsonGenerator.a("count", object.getCount());
    jsonGenerator.a("countSelected", object.getCountSelected());
    jsonGenerator.a("createtime", object.getCreatetime());
    List<ImgObj> lslist1 = object.getImageObjectList();
    if (lslist1 != null) {
      jsonGenerator.b("imageObjectList");
      jsonGenerator.e();
      for (ImgObj lslistItem1 : lslist1) {
        // Null images are skipped in the output array.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Uses isShowAll(), so 9 or fewer images always writes false.
    jsonGenerator.a("isShowAll", object.isShowAll());
    jsonGenerator.a("photosCount", object.getPhotosCount());
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
