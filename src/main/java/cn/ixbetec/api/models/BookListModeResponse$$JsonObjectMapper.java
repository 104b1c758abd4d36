/*
 * Maps BookListModeResponse to and from JSON by reading and writing its public fields directly
 * rather than through accessors. parseField handles the two page counters and the dataList array
 * of BookListModeItem objects, and passes every other name to the BaseResponse mapper. serialize
 * writes currentPage, dataList and totalPage in that order, then the parent's fields into the same
 * object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BookListModeResponse$$JsonObjectMapper extends JsonMapper<BookListModeResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookListModeItem> CN_IXBETEC_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookListModeItem.class);

  @Override
  public BookListModeResponse parse(i jsonParser) throws IOException {
    BookListModeResponse instance = new BookListModeResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BookListModeResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      // The counter is a primitive int, so a response without this key leaves it at 0.
      instance.currentPage = jsonParser.m();
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<BookListModeItem> collection1 = new ArrayList<BookListModeItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          // Each array element is parsed by the BookListModeItem mapper and added exactly as
          // returned.
          BookListModeItem item2 = CN_IXBETEC_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.dataList = collection1;
      } else {
        // A non-array value sets the list to null rather than to an empty list.
        instance.dataList = null;
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.totalPage = jsonParser.m();
    } else {
      // Names other than the three handled above go to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookListModeResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Both counters are written on every call, zero included, while dataList appears only when it
    // is not null.
    jsonGenerator.a("currentPage", object.currentPage);

    List<BookListModeItem> lslist = object.dataList;
    if (lslist != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (BookListModeItem lslistItem : lslist) {
        if (lslistItem != null) {
          // Null items are skipped, so the written array can be shorter than the list.
          CN_IXBETEC_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    jsonGenerator.a("totalPage", object.totalPage);

    // Passing false skips the parent's own start and end calls, so its fields follow totalPage in
    // the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
