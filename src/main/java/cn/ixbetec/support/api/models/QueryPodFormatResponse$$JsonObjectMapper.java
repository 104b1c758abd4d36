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
 * Maps dataList and passes every other key to the BaseResponse mapper.
 */
public final class QueryPodFormatResponse$$JsonObjectMapper extends JsonMapper<QueryPodFormatResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PodFormatItem> CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodFormatItem.class);

  @Override
  public QueryPodFormatResponse parse(g_2 jsonParser) throws f_2 {
    QueryPodFormatResponse instance = new QueryPodFormatResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      // Non-object input returns null, not an empty response.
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
  public void parseField(QueryPodFormatResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PodFormatItem> collection1 = new ArrayList<PodFormatItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          PodFormatItem item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        // A non-array dataList becomes null rather than empty.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryPodFormatResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<PodFormatItem> lslist1 = object.getDataList();
    if (lslist1 != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (PodFormatItem lslistItem1 : lslist1) {
        // Null items are dropped, so the written array can be shorter than the list.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // False keeps the parent's fields inside this object, written after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
