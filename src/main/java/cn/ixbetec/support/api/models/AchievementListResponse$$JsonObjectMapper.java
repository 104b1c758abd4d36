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

/**
 * Maps AchievementListResponse. Names it does not list fall through to the BaseResponse mapper.
 */
public final class AchievementListResponse$$JsonObjectMapper extends JsonMapper<AchievementListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public AchievementListResponse parse(g_2 jsonParser) throws f_2 {
    AchievementListResponse instance = new AchievementListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object yields null, not an empty response.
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
  public void parseField(AchievementListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("achievement".equals(fieldName)) {
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("achievementInfo".equals(fieldName)) {
      instance.setAchievementInfo(jsonParser.b(null));
    } else if ("achievementList".equals(fieldName)) {
      // A non-array value sets the list to null instead of leaving an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<AchievementItem> collection1 = new ArrayList<AchievementItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Elements that are not objects parse to null and are kept, so positions match the JSON
          // array.
          AchievementItem item1 = CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAchievementList(collection1);
      } else {
        instance.setAchievementList(null);
      }
    } else if ("promotionInfo".equals(fieldName)) {
      instance.setPromotionInfo(jsonParser.b(null));
    } else if ("promotionNote".equals(fieldName)) {
      instance.setPromotionNote(jsonParser.b(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AchievementListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    if (object.getAchievement() != null) {
      jsonGenerator.b("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }

    if (object.getAchievementInfo() != null) {
      jsonGenerator.a("achievementInfo", object.getAchievementInfo());
    }

    List<AchievementItem> lista = object.getAchievementList();
    if (lista != null) {
      jsonGenerator.b("achievementList");
      jsonGenerator.e();
      for (AchievementItem achievementItem : lista) {
        // Null entries are skipped, so a list read with null elements writes back shorter.
        if (achievementItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(achievementItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    if (object.getPromotionInfo() != null) {
      jsonGenerator.a("promotionInfo", object.getPromotionInfo());
    }

    if (object.getPromotionNote() != null) {
      jsonGenerator.a("promotionNote", object.getPromotionNote());
    }

    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }

    // Inherited fields go into the same object after this class's own fields, hence
    // writeStartAndEnd false.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
