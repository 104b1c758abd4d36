/*
 * Maps TimePhotoStateObj to and from a flat JSON object with the keys id, imageUrl, isChange and
 * selected. Keys with any other name are ignored, because no parent mapper is consulted.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class TimePhotoStateObj$$JsonObjectMapper extends JsonMapper<TimePhotoStateObj> {
  @Override
  public TimePhotoStateObj parse(JsonParser jsonParser) throws IOException {
    TimePhotoStateObj instance = new TimePhotoStateObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and returns null.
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
  public void parseField(TimePhotoStateObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("imageUrl".equals(fieldName)) {
      instance.setImageUrl(jsonParser.getValueAsString((String) null));
    } else if ("isChange".equals(fieldName)) {
      // isChange is assigned directly, but setSelected flips it, so key order matters.
      // {"isChange":false,"selected":1} ends with isChange true, while
      // {"selected":1,"isChange":false} ends with it false.
      instance.isChange = jsonParser.getValueAsBoolean();
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(TimePhotoStateObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
    }
    // isChange is written before selected, so parsing this output again flips isChange once more.
    jsonGenerator.writeBooleanField("isChange", object.isChange);
    jsonGenerator.writeNumberField("selected", object.getSelected());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
