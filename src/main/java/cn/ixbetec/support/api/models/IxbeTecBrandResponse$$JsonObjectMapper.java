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

public final class IxbeTecBrandResponse$$JsonObjectMapper extends JsonMapper<IxbeTecBrandResponse> {
  /**
   * Fields inherited from BaseResponse are parsed and written through this mapper rather than by
   * this class.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AppObj> CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppObj.class);

  @Override
  public IxbeTecBrandResponse parse(g_2 jsonParser) throws f_2 {
    IxbeTecBrandResponse instance = new IxbeTecBrandResponse();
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
  public void parseField(IxbeTecBrandResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.b((String) null));
    } else if ("recommendApps".equals(fieldName)) {
      // A non-array value sets recommendApps to null. Inside an array, elements that parse to null
      // are still added.
      if (jsonParser.d() == j.START_ARRAY) {
        List<AppObj> list = new ArrayList<AppObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          AppObj item = CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setRecommendApps(list);
      } else {
        instance.setRecommendApps((List<AppObj>) null);
      }
    } else if ("slogan".equals(fieldName)) {
      instance.setSlogan(jsonParser.b((String) null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b((String) null));
    } else if ("videoUrl".equals(fieldName)) {
      instance.setVideoUrl(jsonParser.b((String) null));
    } else {
      // Every key not matched above goes to the BaseResponse mapper, so inherited fields are
      // filled on this same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IxbeTecBrandResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getImgUrl() != null) {
      jsonGenerator.a("imgUrl", object.getImgUrl());
    }
    List<AppObj> lrecommendApps = object.getRecommendApps();
    if (lrecommendApps != null) {
      jsonGenerator.b("recommendApps");
      jsonGenerator.e();
      for (AppObj lrecommendAppsItem : lrecommendApps) {
        // Null entries are dropped on output.
        if (lrecommendAppsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER.serialize(lrecommendAppsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (object.getSlogan() != null) {
      jsonGenerator.a("slogan", object.getSlogan());
    }
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (object.getVideoUrl() != null) {
      jsonGenerator.a("videoUrl", object.getVideoUrl());
    }
    // Passing false writes the inherited fields inside this same object, after the fields declared
    // here and before the object is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
