package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no parent mapper. parseField leaves the instance untouched for names it does not list.
 */
public final class AchievementItem$$JsonObjectMapper extends JsonMapper<AchievementItem> {

  @Override
  public AchievementItem parse(g_2 jsonParser) {
    AchievementItem instance = new AchievementItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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
  public void parseField(AchievementItem instance, String fieldName, g_2 jsonParser) {
    if ("bgRes".equals(fieldName)) {
      // A bgRes value that is not an array sets the field to null.
      if (jsonParser.d() == j.START_ARRAY) {
        List<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection1.add(jsonParser.m());
        }
        // Boxed values are copied into a new int[] sized to the element count. An empty JSON array
        // gives an empty int[], not null.
        int[] array1 = new int[collection1.size()];
        int index1 = 0;
        Iterator<Integer> iterator1 = collection1.iterator();
        while (iterator1.hasNext()) {
          array1[index1] = iterator1.next();
          index1++;
        }
        instance.bgRes = array1;
      } else {
        instance.bgRes = null;
      }
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.b(null));
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jsonParser.b(null));
    } else if ("levelImg".equals(fieldName)) {
      instance.setLevelImg(jsonParser.b(null));
    } else if ("levelName".equals(fieldName)) {
      instance.setLevelName(jsonParser.b(null));
    } else if ("levelRight".equals(fieldName)) {
      instance.setLevelRight(jsonParser.b(null));
    } else if ("promotionRule".equals(fieldName)) {
      instance.setPromotionRule(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(AchievementItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // bgRes is written too, so the background table round-trips with the item.
    if (object.bgRes != null) {
      jsonGenerator.b("bgRes");
      jsonGenerator.e();
      for (int _item : object.bgRes) {
        jsonGenerator.b(_item);
      }

      jsonGenerator.b();
    }

    if (object.getId() != null) {
      jsonGenerator.a("id", object.getId());
    }

    // getLevel and getLevelName substitute placeholders, so level and levelName are always
    // written, even when unset.
    if (object.getLevel() != null) {
      jsonGenerator.a("level", object.getLevel());
    }

    if (object.getLevelImg() != null) {
      jsonGenerator.a("levelImg", object.getLevelImg());
    }

    if (object.getLevelName() != null) {
      jsonGenerator.a("levelName", object.getLevelName());
    }

    if (object.getLevelRight() != null) {
      jsonGenerator.a("levelRight", object.getLevelRight());
    }

    if (object.getPromotionRule() != null) {
      jsonGenerator.a("promotionRule", object.getPromotionRule());
    }

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
