/*
 * Reads and writes PPTBookUpdateObj as JSON with Jackson's streaming API. parse visits each key of
 * one object and delegates to parseField, and serialize emits every non-null property. All four
 * properties are held as strings, whatever JSON type they arrive as.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class PPTBookUpdateObj$$JsonObjectMapper extends JsonMapper<PPTBookUpdateObj> {
  @Override
  public PPTBookUpdateObj parse(JsonParser jsonParser) throws IOException {
    PPTBookUpdateObj instance = new PPTBookUpdateObj();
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
  public void parseField(PPTBookUpdateObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookCover".equals(fieldName)) {
      instance.setBookCover(jsonParser.getValueAsString(null));
    } else if ("bookId".equals(fieldName)) {
      // getValueAsString also accepts numbers, so a bookId of 1003288666 sent as a bare number is
      // kept as the text "1003288666". JSON null, objects and arrays give null.
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("podId".equals(fieldName)) {
      instance.setPodId(jsonParser.getValueAsString(null));
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PPTBookUpdateObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so a caller can place them inside
    // an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBookCover() != null) {
      jsonGenerator.writeStringField("bookCover", object.getBookCover());
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    // Values go out as JSON strings, so a podId that came in as the number 110256 is written back
    // quoted as "110256".
    if (object.getPodId() != null) {
      jsonGenerator.writeStringField("podId", object.getPodId());
    }
    if (object.getPodType() != null) {
      jsonGenerator.writeStringField("podType", object.getPodType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
