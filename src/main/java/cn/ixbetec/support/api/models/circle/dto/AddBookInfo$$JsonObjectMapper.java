/*
 * Reads and writes AddBookInfo as JSON: a nested book, a nested user and a date number in seconds.
 * The book and user go through their own mappers, which are looked up once when the class loads,
 * while the date is a plain number. parse loops over the fields and calls parseField for each one,
 * ignoring names it does not know. serialize writes the nested objects only when they are set.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AddBookInfo$$JsonObjectMapper extends JsonMapper<AddBookInfo> {
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public AddBookInfo parse(JsonParser jp) throws IOException {
    AddBookInfo instance = new AddBookInfo();
    // Moves a fresh parser onto its first token. A parser a caller has already positioned is left
    // where it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object, such as JSON null, is skipped and gives null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips what remains of a value parseField did not consume, such as an object under an
      // unknown key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddBookInfo instance, String fieldName, JsonParser jp) throws IOException {
    if ("bookInfo".equals(fieldName)) {
      instance.setBookInfo(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("date".equals(fieldName)) {
      // getValueAsLong turns a numeric string into its number and gives 0 for null or for text
      // that is not a number. For example, "date":"1600" stores 1600 and "date":null stores 0.
      instance.setDate(jp.getValueAsLong());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(AddBookInfo object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getBookInfo() != null) {
      jgen.writeFieldName("bookInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(object.getBookInfo(), jgen, true);
    }

    // Always written, even when zero, because a primitive long has no absent state. The value
    // is the field, so it is in the seconds that parse reads.
    jgen.writeNumberField("date", object.date);
    // A missing user is left out rather than written as null, so parsing the output leaves it null
    // again.
    if (object.getUserInfo() != null) {
      jgen.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
