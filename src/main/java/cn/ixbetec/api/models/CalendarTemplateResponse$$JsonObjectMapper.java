/*
 * Converts CalendarTemplateResponse to and from JSON. Only dataList is handled here; every other
 * key goes to the BaseResponse mapper, which handles the inherited fields. Parsing builds the list
 * element by element with the CalendarTemplateItem mapper and stores it through setDataList.
 * Serializing writes dataList first, then lets the parent mapper add its fields to the same
 * object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CalendarTemplateResponse$$JsonObjectMapper extends JsonMapper<CalendarTemplateResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CalendarTemplateItem> CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarTemplateItem.class);

  @Override
  public CalendarTemplateResponse parse(i jsonParser) throws IOException {
    CalendarTemplateResponse instance = new CalendarTemplateResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarTemplateResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A dataList value that is not an array, such as null, sets the list to null instead of
      // failing.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<CalendarTemplateItem> collection1 = new ArrayList<CalendarTemplateItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          CalendarTemplateItem item1;

          // Elements that are not objects come back from the item mapper as null and are still
          // added, so the list can contain null entries.
          item1 = CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Every key other than dataList goes to the BaseResponse mapper, so inherited and unknown
      // keys are handled there.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CalendarTemplateResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<CalendarTemplateItem> lslist1 = object.getDataList();
    if (lslist1 != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();

      for (CalendarTemplateItem lslistitem1 : lslist1) {
        // Null elements are skipped when writing, so a list [item, null] is written as a
        // one-element array.
        if (lslistitem1 != null) {
          CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    // Passing false keeps the parent from starting a second object, so its fields sit beside
    // dataList in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
