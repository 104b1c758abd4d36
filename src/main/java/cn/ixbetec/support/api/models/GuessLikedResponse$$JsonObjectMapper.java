/*
 * Converts GuessLikedResponse to and from a JSON object whose dataList key holds an array of
 * GuessObj. parseField builds that list through the GuessObj mapper and gives every other key to
 * the BaseResponse mapper; serialize writes dataList and then asks the BaseResponse mapper to
 * append its keys into the same object.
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

public final class GuessLikedResponse$$JsonObjectMapper extends JsonMapper<GuessLikedResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GuessObj> CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GuessObj.class);

  @Override
  public GuessLikedResponse parse(JsonParser jsonParser) throws IOException {
    GuessLikedResponse instance = new GuessLikedResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, such as a top-level array, is skipped to its end and gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value a handler left unread, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GuessLikedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only an array yields a list: [] gives an empty list, while null or a scalar sets dataList
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GuessObj> collection18 = new ArrayList<GuessObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each result of the element mapper is added, null included, so entries match array
          // elements one to one.
          collection18.add(CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection18);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GuessLikedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<GuessObj> lslistDataList = object.getDataList();
    if (lslistDataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();

      for (GuessObj lslistDataListItem : lslistDataList) {
        // Null items are not written, so a list holding nulls serializes shorter than it is.
        if (lslistDataListItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_GUESSOBJ__JSONOBJECTMAPPER.serialize(lslistDataListItem, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // false tells the base mapper the object is already open, so it writes only its keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
