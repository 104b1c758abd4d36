/*
 * Converts HomeModuleItem to and from JSON, covering its seven public scalar fields. parse walks
 * the object's keys and parseField stores each value straight into the matching field. serialize
 * writes them back in the same order, leaving out null strings and always writing the three ints.
 * moduleDataObj has no key here, so a parsed item has it null and it is never written.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class HomeModuleItem$$JsonObjectMapper extends JsonMapper<HomeModuleItem> {

  @Override
  public HomeModuleItem parse(JsonParser jsonParser) throws IOException {
    HomeModuleItem instance = new HomeModuleItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Returns null for a non-object value instead of an item with default fields.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField left unread, which keeps the loop on key names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeModuleItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("append".equals(fieldName)) {
      instance.append = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      // data is read as a plain string: if the JSON holds an object here, getValueAsString gives
      // null and the object is skipped by parse, so "data": {...} ends up as null.
      instance.data = jsonParser.getValueAsString(null);
    } else if ("moduleDesc".equals(fieldName)) {
      instance.moduleDesc = jsonParser.getValueAsString(null);
    } else if ("moduleId".equals(fieldName)) {
      instance.moduleId = jsonParser.getValueAsString(null);
    } else if ("recommend".equals(fieldName)) {
      // A missing key leaves 0; text that does not parse as a number also gives 0.
      instance.recommend = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(HomeModuleItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // append, recommend and type are primitives, so each is written even when the source had no
    // such key, and appears as 0.
    jsonGenerator.writeNumberField("append", object.append);
    if (object.data != null) {
      jsonGenerator.writeStringField("data", object.data);
    }
    if (object.moduleDesc != null) {
      jsonGenerator.writeStringField("moduleDesc", object.moduleDesc);
    }
    if (object.moduleId != null) {
      jsonGenerator.writeStringField("moduleId", object.moduleId);
    }
    jsonGenerator.writeNumberField("recommend", object.recommend);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
