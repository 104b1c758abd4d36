/*
 * Converts PublishResourceObj to and from JSON: a "title" string plus a "resource" array whose
 * elements go through the shared TimePiece mapper. parse reads one object field by field into
 * parseField, then skips any value it left unread. serialize writes the array and the title when
 * each is non-null. PublishPreviewObj's mapper calls this one for every entry of its resourceObjs
 * array.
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

public final class PublishResourceObj$$JsonObjectMapper extends JsonMapper<PublishResourceObj> {
  /**
   * Fetched once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<TimePiece> CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimePiece.class);

  @Override
  public PublishResourceObj parse(JsonParser jsonParser) throws IOException {
    PublishResourceObj instance = new PublishResourceObj();
    // Moves a fresh parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Puts the parser on the value so parseField can read it directly.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublishResourceObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("resource".equals(fieldName)) {
      // A JSON null or non-array value sets the list to null rather than keeping an old one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TimePiece> collection = new ArrayList<TimePiece>();
        // Each nested parse consumes one whole element. Non-object elements return null and are
        // still added.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TimePiece item = CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setResource(collection);
      } else {
        instance.setResource(null);
      }
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PublishResourceObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<TimePiece> lslist = object.getResource();
    if (lslist != null) {
      jsonGenerator.writeFieldName("resource");
      jsonGenerator.writeStartArray();
      for (TimePiece lsElement : lslist) {
        // Null entries are skipped, so [a, null, b] is written as a two-element array.
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TIMEPIECE__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The title is written after the array, so the output key order is resource, then title.
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
