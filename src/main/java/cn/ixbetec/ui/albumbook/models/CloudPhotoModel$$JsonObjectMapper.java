/*
 * Reads and writes CloudPhotoModel objects as JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse walks one JSON object token by token and hands each field to
 * parseField. parseField matches the key against eleven names and stores the coerced value through
 * the model's setters; it ignores any other key. serialize writes the same eleven keys back: the
 * numeric and boolean fields always, the three strings only when they are non-null.
 */
package cn.ixbetec.ui.albumbook.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CloudPhotoModel$$JsonObjectMapper extends JsonMapper<CloudPhotoModel> {

  @Override
  public CloudPhotoModel parse(JsonParser jsonParser) throws IOException {
    CloudPhotoModel instance = new CloudPhotoModel();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // on a value, as when the response mapper calls in for a list element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as an array, a number or JSON null, is skipped whole
    // and yields null instead of an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField has read a scalar, this does nothing. For an object or array under a key,
      // it consumes the whole subtree, so the loop's next token is the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CloudPhotoModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Values are coerced rather than type-checked: an unconvertible number becomes 0, an
    // unconvertible boolean becomes false, and a JSON null string stays null.
    if ("containsShotTime".equals(fieldName)) {
      instance.setContainsShotTime(jsonParser.getValueAsBoolean());
    } else if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("localurl".equals(fieldName)) {
      instance.setLocalurl(jsonParser.getValueAsString(null));
    } else if ("originalTime".equals(fieldName)) {
      instance.setOriginalTime(jsonParser.getValueAsLong());
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.getValueAsString(null));
    } else if ("rotate".equals(fieldName)) {
      instance.setRotate(jsonParser.getValueAsInt());
    } else if ("uploadtime".equals(fieldName)) {
      instance.setUploadtime(jsonParser.getValueAsLong());
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    } else if ("userRotate".equals(fieldName)) {
      instance.setUserRotate(jsonParser.getValueAsInt());
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(CloudPhotoModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so a caller can add them to an
    // object it has already opened and will close itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("containsShotTime", object.getContainsShotTime());
    jsonGenerator.writeNumberField("height", object.getHeight());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getLocalurl() != null) {
      jsonGenerator.writeStringField("localurl", object.getLocalurl());
    }
    jsonGenerator.writeNumberField("originalTime", object.getOriginalTime());
    if (object.getRemark() != null) {
      jsonGenerator.writeStringField("remark", object.getRemark());
    }
    jsonGenerator.writeNumberField("rotate", object.getRotate());
    jsonGenerator.writeNumberField("uploadtime", object.getUploadtime());
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    jsonGenerator.writeNumberField("userRotate", object.getUserRotate());
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
