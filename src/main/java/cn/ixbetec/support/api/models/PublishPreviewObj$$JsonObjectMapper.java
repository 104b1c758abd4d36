/*
 * Converts PublishPreviewObj to and from JSON with Jackson's streaming parser and generator. parse
 * walks one object's fields and passes each value to parseField, which calls the matching setter.
 * Each entry of the resourceObjs array goes through the shared PublishResourceObj mapper, and
 * serialize reverses the process. publishType has no accessors, so it never appears in the JSON.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublishPreviewObj$$JsonObjectMapper extends JsonMapper<PublishPreviewObj> {
  /**
   * Looked up once when the class loads and reused for every nested element, in both directions.
   */
  private static final JsonMapper<PublishResourceObj> CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublishResourceObj.class);

  @Override
  public PublishPreviewObj parse(JsonParser jsonParser) throws IOException {
    PublishPreviewObj instance = new PublishPreviewObj();
    // A fresh parser has no current token yet, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, is skipped and gives null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested object or array that parseField left unread, such as an unknown
      // field's value. After a known array the parser already sits on END_ARRAY, so this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublishPreviewObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("isCover".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as a number, so "isCover": "yes" sets
      // 0.
      instance.setIsCover(jsonParser.getValueAsInt());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsInt());
    } else if ("resList".equals(fieldName)) {
      instance.setResList(jsonParser.getValueAsString(null));
    } else if ("resourceObjs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PublishResourceObj> collection = new ArrayList<PublishResourceObj>();
        // Each nested parse consumes one element. Elements that are not objects come back as null
        // and are still added, so [ {...}, 5 ] becomes a two-item list whose second item is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PublishResourceObj item = CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setResourceObjs(collection);
      } else {
        // A JSON null or any non-array value sets the list to null.
        instance.setResourceObjs(null);
      }
    } else if ("saveImgFinish".equals(fieldName)) {
      instance.setSaveImgFinish(jsonParser.getValueAsInt());
    } else if ("tag".equals(fieldName)) {
      instance.setTag(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PublishPreviewObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Int fields are always written. String and list fields are written only when non-null, so a
    // null resList is left out rather than written as null.
    jsonGenerator.writeNumberField("isCover", object.getIsCover());
    jsonGenerator.writeNumberField("podType", object.getPodType());
    if (object.getResList() != null) {
      jsonGenerator.writeStringField("resList", object.getResList());
    }
    List<PublishResourceObj> lslist = object.getResourceObjs();
    if (lslist != null) {
      jsonGenerator.writeFieldName("resourceObjs");
      jsonGenerator.writeStartArray();
      for (PublishResourceObj lsElement : lslist) {
        // Null entries are dropped, so the two-item list above serializes back to a one-element
        // array.
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_PUBLISHRESOURCEOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("saveImgFinish", object.getSaveImgFinish());
    jsonGenerator.writeNumberField("tag", object.getTag());
    // Passing writeStartAndEnd as false lets a caller put these fields inside an object it opened
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
