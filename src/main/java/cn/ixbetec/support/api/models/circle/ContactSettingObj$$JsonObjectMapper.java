/*
 * Reads and writes ContactSettingObj as a flat JSON object with five keys, with no nested mappers
 * and no parent type. Keys it does not know are ignored and their values skipped, and the flag and
 * initSelected properties never appear.
 */
package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ContactSettingObj$$JsonObjectMapper extends JsonMapper<ContactSettingObj> {
  @Override
  public ContactSettingObj parse(JsonParser jsonParser) throws IOException {
    ContactSettingObj instance = new ContactSettingObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and yields null.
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
  public void parseField(ContactSettingObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataType".equals(fieldName)) {
      // Integer keys use getValueAsInt, so a null or non-numeric value becomes 0. String keys use
      // getValueAsString with a null default.
      instance.setDataType(jsonParser.getValueAsInt());
    } else if ("fieldId".equals(fieldName)) {
      instance.setFieldId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.getValueAsInt());
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ContactSettingObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The three integers are always written, while name and value are left out when null. An
    // object parsed without fieldId is therefore written back with fieldId 0.
    jsonGenerator.writeNumberField("dataType", object.getDataType());
    jsonGenerator.writeNumberField("fieldId", object.getFieldId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("selected", object.getSelected());
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
