/*
 * Reads and writes SaveCircleBookResponse as JSON through LoganSquare. parse walks the object's
 * entries through parseField, which sends bookInfo to the BookObj mapper and every other key to
 * the BaseResponse mapper. serialize writes bookInfo when it is set, then the base keys, all
 * inside the same object.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class SaveCircleBookResponse$$JsonObjectMapper extends JsonMapper<SaveCircleBookResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public SaveCircleBookResponse parse(i jsonParser) throws IOException {
    SaveCircleBookResponse instance = new SaveCircleBookResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that fails the START_OBJECT check yields null, not an empty response.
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
  public void parseField(SaveCircleBookResponse object, String fieldName, i jsonParser) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      // The BookObj mapper builds the nested object, and whatever it returns, null included, is
      // stored as is.
      object.setBookInfo(CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SaveCircleBookResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null bookInfo leaves the key out of the output entirely.
    if (object.getBookInfo() != null) {
      jsonGenerator.a("bookInfo");
      CN_IXBETEC_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jsonGenerator, true);
    }
    // Passing false keeps the base keys inside this object rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
