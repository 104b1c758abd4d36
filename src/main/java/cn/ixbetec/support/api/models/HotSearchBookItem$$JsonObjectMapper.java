/*
 * Converts HotSearchBookItem to and from JSON, using its getters and setters because its fields
 * are private. parse walks the keys and parseField calls the matching setter; other keys are
 * ignored. serialize writes the same five keys in order, leaving out null strings and always
 * writing bookType and themeId.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class HotSearchBookItem$$JsonObjectMapper extends JsonMapper<HotSearchBookItem> {

  @Override
  public HotSearchBookItem parse(JsonParser jsonParser) throws IOException {
    HotSearchBookItem instance = new HotSearchBookItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value gives null after being skipped.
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
  public void parseField(HotSearchBookItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookId".equals(fieldName)) {
      // bookId and book_id are separate keys with separate setters; input carrying both keeps
      // both, and input with one leaves the other null.
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookTitle".equals(fieldName)) {
      instance.setBookTitle(jsonParser.getValueAsString(null));
    } else if ("bookType".equals(fieldName)) {
      // A missing key leaves 0, and null or non-numeric text gives 0 through getValueAsInt.
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("book_id".equals(fieldName)) {
      instance.setBook_id(jsonParser.getValueAsString(null));
    } else if ("themeId".equals(fieldName)) {
      instance.setThemeId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(HotSearchBookItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    if (object.getBookTitle() != null) {
      jsonGenerator.writeStringField("bookTitle", object.getBookTitle());
    }
    // bookType and themeId are primitives and are always written, as 0 when never set.
    jsonGenerator.writeNumberField("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jsonGenerator.writeStringField("book_id", object.getBook_id());
    }
    jsonGenerator.writeNumberField("themeId", object.getThemeId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
