/*
 * Maps BookTagResponse to and from JSON with Jackson's streaming parser and generator. parse
 * iterates the top-level object and routes each field to parseField, which handles dataList
 * through the accessors and hands every other name to the BaseResponse mapper. serialize writes
 * dataList, then has the BaseResponse mapper add its own fields into the same object. Each list
 * element is read and written by the BookTagItem mapper.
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

public final class BookTagResponse$$JsonObjectMapper extends JsonMapper<BookTagResponse> {
  /**
   * Both mappers are looked up once at class load and reused for every instance.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookTagItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKTAGITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookTagItem.class);

  @Override
  public BookTagResponse parse(JsonParser jsonParser) throws IOException {
    BookTagResponse instance = new BookTagResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the object's closing brace. skipChildren after each field steps over any
    // object or array that parseField left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookTagResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A dataList of JSON null or any other non-array replaces the empty default list with null,
      // while an absent key keeps the default. So {} gives an empty list, but {"dataList":null}
      // gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookTagItem> collection1 = new ArrayList<BookTagItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements come back from the item mapper as null and are still added.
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
  public void serialize(BookTagResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Goes through the getter because dataList is private. A null list omits the key, and null
    // elements are skipped.
    List<BookTagItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (BookTagItem lsElement : lslist) {
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKTAGITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false keeps the parent's fields inside this object rather than opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
