/*
 * Maps MyInfoResponse to and from JSON for LoganSquare using Jackson's streaming API. _parse
 * visits each key of one object, lets parseField store the value, and skips any unread nested
 * content. Keys this mapper does not handle go to BaseResponse's mapper. The nested user goes
 * through UserObj's mapper. Serialization always writes the int fields, writes dataList, strings
 * and the user only when non-null, and finishes with the base fields in the same object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyInfoResponse$$JsonObjectMapper extends JsonMapper<MyInfoResponse> {
  @Override
  public MyInfoResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static MyInfoResponse _parse(JsonParser jsonParser) throws IOException {
    MyInfoResponse instance = new MyInfoResponse();
    // Steps onto the first token only if the parser has not started; otherwise the current token
    // is used as is.
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // Returns null for a value that is not an object, after skipping it whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned on keys by passing over any object or array left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(MyInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("books".equals(fieldName)) {
          // The count and code fields are read with getIntValue, so each must be a JSON number; a
          // JSON null or a quoted number makes Jackson throw.
          instance.setBooks(jsonParser.getIntValue());
    } else if ("dataList".equals(fieldName)) {
          // Only an array builds a list; any other token, JSON null included, sets dataList to
          // null.
          if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY){
            List<Long> dataListCollection = new ArrayList<Long>();
              while(jsonParser.nextToken() != JsonToken.END_ARRAY){
                Long dataListItem ;
                     {
                      // JSON null elements are kept as null entries and other elements are read as
                      // longs, so [5,null] becomes a two-element list.
                      dataListItem = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getLongValue()) : null;
                     }
       dataListCollection.add(dataListItem);
              }
            instance.setDataList(dataListCollection);
          }else{
           instance.setDataList(null);
        }
    } else if ("followers".equals(fieldName)) {
          instance.setFollowers(jsonParser.getIntValue());
    } else if ("following".equals(fieldName)) {
          instance.setFollowing(jsonParser.getIntValue());
    } else if ("gender".equals(fieldName)) {
          instance.setGender(jsonParser.getIntValue());
    } else if ("relationship".equals(fieldName)) {
          instance.setRelationship(jsonParser.getIntValue());
    } else if ("resume".equals(fieldName)) {
          instance.setResume(jsonParser.getValueAsString(null));
    } else if ("userBgImage".equals(fieldName)) {
          instance.setUserBgImage(jsonParser.getValueAsString(null));
    } else if ("userInfo".equals(fieldName)) {
          // Starts the nested mapper on the value's opening brace; JSON null gives a null user.
          instance.setUserInfo(UserObj$$JsonObjectMapper._parse(jsonParser));
    } else {
      // Any other key goes to the base mapper, so inherited fields come from the same object.
      BaseResponse$$JsonObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(MyInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(MyInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    // Int fields are written unconditionally, so a count missing from the input goes out as 0.
    jsonGenerator.writeNumberField("books", object.getBooks());
    List<Long> dataListCollection = object.getDataList();
    if (dataListCollection != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (Long dataListItem : dataListCollection) {
        // Null entries are skipped, so a parsed [5,null] is written back as [5].
        if(dataListItem != null){
            jsonGenerator.writeNumber(dataListItem.longValue());
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("followers", object.getFollowers());
    jsonGenerator.writeNumberField("following", object.getFollowing());
    jsonGenerator.writeNumberField("gender", object.getGender());
    jsonGenerator.writeNumberField("relationship", object.getRelationship());
    if (object.getResume() != null) {
      jsonGenerator.writeStringField("resume", object.getResume());
    }

    if (object.getUserBgImage() != null) {
      jsonGenerator.writeStringField("userBgImage", object.getUserBgImage());
    }

    // The user is written only when present; its mapper opens and closes its own braces.
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      UserObj$$JsonObjectMapper._serialize(object.getUserInfo(), jsonGenerator, true);
    }
    // false keeps the base fields inside this object instead of opening a new one.
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
