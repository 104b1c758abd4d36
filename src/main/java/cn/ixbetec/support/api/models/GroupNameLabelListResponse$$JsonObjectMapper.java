package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class GroupNameLabelListResponse$$JsonObjectMapper extends JsonMapper<GroupNameLabelListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GroupNameLabelObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupNameLabelObj.class);

  @Override
  public GroupNameLabelListResponse parse(g_2 jsonParser) throws f_2 {
    GroupNameLabelListResponse instance = new GroupNameLabelListResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not at START_OBJECT yields null rather than an empty instance.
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
  public void parseField(GroupNameLabelListResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // A data value that is not an array, JSON null included, sets the list to null, not empty.
    // Other keys go to the BaseResponse mapper.
    if ("data".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<GroupNameLabelObj> collection2 = new ArrayList<GroupNameLabelObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Elements are added exactly as the element mapper returns them, null included.
          collection2.add(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(collection2);
      } else {
        instance.setData(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupNameLabelListResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    List<GroupNameLabelObj> lslistData = object.getData();
    // A null list leaves data out of the output, while an empty list is written as [].
    if (lslistData != null) {
      jsonGenerator.b("data");
      jsonGenerator.e();

      for (GroupNameLabelObj lslistDataItem : lslistData) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (lslistDataItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.serialize(lslistDataItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    // Parent fields are written after data with start and end suppressed, so they stay in the same
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
