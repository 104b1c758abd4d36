/*
 * Maps the home page response by combining its own four fields with whatever BaseResponse defines.
 * parseField handles achievement and the three lists itself and forwards any other name to the
 * BaseResponse mapper, which fills the same instance. serialize writes these fields first and then
 * lets the parent mapper add its fields inside the same object. Mappers for each nested type are
 * looked up once at class load and shared by parsing and writing.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomePageModuleResponse$$JsonObjectMapper extends JsonMapper<HomePageModuleResponse> {
  /**
   * Receives this subclass instance in both parseField and serialize, which is valid because
   * HomePageModuleResponse extends BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);
  private static final JsonMapper<HomeNavItem> CN_IXBETEC_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeNavItem.class);
  private static final JsonMapper<HomeModuleItem> CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);

  @Override
  public HomePageModuleResponse parse(i jsonParser) throws IOException {
    HomePageModuleResponse instance = new HomePageModuleResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value gives null, so the parent fields are not filled either.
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
  public void parseField(HomePageModuleResponse instance, String fieldName, i jsonParser) throws IOException {
    // achievement is one nested object. Whatever the AchievementItem mapper returns, null
    // included, is stored.
    if ("achievement".equals(fieldName)) {
      instance.setAchievement(CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bannerList".equals(fieldName)) {
      // For each list, a value that is not an array sets null and [] gives an empty list. Elements
      // are added as their mapper returns them.
      if (jsonParser.c() == m.START_ARRAY) {
        List<HomeBannerItem> collection1 = new ArrayList<HomeBannerItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          HomeBannerItem item1 = CN_IXBETEC_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setBannerList(collection1);
      } else {
        instance.setBannerList(null);
      }
    } else if ("buttonList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        List<HomeNavItem> collection2 = new ArrayList<HomeNavItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          HomeNavItem item2 = CN_IXBETEC_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setButtonList(collection2);
      } else {
        instance.setButtonList(null);
      }
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        List<HomeModuleItem> collection0 = new ArrayList<HomeModuleItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          HomeModuleItem item0 = CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(item0);
        }
        instance.setDataList(collection0);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Every name not matched above, unknown ones included, goes to the BaseResponse mapper,
      // which decides whether to keep it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HomePageModuleResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The achievement key is written only when getAchievement() is non-null. The nested object
    // gets its own wrapper because true is passed.
    if (object.getAchievement() != null) {
      jsonGenerator.a("achievement");
      CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    List<HomeBannerItem> lslist = object.getBannerList();
    // Each null list omits its key, and null elements are skipped. The lists are written in the
    // order bannerList, buttonList, dataList.
    if (lslist != null) {
      jsonGenerator.a("bannerList");
      jsonGenerator.a();
      for (HomeBannerItem lsitem : lslist) {
        if (lsitem != null) {
          CN_IXBETEC_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<HomeNavItem> lslist1 = object.getButtonList();
    if (lslist1 != null) {
      jsonGenerator.a("buttonList");
      jsonGenerator.a();
      for (HomeNavItem lsitem1 : lslist1) {
        if (lsitem1 != null) {
          CN_IXBETEC_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.serialize(lsitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<HomeModuleItem> lslist2 = object.getDataList();
    if (lslist2 != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (HomeModuleItem lsitem2 : lslist2) {
        if (lsitem2 != null) {
          CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(lsitem2, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // false makes the parent write its fields without a wrapper of its own, so they land in the
    // object this method opened. The call must stay before the final writeStartAndEnd step.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
