package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class WeChatBookSearchInfoResponse$$JsonObjectMapper extends JsonMapper<WeChatBookSearchInfoResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public WeChatBookSearchInfoResponse parse(g_2 jsonParser) throws f_2 {
    WeChatBookSearchInfoResponse instance = new WeChatBookSearchInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not a JSON object yields null.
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
  public void parseField(WeChatBookSearchInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("beginTime".equals(fieldName)) {
      instance.setBeginTime(jsonParser.n());
    } else if ("endTime".equals(fieldName)) {
      instance.setEndTime(jsonParser.n());
    } else if ("searchInfo".equals(fieldName)) {
      instance.setSearchInfo(jsonParser.b(null));
    } else {
      // Unmatched keys go to the BaseResponse mapper, so fields added here must come before this
      // branch.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(WeChatBookSearchInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Both times are always written, as 0 when unset. searchInfo is written only when non-null.
    jsonGenerator.a("beginTime", object.getBeginTime());
    jsonGenerator.a("endTime", object.getEndTime());
    if (object.getSearchInfo() != null) {
      jsonGenerator.a("searchInfo", object.getSearchInfo());
    }
    // Parent fields share this object. false keeps the parent from writing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
