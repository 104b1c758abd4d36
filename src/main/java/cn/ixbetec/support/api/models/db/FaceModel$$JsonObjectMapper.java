/*
 * Converts FaceModel to and from JSON with Jackson's streaming parser and generator for
 * LoganSquare. parse walks one JSON object, handing each member to parseField, which sets the
 * matching field and ignores unknown names. serialize always writes age but leaves out any string
 * field that is null.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class FaceModel$$JsonObjectMapper extends JsonMapper<FaceModel> {

  @Override
  public FaceModel parse(JsonParser jsonParser) throws IOException {
    FaceModel instance = new FaceModel();
    // A fresh parser has no current token yet, so it is advanced once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as an array or a string, is skipped whole and yields
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String field = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, field, jsonParser);
      // After parseField, this skips the rest of a nested object or array, including one under an
      // unknown name, so the loop resumes at the next member name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(FaceModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // age is a primitive float, so it is written even when it is 0.
    jsonGenerator.writeNumberField("age", object.age);
    if (object.faceId != null) {
      jsonGenerator.writeStringField("faceId", object.faceId);
    }
    if (object.faceInfoEx != null) {
      jsonGenerator.writeStringField("faceInfoEx", object.faceInfoEx);
    }
    if (object.photoId != null) {
      jsonGenerator.writeStringField("photoId", object.photoId);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(FaceModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("age".equals(fieldName)) {
      // A JSON number is narrowed from double to float; a value that cannot be read as a number
      // gives 0.
      object.age = (float) jsonParser.getValueAsDouble();
    } else if ("faceId".equals(fieldName)) {
      // A JSON null gives a null field through the null default.
      object.faceId = jsonParser.getValueAsString(null);
    } else if ("faceInfoEx".equals(fieldName)) {
      object.faceInfoEx = jsonParser.getValueAsString(null);
    } else if ("photoId".equals(fieldName)) {
      object.photoId = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      object.url = jsonParser.getValueAsString(null);
    }
  }
}
