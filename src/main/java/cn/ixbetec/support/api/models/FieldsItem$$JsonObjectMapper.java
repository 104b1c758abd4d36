package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class FieldsItem$$JsonObjectMapper extends JsonMapper<FieldsItem> {
  private static final JsonMapper<ContactFieldItem> CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactFieldItem.class);

  @Override
  public FieldsItem parse(g_2 jsonParser) throws f_2 {
    FieldsItem instance = new FieldsItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not at START_OBJECT yields null, not an empty instance.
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
  public void parseField(FieldsItem instance, String fieldName, g_2 jsonParser) throws f_2 {
    // For each list key, a value that is not an array, JSON null included, sets the list to null
    // rather than empty. Keys other than these three are ignored.
    if ("customize".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactFieldItem> collection11 = new ArrayList<ContactFieldItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          // Whatever the element mapper returns is added unchecked, so a null can end up in the
          // list.
          collection11.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCustomize(collection11);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactFieldItem> collection12 = new ArrayList<ContactFieldItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection12.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setRequire(collection12);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ContactFieldItem> collection13 = new ArrayList<ContactFieldItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection13.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSuggests(collection13);
      } else {
        instance.setSuggests(null);
      }
    }
  }

  @Override
  public void serialize(FieldsItem object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    List<ContactFieldItem> lslistCustomize = object.getCustomize();
    // A null list leaves the key out entirely, while an empty list is written as [].
    if (lslistCustomize != null) {
      jsonGenerator.b("customize");
      jsonGenerator.e();

      for (ContactFieldItem lslistCustomizeItem : lslistCustomize) {
        // Null elements are dropped on output, so a list of a, null, b is written with two entries
        // and does not round-trip.
        if (lslistCustomizeItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistCustomizeItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    // require and suggests follow the same null-list and null-element rules as customize.
    List<ContactFieldItem> lslistRequire = object.getRequire();
    if (lslistRequire != null) {
      jsonGenerator.b("require");
      jsonGenerator.e();

      for (ContactFieldItem lslistRequireItem : lslistRequire) {
        if (lslistRequireItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistRequireItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    List<ContactFieldItem> lslistSuggests = object.getSuggests();
    if (lslistSuggests != null) {
      jsonGenerator.b("suggests");
      jsonGenerator.e();

      for (ContactFieldItem lslistSuggestsItem : lslistSuggests) {
        if (lslistSuggestsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistSuggestsItem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
