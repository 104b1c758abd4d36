/*
 * Maps SavePhotoResponse, which extends BaseResponse, to and from JSON. parseField handles
 * dataList itself and passes every other key to the BaseResponse mapper, so inherited fields are
 * filled on the same instance. serialize writes dataList and then lets the BaseResponse mapper add
 * its fields inside the same object.
 */
package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class SavePhotoResponse$$JsonObjectMapper extends JsonMapper<SavePhotoResponse> {
  private static final JsonMapper<PodRequestContentResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestContentResponse.class);
	/**
	 * Mapper for the superclass; it is given the SavePhotoResponse instance itself, so values land
	 * on the inherited fields.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public SavePhotoResponse parse(JsonParser jsonParser) throws IOException {
    SavePhotoResponse instance = new SavePhotoResponse();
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
  public void parseField(SavePhotoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // This key is dataList in camel case, unlike the snake_case keys of the nested mappers.
    if ("dataList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<PodRequestContentResponse> collection1 = new ArrayList<PodRequestContentResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the PodRequestContentResponse mapper; a non-object element,
          // such as null, comes back as null and is kept in the list.
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        // A null or non-array value stores null rather than an empty list.
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SavePhotoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PodRequestContentResponse> lislocal = object.getDataList();
    if (lislocal != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (PodRequestContentResponse lisitem : lislocal) {
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
		// Passing false keeps the BaseResponse mapper from opening and closing its own object, so
		// its fields follow dataList inside the object begun above.
		parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
