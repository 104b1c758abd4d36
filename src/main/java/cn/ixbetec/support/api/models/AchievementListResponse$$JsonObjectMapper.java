/*
 * Maps AchievementListResponse to and from JSON. parseField decodes a single achievement object, a
 * list of achievements and four strings. Each nested item goes through the shared AchievementItem
 * mapper, and any other field name is passed to the BaseResponse mapper. serialize writes the
 * non-null properties and then the inherited fields into the same object.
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

public final class AchievementListResponse$$JsonObjectMapper extends JsonMapper<AchievementListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public AchievementListResponse parse(JsonParser jsonParser) throws IOException {
    AchievementListResponse instance = new AchievementListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and the method returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("achievement".equals(fieldName)) {
      // A JSON null or any other non-object value makes the nested parse return null, which clears
      // achievement.
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("achievementInfo".equals(fieldName)) {
      instance.setAchievementInfo(jsonParser.getValueAsString(null));
    } else if ("achievementList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // Each element is handed to the item mapper, which returns null for non-objects, so
        // [{"level":"Lv.1"},null] yields a two-entry list whose second entry is null.
        ArrayList<AchievementItem> collection1 = new ArrayList<AchievementItem>();
        // After each nested parse the parser rests on that item's END_OBJECT, so nextToken steps
        // to the next element or to the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AchievementItem item1 = CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAchievementList(collection1);
      } else {
        // A JSON null gives a null list rather than an empty one.
        instance.setAchievementList(null);
      }
    } else if ("promotionInfo".equals(fieldName)) {
      instance.setPromotionInfo(jsonParser.getValueAsString(null));
    } else if ("promotionNote".equals(fieldName)) {
      instance.setPromotionNote(jsonParser.getValueAsString(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    } else {
      // Every other name, including unknown ones, goes to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AchievementListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAchievement() != null) {
      jsonGenerator.writeFieldName("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }

    if (object.getAchievementInfo() != null) {
      jsonGenerator.writeStringField("achievementInfo", object.getAchievementInfo());
    }

    List<AchievementItem> lista = object.getAchievementList();
    if (lista != null) {
      jsonGenerator.writeFieldName("achievementList");
      jsonGenerator.writeStartArray();
      for (AchievementItem achievementItem : lista) {
        // Null entries are left out, so a list that holds nulls comes back shorter after a round
        // trip.
        if (achievementItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(achievementItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getPromotionInfo() != null) {
      jsonGenerator.writeStringField("promotionInfo", object.getPromotionInfo());
    }

    if (object.getPromotionNote() != null) {
      jsonGenerator.writeStringField("promotionNote", object.getPromotionNote());
    }

    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }

    // Passing false keeps the parent's fields inside this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
