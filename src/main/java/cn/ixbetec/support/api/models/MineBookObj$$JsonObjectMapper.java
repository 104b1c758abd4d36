/*
 * Reads and writes MineBookObj as JSON through LoganSquare and maps name, typeId and a dataList
 * array, whose elements go through the BookObj mapper. parse loops over the fields of the object,
 * hands each one to parseField and then skips anything left unread. serialize writes only fields
 * that are not null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class MineBookObj$$JsonObjectMapper extends JsonMapper<MineBookObj> {
  private static final JsonMapper<BookObj> BOOK_OBJ_MAPPER = LoganSquare.mapperFor(BookObj.class);

  @Override
  public MineBookObj parse(JsonParser jsonParser) throws IOException {
    MineBookObj instance = new MineBookObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MineBookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A dataList that is not an array, JSON null for example, sets the list to null and not to
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<BookObj> list = new ArrayList<BookObj>();
        // Each nextToken moves onto the first token of the next element, and that element is
        // handed to the BookObj mapper until the closing bracket is reached.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(BOOK_OBJ_MAPPER.parse(jsonParser));
        }
        instance.setDataList(list);
      } else {
        instance.setDataList((List<BookObj>) null);
      }
    } else if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or for a nested array or object, so name
      // can end up null.
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("typeId".equals(fieldName)) {
      instance.setTypeId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MineBookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if (writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<BookObj> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (BookObj bookobj : lista) {
        // Null elements are dropped, so a list of three books with one null in it writes an array
        // of two.
        if (bookobj != null) {
          BOOK_OBJ_MAPPER.serialize(bookobj, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getTypeId() != null) {
      jsonGenerator.writeStringField("typeId", object.getTypeId());
    }
    if (writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
