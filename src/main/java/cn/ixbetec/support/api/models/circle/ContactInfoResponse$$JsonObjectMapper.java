package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.FieldsItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Inherited BaseResponse fields are parsed and written by the parent mapper, inside the same JSON
 * object.
 */
public final class ContactInfoResponse$$JsonObjectMapper extends JsonMapper<ContactInfoResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  private static final JsonMapper<FieldsItem> FIELDSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldsItem.class);

  private static final JsonMapper<CircleContactObj> CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public ContactInfoResponse parse(g_2 jsonParser) throws f_2 {
    ContactInfoResponse instance = new ContactInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not start an object yields null rather than an empty instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(ContactInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("contactInfo".equals(fieldName)) {
      instance.setContactInfo(CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("fields".equals(fieldName)) {
      instance.setFields(FIELDSITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("isCircleAdmin".equals(fieldName)) {
      // The flags are stored as the raw ints; the boolean accessors apply the > 0 test later.
      instance.setIsCircleAdmin(jsonParser.m());
    } else if ("isCircleMember".equals(fieldName)) {
      instance.setIsCircleMember(jsonParser.m());
    } else if ("isOwner".equals(fieldName)) {
      instance.setIsOwner(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getContactInfo() != null) {
      jsonGenerator.b("contactInfo");
      CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    if (object.getFields() != null) {
      jsonGenerator.b("fields");
      FIELDSITEM__JSONOBJECTMAPPER.serialize(object.getFields(), jsonGenerator, true);
    }
    // Reads the int fields directly, because the is...() accessors return booleans; these three
    // keys are always written, even when zero.
    jsonGenerator.a("isCircleAdmin", object.isCircleAdmin);
    jsonGenerator.a("isCircleMember", object.isCircleMember);
    jsonGenerator.a("isOwner", object.isOwner);
    // false makes the parent write its fields into this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
