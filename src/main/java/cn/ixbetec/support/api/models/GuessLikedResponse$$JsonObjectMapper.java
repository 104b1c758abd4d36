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

public final class GuessLikedResponse$$JsonObjectMapper extends JsonMapper<GuessLikedResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GuessObj> CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GuessObj.class);

  @Override
  public GuessLikedResponse parse(g_2 jsonParser) throws f_2 {
    GuessLikedResponse instance = new GuessLikedResponse();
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
  public void parseField(GuessLikedResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // A dataList value that is not an array, JSON null included, sets the list to null, not empty.
    // Other keys go to the BaseResponse mapper.
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<GuessObj> collection18 = new ArrayList<GuessObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Elements are added as the element mapper returns them, so nulls are kept.
          collection18.add(CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection18);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GuessLikedResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    List<GuessObj> lslistDataList = object.getDataList();
    // A null list leaves dataList out of the output, while an empty list is written as [].
    if (lslistDataList != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();

      for (GuessObj lslistDataListItem : lslistDataList) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (lslistDataListItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER.serialize(lslistDataListItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    // Parent fields come after dataList with start and end suppressed, so they are written inside
    // this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
