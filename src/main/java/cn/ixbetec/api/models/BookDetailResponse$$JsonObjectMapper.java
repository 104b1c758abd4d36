/*
 * Maps BookDetailResponse to and from JSON. parseField reads bookInfo through the BookObj mapper
 * and hands every other field name to the BaseResponse mapper. serialize writes bookInfo as a
 * nested object, and then the parent adds the inherited fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class BookDetailResponse$$JsonObjectMapper extends JsonMapper<BookDetailResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public BookDetailResponse parse(i jsonParser) throws IOException {
    BookDetailResponse instance = new BookDetailResponse();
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
  public void parseField(BookDetailResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      // The BookObj mapper decides the result, and whatever it returns, null included, replaces
      // bookInfo.
      instance.setBookInfo(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookDetailResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // With no bookInfo, the key is left out of the output entirely.
    if (object.getBookInfo() != null) {
      jsonGenerator.a("bookInfo");
      CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }

    // Passing false skips the parent's own start and end calls, so the parent's fields follow
    // bookInfo inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
