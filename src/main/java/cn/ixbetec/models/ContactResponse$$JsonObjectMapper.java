/*
 * LoganSquare mapper for ContactResponse, a response that carries a list of UserObj entries.
 * Parsing dispatches each field by name: dataList is built element by element with UserObj's
 * mapper, and every other name goes to BaseResponse's mapper. Serializing writes the list and then
 * the inherited fields inside one JSON object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContactResponse$$JsonObjectMapper extends JsonMapper<ContactResponse> {
  @Override
  public ContactResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static ContactResponse _parse(JsonParser jsonParser) throws IOException {
    ContactResponse instance = new ContactResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object is skipped and yields null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  public static void parseField(ContactResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Built as an ArrayList because setDataList takes that type; a non-array value such as JSON
      // null stores null.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<UserObj> collection1 = new ArrayList<UserObj>();
        UserObj tmp1;
        // Each element goes through UserObj's mapper and its return value is added as is.
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          tmp1 = UserObj$$JsonObjectMapper._parse(jsonParser);
          collection1.add(tmp1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Inherited response fields are parsed by BaseResponse's mapper in the same pass.
      BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(ContactResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<UserObj> lslocaldataList = object.getDataList();
    // A null list writes no dataList key; an empty list writes an empty array.
    if (lslocaldataList != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (UserObj lslocaldataListItem : lslocaldataList) {
        // Null users are skipped, so the written array can be shorter than the list.
        if (lslocaldataListItem != null) {
          UserObj$$JsonObjectMapper._serialize(lslocaldataListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Passing false keeps the base fields inside this object instead of opening a second one.
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
