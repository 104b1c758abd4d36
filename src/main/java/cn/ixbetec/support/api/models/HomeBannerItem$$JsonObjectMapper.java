package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class HomeBannerItem$$JsonObjectMapper extends JsonMapper<HomeBannerItem> {
  private static final JsonMapper<AdBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

  @Override
  public HomeBannerItem parse(g_2 jsonParser) throws f_2 {
    HomeBannerItem instance = new HomeBannerItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not a JSON object yields null instead of an instance.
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
  public void parseField(HomeBannerItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("adId".equals(fieldName)) {
      instance.adId = jsonParser.b(null);
    } else if ("adImgHeight".equals(fieldName)) {
      instance.adImgHeight = jsonParser.m();
    } else if ("adImgRes".equals(fieldName)) {
      instance.adImgRes = jsonParser.m();
    } else if ("adImgUrl".equals(fieldName)) {
      instance.adImgUrl = jsonParser.b(null);
    } else if ("adImgWidth".equals(fieldName)) {
      instance.adImgWidth = jsonParser.m();
    } else if ("adUri".equals(fieldName)) {
      instance.adUri = jsonParser.b(null);
    } else if ("bannerItemList".equals(fieldName)) {
      // Anything but an array, JSON null included, leaves the list null rather than empty.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<AdBannerItem> collection4 = new ArrayList<AdBannerItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list may
          // hold null entries.
          collection4.add(CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.bannerItemList = collection4;
      } else {
        instance.bannerItemList = null;
      }
    } else if ("showTime".equals(fieldName)) {
      instance.showTime = jsonParser.m();
    }
  }

  @Override
  public void serialize(HomeBannerItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.adId != null) {
      jsonGenerator.a("adId", object.adId);
    }
    // Int fields are always written, so an absent key read as 0 is written back as 0; string
    // fields are written only when non-null.
    jsonGenerator.a("adImgHeight", object.adImgHeight);
    jsonGenerator.a("adImgRes", object.adImgRes);
    if (object.adImgUrl != null) {
      jsonGenerator.a("adImgUrl", object.adImgUrl);
    }
    jsonGenerator.a("adImgWidth", object.adImgWidth);
    if (object.adUri != null) {
      jsonGenerator.a("adUri", object.adUri);
    }
    List<AdBannerItem> lslocal = object.bannerItemList;
    if (lslocal != null) {
      jsonGenerator.b("bannerItemList");
      jsonGenerator.e();
      for (AdBannerItem element : lslocal) {
        // Null elements are skipped, so a list [a, null, b] is written as a two-entry array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("showTime", object.showTime);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
