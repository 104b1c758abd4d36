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

public final class CircleContactsListResponse$$JsonObjectMapper extends JsonMapper<CircleContactsListResponse> {

  /**
   * Keys not handled here go to the BaseResponse mapper, which also writes its own fields during
   * serialize.
   */
  private static final JsonMapper<cn.ixbetec.support.mvp.model.response.bases.BaseResponse> parentObjectMapper = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.response.bases.BaseResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactsItem> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactsItem.class);

  @Override
  public CircleContactsListResponse parse(g_2 jsonParser) throws f_2 {
    CircleContactsListResponse instance = new CircleContactsListResponse();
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
  public void parseField(CircleContactsListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets dataList to null rather than
      // failing.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<cn.ixbetec.support.api.models.circle.CircleContactsItem> collection1 = new ArrayList<cn.ixbetec.support.api.models.circle.CircleContactsItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // A non-object element parses to null and is kept as a null entry in the list.
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleContactsListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<cn.ixbetec.support.api.models.circle.CircleContactsItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (cn.ixbetec.support.api.models.circle.CircleContactsItem lsitem : lslist) {
        // Null entries are skipped, so a list that held nulls comes back shorter after a round
        // trip.
        if (lsitem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false lets the parent add its fields into this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
