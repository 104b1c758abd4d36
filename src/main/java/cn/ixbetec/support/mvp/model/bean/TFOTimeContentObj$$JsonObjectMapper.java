/*
 * Converts TFOTimeContentObj to and from JSON, including its nested resource_list, whose elements
 * go through the ElementResourceObj mapper. parse checks for an object and loops over its keys,
 * and parseField sets the scalars through setters and builds the list element by element.
 * serialize writes non-null strings, the node time, and the list as an array of objects.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class TFOTimeContentObj$$JsonObjectMapper extends JsonMapper<TFOTimeContentObj> {
  /**
   * Looked up once when the class loads, then shared by every parse and serialize of list
   * elements.
   */
  private static final JsonMapper<ElementResourceObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElementResourceObj.class);

  @Override
  public TFOTimeContentObj parse(JsonParser jsonParser) throws IOException {
    TFOTimeContentObj instance = new TFOTimeContentObj();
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
      // After resource_list the parser sits on END_ARRAY, which skipChildren leaves alone. For a
      // non-array value, such as an object, it skips the whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TFOTimeContentObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("node_time".equals(fieldName)) {
      // Read as a long because values like 1472653589529 exceed the int maximum of 2147483647.
      instance.setNode_time(jsonParser.getValueAsLong());
    } else if ("re_sub_content_id".equals(fieldName)) {
      instance.setRe_sub_content_id(jsonParser.getValueAsString(null));
    } else if ("resource_list".equals(fieldName)) {
      // Only an array builds a list: [] gives an empty ArrayList, while JSON null or any other
      // value stores null. An absent key leaves the field null too.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElementResourceObj> list = new ArrayList<ElementResourceObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // nextToken puts the parser on the element's START_OBJECT, and the nested parse consumes
          // everything through its END_OBJECT without advancing first. A JSON null element adds a
          // null entry to the list.
          list.add(CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResource_list(list);
      } else {
        instance.setResource_list(null);
      }
    } else if ("sub_content_id".equals(fieldName)) {
      instance.setSub_content_id(jsonParser.getValueAsString(null));
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TFOTimeContentObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    jsonGenerator.writeNumberField("node_time", object.getNode_time());
    if (object.getRe_sub_content_id() != null) {
      jsonGenerator.writeStringField("re_sub_content_id", object.getRe_sub_content_id());
    }
    List<ElementResourceObj> lslist = object.getResource_list();
    if (lslist != null) {
      jsonGenerator.writeFieldName("resource_list");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list parsed from [null, {}] is written back with a single
      // element.
      for (ElementResourceObj lsfield : lslist) {
        if (lsfield != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_ELEMENTRESOURCEOBJ__JSONOBJECTMAPPER.serialize(lsfield, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSub_content_id() != null) {
      jsonGenerator.writeStringField("sub_content_id", object.getSub_content_id());
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
