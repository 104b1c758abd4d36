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
 * The keys below are fixed strings equal to the DraftObj property names. If a property is renamed
 * but its key here is not, JSON written before the rename can no longer be read.
 */
public final class DraftObj$$JsonObjectMapper extends JsonMapper<DraftObj> {
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);
  private static final JsonMapper<ImgObj> CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public DraftObj parse(g_2 jsonParser) throws f_2 {
    // The instance is created before the token check. Input that is not START_OBJECT still returns
    // null, so callers must handle a null draft.
    DraftObj instance = new DraftObj();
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

  /**
   * Unknown keys match no branch and are dropped without effect, because DraftObj has no parent
   * mapper to pass them to.
   */
  @Override
  public void parseField(DraftObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    // If a list key's value is not START_ARRAY, the list is set to null. An absent key instead
    // leaves the empty default from the no-arg constructor.
    if ("atUsers".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        List<UserObj> collection = new ArrayList<UserObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAtUsers(collection);
      } else {
        instance.setAtUsers(null);
      }
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("bookName".equals(fieldName)) {
      instance.setBookName(jsonParser.b(null));
    } else if ("circleId".equals(fieldName)) {
      instance.setCircleId(jsonParser.b(null));
    } else if ("resourceItems".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        List<TimePiece> collection = new ArrayList<TimePiece>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResourceItems(collection);
      } else {
        instance.setResourceItems(null);
      }
    } else if ("selectedImg".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        List<ImgObj> collection = new ArrayList<ImgObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection.add(CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSelectedImg(collection);
      } else {
        instance.setSelectedImg(null);
      }
    } else if ("shareSina".equals(fieldName)) {
      instance.setShareSina(jsonParser.k());
    } else if ("shareWeiChat".equals(fieldName)) {
      instance.setShareWeiChat(jsonParser.k());
    } else if ("timeContent".equals(fieldName)) {
      instance.setTimeContent(jsonParser.b(null));
    } else if ("timeId".equals(fieldName)) {
      instance.setTimeId(jsonParser.b(null));
    } else if ("timeTag".equals(fieldName)) {
      instance.setTimeTag(jsonParser.b(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(DraftObj instance, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    List<UserObj> lsoatUsers = instance.getAtUsers();
    // A null list writes no key at all. When read back, atUsers then keeps the empty default
    // rather than null.
    if (lsoatUsers != null) {
      jsonGenerator.b("atUsers");
      jsonGenerator.e();
      for (UserObj lsoatUsers_item : lsoatUsers) {
        // Null elements are skipped, so a list of a, null, b is written as two objects and reads
        // back with two entries.
        if (lsoatUsers_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(lsoatUsers_item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    if (instance.getBookId() != null) {
      jsonGenerator.a("bookId", instance.getBookId());
    }
    if (instance.getBookName() != null) {
      jsonGenerator.a("bookName", instance.getBookName());
    }
    if (instance.getCircleId() != null) {
      jsonGenerator.a("circleId", instance.getCircleId());
    }

    List<TimePiece> lsoresourceItems = instance.getResourceItems();
    if (lsoresourceItems != null) {
      jsonGenerator.b("resourceItems");
      jsonGenerator.e();
      for (TimePiece lsoresourceItems_item : lsoresourceItems) {
        if (lsoresourceItems_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(lsoresourceItems_item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<ImgObj> lsoselectedImg = instance.getSelectedImg();
    if (lsoselectedImg != null) {
      jsonGenerator.b("selectedImg");
      jsonGenerator.e();
      for (ImgObj lsoselectedImg_item : lsoselectedImg) {
        if (lsoselectedImg_item != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lsoselectedImg_item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // The share flags are always written, false included, because a boolean cannot be absent.
    jsonGenerator.a("shareSina", instance.isShareSina());
    jsonGenerator.a("shareWeiChat", instance.isShareWeiChat());
    if (instance.getTimeContent() != null) {
      jsonGenerator.a("timeContent", instance.getTimeContent());
    }
    if (instance.getTimeId() != null) {
      jsonGenerator.a("timeId", instance.getTimeId());
    }
    if (instance.getTimeTag() != null) {
      jsonGenerator.a("timeTag", instance.getTimeTag());
    }
    if (instance.getTitle() != null) {
      jsonGenerator.a("title", instance.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
