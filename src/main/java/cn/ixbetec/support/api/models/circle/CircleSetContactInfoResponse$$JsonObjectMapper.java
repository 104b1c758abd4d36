/*
 * Maps CircleSetContactInfoResponse to and from JSON. It handles three keys, customize, require
 * and suggests, each an array of ContactSettingObj read and written through one shared
 * ContactSettingObj mapper. Every other key goes to the BaseResponse mapper. parse runs the field
 * loop and parseField builds each list. serialize writes the three lists in that fixed order, then
 * the parent's fields, all inside one object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CircleSetContactInfoResponse$$JsonObjectMapper extends JsonMapper<CircleSetContactInfoResponse> {

  /**
   * Looked up once when the class initializes. The element mapper is reused for all three lists.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ContactSettingObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactSettingObj.class);

  @Override
  public CircleSetContactInfoResponse parse(JsonParser jsonParser) throws IOException {
    CircleSetContactInfoResponse instance = new CircleSetContactInfoResponse();
    // Advancing only when there is no current token lets this mapper work on a fresh parser and
    // also on one an outer mapper has already placed on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped and gives null, not an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any array or object under a key no branch consumed, which keeps the loop aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleSetContactInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customize".equals(fieldName)) {
      // Each of the three lists follows the same rule: an array, even [], becomes a new list in
      // array order, and anything else sets that list to null. For example,
      // {"require":[{},{}],"suggests":null} gives require two entries and suggests null. customize
      // keeps its default null because its setter is never called.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactSettingObj> collection1 = new ArrayList<ContactSettingObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ContactSettingObj value1 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setCustomize(collection1);
      } else {
        instance.setCustomize(null);
      }
    } else if ("require".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactSettingObj> collection2 = new ArrayList<ContactSettingObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ContactSettingObj value2 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(value2);
        }
        instance.setRequire(collection2);
      } else {
        instance.setRequire(null);
      }
    } else if ("suggests".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactSettingObj> collection3 = new ArrayList<ContactSettingObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ContactSettingObj value3 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(value3);
        }
        instance.setSuggests(collection3);
      } else {
        instance.setSuggests(null);
      }
    } else {
      // Keys other than the three lists, including unknown ones, are left to the BaseResponse
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleSetContactInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ContactSettingObj> lista = object.getCustomize();
    // A null list is left out entirely rather than written as an empty array, so it parses back as
    // null.
    if (lista != null) {
      jsonGenerator.writeFieldName("customize");
      jsonGenerator.writeStartArray();
      for (ContactSettingObj element : lista) {
        // Null entries are dropped from the output array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ContactSettingObj> lista1 = object.getRequire();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("require");
      jsonGenerator.writeStartArray();
      for (ContactSettingObj element1 : lista1) {
        if (element1 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ContactSettingObj> lista2 = object.getSuggests();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("suggests");
      jsonGenerator.writeStartArray();
      for (ContactSettingObj element2 : lista2) {
        if (element2 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CONTACTSETTINGOBJ__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // With false, the parent writes only its fields, into the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
