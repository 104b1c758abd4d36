/*
 * Maps AchievementStatusResponse to and from JSON. "achievementItem" is decoded and written
 * through the shared AchievementItem mapper. Every other field goes through the BaseResponse
 * mapper, so the inherited fields land in the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AchievementStatusResponse$$JsonObjectMapper extends JsonMapper<AchievementStatusResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public AchievementStatusResponse parse(JsonParser jsonParser) throws IOException {
    AchievementStatusResponse instance = new AchievementStatusResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and the method returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads each field name, then advances to that field's value before dispatching it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AchievementStatusResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("achievementItem".equals(fieldName)) {
      // A JSON null or other non-object value here yields a null item.
      instance.setAchievementItem(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AchievementStatusResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAchievementItem() != null) {
      jsonGenerator.writeFieldName("achievementItem");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievementItem(), jsonGenerator, true);
    }

    // Passing false means the parent writes no braces of its own, so the inherited fields follow
    // achievementItem inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
