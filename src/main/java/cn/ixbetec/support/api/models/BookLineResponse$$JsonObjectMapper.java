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

public final class BookLineResponse$$JsonObjectMapper extends JsonMapper<BookLineResponse> {
  /**
   * Only dataList is read and written here. format is not part of JSON and is rebuilt from
   * dataList.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public BookLineResponse parse(g_2 jsonParser) throws f_2 {
    BookLineResponse instance = new BookLineResponse();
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
  public void parseField(BookLineResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<Long> arraylistInternalOne = new ArrayList<Long>();
        while (jsonParser.o() != j.END_ARRAY) {
          // A JSON null element is kept as a null Long, so the list can hold nulls.
          Long listitem = jsonParser.d() == j.VALUE_NULL ? null : Long.valueOf(jsonParser.n());
          arraylistInternalOne.add(listitem);
        }
        instance.setDataList(arraylistInternalOne);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookLineResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<Long> lslistdataListAlias = object.getDataList();
    // A null list drops the key. Null elements are skipped on write, so a list holding nulls
    // re-reads shorter.
    if (lslistdataListAlias != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (Long lslistdataListAliasElement : lslistdataListAlias) {
        if (lslistdataListAliasElement != null) {
          jsonGenerator.a(lslistdataListAliasElement.longValue());
        }
      }
      jsonGenerator.b();
    }
    // Passing false keeps the BaseResponse fields in this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
