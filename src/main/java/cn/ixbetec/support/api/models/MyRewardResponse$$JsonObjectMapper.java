package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class MyRewardResponse$$JsonObjectMapper extends JsonMapper<MyRewardResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<MyRewardItem> CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyRewardItem.class);

  @Override
  public MyRewardResponse parse(g_2 jsonParser) throws f_2 {
    MyRewardResponse instance = new MyRewardResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object, such as JSON null, makes parse return null, not an empty
    // response.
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
  public void parseField(MyRewardResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    } else if ("dataList".equals(fieldName)) {
      // A dataList that is not an array, including null, is stored as null, never as an empty
      // list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<MyRewardItem> collection = new ArrayList<MyRewardItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // A non-object element still yields an entry, null, so readers of the list must allow
          // for null items.
          MyRewardItem item = CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else {
      // Every key not matched above is passed to the BaseResponse mapper, keeping inherited fields
      // on this instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MyRewardResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Both page counters are written unconditionally; an unset page is sent as 0.
    jsonGenerator.a("currentPage", object.getCurrentPage());
    List<MyRewardItem> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      // Null items are skipped when writing, so serialising and parsing back can shorten the list.
      for (MyRewardItem objecta : lista) {
        if (objecta != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER.serialize(objecta, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    // Written with false so the parent's fields land inside this object rather than in a separate
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
