/*
 * Maps BookLabelResponse to and from JSON. parse requires an object, then feeds each field to
 * parseField. parseField turns the dataList array into BookLabelItem objects through that class's
 * mapper and leaves every other name to the BaseResponse mapper. serialize writes dataList first,
 * then the parent's fields into the same object.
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

public final class BookLabelResponse$$JsonObjectMapper extends JsonMapper<BookLabelResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookLabelItem> CN_IXBETEC_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookLabelItem.class);

  @Override
  public BookLabelResponse parse(i jsonParser) throws IOException {
    BookLabelResponse instance = new BookLabelResponse();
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
  public void parseField(BookLabelResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<BookLabelItem> collection1 = new ArrayList<BookLabelItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          // The BookLabelItem mapper returns null for an element that is not an object, and that
          // null is still added. For [{...}, 5], the list holds one item and one null.
          BookLabelItem item2 = CN_IXBETEC_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.setDataList(collection1);
      } else {
        // A non-array value sets dataList to null, not to an empty list.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookLabelResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<BookLabelItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (BookLabelItem lslistItem : lslist) {
        // Null items are skipped on output, so a list that picked up nulls while parsing shrinks
        // when it is written back.
        if (lslistItem != null) {
          CN_IXBETEC_API_MODELS_BOOKLABELITEM__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // Passing false keeps the parent from making its own start and end calls, so its fields share
    // this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
