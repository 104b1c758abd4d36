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

public final class SpecialListResponse$$JsonObjectMapper extends JsonMapper<SpecialListResponse> {
  /**
   * Covers inherited BaseResponse fields on both parse and serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeModuleItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);

  @Override
  public SpecialListResponse parse(g_2 jp) throws f_2 {
    SpecialListResponse object = new SpecialListResponse();
    if (jp.d() == null) {
      jp.o();
    }
    if (jp.d() != j.START_OBJECT) {
      jp.p();
      return null;
    }
    while (jp.o() != j.END_OBJECT) {
      String fieldName = jp.c();
      jp.o();
      parseField(object, fieldName, jp);
      jp.p();
    }
    return object;
  }

  @Override
  public void parseField(SpecialListResponse object, String fieldName, g_2 jp) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A non-array value leaves dataList null, and an empty array gives an empty list. Elements
      // that are not objects are added as null entries.
      if (jp.d() == j.START_ARRAY) {
        ArrayList<HomeModuleItem> collection3 = new ArrayList<HomeModuleItem>();
        while (jp.o() != j.END_ARRAY) {
          HomeModuleItem entity1 = CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jp);
          collection3.add(entity1);
        }
        object.setDataList(collection3);
      } else {
        object.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(SpecialListResponse object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    List<HomeModuleItem> lslist = object.getDataList();
    if (lslist != null) {
      jgen.b("dataList");
      jgen.e();
      for (HomeModuleItem element : lslist) {
        // Null entries are skipped on write, so such a list does not round-trip at its original
        // length.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.b();
    }
    // Passing false puts the parent's fields inside this object, after dataList, without extra
    // braces.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
