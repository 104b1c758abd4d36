/*
 * Reads and writes AchievementItem JSON. parse loops over the object's fields, and parseField
 * fills bgRes as an int array and sets the six string properties through their setters. Names it
 * does not match are ignored, because this type has no parent mapper. serialize writes each
 * property that is not null, reading the values through the getters.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AchievementItem$$JsonObjectMapper extends JsonMapper<AchievementItem> {

  @Override
  public AchievementItem parse(JsonParser jsonParser) throws IOException {
    AchievementItem instance = new AchievementItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(AchievementItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgRes".equals(fieldName)) {
      // Values are gathered in a list first because the array length is unknown until END_ARRAY;
      // for example [5,9] becomes a two-entry list and then int[]{5, 9}.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsInt());
        }
        int[] array1 = new int[collection1.size()];
        int index1 = 0;
        Iterator<Integer> iterator1 = collection1.iterator();
        while (iterator1.hasNext()) {
          array1[index1] = iterator1.next();
          index1++;
        }
        instance.bgRes = array1;
      } else {
        // A JSON null or any other non-array value replaces the default drawable ids with null,
        // not with an empty array.
        instance.bgRes = null;
      }
    } else if ("id".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, so a null field clears any earlier
      // value.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jsonParser.getValueAsString(null));
    } else if ("levelImg".equals(fieldName)) {
      instance.setLevelImg(jsonParser.getValueAsString(null));
    } else if ("levelName".equals(fieldName)) {
      instance.setLevelName(jsonParser.getValueAsString(null));
    } else if ("levelRight".equals(fieldName)) {
      instance.setLevelRight(jsonParser.getValueAsString(null));
    } else if ("promotionRule".equals(fieldName)) {
      // Unmatched names are dropped here, and parse then skips their nested values.
      instance.setPromotionRule(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AchievementItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.bgRes != null) {
      jsonGenerator.writeFieldName("bgRes");
      jsonGenerator.writeStartArray();
      for (int _item : object.bgRes) {
        jsonGenerator.writeNumber(_item);
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    // getLevel and getLevelName return defaults for empty values, so these two fields are written
    // even when they are null; an item with no level serializes as "Lv.0".
    if (object.getLevel() != null) {
      jsonGenerator.writeStringField("level", object.getLevel());
    }

    if (object.getLevelImg() != null) {
      jsonGenerator.writeStringField("levelImg", object.getLevelImg());
    }

    if (object.getLevelName() != null) {
      jsonGenerator.writeStringField("levelName", object.getLevelName());
    }

    if (object.getLevelRight() != null) {
      jsonGenerator.writeStringField("levelRight", object.getLevelRight());
    }

    if (object.getPromotionRule() != null) {
      jsonGenerator.writeStringField("promotionRule", object.getPromotionRule());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
