/*
 * LoganSquare mapper for PublishObj that maps no fields. parse returns an empty PublishObj for any
 * JSON object and null for anything else. serialize writes either {} or nothing, depending on
 * writeStartAndEnd.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishObj$$JsonObjectMapper extends JsonMapper<PublishObj> {

  @Override
  public PublishObj parse(JsonParser jsonParser)  throws IOException {
    PublishObj instance = new PublishObj();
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
      // parseField consumes nothing, so nested objects or arrays under any key are skipped whole
      // here to keep the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublishObj instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(PublishObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
