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
 * Keys this class does not know go to the BaseResponse mapper, so inherited fields share one JSON
 * object.
 */
public final class BookListModeResponse$$JsonObjectMapper extends JsonMapper<BookListModeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookListModeItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookListModeItem.class);

  @Override
  public BookListModeResponse parse(g_2 jsonParser) throws f_2 {
    BookListModeResponse instance = new BookListModeResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object yields null, not an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      // The key name has to be read here, before o(); parseField then reads the value.
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(BookListModeResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("currentPage".equals(fieldName)) {
      instance.currentPage = jsonParser.m();
    } else if ("dataList".equals(fieldName)) {
      // A JSON null or any other non-array value leaves dataList null, while an empty array gives
      // an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<BookListModeItem> collection1 = new ArrayList<BookListModeItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object is added as a null entry.
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.dataList = collection1;
      } else {
        instance.dataList = null;
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.totalPage = jsonParser.m();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookListModeResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    jsonGenerator.a("currentPage", object.currentPage);
    List<BookListModeItem> lslist = object.dataList;
    if (lslist != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (BookListModeItem lsElement : lslist) {
        // Null elements are skipped, so a list holding nulls comes back shorter after a write and
        // read.
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("totalPage", object.totalPage);
    // Passing false keeps the parent's fields inside this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
