/*
 * Converts the whole home page response: an achievement object, lists of banners, nav buttons and
 * content modules, and the fields inherited from BaseResponse. parseField handles the four own
 * keys and hands every other key to the BaseResponse mapper, so own and inherited fields fill one
 * instance. serialize writes the own fields first and then lets the parent mapper add its fields
 * into the same JSON object. Each list is built by running the element type's mapper on each array
 * entry.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class HomePageModuleResponse$$JsonObjectMapper extends JsonMapper<HomePageModuleResponse> {
  /**
   * Mapper for the parent class, used for every key this class does not handle, in both
   * directions.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * The element and nested mappers are resolved once when this class loads.
   */
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);
  private static final JsonMapper<HomeModuleItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);
  private static final JsonMapper<HomeNavItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeNavItem.class);

  @Override
  public HomePageModuleResponse parse(JsonParser jsonParser) throws IOException {
    HomePageModuleResponse instance = new HomePageModuleResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, so callers must handle a null response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value parseField did not fully consume, so the next loop token is a
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomePageModuleResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("achievement".equals(fieldName)) {
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("bannerList".equals(fieldName)) {
      // null or a non-array value sets the list to null; [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeBannerItem> collection6 = new ArrayList<HomeBannerItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements parse to null and are still added, so the list can hold null
          // entries.
          collection6.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBannerList(collection6);
      } else {
        instance.setBannerList(null);
      }
    } else if ("buttonList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeNavItem> collection8 = new ArrayList<HomeNavItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection8.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setButtonList(collection8);
      } else {
        instance.setButtonList(null);
      }
    } else if ("dataList".equals(fieldName)) {
      // Same pattern as the lists above, with HomeModuleItem as the element mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeModuleItem> collection10 = new ArrayList<HomeModuleItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection10.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection10);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Keys not matched above, including the inherited ones, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HomePageModuleResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each present part is written with its own mapper opening and closing its braces, since it is
    // a nested value.
    if (object.getAchievement() != null) {
      jsonGenerator.writeFieldName("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    List<HomeBannerItem> lslocalbannerList = object.getBannerList();
    if (lslocalbannerList != null) {
      jsonGenerator.writeFieldName("bannerList");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so the written array can be shorter than the list.
      for (HomeBannerItem element : lslocalbannerList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HomeNavItem> lslocalbuttonList = object.getButtonList();
    if (lslocalbuttonList != null) {
      jsonGenerator.writeFieldName("buttonList");
      jsonGenerator.writeStartArray();
      for (HomeNavItem element : lslocalbuttonList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMENAVITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HomeModuleItem> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (HomeModuleItem element : lslocaldataList) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its fields into the object already open here, rather
    // than nesting a second object; the closing brace below ends both.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
