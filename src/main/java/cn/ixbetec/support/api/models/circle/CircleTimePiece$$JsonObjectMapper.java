/*
 * Converts CircleTimePiece objects to and from JSON using Jackson's streaming parser and
 * generator. parse first checks that the parser is on an object. It then passes each key, with the
 * parser on its value token, to parseField, which sets the matching property and sends image
 * arrays to the ImgObj mapper. serialize writes the same four keys back and reuses that mapper for
 * each image.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CircleTimePiece$$JsonObjectMapper extends JsonMapper<CircleTimePiece> {
  /**
   * Looked up once when the class loads, then shared by every parse and serialize call that
   * handles the nested image objects.
   */
  private static final JsonMapper<ImgObj> IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

  @Override
  public CircleTimePiece parse(JsonParser jsonParser) throws IOException {
    CircleTimePiece instance = new CircleTimePiece();
    // A fresh parser has no current token yet, so it is advanced once. A parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or a string, is skipped whole and
    // yields null rather than an empty piece.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser is either on the last token of the value it read or still on
      // the opening token of an object or array that no branch consumed. skipChildren moves past
      // such unknown nested values so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleTimePiece instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("imgObjList".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null. A missing key leaves the empty
      // list that the model starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ImgObj> collection1 = new ArrayList<ImgObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ImgObj item;
          // Each element is added exactly as the image mapper returns it, so a null result also
          // ends up in the list.
          item = IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item);
        }
        instance.setImgObjList(collection1);
      } else {
        instance.setImgObjList(null);
      }
    } else if ("subTimeId".equals(fieldName)) {
      instance.setSubTimeId(jsonParser.getValueAsString(null));
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CircleTimePiece object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    List<ImgObj> list1 = object.getImgObjList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("imgObjList");
      jsonGenerator.writeStartArray();
      for (ImgObj list1Item : list1) {
        // Null entries are dropped, so a list [a, null, b] is written as a two-element array.
        if (list1Item != null) {
          IMGOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSubTimeId() != null) {
      jsonGenerator.writeStringField("subTimeId", object.getSubTimeId());
    }
    if (object.getSubTitle() != null) {
      jsonGenerator.writeStringField("subTitle", object.getSubTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
