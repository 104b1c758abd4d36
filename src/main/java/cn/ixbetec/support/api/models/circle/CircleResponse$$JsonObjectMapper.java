package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses dataList and recommendDataList here and passes every other name to the BaseListResponse
 * mapper.
 */
public final class CircleResponse$$JsonObjectMapper extends JsonMapper<CircleResponse> {

  private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
  private static final JsonMapper<CircleItemResponse> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleItemResponse.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);

  @Override
  public CircleResponse parse(g_2 jsonParser) throws f_2 {
    CircleResponse instance = new CircleResponse();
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
    // Runs the @OnJsonParseComplete hook once all fields are read, so mine and other reflect the
    // final dataList. It is not reached when parse returns null early.
    instance.getSortedList();
    return instance;
  }

  @Override
  public void parseField(CircleResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A non-array value, JSON null included, sets dataList to null rather than an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CircleItemResponse> collection1 = new ArrayList<CircleItemResponse>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object becomes a null entry in the list.
          CircleItemResponse value1 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("recommendDataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CircleObj> collection2 = new ArrayList<CircleObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          CircleObj value2 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(value2);
        }
        instance.setRecommendDataList(collection2);
      } else {
        instance.setRecommendDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Only dataList and recommendDataList are written. mine and other are rebuilt from dataList
    // when the output is parsed back.
    List<CircleItemResponse> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (CircleItemResponse element : lista) {
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<CircleObj> lista1 = object.getRecommendDataList();
    if (lista1 != null) {
      jsonGenerator.b("recommendDataList");
      jsonGenerator.e();
      for (CircleObj element1 : lista1) {
        if (element1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // false writes the parent's list fields into this same object, after both lists.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
