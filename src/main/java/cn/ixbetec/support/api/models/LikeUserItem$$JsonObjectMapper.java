/*
 * Converts LikeUserItem to and from JSON through LoganSquare on top of Jackson's streaming parser
 * and generator, and hands the nested userInfo object to the UserObj mapper. parse walks the
 * fields of one object and routes each one to parseField, while serialize writes date every time
 * and userInfo only when it is set.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class LikeUserItem$$JsonObjectMapper extends JsonMapper<LikeUserItem> {
  /**
   * Looked up once when the class loads, then shared by every parse and serialize call for the
   * nested userInfo value.
   */
  private static final JsonMapper<UserObj> USER_OBJ_MAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public LikeUserItem parse(JsonParser jsonParser) throws IOException {
    LikeUserItem instance = new LikeUserItem();
    // A fresh parser has no current token yet, so it moves forward once; a parser already placed
    // on a value by an enclosing mapper stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null, has its contents skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever part of an array or object value parseField left unread, so unknown nested
      // fields do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LikeUserItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // A date field that is absent keeps the long default of 0.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(USER_OBJ_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(LikeUserItem object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if (writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }
    // date is written even when it is 0, because a long has no unset state.
    jsonGenerator.writeNumberField("date", object.getDate());
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      USER_OBJ_MAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
