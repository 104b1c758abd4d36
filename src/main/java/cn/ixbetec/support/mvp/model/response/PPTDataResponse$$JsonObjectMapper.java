/*
 * Maps PPTDataResponse to and from JSON with Jackson's streaming parser and generator, in the form
 * the LoganSquare library expects. parse checks that the input is an object and then hands each
 * field to parseField. parseField handles "data" itself and passes any other field to the
 * BaseResponse mapper. serialize writes "data" first and then asks the same base mapper to add its
 * fields inside the same object. Both nested mappers are fetched once into static fields and
 * shared by every call.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class PPTDataResponse$$JsonObjectMapper extends JsonMapper<PPTDataResponse> {
  /**
   * Reads and writes the fields inherited from BaseResponse, so this mapper only has to deal with
   * "data".
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PPTBookObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_PPTBOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PPTBookObj.class);

  @Override
  public PPTDataResponse parse(JsonParser jsonParser) throws IOException {
    PPTDataResponse instance = new PPTDataResponse();
    // A null current token means the parser has not been advanced yet, so it steps onto the first
    // token; a caller already sitting on a token keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null, a string or an array, is skipped whole and gives null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of a nested value it did not read, skipChildren
      // moves past that value, so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PPTDataResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills the list: "data": [{...},{...}] gives two PPTBookObj entries, while a
      // JSON null or any other non-array value sets data to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PPTBookObj> collection1 = new ArrayList<PPTBookObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PPTBookObj item1 = CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_PPTBOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setData(collection1);
      }
      else {
        instance.setData(null);
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PPTDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PPTBookObj> list1 = object.getData();
    if (list1 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (PPTBookObj item1 : list1) {
        // Null entries are dropped, so a list [a, null, b] is written as a two-element array and
        // does not round-trip exactly.
        if (item1 != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_PPTBOOKOBJ__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the base fields join this object, after "data", instead of opening a
    // second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
