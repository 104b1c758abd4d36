/*
 * Maps CircleSetContactInfoResponse to and from JSON under LoganSquare's JsonMapper contract.
 * parse creates an instance and hands each field name to parseField. parseField fills the
 * customize, require and suggests lists through the ContactSettingObj mapper and passes any other
 * name to the BaseResponse mapper. serialize writes the same three keys, then lets the
 * BaseResponse mapper add its fields into the same object. Both mapper fields are static and
 * fetched once from LoganSquare.mapperFor.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleSetContactInfoResponse$$JsonObjectMapper extends JsonMapper<CircleSetContactInfoResponse> {
  /**
   * Handles the fields inherited from BaseResponse, both as the fallback in parseField and as the
   * last step of serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ContactSettingObj> CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactSettingObj.class);

  @Override
  public CircleSetContactInfoResponse parse(i jsonParser) throws IOException {
    // The instance is created before the token check, so for input that is not an object it is
    // simply discarded.
    CircleSetContactInfoResponse instance = new CircleSetContactInfoResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that does not sit on m.START_OBJECT yields null instead of an exception.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Fields are read one at a time until a() returns m.END_OBJECT; the name is taken before a()
    // and parseField, and b() follows each field.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CircleSetContactInfoResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("customize".equals(fieldName)) {
      // Only a value on m.START_ARRAY becomes a list, and an empty array gives an empty list; any
      // other value, JSON null included, sets customize to null.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<ContactSettingObj> collection1 = new ArrayList<ContactSettingObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          ContactSettingObj item1 = CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setCustomize(collection1);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      // Same array-or-null rule as customize.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<ContactSettingObj> collection1 = new ArrayList<ContactSettingObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          ContactSettingObj item1 = CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setRequire(collection1);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      // Same array-or-null rule as customize.
      if (jsonParser.c() == m.START_ARRAY) {
        ArrayList<ContactSettingObj> collection1 = new ArrayList<ContactSettingObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          ContactSettingObj item1 = CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setSuggests(collection1);
      } else {
        instance.setSuggests(null);
      }
    } else {
      // Every other name, including those of BaseResponse, goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleSetContactInfoResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<ContactSettingObj> lslocalcustomize = object.getCustomize();
    // A null list leaves the key out entirely, while an empty list still writes the key with
    // nothing between a() and b().
    if (lslocalcustomize != null) {
      jsonGenerator.a("customize");
      jsonGenerator.a();
      for (ContactSettingObj lslocalcustomizeitem : lslocalcustomize) {
        // Null elements are skipped, so a list [x, null] writes one element and reads back with
        // size 1.
        if (lslocalcustomizeitem != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(lslocalcustomizeitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<ContactSettingObj> lslocalrequire = object.getRequire();
    if (lslocalrequire != null) {
      jsonGenerator.a("require");
      jsonGenerator.a();
      for (ContactSettingObj lslocalrequireitem : lslocalrequire) {
        if (lslocalrequireitem != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(lslocalrequireitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<ContactSettingObj> lslocalsuggests = object.getSuggests();
    if (lslocalsuggests != null) {
      jsonGenerator.a("suggests");
      jsonGenerator.a();
      for (ContactSettingObj lslocalsuggestsitem : lslocalsuggests) {
        if (lslocalsuggestsitem != null) {
          CN_IXBETEC_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(lslocalsuggestsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // BaseResponse fields come last and use false, so the object is not opened or closed a second
    // time.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
