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

public final class MsgListResponse$$JsonObjectMapper extends JsonMapper<MsgListResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<MsgItem> CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MsgItem.class);

  @Override
  public MsgListResponse parse(g_2 jsonParser) throws f_2 {
    MsgListResponse instance = new MsgListResponse();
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
  public void parseField(MsgListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<MsgItem> collection = new ArrayList<MsgItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Elements that are not objects parse to null and are still added, so the list may hold
          // null entries.
          MsgItem item = CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else {
      // Keys not handled here go to the BaseResponse mapper, so inherited fields parse from the
      // same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MsgListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Page numbers are always written, 0 included, whereas dataList is skipped when null.
    jsonGenerator.a("currentPage", object.getCurrentPage());
    List<MsgItem> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      // Null elements are dropped on write, so a list holding nulls comes back shorter after a
      // round trip.
      for (MsgItem objecta : lista) {
        if (objecta != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_MSGITEM__JSONOBJECTMAPPER.serialize(objecta, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    // Parent fields go into this same object; false stops the parent from opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
