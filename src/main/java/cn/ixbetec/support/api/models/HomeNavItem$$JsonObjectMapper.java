/*
 * Converts HomeNavItem to and from JSON through its public fields. parse reads each key in turn
 * and passes its value to parseField, which stores errorCode as an int and the other four as
 * strings. serialize always writes errorCode and writes each string only when it is not null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class HomeNavItem$$JsonObjectMapper extends JsonMapper<HomeNavItem> {

  @Override
  public HomeNavItem parse(JsonParser jsonParser) throws IOException {
    HomeNavItem instance = new HomeNavItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object gives null after skipping the value.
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
  public void parseField(HomeNavItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("errorCode".equals(fieldName)) {
      // getValueAsInt also converts numeric text, so "12" gives 12, while null or non-numeric text
      // gives 0.
      instance.errorCode = jsonParser.getValueAsInt();
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.getValueAsString(null);
    } else if ("info".equals(fieldName)) {
      // Non-string scalars are kept as their text, and objects, arrays and null give null.
      instance.info = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(HomeNavItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a source that lacked errorCode comes back with "errorCode":0.
    jsonGenerator.writeNumberField("errorCode", object.errorCode);
    if (object.iconUrl != null) {
      jsonGenerator.writeStringField("iconUrl", object.iconUrl);
    }
    if (object.info != null) {
      jsonGenerator.writeStringField("info", object.info);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
