/*
 * Maps BookLineResponse to and from JSON. It handles only dataList, a list of longs, and passes
 * every other field name to the BaseResponse mapper. The grouped format map is never touched here,
 * so it is never read from or written to JSON.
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

public final class BookLineResponse$$JsonObjectMapper extends JsonMapper<BookLineResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public BookLineResponse parse(i jsonParser) throws IOException {
    BookLineResponse instance = new BookLineResponse();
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
  public void parseField(BookLineResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.a() != m.END_ARRAY) {
          // A JSON null element becomes a null entry, and every other element is read as a long
          // and boxed, so [5, null, 7] parses to three entries.
          collection1.add((jsonParser.c() == m.VALUE_NULL) ? null : Long.valueOf(jsonParser.n()));
        }
        instance.setDataList(collection1);
      } else {
        // Any value that is not an array, a JSON null included, leaves dataList null.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookLineResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<Long> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (Long lslistItem : lslist) {
        // Null entries are dropped on output, so the parsed [5, null, 7] is written back as [5,7].
        if (lslistItem != null) {
          jsonGenerator.a(lslistItem.longValue());
        }
      }
      jsonGenerator.b();
    }

    // Passing false skips the parent's own start and end calls, so its fields are written after
    // dataList inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
