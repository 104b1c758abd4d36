/*
 * Converts PodCoverObj to and from JSON. It handles its own coverType key and passes every other
 * key to the mapper LoganSquare supplies for the parent class PodPageObj.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PodCoverObj$$JsonObjectMapper extends JsonMapper<PodCoverObj> {
  /**
   * Looked up once when the class loads and shared by all calls.
   */
  private static final JsonMapper<PodPageObj> parentObjectMapper = LoganSquare.mapperFor(PodPageObj.class);

  @Override
  public PodCoverObj parse(JsonParser jsonParser) throws IOException {
    PodCoverObj object = new PodCoverObj();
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
  public void serialize(PodCoverObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("coverType", object.getCoverType());
    // Passing false makes the parent write only its fields, inside the object this method may have
    // opened, so one JSON object carries both sets.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(PodCoverObj object, String fieldName, JsonParser jsonParser)
      throws IOException {
    // Any key other than coverType goes to the parent's parseField, which fills parent fields on
    // this same object.
    if ("coverType".equals(fieldName)) {
      object.setCoverType(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }
}
