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
 * Maps dataList itself and hands every other key, plus the inherited fields on output, to the
 * BaseResponse mapper.
 */
public final class QQPhotoBookResponse$$JsonObjectMapper extends JsonMapper<QQPhotoBookResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public QQPhotoBookResponse parse(g_2 jsonParser) throws f_2 {
    QQPhotoBookResponse instance = new QQPhotoBookResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      // Anything other than an object yields null rather than an empty response.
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
  public void parseField(QQPhotoBookResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<BookObj> collection1 = new ArrayList<BookObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          BookObj item1;
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setBookList(collection1);
      } else {
        // A dataList value that is present but not an array clears the list to null.
        instance.setBookList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QQPhotoBookResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Reads the field directly, so a null list is simply omitted instead of failing as getBookList
    // would.
    List<BookObj> lslist1 = object.dataList;
    if (lslist1 != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (BookObj lslistItem1 : lslist1) {
        // Null entries are dropped, so a list of 3 with one null is written as 2 items.
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // False keeps the parent's fields inside this same object, written after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
