/*
 * Converts HotSearchResponse to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks the fields of one object and hands each name to
 * parseField. parseField fills the three list properties itself and passes every other name to the
 * BaseResponse mapper. serialize writes the three lists first, then asks the BaseResponse mapper
 * to append its fields into the same object. The element and parent mappers are looked up once and
 * shared by all calls.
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

public final class HotSearchResponse$$JsonObjectMapper extends JsonMapper<HotSearchResponse> {
  /**
   * The parent mapper handles the inherited BaseResponse fields in both directions, so this class
   * never touches them directly.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HotSearchItem> hotSearchItemMapper = LoganSquare.mapperFor(HotSearchItem.class);
  private static final JsonMapper<HotSearchBookItem> hotSearchBookItemMapper = LoganSquare.mapperFor(HotSearchBookItem.class);
  private static final JsonMapper<UserObj> userObjMapper = LoganSquare.mapperFor(UserObj.class);

  @Override
  public HotSearchResponse parse(JsonParser jsonParser) throws IOException {
    HotSearchResponse instance = new HotSearchResponse();
    // A fresh parser has no current token yet, so it takes one step to reach the first token. A
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or a number, is skipped and returns
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves to its value and lets parseField consume it.
    // skipChildren then jumps over any object or array value that parseField ignored, so the next
    // nextToken lands on the following field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HotSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookList".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null rather than to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HotSearchBookItem> collection0 = new ArrayList<HotSearchBookItem>();
        // Each nextToken moves onto the first token of an element, and the element mapper consumes
        // up to its matching end. For [{...},{...}] the list gets two items, and an element that
        // is not an object is stored as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HotSearchBookItem item1 = hotSearchBookItemMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setBookList(collection0);
      } else {
        instance.setBookList(null);
      }
    } else if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HotSearchItem> collection0 = new ArrayList<HotSearchItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HotSearchItem item1 = hotSearchItemMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setDataList(collection0);
      } else {
        instance.setDataList(null);
      }
    } else if ("userList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserObj> collection0 = new ArrayList<UserObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserObj item1 = userObjMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setUserList(collection0);
      } else {
        instance.setUserList(null);
      }
    } else {
      // Names not handled here, unknown ones included, go to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HotSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a subclass mapper is writing into an object it has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HotSearchBookItem> lBookList = object.getBookList();
    // A null list is left out entirely, while an empty list is written as []. Null elements are
    // dropped, so [a, null, b] is written with two entries.
    if (lBookList != null) {
      jsonGenerator.writeFieldName("bookList");
      jsonGenerator.writeStartArray();
      for (HotSearchBookItem element : lBookList) {
        if (element != null) {
          hotSearchBookItemMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HotSearchItem> lDataList = object.getDataList();
    if (lDataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (HotSearchItem element : lDataList) {
        if (element != null) {
          hotSearchItemMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<UserObj> lUserList = object.getUserList();
    if (lUserList != null) {
      jsonGenerator.writeFieldName("userList");
      jsonGenerator.writeStartArray();
      for (UserObj element : lUserList) {
        if (element != null) {
          userObjMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false makes the parent mapper add its fields to this object instead of opening a
    // nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
