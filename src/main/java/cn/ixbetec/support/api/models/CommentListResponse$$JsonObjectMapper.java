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
 * Handles currentPage, dataList, totalCount and totalPage; every other name goes to the
 * BaseResponse mapper.
 */
public final class CommentListResponse$$JsonObjectMapper extends JsonMapper<CommentListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CommentModule> cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentModule.class);

  @Override
  public CommentListResponse parse(g_2 jsonParser) throws f_2 {
    CommentListResponse instance = new CommentListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Non-object input returns null, not an instance.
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
  public void parseField(CommentListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    }
    else if ("dataList".equals(fieldName)) {
      // Only an array replaces the default empty list; null or another type sets the list to null,
      // so callers must check.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CommentModule> collection1 = new ArrayList<CommentModule>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Whatever the CommentModule mapper returns is stored, including null for a non-object
          // entry.
          CommentModule item1 = cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    }
    else if ("totalCount".equals(fieldName)) {
      instance.setTotalCount(jsonParser.m());
    }
    else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CommentListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("currentPage", object.getCurrentPage());
    List<CommentModule> lslocaldataList = object.getDataList();
    // A null list omits the key; null elements are skipped, so later positions shift down.
    if (lslocaldataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (CommentModule element : lslocaldataList) {
        if (element != null) {
          cn_ixbetec_support_api_models_CommentModule__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("totalCount", object.getTotalCount());
    jsonGenerator.a("totalPage", object.getTotalPage());
    // Because of the false flag, parent fields are written inside this object after totalPage.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
