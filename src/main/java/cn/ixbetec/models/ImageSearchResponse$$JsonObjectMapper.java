/*
 * Reads and writes ImageSearchResponse objects as JSON through Jackson's streaming parser and
 * generator, plugging into LoganSquare as a JsonMapper. _parse walks one JSON object key by key.
 * It moves to each value, lets parseField store it, then skips any unread nested content so the
 * loop resumes at the next key. Keys this mapper does not handle are passed to BaseResponse's
 * mapper, so inherited fields fill from the same object. Serialization writes the image ids,
 * scores and type first, then appends the base fields inside the same braces.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageSearchResponse$$JsonObjectMapper extends JsonMapper<ImageSearchResponse> {
  @Override
  public ImageSearchResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static ImageSearchResponse _parse(JsonParser jsonParser) throws IOException {
    ImageSearchResponse instance = new ImageSearchResponse();
    // A fresh parser has no current token yet, so one step reaches the opening brace; a parser
    // already sitting on a value, as for a nested object, is left where it is.
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // Any value other than an object, such as JSON null or an array, is skipped whole and the
    // result is null, not an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value so parseField sees the value token, not the field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unread object or array start, this jumps past its end;
      // on a scalar or an already-consumed array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(ImageSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image_ids".equals(fieldName)) {
          // Only an array value builds a list; any other token, JSON null included, sets image_ids
          // to null.
          if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY){
            List<String> image_idsCollection = new ArrayList<String>();
              while(jsonParser.nextToken() != JsonToken.END_ARRAY){
                String image_idsItem ;
                     {
                      // getValueAsString(null) yields null for a JSON null element, and that null
                      // is kept in place, so ["a",null] gives a two-element list.
                      image_idsItem =jsonParser.getValueAsString(null);
                     }
       image_idsCollection.add(image_idsItem);
              }
            instance.setImage_ids(image_idsCollection);
          }else{
           instance.setImage_ids(null);
        }
    } else if ("scores".equals(fieldName)) {
          if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY){
            List<String> scoresCollection = new ArrayList<String>();
              while(jsonParser.nextToken() != JsonToken.END_ARRAY){
                String scoresItem ;
                     {
                      // Scores stay strings: a numeric element such as 0.93 is stored as its text
                      // "0.93".
                      scoresItem =jsonParser.getValueAsString(null);
                     }
       scoresCollection.add(scoresItem);
              }
            instance.setScores(scoresCollection);
          }else{
           instance.setScores(null);
        }
    } else if ("type".equals(fieldName)) {
          instance.setType(jsonParser.getValueAsString(null));
    } else {
      // Unknown keys reach the base mapper, which may fill an inherited field or leave the key
      // unused.
      BaseResponse$$JsonObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(ImageSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(ImageSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the fields go into an object the caller has already opened.
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    List<String> image_idsCollection = object.getImage_ids();
    if (image_idsCollection != null) {
      jsonGenerator.writeFieldName("image_ids");
      jsonGenerator.writeStartArray();
      for (String image_idsItem : image_idsCollection) {
        // Null elements are dropped on output, so a parsed ["a",null] is written back as ["a"].
        if(image_idsItem != null){
            jsonGenerator.writeString(image_idsItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> scoresCollection = object.getScores();
    if (scoresCollection != null) {
      jsonGenerator.writeFieldName("scores");
      jsonGenerator.writeStartArray();
      for (String scoresItem : scoresCollection) {
        if(scoresItem != null){
            jsonGenerator.writeString(scoresItem);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // A null type is omitted entirely rather than written as JSON null.
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    // Passing false puts the base fields inside this object's braces instead of in a nested
    // object.
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
