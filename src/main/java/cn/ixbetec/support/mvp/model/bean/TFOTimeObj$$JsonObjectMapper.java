/*
 * Converts TFOTimeObj to and from JSON with LoganSquare on top of the Jackson streaming parser and
 * generator. parse checks that the input is an object, then hands each key and its value to
 * parseField, which fills the four properties. Entries of content_list are delegated to the
 * TFOTimeContentObj mapper in both directions. serialize writes only non-null properties, under
 * the same keys parseField reads.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TFOTimeObj$$JsonObjectMapper extends JsonMapper<TFOTimeObj> {
  /**
   * Element mapper, looked up once when the class loads and shared by parse and serialize for
   * every list entry.
   */
  private static final JsonMapper<TFOTimeContentObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMECONTENTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TFOTimeContentObj.class);

  @Override
  public TFOTimeObj parse(JsonParser jsonParser) throws IOException {
    TFOTimeObj instance = new TFOTimeObj();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, is skipped whole and gives null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value so that parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any nested value that parseField left unread, such as an unknown object, so the
      // next loop step lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TFOTimeObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match no branch are ignored.
    if ("content_id".equals(fieldName)) {
      instance.setContent_id(jsonParser.getValueAsString(null));
    } else if ("content_list".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null; a null element such as
      // [null, {...}] parses to a null entry in the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TFOTimeContentObj> collection1 = new ArrayList<TFOTimeContentObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TFOTimeContentObj simpleType1 = CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMECONTENTOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType1);
        }
        instance.setContent_list(collection1);
      } else {
        instance.setContent_list(null);
      }
    } else if ("richcontent".equals(fieldName)) {
      instance.setRichcontent(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TFOTimeObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent_id() != null) {
      jsonGenerator.writeStringField("content_id", object.getContent_id());
    }
    // A null list leaves the key out, and null elements are dropped, so [null, {}] comes back as
    // one element.
    java.util.List<TFOTimeContentObj> lista = object.getContent_list();
    if (lista != null) {
      jsonGenerator.writeFieldName("content_list");
      jsonGenerator.writeStartArray();
      for (TFOTimeContentObj tfoTimeContentObj1 : lista) {
        if (tfoTimeContentObj1 != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_TFOTIMECONTENTOBJ__JSONOBJECTMAPPER.serialize(tfoTimeContentObj1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getRichcontent() != null) {
      jsonGenerator.writeStringField("richcontent", object.getRichcontent());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
