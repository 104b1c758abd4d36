/*
 * Converts BookListModeResponse to and from JSON through Jackson's streaming parser and generator.
 * parse walks the top-level object field by field and hands each value to parseField. parseField
 * fills currentPage, totalPage and dataList itself and passes every other name to the BaseResponse
 * mapper. serialize writes the same three fields, then lets the BaseResponse mapper add its own
 * fields inside the same object. Each dataList element goes through the BookListModeItem mapper in
 * both directions.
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

public final class BookListModeResponse$$JsonObjectMapper extends JsonMapper<BookListModeResponse> {
  /**
   * Resolved once when the class loads and shared by every call; it handles the fields declared on
   * BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<BookListModeItem> CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookListModeItem.class);

  @Override
  public BookListModeResponse parse(JsonParser jsonParser) throws IOException {
    BookListModeResponse instance = new BookListModeResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // a value, as when this mapper is called for a nested element, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, yields null. skipChildren
    // consumes an array or object value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, this
      // skips to its matching end so the next nextToken lands on a field name; after a fully read
      // value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookListModeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.currentPage = jsonParser.getValueAsInt();
    } else if ("dataList".equals(fieldName)) {
      // A JSON null or any non-array value leaves dataList null rather than empty. Every element
      // still adds an entry, and the item mapper returns null for non-object elements, so the list
      // can hold nulls.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookListModeItem> collection1 = new ArrayList<BookListModeItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.dataList = collection1;
      } else {
        instance.dataList = null;
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.totalPage = jsonParser.getValueAsInt();
    } else {
      // Names not matched above, unknown ones included, are passed on to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookListModeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the object, as in the parent
    // mapper call below, so the fields are written into that object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // currentPage and totalPage are primitives and are always written, as 0 when unset.
    jsonGenerator.writeNumberField("currentPage", object.currentPage);
    List<BookListModeItem> lslist = object.dataList;
    // A null list omits the dataList key. Null elements are skipped, so a list [a, null, b] is
    // written as two objects and reads back with two entries.
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (BookListModeItem lsElement : lslist) {
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKLISTMODEITEM__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPage", object.totalPage);
    // Passing false makes the BaseResponse fields part of this same object instead of a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
