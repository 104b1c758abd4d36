/*
 * LoganSquare mapper that reads and writes CircleTimePhotoObj as JSON, handling only the ivPhoto
 * property through the type converter LoganSquare holds for ScaledImageView. parse and serialize
 * delegate to static _parse and _serialize, which other mappers can call directly to nest this
 * object inside their own.
 */
package cn.ixbetec.models;

import cn.ixbetec.views.ScaledImageView;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CircleTimePhotoObj$$JsonObjectMapper extends JsonMapper<CircleTimePhotoObj> {
  @Override
  public CircleTimePhotoObj parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static CircleTimePhotoObj _parse(JsonParser jsonParser) throws IOException {
    CircleTimePhotoObj instance = new CircleTimePhotoObj();
    // A parser that has not yet produced a token is advanced once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped whole and yields null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After each value, skipChildren drops any nested content parseField left unread, so an
      // unknown field cannot shift the loop onto the wrong token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(CircleTimePhotoObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other field name is ignored.
    if ("ivPhoto".equals(fieldName)) {
      instance.setIvPhoto((ScaledImageView) LoganSquare.typeConverterFor(ScaledImageView.class).parse(jsonParser));
    }
  }

  @Override
  public void serialize(CircleTimePhotoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(CircleTimePhotoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null ivPhoto is omitted; ivPhotoLabel and ivAction are never written.
    if (object.getIvPhoto() != null) {
      LoganSquare.typeConverterFor(ScaledImageView.class).serialize(object.getIvPhoto(), "ivPhoto", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
