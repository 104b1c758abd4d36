/*
 * Reads and writes QQPhotoBookItem JSON: a numeric "pages" field plus whatever
 * BaseBookItem$$JsonObjectMapper handles. parseField stores pages and hands every other name to
 * the base book mapper. _serialize always writes pages, then the base fields inside the same
 * object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QQPhotoBookItem$$JsonObjectMapper extends JsonMapper<QQPhotoBookItem> {
  @Override
  public QQPhotoBookItem parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static QQPhotoBookItem _parse(JsonParser jsonParser) throws IOException {
    QQPhotoBookItem instance = new QQPhotoBookItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left after parseField.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(QQPhotoBookItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pages".equals(fieldName)) {
      // pages takes the value of the parser's k() for the current token.
      instance.setPages(jsonParser.k());
    } else {
      BaseBookItem$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QQPhotoBookItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(QQPhotoBookItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("pages", object.getPages());
    // Passing false keeps the base mapper from writing its own braces, so its fields join this
    // object.
    BaseBookItem$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
