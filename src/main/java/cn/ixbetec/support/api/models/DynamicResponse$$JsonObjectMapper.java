package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class DynamicResponse$$JsonObjectMapper extends JsonMapper<DynamicResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<TimeObj> CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

  @Override
  public DynamicResponse parse(g_2 jsonParser) throws f_2 {
    DynamicResponse instance = new DynamicResponse();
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
  public void parseField(DynamicResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // A missing int key leaves that field at 0. For currentPage and totalPage, isLastPage then
    // reports the last page.
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    } else if ("dataList".equals(fieldName)) {
      // A dataList value that is not START_ARRAY sets the list to null rather than empty.
      if (jsonParser.d() == j.START_ARRAY) {
        List<TimeObj> collection2 = new ArrayList<TimeObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection2.add(CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection2);
      } else {
        instance.setDataList(null);
      }
    } else if ("enjoyCount".equals(fieldName)) {
      instance.setEnjoyCount(jsonParser.m());
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DynamicResponse instance, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // The int fields are always written, 0 included.
    jsonGenerator.a("currentPage", instance.getCurrentPage());

    List<TimeObj> lsodataList = instance.getDataList();
    if (lsodataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (TimeObj lsodataList_item : lsodataList) {
        // Null items are skipped, so the written array can be shorter than dataList.
        if (lsodataList_item != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEND_TIMEOBJ__JSONOBJECTMAPPER.serialize(lsodataList_item, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    jsonGenerator.a("enjoyCount", instance.getEnjoyCount());
    jsonGenerator.a("totalPage", instance.getTotalPage());
    // Passing false keeps the BaseResponse fields inside this object instead of opening a nested
    // one. They follow this class's own keys.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
