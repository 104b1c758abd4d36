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
 * Keys other than dataList are handed to the BaseResponse mapper.
 */
public final class BookTagResponse$$JsonObjectMapper extends JsonMapper<BookTagResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookTagItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKTAGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookTagItem.class);

  @Override
  public BookTagResponse parse(g_2 jsonParser) throws f_2 {
    BookTagResponse instance = new BookTagResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object returns null rather than an instance holding the empty default
    // list.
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
  public void parseField(BookTagResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A value that is not an array, JSON null included, replaces the initial empty list with
      // null.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<BookTagItem> collection1 = new ArrayList<BookTagItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Elements that are not objects are stored as null entries.
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKTAGITEM__JSONOBJECTMAPPER.parse(jsonParser));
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
  public void serialize(BookTagResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<BookTagItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (BookTagItem lsElement : lslist) {
        // Null entries are dropped on output, so they do not survive a write and read.
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKTAGITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Parent fields are written into the same object, after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
