/*
 * Maps CircleFaceResponse to and from JSON. dataList is handled here as an array of
 * CircleFaceItem, and every other field name goes to the BaseResponse mapper's parseField.
 * serialize writes dataList before the parent mapper's fields.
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

public final class CircleFaceResponse$$JsonObjectMapper extends JsonMapper<CircleFaceResponse> {
  /**
   * Both mappers are fetched once from LoganSquare when the class loads and are shared by every
   * parse and serialize call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CircleFaceItem> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleFaceItem.class);

  @Override
  public CircleFaceResponse parse(i jsonParser) throws IOException {
    CircleFaceResponse instance = new CircleFaceResponse();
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
  public void parseField(CircleFaceResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // An empty array gives an empty list, but when c() is not START_ARRAY dataList is set to
      // null.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<CircleFaceItem> collection1 = new ArrayList<CircleFaceItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          CircleFaceItem item1 = CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          // Null results from the item mapper are added as well, not dropped.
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
  public void serialize(CircleFaceResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<CircleFaceItem> collection = object.getDataList();
    if (collection != null) {
      jsonGenerator.a("dataList");

      jsonGenerator.a();
      for (CircleFaceItem circlefaceitem : collection) {
        // Null entries are skipped on output, so a parsed list that holds nulls comes back shorter
        // after a round trip.
        if (circlefaceitem != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEFACEITEM__JSONOBJECTMAPPER.serialize(circlefaceitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false keeps the c() and d() calls in this outer call only.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
