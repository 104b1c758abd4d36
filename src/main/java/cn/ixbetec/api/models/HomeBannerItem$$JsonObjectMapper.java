/*
 * Reads and writes HomeBannerItem JSON directly through its public fields. The bannerItemList
 * elements are delegated to a shared AdBannerItem mapper. parse dispatches each field of one
 * object to parseField. serialize writes keys in alphabetical order and skips null strings and a
 * null list.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomeBannerItem$$JsonObjectMapper extends JsonMapper<HomeBannerItem> {
  /**
   * Looked up once at class load and used for each bannerItemList element in both directions.
   */
  private static final JsonMapper<AdBannerItem> CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdBannerItem.class);

  @Override
  public HomeBannerItem parse(i jsonParser) throws IOException {
    HomeBannerItem instance = new HomeBannerItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value gives null rather than an empty HomeBannerItem.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(HomeBannerItem instance, String fieldName, i jsonParser) throws IOException {
    // The int fields adImgHeight, adImgWidth and showTime come from m(). The strings come from
    // a((String) null). Unmatched names are ignored, so fields keep their defaults of 0 or null.
    if ("adId".equals(fieldName)) {
      instance.adId = jsonParser.a((String) null);
    } else if ("adImgHeight".equals(fieldName)) {
      instance.adImgHeight = jsonParser.m();
    } else if ("adImgUrl".equals(fieldName)) {
      instance.adImgUrl = jsonParser.a((String) null);
    } else if ("adImgWidth".equals(fieldName)) {
      instance.adImgWidth = jsonParser.m();
    } else if ("adUri".equals(fieldName)) {
      instance.adUri = jsonParser.a((String) null);
    } else if ("bannerItemList".equals(fieldName)) {
      // A value that is not an array sets bannerItemList to null, while [] gives an empty list. An
      // ArrayList is built because the field is declared as ArrayList rather than List.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<AdBannerItem> collection1 = new ArrayList<AdBannerItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          AdBannerItem item1 = CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.bannerItemList = collection1;
      } else {
        instance.bannerItemList = null;
      }
    } else if ("showTime".equals(fieldName)) {
      instance.showTime = jsonParser.m();
    }
  }

  @Override
  public void serialize(HomeBannerItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.adId != null) {
      jsonGenerator.a("adId", object.adId);
    }
    // int fields are always written, so an item parsed without adImgHeight serializes it as 0.
    jsonGenerator.a("adImgHeight", object.adImgHeight);
    if (object.adImgUrl != null) {
      jsonGenerator.a("adImgUrl", object.adImgUrl);
    }
    jsonGenerator.a("adImgWidth", object.adImgWidth);
    if (object.adUri != null) {
      jsonGenerator.a("adUri", object.adUri);
    }
    List<AdBannerItem> lslist = object.bannerItemList;
    // A null list omits the key. Null elements are skipped, so the array written can be shorter
    // than the list.
    if (lslist != null) {
      jsonGenerator.a("bannerItemList");
      jsonGenerator.a();
      for (AdBannerItem lsitem : lslist) {
        if (lsitem != null) {
          CN_IXBETEC_API_MODELS_ADBANNERITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // showTime comes after the list, which keeps the keys in alphabetical order.
    jsonGenerator.a("showTime", object.showTime);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
