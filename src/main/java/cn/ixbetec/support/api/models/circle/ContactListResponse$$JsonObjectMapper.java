package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class ContactListResponse$$JsonObjectMapper extends JsonMapper<ContactListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<CircleContactObj> CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public ContactListResponse parse(g_2 jsonParser) throws f_2 {
    ContactListResponse instance = new ContactListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not start an object yields null rather than an empty instance.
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
  public void parseField(ContactListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // Any value other than an array sets dataList to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CircleContactObj> collection1 = new ArrayList<CircleContactObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          CircleContactObj item;
          item = CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // All other names go to the BaseResponse mapper, so inherited fields are filled too.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<CircleContactObj> list1 = object.getDataList();
    if (list1 != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (CircleContactObj list1Item : list1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (list1Item != null) {
          CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // false stops the parent from opening its own object, so its fields are written inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
