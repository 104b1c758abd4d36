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
 * Handles only albumId, imageList and selectedStatus; other keys, including BaseModule fields, are
 * ignored.
 */
public final class QQPhotoUploadTimeItem$$JsonObjectMapper extends JsonMapper<QQPhotoUploadTimeItem> {
  private static final JsonMapper<QQphotoUploadImgObj> CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(QQphotoUploadImgObj.class);

  @Override
  public QQPhotoUploadTimeItem parse(g_2 jsonParser) throws f_2 {
    QQPhotoUploadTimeItem instance = new QQPhotoUploadTimeItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      // Non-object input returns null instead of an empty item.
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
  public void parseField(QQPhotoUploadTimeItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.b(null));
    } else if ("imageList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<QQphotoUploadImgObj> collection1 = new ArrayList<QQphotoUploadImgObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          QQphotoUploadImgObj item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setImageList(collection1);
      } else {
        // A non-array imageList becomes null, and a null list is omitted on output.
        instance.setImageList(null);
      }
    } else if ("selectedStatus".equals(fieldName)) {
      instance.setSelectedStatus(jsonParser.m());
    }
  }

  @Override
  public void serialize(QQPhotoUploadTimeItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getAlbumId() != null) {
      jsonGenerator.a("albumId", object.getAlbumId());
    }
    List<QQphotoUploadImgObj> lslist1 = object.getImageList();
    if (lslist1 != null) {
      jsonGenerator.b("imageList");
      jsonGenerator.e();
      for (QQphotoUploadImgObj lslistItem1 : lslist1) {
        // Null entries are skipped when writing.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Always written, so an absent value round-trips as 0.
    jsonGenerator.a("selectedStatus", object.getSelectedStatus());
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
