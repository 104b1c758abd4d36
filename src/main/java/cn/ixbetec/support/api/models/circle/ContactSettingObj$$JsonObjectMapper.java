package cn.ixbetec.support.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * No parent mapper; names other than the five mapped fields are ignored.
 */
public final class ContactSettingObj$$JsonObjectMapper extends JsonMapper<ContactSettingObj> {
  @Override
  public ContactSettingObj parse(g_2 jsonParser) {
    ContactSettingObj instance = new ContactSettingObj();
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
  public void parseField(ContactSettingObj instance, String fieldName, g_2 jsonParser) {
    if ("dataType".equals(fieldName)) {
      instance.setDataType(jsonParser.m());
    } else if ("fieldId".equals(fieldName)) {
      instance.setFieldId(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.b(null));
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.m());
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(ContactSettingObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Int fields are always written, 0 included; name and value are left out when null.
    jsonGenerator.a("dataType", object.getDataType());
    jsonGenerator.a("fieldId", object.getFieldId());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    jsonGenerator.a("selected", object.getSelected());
    if (object.getValue() != null) {
      jsonGenerator.a("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
