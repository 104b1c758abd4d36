/*
 * Reads and writes BookPriceObj as a flat JSON object using Jackson's streaming API. parse steps
 * through the object's fields and calls parseField for each, which stores the five known values
 * through the setters. serialize writes them back through the getters. No parent mapper is
 * consulted, so only these five names are handled.
 */
package cn.ixbetec.support.api.models;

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
    // A non-object value, JSON null included, yields null instead of an empty instance.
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
  public void parseField(BookPriceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookPrice".equals(fieldName)) {
      // The value is read as a double and narrowed to float, so 12.345678901 is stored as about
      // 12.345679.
      instance.setBookPrice((float) jsonParser.getValueAsDouble());
    } else if ("bookSize".equals(fieldName)) {
      instance.setBookSize(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("pagePrice".equals(fieldName)) {
      instance.setPagePrice((float) jsonParser.getValueAsDouble());
    } else if ("summary".equals(fieldName)) {
      // There is no else branch, so unrecognized names are dropped, and the skipChildren call in
      // parse steps over any object or array they hold.
      instance.setSummary(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BookPriceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are always written. The two strings are omitted when null, so they come back
    // as null after a round trip.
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
