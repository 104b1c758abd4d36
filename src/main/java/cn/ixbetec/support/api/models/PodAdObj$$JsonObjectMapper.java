/*
 * Converts PodAdObj to and from JSON. parse requires an opening object and feeds each field to
 * parseField, which sets the matching property. serialize always writes adID and the four float
 * dimensions, and writes adType and imageUrl only when they are non-null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodAdObj$$JsonObjectMapper extends JsonMapper<PodAdObj> {
  @Override
  public PodAdObj parse(JsonParser jsonParser) throws IOException {
    PodAdObj object = new PodAdObj();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void serialize(PodAdObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The int adID is written as an integer, and the float fields are written as JSON numbers in
    // key order.
    jsonGenerator.writeNumberField("adID", object.getAdID());
    if (object.getAdType() != null) {
      jsonGenerator.writeStringField("adType", object.getAdType());
    }
    jsonGenerator.writeNumberField("height", object.getHeight());
    if (object.getImageUrl() != null) {
      jsonGenerator.writeStringField("imageUrl", object.getImageUrl());
    }
    jsonGenerator.writeNumberField("left", object.getLeft());
    jsonGenerator.writeNumberField("top", object.getTop());
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(PodAdObj object, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("adID".equals(fieldName)) {
      object.setAdID(jsonParser.getValueAsInt());
    } else if ("adType".equals(fieldName)) {
      object.setAdType(jsonParser.getValueAsString(null));
    } else if ("height".equals(fieldName)) {
      // Dimensions are read as double and narrowed to float, so 12.5 stays 12.5, extra precision
      // is lost, and a value beyond float range becomes infinity. Non-numeric values give 0.
      object.setHeight((float) jsonParser.getValueAsDouble());
    } else if ("imageUrl".equals(fieldName)) {
      object.setImageUrl(jsonParser.getValueAsString(null));
    } else if ("left".equals(fieldName)) {
      object.setLeft((float) jsonParser.getValueAsDouble());
    } else if ("top".equals(fieldName)) {
      object.setTop((float) jsonParser.getValueAsDouble());
    } else if ("width".equals(fieldName)) {
      object.setWidth((float) jsonParser.getValueAsDouble());
    }
  }
}
