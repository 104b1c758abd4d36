package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes achievementItem itself and hands every other field to the BaseResponse mapper.
 */
public final class AchievementStatusResponse$$JsonObjectMapper extends JsonMapper<AchievementStatusResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public AchievementStatusResponse parse(g_2 jsonParser) throws f_2 {
    AchievementStatusResponse instance = new AchievementStatusResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Non-object input gives null instead of an empty response.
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
  public void parseField(AchievementStatusResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("achievementItem".equals(fieldName)) {
      instance.setAchievementItem(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AchievementStatusResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    if (object.getAchievementItem() != null) {
      jsonGenerator.b("achievementItem");
      // The nested item is written with its own braces, since writeStartAndEnd is true.
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievementItem(), jsonGenerator, true);
    }

    // Appended to the same object after achievementItem, so the parent must not open or close
    // braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
