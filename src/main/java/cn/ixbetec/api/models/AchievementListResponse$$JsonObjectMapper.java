/*
 * Maps AchievementListResponse to and from JSON: one achievement object, a list of achievements
 * and four text fields, on top of BaseResponse. parse steps through the object and parseField
 * routes each name. Nested items go through the shared AchievementItem mapper, and names it does
 * not match go to the BaseResponse mapper. serialize writes the subclass fields, then the parent's
 * fields into the same object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AchievementListResponse$$JsonObjectMapper extends JsonMapper<AchievementListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * One AchievementItem mapper serves both the single achievement field and every element of
   * achievementList.
   */
  private static final JsonMapper<AchievementItem> CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public AchievementListResponse parse(JsonParser jsonParser) throws IOException {
    AchievementListResponse instance = new AchievementListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object, JSON null included, is skipped and parse returns null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of a field that parseField did not read. After nested parsing the parser
      // already sits on the closing token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("achievement".equals(fieldName)) {
      // The item mapper returns null for a JSON null value, which clears achievement.
      instance.setAchievement(CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("achievementInfo".equals(fieldName)) {
      instance.setAchievementInfo(jsonParser.getValueAsString((String) null));
    } else if ("achievementList".equals(fieldName)) {
            // Only an array is accepted. JSON null or any other value sets the list to null, not
            // to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          List<AchievementItem> collection = new ArrayList<AchievementItem>();

          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // Each element is parsed in place, and a null element gives a null entry,
                        // so [{...},null] yields two entries, the second one null.
                        AchievementItem item1 = CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser);

            collection.add(item1);
          }

          instance.setAchievementList(collection);
        } else {
          instance.setAchievementList(null);
        }

    } else if ("promotionInfo".equals(fieldName)) {
      instance.setPromotionInfo(jsonParser.getValueAsString((String) null));
    } else if ("promotionNote".equals(fieldName)) {
      instance.setPromotionNote(jsonParser.getValueAsString((String) null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString((String) null));
    } else {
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
      CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    if (object.getAchievementInfo() != null) {
      jsonGenerator.writeStringField("achievementInfo", object.getAchievementInfo());
    }
        // The list is written only when it is non-null, and an empty list produces
        // "achievementList":[].
        List<AchievementItem> lista = object.getAchievementList();
        if (lista != null) {
          jsonGenerator.writeFieldName("achievementList");
          jsonGenerator.writeStartArray();

          for (AchievementItem item : lista) {
            // Null entries are dropped, so a list read from [{...},null] is written back with one
            // element.
            if (item != null) {
              CN_IXBETEC_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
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
        // Parent fields follow with writeStartAndEnd false, so they are written inside this
        // object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
