/*
 * Turns a JSON object into a QQPhotoBookResponse and back. The "dataList" array is handled here
 * and every other key is handed to the BaseResponse mapper. parse walks the object key by key, and
 * parseField fills the list through setBookList. serialize writes the list and then the base
 * fields into the same object, and both directions use the BookObj mapper for each element.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class QQPhotoBookResponse$$JsonObjectMapper extends JsonMapper<QQPhotoBookResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public QQPhotoBookResponse parse(JsonParser jsonParser) throws IOException {
    QQPhotoBookResponse instance = new QQPhotoBookResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the start of a nested object or array it did not read.
      // skipChildren jumps to its end so the next nextToken lands on the following key, and for a
      // scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QQPhotoBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookObj> collection1 = new ArrayList<BookObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          BookObj item1;
          // Whatever the BookObj mapper returns, null included, is added, so the list has one
          // entry per array element.
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setBookList(collection1);
      } else {
        instance.setBookList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QQPhotoBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Reads the package-private field directly instead of getBookList, which would build a
    // fixed-size copy first.
    List<BookObj> lslist1 = object.dataList;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (BookObj lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
