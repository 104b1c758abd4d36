/*
 * Reads and writes CollectResponse as a JSON object. parse loops over the field names, and
 * parseField maps dataId and favorite while forwarding every other name to the BaseResponse
 * mapper. serialize writes these two fields first, then the BaseResponse fields into the same
 * object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CollectResponse$$JsonObjectMapper extends JsonMapper<CollectResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public CollectResponse parse(JsonParser jsonParser) throws IOException {
    CollectResponse instance = new CollectResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object produces null instead of an empty CollectResponse.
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
  public void parseField(CollectResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and for an object or array value.
      instance.setDataId(jsonParser.getValueAsString(null));
    }
    else if ("favorite".equals(fieldName)) {
      // A null or non-numeric favorite becomes 0, the getValueAsInt default; a missing one keeps
      // the int default of 0.
      instance.setFavorite(jsonParser.getValueAsInt());
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CollectResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null dataId is left out entirely, but favorite is always written. So 0 appears in the
    // output even when the input had no favorite.
    if (object.getDataId() != null) {
      jsonGenerator.writeStringField("dataId", object.getDataId());
    }
    jsonGenerator.writeNumberField("favorite", object.getFavorite());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
