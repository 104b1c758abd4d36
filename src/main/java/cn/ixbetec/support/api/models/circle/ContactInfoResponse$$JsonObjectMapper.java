/*
 * Maps ContactInfoResponse to and from JSON. It covers the contact object, the field definitions
 * and three integer role flags, and sends every other key to the base response mapper. Nested
 * objects go to the contact and field-item mappers. parse drives parseField key by key, and
 * serialize writes this class's keys before the parent's.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.FieldsItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ContactInfoResponse$$JsonObjectMapper extends JsonMapper<ContactInfoResponse> {
  /**
   * Handles keys not named below on parse and appends the inherited fields on serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<FieldsItem> FIELDSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldsItem.class);

  private static final JsonMapper<CircleContactObj> CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public ContactInfoResponse parse(JsonParser jsonParser) throws IOException {
    ContactInfoResponse instance = new ContactInfoResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not a JSON object is skipped and produces null.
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
  public void parseField(ContactInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contactInfo".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, is stored as is.
      instance.setContactInfo(CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("fields".equals(fieldName)) {
      instance.setFields(FIELDSITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("isCircleAdmin".equals(fieldName)) {
      // getValueAsInt converts numbers and numeric strings and yields 0 for null or anything it
      // cannot convert. An absent key leaves the field at 0, so in both cases the flag reads as
      // false.
      instance.setIsCircleAdmin(jsonParser.getValueAsInt());
    } else if ("isCircleMember".equals(fieldName)) {
      instance.setIsCircleMember(jsonParser.getValueAsInt());
    } else if ("isOwner".equals(fieldName)) {
      instance.setIsOwner(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContactInfo() != null) {
      jsonGenerator.writeFieldName("contactInfo");
      CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    if (object.getFields() != null) {
      jsonGenerator.writeFieldName("fields");
      FIELDSITEM__JSONOBJECTMAPPER.serialize(object.getFields(), jsonGenerator, true);
    }
    // The raw integer fields are written rather than the boolean getters, so a stored 2 is written
    // as 2. All three flags are always present, as 0 when never set.
    jsonGenerator.writeNumberField("isCircleAdmin", object.isCircleAdmin);
    jsonGenerator.writeNumberField("isCircleMember", object.isCircleMember);
    jsonGenerator.writeNumberField("isOwner", object.isOwner);
    // The parent's fields are written inside this same object, after the flags.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
