package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;

/**
 * Maps PodInfoResponse to and from JSON by key name. Keys it does not know go to the BaseResponse
 * mapper, so base fields and this class's fields share one JSON object.
 */
public final class PodInfoResponse$$JsonObjectMapper extends JsonMapper<PodInfoResponse> {
  /**
   * These mappers are looked up once, when the class loads, and reused for every parse and
   * serialize call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PodAdObj> CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodAdObj.class);
  private static final JsonMapper<PodPageObj> CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodPageObj.class);

  @Override
  public PodInfoResponse parse(g_2 jsonParser) throws f_2 {
    PodInfoResponse instance = new PodInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than START_OBJECT, such as a JSON null, yields null instead of a half-filled
    // instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Fields are handled in the order they appear, so a key that appears twice keeps its last
    // value.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(PodInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // A non-array value such as JSON null sets the list to null; it does not leave the list
    // unchanged or make it empty. Items that parse to null are still added, so the list can hold
    // null entries.
    if ("adInfo".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PodAdObj> collection10 = new ArrayList<PodAdObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          PodAdObj item11 = CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection10.add(item11);
        }
        instance.setAdInfo(collection10);
      } else {
        instance.setAdInfo(null);
      }

    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.m());
    } else if ("contentHeight".equals(fieldName)) {
      // The value is cast to float, so digits beyond float precision are dropped.
      instance.setContentHeight((float) jsonParser.l());
    } else if ("contentPaddingX".equals(fieldName)) {
      instance.setContentPaddingX((float) jsonParser.l());
    } else if ("contentPaddingY".equals(fieldName)) {
      instance.setContentPaddingY((float) jsonParser.l());
    } else if ("contentPage".equals(fieldName)) {
      instance.setContentPage(jsonParser.m());
    } else if ("contentWidth".equals(fieldName)) {
      instance.setContentWidth((float) jsonParser.l());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.b(null));
    } else if ("coverList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PodPageObj> collection2 = new ArrayList<PodPageObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          PodPageObj item3 = CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item3);
        }
        instance.setCoverList(collection2);
      } else {
        instance.setCoverList(null);
      }

    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.n());
    } else if ("height".equals(fieldName)) {
      instance.setHeight((float) jsonParser.l());
    } else if ("hostIcon".equals(fieldName)) {
      instance.setHostIcon(jsonParser.b(null));
    } else if ("hostId".equals(fieldName)) {
      instance.setHostId(jsonParser.b(null));
    } else if ("hostName".equals(fieldName)) {
      instance.setHostName(jsonParser.b(null));
    } else if ("imageList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<String> collection16 = new ArrayList<String>();
        while (jsonParser.o() != j.END_ARRAY) {
          String item17 = jsonParser.b(null);
          collection16.add(item17);
        }
        instance.setImageList(collection16);
      } else {
        instance.setImageList(null);
      }

    } else if ("pageList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PodPageObj> collection14 = new ArrayList<PodPageObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          PodPageObj item15 = CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection14.add(item15);
        }
        instance.setPageList(collection14);
      } else {
        instance.setPageList(null);
      }

    } else if ("ranking".equals(fieldName)) {
      instance.setRanking(jsonParser.b(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.b(null));
    } else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.b(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else if ("totalTime".equals(fieldName)) {
      instance.setTotalTime(jsonParser.b(null));
    } else if ("totalUser".equals(fieldName)) {
      instance.setTotalUser(jsonParser.b(null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.l());
    } else {
      // Every key not matched above, including unknown ones, falls through to the BaseResponse
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PodInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // writeStartAndEnd is false when the braces are handled by the caller, as in the parent call
    // below.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // A null list is left out entirely, so parsing it back also gives null. Null elements are
    // skipped, so an entry can move to a different index after a round trip.
    ArrayList<PodAdObj> lslist3 = object.getAdInfo();
    if (lslist3 != null) {
      jsonGenerator.b("adInfo");
      jsonGenerator.e();
      for (PodAdObj lslistItem3 : lslist3) {
        if (lslistItem3 != null) {
          // Each element is written with true so that it forms its own JSON object.
          CN_IXBETEC_SUPPORT_API_MODELS_PODADOBJ__JSONOBJECTMAPPER.serialize(lslistItem3, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // Null strings are left out, but primitive fields are always written, even at their default of
    // 0.
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    jsonGenerator.a("bookType", object.getBookType());
    jsonGenerator.a("contentHeight", object.getContentHeight());
    jsonGenerator.a("contentPaddingX", object.getContentPaddingX());
    jsonGenerator.a("contentPaddingY", object.getContentPaddingY());
    jsonGenerator.a("contentPage", object.getContentPage());
    jsonGenerator.a("contentWidth", object.getContentWidth());
    if (object.getCover() != null) {
      jsonGenerator.a("cover", object.getCover());
    }

    ArrayList<PodPageObj> lslist1 = object.getCoverList();
    if (lslist1 != null) {
      jsonGenerator.b("coverList");
      jsonGenerator.e();
      for (PodPageObj lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    jsonGenerator.a("date", object.getDate());
    jsonGenerator.a("height", object.getHeight());
    if (object.getHostIcon() != null) {
      jsonGenerator.a("hostIcon", object.getHostIcon());
    }
    if (object.getHostId() != null) {
      jsonGenerator.a("hostId", object.getHostId());
    }
    if (object.getHostName() != null) {
      jsonGenerator.a("hostName", object.getHostName());
    }

    ArrayList<String> lslist7 = object.getImageList();
    if (lslist7 != null) {
      jsonGenerator.b("imageList");
      jsonGenerator.e();
      for (String lslistItem7 : lslist7) {
        if (lslistItem7 != null) {
          jsonGenerator.c(lslistItem7);
        }
      }
      jsonGenerator.b();
    }

    ArrayList<PodPageObj> lslist5 = object.getPageList();
    if (lslist5 != null) {
      jsonGenerator.b("pageList");
      jsonGenerator.e();
      for (PodPageObj lslistItem5 : lslist5) {
        if (lslistItem5 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODPAGEOBJ__JSONOBJECTMAPPER.serialize(lslistItem5, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    if (object.getRanking() != null) {
      jsonGenerator.a("ranking", object.getRanking());
    }
    if (object.getTitle() != null) {
      jsonGenerator.a("title", object.getTitle());
    }
    if (object.getToken() != null) {
      jsonGenerator.a("token", object.getToken());
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    if (object.getTotalTime() != null) {
      jsonGenerator.a("totalTime", object.getTotalTime());
    }
    if (object.getTotalUser() != null) {
      jsonGenerator.a("totalUser", object.getTotalUser());
    }
    jsonGenerator.a("width", object.getWidth());
    // Base fields are added to the same object with false and must be written before the closing
    // brace below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
