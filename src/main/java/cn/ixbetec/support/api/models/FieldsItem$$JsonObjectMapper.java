/*
 * Converts FieldsItem to and from a JSON object holding three arrays of ContactFieldItem:
 * customize, require and suggests. parseField builds each list by running the array's elements
 * through one shared ContactFieldItem mapper, and any key outside those three is ignored.
 * serialize writes each non-null list as an array, one element per non-null item, in the order
 * customize, require, suggests.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class FieldsItem$$JsonObjectMapper extends JsonMapper<FieldsItem> {
  /**
   * One mapper, looked up once and reused for the elements of all three lists.
   */
  private static final JsonMapper<ContactFieldItem> CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactFieldItem.class);

  @Override
  public FieldsItem parse(JsonParser jsonParser) throws IOException {
    FieldsItem instance = new FieldsItem();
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
      // Skips the object or array value of an ignored key; after a parsed list the parser already
      // sits on END_ARRAY, so nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FieldsItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customize".equals(fieldName)) {
      // Only a real array becomes a list: an empty array gives an empty list, while null or any
      // scalar under this key sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactFieldItem> collection11 = new ArrayList<ContactFieldItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the element mapper returns, null included, is added, so the list keeps one
          // entry per array element.
          collection11.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCustomize(collection11);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      // require and suggests below follow the same array rules as customize.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactFieldItem> collection12 = new ArrayList<ContactFieldItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection12.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setRequire(collection12);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactFieldItem> collection13 = new ArrayList<ContactFieldItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection13.add(CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSuggests(collection13);
      } else {
        instance.setSuggests(null);
      }
    }
  }

  @Override
  public void serialize(FieldsItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<ContactFieldItem> lslistCustomize = object.getCustomize();
    // A null list writes no key at all, whereas an empty list writes "customize":[].
    if (lslistCustomize != null) {
      jsonGenerator.writeFieldName("customize");
      jsonGenerator.writeStartArray();

      for (ContactFieldItem lslistCustomizeItem : lslistCustomize) {
        // Null entries are dropped, so a list of two with a null second serializes as a
        // one-element array and reads back shorter.
        if (lslistCustomizeItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistCustomizeItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<ContactFieldItem> lslistRequire = object.getRequire();
    // require and suggests are written the same way as customize.
    if (lslistRequire != null) {
      jsonGenerator.writeFieldName("require");
      jsonGenerator.writeStartArray();

      for (ContactFieldItem lslistRequireItem : lslistRequire) {
        if (lslistRequireItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistRequireItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<ContactFieldItem> lslistSuggests = object.getSuggests();
    if (lslistSuggests != null) {
      jsonGenerator.writeFieldName("suggests");
      jsonGenerator.writeStartArray();

      for (ContactFieldItem lslistSuggestsItem : lslistSuggests) {
        if (lslistSuggestsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CONTACTFIELDITEM__JSONOBJECTMAPPER.serialize(lslistSuggestsItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
