package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * No parent mapper: unknown field names are ignored, and key is neither read nor written.
 */
public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {

  @Override
  public Contact parse(g_2 jsonParser) {
    Contact instance = new Contact();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Non-object input returns null instead of a Contact.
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
  public void parseField(Contact instance, String fieldName, g_2 jsonParser) {
    if ("avatar".equals(fieldName)) {
      instance.setAvatar(jsonParser.b(null));
    }
    else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.b(null));
    }
    else if ("nickName".equals(fieldName)) {
      instance.setNickName(jsonParser.b(null));
    }
    else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.b(null));
    }
    else if ("relationship".equals(fieldName)) {
      // Stored without a range check; values outside 0 to 3 make getRelationshipName return an
      // empty string.
      instance.setRelationship(jsonParser.m());
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.m());
    }
    else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(Contact object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are omitted; relationship and type are always written, 0 when unset.
    if (object.getAvatar() != null) {
      jsonGenerator.a("avatar", object.getAvatar());
    }
    if (object.getMobile() != null) {
      jsonGenerator.a("mobile", object.getMobile());
    }
    if (object.getNickName() != null) {
      jsonGenerator.a("nickName", object.getNickName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.a("phone", object.getPhone());
    }
    jsonGenerator.a("relationship", object.getRelationship());
    jsonGenerator.a("type", object.getType());
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
