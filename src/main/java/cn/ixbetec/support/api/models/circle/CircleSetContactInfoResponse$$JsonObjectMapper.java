package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * All three lists are parsed and written the same way through one shared ContactSettingObj mapper.
 * Other names go to the BaseResponse mapper.
 */
public final class CircleSetContactInfoResponse$$JsonObjectMapper extends JsonMapper<CircleSetContactInfoResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ContactSettingObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactSettingObj.class);

  @Override
  public CircleSetContactInfoResponse parse(g_2 jsonParser) throws f_2 {
    CircleSetContactInfoResponse instance = new CircleSetContactInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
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
  public void parseField(CircleSetContactInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // For customize, require and suggests, a non-array value sets the list to null. A missing key
    // leaves the field untouched, which is null on a fresh instance.
    if ("customize".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactSettingObj> collection1 = new ArrayList<ContactSettingObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Non-object elements parse to null and are kept in place, so positions match the input
          // array.
          ContactSettingObj value1 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setCustomize(collection1);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactSettingObj> collection2 = new ArrayList<ContactSettingObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          ContactSettingObj value2 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(value2);
        }
        instance.setRequire(collection2);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactSettingObj> collection3 = new ArrayList<ContactSettingObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          ContactSettingObj value3 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(value3);
        }
        instance.setSuggests(collection3);
      } else {
        instance.setSuggests(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleSetContactInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Lists are written in the order customize, require, suggests, then the parent's fields. A
    // null list omits its key, while an empty list writes [].
    List<ContactSettingObj> lista = object.getCustomize();
    if (lista != null) {
      jsonGenerator.b("customize");
      jsonGenerator.e();
      for (ContactSettingObj element : lista) {
        // Null elements are dropped on output, so the written array can be shorter than the list.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<ContactSettingObj> lista1 = object.getRequire();
    if (lista1 != null) {
      jsonGenerator.b("require");
      jsonGenerator.e();
      for (ContactSettingObj element1 : lista1) {
        if (element1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<ContactSettingObj> lista2 = object.getSuggests();
    if (lista2 != null) {
      jsonGenerator.b("suggests");
      jsonGenerator.e();
      for (ContactSettingObj element2 : lista2) {
        if (element2 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // false merges the parent's fields into this object rather than nesting them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
