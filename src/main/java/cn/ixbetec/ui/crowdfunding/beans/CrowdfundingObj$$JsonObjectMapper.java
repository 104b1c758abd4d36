/*
 * LoganSquare mapper between JSON and CrowdfundingObj. parse goes through the object's fields, and
 * parseField sets the six known ones and ignores the rest. The nested bookObj is read and written
 * by the ActivitiesBookObj mapper, so it keeps dataId, phase, type and the inherited BookObj
 * fields. serialize writes the two counts every time and writes the string fields and bookObj only
 * when they are not null.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CrowdfundingObj$$JsonObjectMapper extends JsonMapper<CrowdfundingObj> {
  /**
   * Loaded once when the class is first used, and shared by parse and serialize for the nested
   * book.
   */
  private static final JsonMapper<ActivitiesBookObj> ACTIVITIES_BOOK_OBJ_MAPPER = LoganSquare.mapperFor(ActivitiesBookObj.class);

  @Override
  public CrowdfundingObj parse(JsonParser jsonParser) throws IOException {
    CrowdfundingObj instance = new CrowdfundingObj();
    // A fresh parser has no current token, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested bookObj is parsed, the parser is already on that object's closing brace.
      // For unknown fields this call skips their nested values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bookObj".equals(fieldName)) {
      // If bookObj is JSON null or not an object, the nested mapper returns null and the field is
      // cleared.
      instance.setBookObj(ACTIVITIES_BOOK_OBJ_MAPPER.parse(jsonParser));
    } else if ("chipsCount".equals(fieldName)) {
      instance.setChipsCount(jsonParser.getValueAsLong());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString((String) null));
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.getValueAsString((String) null));
    } else if ("expirationDay".equals(fieldName)) {
      instance.setExpirationDay(jsonParser.getValueAsString((String) null));
    } else if ("maxCount".equals(fieldName)) {
      instance.setMaxCount(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(CrowdfundingObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Reads the package-private field directly, because getBookObj returns the wider BookObj type.
    if (object.bookObj != null) {
      jsonGenerator.writeFieldName("bookObj");
      // true makes the nested mapper open and close its own braces after the field name.
      ACTIVITIES_BOOK_OBJ_MAPPER.serialize(object.bookObj, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("chipsCount", object.getChipsCount());
    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    if (object.getExpirationDay() != null) {
      jsonGenerator.writeStringField("expirationDay", object.getExpirationDay());
    }
    jsonGenerator.writeNumberField("maxCount", object.getMaxCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
