/*
 * Reads and writes QQPhotoBookImportResponse JSON: a numeric "progress" plus the fields
 * BaseResponse$$JsonObjectMapper handles. parseField stores progress and defers all other names to
 * the base mapper. _serialize always writes progress, then lets the base mapper add its fields to
 * the same object.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QQPhotoBookImportResponse$$JsonObjectMapper extends JsonMapper<QQPhotoBookImportResponse> {
  @Override
  public QQPhotoBookImportResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static QQPhotoBookImportResponse _parse(JsonParser jsonParser) throws IOException {
    QQPhotoBookImportResponse instance = new QQPhotoBookImportResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over whatever nested value parseField didn't consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(QQPhotoBookImportResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("progress".equals(fieldName)) {
      // The result of the parser's m() is narrowed to float, so precision beyond float is lost.
      instance.setProgress((float) jsonParser.m());
    } else {
      BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QQPhotoBookImportResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(QQPhotoBookImportResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when never set, in which case it is 0.0.
    jsonGenerator.writeNumberField("progress", object.getProgress());
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
