/*
 * A LoganSquare mapper that reads and writes HomeMakeBookDataResponse as JSON using Jackson's
 * streaming parser and generator. parse walks the keys of one JSON object and passes each value to
 * parseField. parseField builds the "dataList" array itself and hands every other key to the
 * BaseResponse mapper. serialize writes "dataList" and then lets the parent mapper add its fields
 * inside the same object, so both halves of the response share one pair of braces.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomeMakeBookDataResponse$$JsonObjectMapper extends JsonMapper<HomeMakeBookDataResponse> {
	/**
	 * The mappers are looked up once, when the class loads, and shared by every call; base-class
	 * fields are parsed and written only through this parent mapper.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<HomeMakeBookDataObj> HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeMakeBookDataObj.class);

  @Override
  public HomeMakeBookDataResponse parse(JsonParser jsonParser) throws IOException {
    HomeMakeBookDataResponse instance = new HomeMakeBookDataResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser moves from the key to its value before dispatch, and skipChildren afterwards
      // consumes any nested object or array that parseField left unread, so the loop always
      // resumes at the next key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeMakeBookDataResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A value that is not an array, including JSON null, leaves dataList null rather than empty;
      // [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HomeMakeBookDataObj> collection1 = new ArrayList<HomeMakeBookDataObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array element makes the element mapper return null, so [{...}, null] gives a
          // two-item list whose second item is null.
          HomeMakeBookDataObj mappedObject = HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedObject);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
     parentObjectMapper.parseField(instance, fieldName, jsonParser); 
    }
  }

  @Override
  public void serialize(HomeMakeBookDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HomeMakeBookDataObj> lslocaldataList = object.getDataList();
    if (lslocaldataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (HomeMakeBookDataObj lslocalElement : lslocaldataList) {
        // Null items are dropped on output, so a list [a, null] is written as a one-element array
        // and does not round-trip its size.
        if (lslocalElement != null) {
          HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.serialize(lslocalElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false stops the parent from opening and closing its own object, so its fields land beside
    // "dataList".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
