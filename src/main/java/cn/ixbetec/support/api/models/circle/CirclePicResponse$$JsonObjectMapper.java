/*
 * Maps CirclePicResponse to and from JSON. It handles the circleContactImgs list itself and passes
 * every other key to the BaseResponse mapper. parse loops over the object's fields, and parseField
 * builds the list element by element through the PhotoGroupItem mapper. serialize writes the list
 * first, then lets the parent mapper add its fields inside the same JSON object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CirclePicResponse$$JsonObjectMapper extends JsonMapper<CirclePicResponse> {

  /**
   * Both mappers are looked up once at class initialization and shared by every call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PhotoGroupItem> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PhotoGroupItem.class);

  @Override
  public CirclePicResponse parse(JsonParser jsonParser) throws IOException {
    CirclePicResponse instance = new CirclePicResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(CirclePicResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("circleContactImgs".equals(fieldName)) {
      // Only an array produces a list. An empty array [] gives an empty list, while null or any
      // other value sets the property to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PhotoGroupItem> collection1 = new ArrayList<PhotoGroupItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PhotoGroupItem value1 = CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setCircleContactImgs(collection1);
      } else {
        instance.setCircleContactImgs(null);
      }
    } else {
      // Keys not handled here, including unknown ones, go to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CirclePicResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PhotoGroupItem> lista = object.getCircleContactImgs();
    if (lista != null) {
      jsonGenerator.writeFieldName("circleContactImgs");
      jsonGenerator.writeStartArray();
      for (PhotoGroupItem element : lista) {
        // Null entries are dropped from the written array. For example, a list of three with one
        // null serializes as two objects.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false tells the parent mapper not to open or close an object, so its fields land
    // inside the object this method opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
