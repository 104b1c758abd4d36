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

/**
 * Reads and writes CollectListResponse; field names it does not match go to the BaseResponse
 * mapper, so base fields share the same JSON object.
 */
public final class CollectListResponse$$JsonObjectMapper extends JsonMapper<CollectListResponse> {
  /**
   * Both mappers are looked up once when the class loads and shared by every call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CollectItem> cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectItem.class);

  @Override
  public CollectListResponse parse(g_2 jsonParser) throws f_2 {
    CollectListResponse instance = new CollectListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Anything other than an object yields null instead of an instance.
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
  public void parseField(CollectListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    }
    else if ("dataList".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CollectItem> collection1 = new ArrayList<CollectItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          CollectItem item1 = cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER.parse(jsonParser);
          // The item mapper's result is added as is, null included.
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    }
    else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CollectListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("currentPage", object.getCurrentPage());
    List<CollectItem> lslocaldataList = object.getDataList();
    // A null list omits the key entirely; null elements are skipped, so a list of three with one
    // null is written as two.
    if (lslocaldataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (CollectItem element : lslocaldataList) {
        if (element != null) {
          cn_ixbetec_support_api_models_CollectItem__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    // false keeps the parent from opening its own object; its fields land before this object's
    // closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
