package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class GroupAddNameLabelResponse$$JsonObjectMapper extends JsonMapper<GroupAddNameLabelResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GroupNameLabelObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupNameLabelObj.class);

  @Override
  public GroupAddNameLabelResponse parse(g_2 jsonParser) throws f_2 {
    GroupAddNameLabelResponse instance = new GroupAddNameLabelResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not at START_OBJECT yields null rather than an empty instance, so callers must
    // check for null.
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
  public void parseField(GroupAddNameLabelResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Keys other than data go to the BaseResponse mapper, which decides what inherited and unknown
    // keys do.
    if ("data".equals(fieldName)) {
      instance.setData(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupAddNameLabelResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    // A null data is omitted instead of being written as JSON null.
    if (object.getData() != null) {
      jsonGenerator.b("data");
      CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    // Parent fields follow data, with start and end suppressed, so they are written inside this
    // same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
