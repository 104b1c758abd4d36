package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class CircleTimesResponse$$JsonObjectMapper extends JsonMapper<CircleTimesResponse> {
  private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);

  private static final JsonMapper<TimeObj> TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

  @Override
  public CircleTimesResponse parse(g_2 jsonParser) throws f_2 {
    CircleTimesResponse instance = new CircleTimesResponse();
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
  public void parseField(CircleTimesResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // Any value other than an array sets dataList to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<TimeObj> collection1 = new ArrayList<TimeObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          TimeObj item;
          item = TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // All other names go to the BaseListResponse mapper, so inherited fields are filled too.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleTimesResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<TimeObj> list1 = object.getDataList();
    if (list1 != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (TimeObj list1Item : list1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (list1Item != null) {
          TIMEOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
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
