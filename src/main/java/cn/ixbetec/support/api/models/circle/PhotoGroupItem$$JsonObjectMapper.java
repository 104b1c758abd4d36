package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.db.PhotoModel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps PhotoGroupItem to and from JSON. Keys other than "imgs", "time" and "title" are ignored.
 */
public final class PhotoGroupItem$$JsonObjectMapper extends JsonMapper<PhotoGroupItem> {
  private static final JsonMapper<PhotoModel> CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PhotoModel.class);

  @Override
  public PhotoGroupItem parse(g_2 jp) throws f_2 {
    PhotoGroupItem instance = new PhotoGroupItem();
    if (jp.d() == null) {
      jp.o();
    }
    // Input that is not an object, such as a JSON null, yields null rather than an empty instance.
    if (jp.d() != j.START_OBJECT) {
      jp.p();
      return null;
    }
    while (jp.o() != j.END_OBJECT) {
      String fieldName = jp.c();
      jp.o();
      parseField(instance, fieldName, jp);
      jp.p();
    }
    return instance;
  }

  @Override
  public void parseField(PhotoGroupItem instance, String fieldName, g_2 jp) throws f_2 {
    if ("imgs".equals(fieldName)) {
      if (jp.d() == j.START_ARRAY) {
        ArrayList<PhotoModel> collection1 = new ArrayList<PhotoModel>();
        while (jp.o() != j.END_ARRAY) {
            collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER.parse(jp));
        }
          // An empty array gives an empty list, not null.
          instance.setImgList(collection1);
      } else {
        instance.setImgList(null);
      }
    } else if ("time".equals(fieldName) || "title".equals(fieldName)) {
        instance.setTitle(jp.b(null));
    }
  }

  @Override
  public void serialize(PhotoGroupItem object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    List<PhotoModel> lslocal_imgList = object.getImgList();
    if (lslocal_imgList != null) {
      jgen.b("imgs");
      jgen.e();
      // Null entries are skipped, so the written array can be shorter than the list.
      for (PhotoModel lslocal_imgListItem : lslocal_imgList) {
        if (lslocal_imgListItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_DB_PHOTOMODEL__JSONOBJECTMAPPER.serialize(lslocal_imgListItem, jgen, true);
        }
      }
      jgen.b();
    }

    if (object.getTitle() != null) {
      // Always written under "time", whichever key the value was read from.
      jgen.a("time", object.getTitle());
    }
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
