/*
 * Converts QueryFormatInfoResponse to and from JSON using Jackson tokens, in the form LoganSquare
 * expects. parse confirms that the input starts an object, reads each field name, moves to the
 * value and sends it to parseField. parseField handles "data" as an array of QueryFormatInfoObj
 * and sends any other field to the BaseResponse mapper. serialize writes "data" and then lets the
 * base mapper append its own fields to the same open object, so the base fields come after "data".
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.QueryFormatInfoObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class QueryFormatInfoResponse$$JsonObjectMapper extends JsonMapper<QueryFormatInfoResponse> {
  /**
   * Delegate for the fields inherited from BaseResponse, fetched once and shared by parse and
   * serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<QueryFormatInfoObj> CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_QUERYFORMATINFOOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(QueryFormatInfoObj.class);

  @Override
  public QueryFormatInfoResponse parse(JsonParser jsonParser) throws IOException {
    QueryFormatInfoResponse instance = new QueryFormatInfoResponse();
    // Steps onto the first token only when the caller has not already advanced the parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is consumed and null is returned, so callers must handle a null response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the field handlers left unread, which keeps the parser aligned on
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QueryFormatInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Each array element goes to the element mapper and whatever it returns is appended, so an
      // array of three values yields a list of three; a non-array "data" sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // An ArrayList is built here, although setData accepts any List.
        ArrayList<QueryFormatInfoObj> collection1 = new ArrayList<QueryFormatInfoObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QueryFormatInfoObj item1 = CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_QUERYFORMATINFOOBJ__JSONOBJECTMAPPER.parse(jsonParser);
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
  public void serialize(QueryFormatInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<QueryFormatInfoObj> list1 = object.getData();
    if (list1 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (QueryFormatInfoObj item1 : list1) {
        // Null elements are not written, so the output array can be shorter than the list.
        if (item1 != null) {
          CN_IXBETEC_SUPPORT_MVP_MODEL_BEAN_QUERYFORMATINFOOBJ__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // False tells the base mapper not to open or close its own object, so its fields land inside
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
