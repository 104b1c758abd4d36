/*
 * Maps PodRequestContentResponse to and from JSON: a content_id number and a content_list array
 * whose elements go through the PodRequestContentItemResponse mapper. parse walks the object's
 * fields through parseField, which ignores unknown keys, and serialize writes content_id followed
 * by the list.
 */
package cn.ixbetec.ui.albumbook.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class PodRequestContentResponse$$JsonObjectMapper extends JsonMapper<PodRequestContentResponse> {
  /**
   * Resolved once and shared; its parse and serialize handle each content_list element.
   */
  private static final JsonMapper<PodRequestContentItemResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestContentItemResponse.class);

  @Override
  public PodRequestContentResponse parse(JsonParser jsonParser) throws IOException {
    PodRequestContentResponse instance = new PodRequestContentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input is skipped and returns null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PodRequestContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content_id".equals(fieldName)) {
      instance.setContentId(jsonParser.getValueAsLong());
    } else if ("content_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<PodRequestContentItemResponse> collection1 = new ArrayList<PodRequestContentItemResponse>();
        // Each element is parsed from its own START_OBJECT; an element that is not an object, such
        // as null, is skipped by the item mapper and added as a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setContents(collection1);
      } else {
        instance.setContents(null);
      }
    }
  }

  @Override
  public void serialize(PodRequestContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // content_id is always written, as 0 when unset; a new instance with no list serializes as
    // {"content_id":0}.
    jsonGenerator.writeNumberField("content_id", object.getContentId());
    List<PodRequestContentItemResponse> lislocal = object.getContents();
    if (lislocal != null) {
      jsonGenerator.writeFieldName("content_list");
      jsonGenerator.writeStartArray();
      for (PodRequestContentItemResponse lisitem : lislocal) {
        // Null entries, such as those parse adds for null elements, are left out, so a
        // parse-then-serialize round trip can shorten the list.
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
