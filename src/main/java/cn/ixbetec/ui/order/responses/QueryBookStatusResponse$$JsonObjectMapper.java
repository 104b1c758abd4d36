package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class QueryBookStatusResponse$$JsonObjectMapper extends JsonMapper<QueryBookStatusResponse> {
  /**
   * Fields this class does not name are handed to the BaseResponse mapper.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public QueryBookStatusResponse parse(g_2 jsonParser) throws f_2 {
    // Keys missing from the input leave the instance defaults in place, 0 for ints and null for
    // strings.
    QueryBookStatusResponse instance = new QueryBookStatusResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A value that is not an object yields null, not an empty instance.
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
  public void parseField(QueryBookStatusResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Keys are matched exactly, case included; a misspelt key falls through to the parent and is
    // not set here.
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.m());
    } else if ("qqStatus".equals(fieldName)) {
      instance.setQqStatus(jsonParser.m());
    } else if ("tfWeChatName".equals(fieldName)) {
      instance.setTfWeChatName(jsonParser.b(null));
    } else if ("tfWeChatNickName".equals(fieldName)) {
      instance.setTfWeChatNickName(jsonParser.b(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else if ("weChatName".equals(fieldName)) {
      instance.setWeChatName(jsonParser.b(null));
    } else if ("weChatStatus".equals(fieldName)) {
      instance.setWeChatStatus(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QueryBookStatusResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Int fields are always written, even when 0, so a missing value and a real 0 read back the
    // same.
    jsonGenerator.a("currentPage", object.getCurrentPage());
    jsonGenerator.a("qqStatus", object.getQqStatus());
    // String fields are written only when non-null, so a null string is absent from the output,
    // not a JSON null.
    if (object.getTfWeChatName() != null) {
      jsonGenerator.a("tfWeChatName", object.getTfWeChatName());
    }
    if (object.getTfWeChatNickName() != null) {
      jsonGenerator.a("tfWeChatNickName", object.getTfWeChatNickName());
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    if (object.getWeChatName() != null) {
      jsonGenerator.a("weChatName", object.getWeChatName());
    }
    jsonGenerator.a("weChatStatus", object.getWeChatStatus());
    // Parent fields come last, inside the same object, with no own start or end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
