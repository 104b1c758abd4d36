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
 * dataList is handled here; any other key falls through to the BaseResponse mapper.
 */
public final class QueryThemeResponse$$JsonObjectMapper extends JsonMapper<QueryThemeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PodThemeItem> CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodThemeItem.class);

  @Override
  public QueryThemeResponse parse(g_2 jsonParser) throws f_2 {
    QueryThemeResponse instance = new QueryThemeResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      // Returns null for anything but an object.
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
  public void parseField(QueryThemeResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<PodThemeItem> collection1 = new ArrayList<PodThemeItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          PodThemeItem item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDataList(collection1);
      } else {
        // A non-array dataList clears the list to null.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryThemeResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<PodThemeItem> lslist1 = object.getDataList();
    if (lslist1 != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (PodThemeItem lslistItem1 : lslist1) {
        // Skips null themes, so output can hold fewer items than the list.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PODTHEMEITEM__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false makes the parent write its fields into this same object, after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
