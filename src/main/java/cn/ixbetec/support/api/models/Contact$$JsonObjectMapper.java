/*
 * Reads and writes Contact as a flat JSON object of five strings and two ints. parse advances to
 * the object, then for each field moves to its value and hands it to parseField. parseField sets
 * the matching property and ignores unknown names. serialize writes the non-null strings and both
 * ints. The private key field takes no part in either direction.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {

  @Override
  public Contact parse(JsonParser jsonParser) throws IOException {
    Contact instance = new Contact();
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
      // Moves past the object or array value of an ignored field, so the next nextToken lands on a
      // field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Contact instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("avatar".equals(fieldName)) {
      instance.setAvatar(jsonParser.getValueAsString(null));
    }
    else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    }
    else if ("nickName".equals(fieldName)) {
      instance.setNickName(jsonParser.getValueAsString(null));
    }
    else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    }
    else if ("relationship".equals(fieldName)) {
      // relationship and type fall back to 0 when the JSON value is null or not a number.
      instance.setRelationship(jsonParser.getValueAsInt());
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    }
    else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Contact object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAvatar() != null) {
      jsonGenerator.writeStringField("avatar", object.getAvatar());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getNickName() != null) {
      jsonGenerator.writeStringField("nickName", object.getNickName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    // Both ints are always written, so a contact parsed from JSON without relationship is written
    // out with relationship 0.
    jsonGenerator.writeNumberField("relationship", object.getRelationship());
    jsonGenerator.writeNumberField("type", object.getType());
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
