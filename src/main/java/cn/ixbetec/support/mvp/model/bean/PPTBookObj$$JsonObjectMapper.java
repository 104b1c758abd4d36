/*
 * Maps PPTBookObj to and from JSON with Jackson's streaming API. parse walks the keys of one
 * object and routes each to parseField, which sets the matching property through its setter.
 * serialize writes the properties back, leaving out null strings but always writing the three
 * numbers.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class PPTBookObj$$JsonObjectMapper extends JsonMapper<PPTBookObj> {
  @Override
  public PPTBookObj parse(JsonParser jsonParser) throws IOException {
    PPTBookObj instance = new PPTBookObj();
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
      // Unknown keys, or an object or array where a scalar was expected, are skipped here. The
      // next nextToken then lands on a key rather than inside the skipped value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PPTBookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("isActive".equals(fieldName)) {
      instance.setIsActive(jsonParser.getValueAsString(null));
    } else if ("pageCount".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "10" into 10. It gives 0 for null or for text
      // it cannot read, so a missing or unreadable page count looks like 0.
      instance.setPageCount(jsonParser.getValueAsInt());
    } else if ("podId".equals(fieldName)) {
      instance.setPodId(jsonParser.getValueAsLong());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsInt());
    } else if ("pptCoverImage".equals(fieldName)) {
      instance.setPptCoverImage(jsonParser.getValueAsString(null));
    } else if ("sizeName".equals(fieldName)) {
      instance.setSizeName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PPTBookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getIsActive() != null) {
      jsonGenerator.writeStringField("isActive", object.getIsActive());
    }
    // Primitives have no null state. Parsing {} and serializing it again yields pageCount, podId
    // and podType all as 0.
    jsonGenerator.writeNumberField("pageCount", object.getPageCount());
    jsonGenerator.writeNumberField("podId", object.getPodId());
    jsonGenerator.writeNumberField("podType", object.getPodType());
    if (object.getPptCoverImage() != null) {
      jsonGenerator.writeStringField("pptCoverImage", object.getPptCoverImage());
    }
    if (object.getSizeName() != null) {
      jsonGenerator.writeStringField("sizeName", object.getSizeName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
