/*
 * Maps CircleContactsListResponse to and from JSON. parseField handles dataList itself, building
 * the list through the CircleContactsItem mapper, and hands every other field name to the
 * BaseResponse mapper, so inherited fields fill the same instance. serialize writes dataList
 * first, then lets the parent mapper add its fields.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleContactsListResponse$$JsonObjectMapper extends JsonMapper<CircleContactsListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CircleContactsItem> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactsItem.class);

  @Override
  public CircleContactsListResponse parse(i jsonParser) throws IOException {
    CircleContactsListResponse instance = new CircleContactsListResponse();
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
  public void parseField(CircleContactsListResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // An empty array gives an empty list, but when c() is not START_ARRAY the list is set to
      // null.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<CircleContactsItem> collection1 = new ArrayList<CircleContactsItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          // The item mapper returns null for an element that is not an object, and that null is
          // still added, so the list can hold null entries.
          CircleContactsItem item1 = CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleContactsListResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<CircleContactsItem> collection = object.getDataList();
    if (collection != null) {
      jsonGenerator.a("dataList");

      jsonGenerator.a();
      for (CircleContactsItem circlecontactsitem : collection) {
        // Null entries are skipped, so a parsed list [item, null] is written back as a one-element
        // array.
        if (circlecontactsitem != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.serialize(circlecontactsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false means only this outer call runs c() and d() around all the fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
