/*
 * Reads and writes ContactInfoResponse as one JSON object through LoganSquare. parse walks the
 * object's entries and hands each one to parseField. parseField fills the five own keys and passes
 * every other name to the BaseResponse mapper. serialize writes the own keys first, then lets the
 * BaseResponse mapper add its keys inside the same object. Nested contact and field objects go
 * through the mappers held in the static fields.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.FieldsItem;
import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class ContactInfoResponse$$JsonObjectMapper extends JsonMapper<ContactInfoResponse> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the keys
   * ContactInfoResponse inherits from BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CircleContactObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);
  private static final JsonMapper<FieldsItem> CN_IXBETEC_API_MODELS_FIELDSITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldsItem.class);

  @Override
  public ContactInfoResponse parse(i jsonParser) throws IOException {
    ContactInfoResponse instance = new ContactInfoResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything but START_OBJECT ends parsing after a call to b(), and the caller gets null rather
    // than an empty instance.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ContactInfoResponse object, String fieldName, i jsonParser) throws IOException {
    if ("contactInfo".equals(fieldName)) {
      object.setContactInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("fields".equals(fieldName)) {
      object.setFields(CN_IXBETEC_API_MODELS_FIELDSITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("isCircleAdmin".equals(fieldName)) {
      // The m() result goes straight into the int field, and the boolean getters count only values
      // above zero as true. So 1 reads as true, while 0 or -1 reads as false.
      object.setIsCircleAdmin(jsonParser.m());
    } else if ("isCircleMember".equals(fieldName)) {
      object.setIsCircleMember(jsonParser.m());
    } else if ("isOwner".equals(fieldName)) {
      object.setIsOwner(jsonParser.m());
    } else {
      // Every name not matched above, including those BaseResponse declares, is left to the base
      // mapper.
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContactInfoResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Object values are written only when set, so a null contactInfo or fields leaves its key out
    // of the output.
    if (object.getContactInfo() != null) {
      jsonGenerator.a("contactInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(object.getContactInfo(), jsonGenerator, true);
    }
    if (object.getFields() != null) {
      jsonGenerator.a("fields");
      CN_IXBETEC_API_MODELS_FIELDSITEM__JSONOBJECTMAPPER.serialize(object.getFields(), jsonGenerator, true);
    }
    // The three flags are ints and are always written, 0 included, so parsing the output again
    // restores the same numbers.
    jsonGenerator.a("isCircleAdmin", object.isCircleAdmin);
    jsonGenerator.a("isCircleMember", object.isCircleMember);
    jsonGenerator.a("isOwner", object.isOwner);
    // Passing false keeps the base mapper from opening its own object, so its keys land in this
    // one before the closing call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
