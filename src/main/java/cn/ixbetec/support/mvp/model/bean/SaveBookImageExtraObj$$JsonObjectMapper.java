/*
 * Maps SaveBookImageExtraObj to and from JSON. The fields are public, so parseField assigns them
 * directly and serialize reads them directly instead of going through accessors. The three int
 * values are always written, and the URL only when it is non-null.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class SaveBookImageExtraObj$$JsonObjectMapper extends JsonMapper<SaveBookImageExtraObj> {
  @Override
  public SaveBookImageExtraObj parse(JsonParser jsonParser) throws IOException {
    SaveBookImageExtraObj instance = new SaveBookImageExtraObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input returns null rather than an empty image record.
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
  public void parseField(SaveBookImageExtraObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("img_height".equals(fieldName)) {
      instance.img_height = jsonParser.getValueAsInt();
    } else if ("img_orientation".equals(fieldName)) {
      // Any int is accepted: getValueAsInt does not limit the value to the angles listed on the
      // field, so 45 or -90 are stored as given.
      instance.img_orientation = jsonParser.getValueAsInt();
    } else if ("img_url".equals(fieldName)) {
      instance.img_url = jsonParser.getValueAsString(null);
    } else if ("img_width".equals(fieldName)) {
      instance.img_width = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(SaveBookImageExtraObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Ints are written even when zero, so an image parsed without a width or height serializes
    // with img_height and img_width set to 0.
    jsonGenerator.writeNumberField("img_height", object.img_height);
    jsonGenerator.writeNumberField("img_orientation", object.img_orientation);
    if (object.img_url != null) {
      jsonGenerator.writeStringField("img_url", object.img_url);
    }
    jsonGenerator.writeNumberField("img_width", object.img_width);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
