/*
 * Reads and writes BookPriceObj JSON with Jackson's streaming API. parse walks one object and
 * passes each key to parseField, which sets name, summary, bookSize, bookPrice or pagePrice and
 * ignores any other key. serialize always writes the three numeric fields and writes the two
 * strings only when they are non-null.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookPriceObj$$JsonObjectMapper extends JsonMapper<BookPriceObj> {
  @Override
  public BookPriceObj parse(JsonParser jsonParser) throws IOException {
    BookPriceObj instance = new BookPriceObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, gives null after being skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array under an unknown key is skipped whole, so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookPriceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookPrice".equals(fieldName)) {
      // The number is read as a double and narrowed to float, so 0.1 is stored as the nearest
      // float; a value that cannot be converted gives 0.
      instance.setBookPrice((float) jsonParser.getValueAsDouble());
    } else if ("bookSize".equals(fieldName)) {
      instance.setBookSize(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("pagePrice".equals(fieldName)) {
      instance.setPagePrice((float) jsonParser.getValueAsDouble());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(BookPriceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the braces are left out, so a caller can embed these keys in its
    // own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("bookPrice", object.getBookPrice());
    jsonGenerator.writeNumberField("bookSize", object.getBookSize());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("pagePrice", object.getPagePrice());
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
