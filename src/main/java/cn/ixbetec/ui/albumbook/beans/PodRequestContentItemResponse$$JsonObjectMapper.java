/*
 * Reads and writes a PodRequestContentItemResponse as a JSON object with the Jackson streaming
 * API, for LoganSquare. parse opens the object, passes each field's value token to parseField, and
 * then skips whatever that value left unread. parseField fills the bean by key and hands each
 * resource_list element to the PodRequestResourceItemResponse mapper, which serialize also uses to
 * write the list back.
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

public final class PodRequestContentItemResponse$$JsonObjectMapper extends JsonMapper<PodRequestContentItemResponse> {
  /**
   * Fetched once from LoganSquare's registry and shared by parse and serialize for the nested
   * resource items.
   */
  private static final JsonMapper<PodRequestResourceItemResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestResourceItemResponse.class);

  @Override
  public PodRequestContentItemResponse parse(JsonParser jsonParser) throws IOException {
    PodRequestContentItemResponse instance = new PodRequestContentItemResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // object's start, as for a list element, is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null element, is skipped and yields null
    // instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any nested object or array that parseField did not consume, such as an
      // unknown key's value, so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PodRequestContentItemResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("node_time".equals(fieldName)) {
      instance.setNodeTime(jsonParser.getValueAsLong());
    } else if ("resource_list".equals(fieldName)) {
      // A JSON null or other non-array value stores a null list rather than an empty one, so
      // serialize later omits the key.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<PodRequestResourceItemResponse> collection1 = new ArrayList<PodRequestResourceItemResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResources(collection1);
      } else {
        instance.setResources(null);
      }
    } else if ("sub_content_id".equals(fieldName)) {
      instance.setSubContentId(jsonParser.getValueAsLong());
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PodRequestContentItemResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    // Numbers are always written, as 0 when never set; only the String and list fields are left
    // out when null.
    jsonGenerator.writeNumberField("node_time", object.getNodeTime());
    List<PodRequestResourceItemResponse> lislocal = object.getResources();
    if (lislocal != null) {
      jsonGenerator.writeFieldName("resource_list");
      jsonGenerator.writeStartArray();
      for (PodRequestResourceItemResponse lisitem : lislocal) {
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("sub_content_id", object.getSubContentId());
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
