/*
 * Converts AchievementItem to and from JSON. parse checks for an opening object, then loops over
 * the fields and passes each one to parseField. parseField writes bgRes directly and the six
 * strings through setters; names it does not know are ignored, and parse skips their values.
 * serialize reads back through the getters, so any defaults those getters supply appear in the
 * output.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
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
            // bgRes must be a JSON array. Any other value, null included, clears the field instead
            // of keeping the built-in default array.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          List<Integer> collection1 = new ArrayList<Integer>();

          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // getValueAsInt converts each element, and an element that cannot be
                        // converted becomes 0, so [3,"7",true] is read as {3,7,0}.
                        int item1 = jsonParser.getValueAsInt();

            collection1.add(item1);
          }
          // The boxed list is copied into a primitive int array of exactly its size, because the
          // count is unknown until END_ARRAY is reached.
          int[] collection = new int[collection1.size()];
          int index = 0;
          for (int item: collection1) {
            collection[index] = item;
            index++;
          }

          instance.bgRes = collection;
        } else {
          instance.bgRes = null;
        }

    } else if ("id".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and the text form of a number, so
      // "level":3 is stored as "3".
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jsonParser.getValueAsString((String) null));
    } else if ("levelImg".equals(fieldName)) {
      instance.setLevelImg(jsonParser.getValueAsString((String) null));
    } else if ("levelName".equals(fieldName)) {
      instance.setLevelName(jsonParser.getValueAsString((String) null));
    } else if ("levelRight".equals(fieldName)) {
      instance.setLevelRight(jsonParser.getValueAsString((String) null));
    } else if ("promotionRule".equals(fieldName)) {
      // This is the last recognised name. With no fallback branch, other names do nothing here and
      // parse skips their values.
      instance.setPromotionRule(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AchievementItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

        // bgRes is written whenever it is non-null. Because the field has a default, an item
        // parsed without bgRes still writes six numbers.
        if (object.bgRes != null) {
          jsonGenerator.writeFieldName("bgRes");
          jsonGenerator.writeStartArray();
          for (int item : object.bgRes) {
            jsonGenerator.writeNumber(item);
          }
          jsonGenerator.writeEndArray();
        }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // getLevel and getLevelName put defaults in place of empty values and never return null. So
    // level and levelName are always written; an item with no level writes "level":"Lv.0".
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
