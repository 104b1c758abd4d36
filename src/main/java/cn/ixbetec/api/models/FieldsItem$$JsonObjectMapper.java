/*
 * Maps FieldsItem to and from JSON for LoganSquare and hands every element of its three
 * ContactFieldItem lists to one shared element mapper. parse iterates over the object's fields and
 * dispatches each one to parseField. serialize writes each non-null list as an array under its
 * key, in the order customize, require, suggests.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FieldsItem$$JsonObjectMapper extends JsonMapper<FieldsItem> {
  /**
   * Looked up once at class load. All three list fields use it both to parse and to write their
   * elements.
   */
  private static final JsonMapper<ContactFieldItem> CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactFieldItem.class);

  @Override
  public FieldsItem parse(i jsonParser) throws IOException {
    FieldsItem instance = new FieldsItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value gives null rather than an empty FieldsItem.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each pass takes the name from d(), then calls a() and parseField in that order. parseField
    // tests c() for START_ARRAY, so a() must come before it.
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(FieldsItem instance, String fieldName, i jsonParser) throws IOException {
    // Names matched by none of the three branches are ignored without error.
    if ("customize".equals(fieldName)) {
      // A value that is not an array, such as a JSON null, sets the list to null. An empty array
      // [] gives an empty ArrayList instead. require and suggests below follow the same rule.
      if (jsonParser.c() == m.START_ARRAY) {
        List<ContactFieldItem> collection1 = new ArrayList<ContactFieldItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          // The ContactFieldItem mapper's result is added as returned, null included, so the list
          // can hold null entries.
          ContactFieldItem item1 = CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setCustomize(collection1);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        List<ContactFieldItem> collection0 = new ArrayList<ContactFieldItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          ContactFieldItem item0 = CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(item0);
        }
        instance.setRequire(collection0);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      if (jsonParser.c() == m.START_ARRAY) {
        List<ContactFieldItem> collection2 = new ArrayList<ContactFieldItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          ContactFieldItem item2 = CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setSuggests(collection2);
      } else {
        instance.setSuggests(null);
      }
    }
  }

  @Override
  public void serialize(FieldsItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<ContactFieldItem> lslist = object.getCustomize();
    // A null list writes no key at all. Null elements are skipped, so a list [a, null, b] is
    // written as an array of two objects.
    if (lslist != null) {
      jsonGenerator.a("customize");
      jsonGenerator.a();
      for (ContactFieldItem lsitem : lslist) {
        if (lsitem != null) {
          // Passing true gives each element its own object wrapper inside the array.
          CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<ContactFieldItem> lslist1 = object.getRequire();
    if (lslist1 != null) {
      jsonGenerator.a("require");
      jsonGenerator.a();
      for (ContactFieldItem lsitem1 : lslist1) {
        if (lsitem1 != null) {
          CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lsitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    List<ContactFieldItem> lslist2 = object.getSuggests();
    if (lslist2 != null) {
      jsonGenerator.a("suggests");
      jsonGenerator.a();
      for (ContactFieldItem lsitem2 : lslist2) {
        if (lsitem2 != null) {
          CN_IXBETEC_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lsitem2, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
