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

public final class HomePageModuleResponse$$JsonObjectMapper extends JsonMapper<HomePageModuleResponse> {
  /**
   * Maps the BaseResponse fields, which sit in the same JSON object as the fields below.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);
  private static final JsonMapper<HomeModuleItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);
  private static final JsonMapper<HomeNavItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeNavItem.class);

  @Override
  public HomePageModuleResponse parse(g_2 jsonParser) throws f_2 {
    HomePageModuleResponse instance = new HomePageModuleResponse();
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
  public void parseField(HomePageModuleResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("achievement".equals(fieldName)) {
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bannerList".equals(fieldName)) {
      // A non-array value, JSON null included, sets the list to null rather than empty. Elements
      // that are not objects are still added, as null.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<HomeBannerItem> collection6 = new ArrayList<HomeBannerItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection6.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBannerList(collection6);
      } else {
        instance.setBannerList(null);
      }
    } else if ("buttonList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<HomeNavItem> collection8 = new ArrayList<HomeNavItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection8.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setButtonList(collection8);
      } else {
        instance.setButtonList(null);
      }
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<HomeModuleItem> collection10 = new ArrayList<HomeModuleItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection10.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection10);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Any key not matched above goes to the BaseResponse mapper, so the parent's fields are read
      // from this same level.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HomePageModuleResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getAchievement() != null) {
      jsonGenerator.b("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    List<HomeBannerItem> lslocalbannerList = object.getBannerList();
    if (lslocalbannerList != null) {
      jsonGenerator.b("bannerList");
      jsonGenerator.e();
      // Null entries are skipped, so the written array can be shorter than the list.
      for (HomeBannerItem element : lslocalbannerList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<HomeNavItem> lslocalbuttonList = object.getButtonList();
    if (lslocalbuttonList != null) {
      jsonGenerator.b("buttonList");
      jsonGenerator.e();
      for (HomeNavItem element : lslocalbuttonList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<HomeModuleItem> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (HomeModuleItem element : lslocaldataList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Parent fields are written into this same object, after the lists. Passing false stops the
    // parent from opening or closing an object of its own, which must happen only here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
