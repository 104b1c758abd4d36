/*
 * Reads and writes MyRewardResponse as JSON. currentPage, totalPage and dataList are handled here.
 * Each list element goes through the MyRewardItem mapper. Any other key is handed to the
 * BaseResponse mapper, so inherited fields are read from and written into the same JSON object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class MyRewardResponse$$JsonObjectMapper extends JsonMapper<MyRewardResponse> {
  /**
   * Used both for unmatched keys during parsing and to append the inherited fields when writing.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<MyRewardItem> CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyRewardItem.class);

  @Override
  public MyRewardResponse parse(JsonParser jsonParser) throws IOException {
    MyRewardResponse instance = new MyRewardResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A parser with no current token was advanced just above. Anything other than an object then
    // gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips whatever nested value parseField did not consume, so the next token is a field
      // name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyRewardResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPage".equals(fieldName)) {
      instance.setCurrentPage(jsonParser.getValueAsInt());
    } else if ("dataList".equals(fieldName)) {
      // Only a JSON array produces a list. JSON null or a scalar sets dataList to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MyRewardItem> collection = new ArrayList<MyRewardItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each parse call starts on an element's first token, and its result is added as is,
          // null included.
          MyRewardItem item = CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else {
      // Hands every other key to the BaseResponse mapper, so inherited fields are filled in.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MyRewardResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // currentPage and totalPage are written even when 0. dataList is omitted when it is null.
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<MyRewardItem> lista = object.getDataList();
    if (lista != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (MyRewardItem objecta : lista) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (objecta != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_MYREWARDITEM__JSONOBJECTMAPPER.serialize(objecta, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    // false keeps the parent mapper from opening a second object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
