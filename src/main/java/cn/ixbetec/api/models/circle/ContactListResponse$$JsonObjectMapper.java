/*
 * Reads and writes ContactListResponse as JSON through LoganSquare; its only own key is dataList,
 * an array of contact objects. parse visits each entry of the object and passes it to parseField.
 * There each array element goes through the CircleContactObj mapper, and every other key goes to
 * the BaseResponse mapper. serialize writes the array and then the base keys inside one object.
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

public final class ContactListResponse$$JsonObjectMapper extends JsonMapper<ContactListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CircleContactObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public ContactListResponse parse(i jsonParser) throws IOException {
    ContactListResponse instance = new ContactListResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that fails the START_OBJECT check gives null rather than an empty response.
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
  public void parseField(ContactListResponse object, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only an array fills the list; any other value sets dataList to null. An empty array gives
      // an empty list, not null.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<CircleContactObj> collection1 = new ArrayList<CircleContactObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          CircleContactObj item1;
          // Whatever the element mapper returns is added as is, null included.
          item1 = CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        object.setDataList(collection1);
      } else {
        object.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactListResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<CircleContactObj> lista = object.getDataList();
    // A null list leaves the key out, while an empty list is written as an empty array.
    if (lista != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (CircleContactObj object1 : lista) {
        // Null entries are skipped, so a list of three items with one null is written as a
        // two-element array.
        if (object1 != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false makes the base mapper add its keys to this open object instead of starting a
    // new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
