/*
 * Maps CircleInfoResponse to and from JSON. It handles seven keys of its own and sends any other
 * key to the BaseResponse mapper. parse checks for an object, then routes every key through
 * parseField. serialize writes the seven keys and then the parent's fields into the same JSON
 * object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleInfoResponse$$JsonObjectMapper extends JsonMapper<CircleInfoResponse> {

  /**
   * Handles the inherited BaseResponse fields so they are not repeated here.
   */
  private static final JsonMapper<cn.ixbetec.support.mvp.model.response.bases.BaseResponse> parentObjectMapper = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.response.bases.BaseResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleObj.class);

  @Override
  public CircleInfoResponse parse(JsonParser jsonParser) throws IOException {
    CircleInfoResponse instance = new CircleInfoResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object gives null, after it has been skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField did not consume, so the next token read is a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("circleInfo".equals(fieldName)) {
      // The nested mapper returns null for anything but an object, so a JSON null here leaves
      // circleInfo null.
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("exist".equals(fieldName)) {
      // exist, member, state and verify are all read with getValueAsInt, which gives 0 for a null
      // or unconvertible value.
      instance.setExist(jsonParser.getValueAsInt());
    }
    else if ("h5url".equals(fieldName)) {
      // getValueAsString(null) gives the text of a scalar, such as "12" for the number 12, and
      // null for a JSON null or a nested object or array.
      instance.setH5url(jsonParser.getValueAsString(null));
    }
    else if ("member".equals(fieldName)) {
      instance.setMember(jsonParser.getValueAsInt());
    }
    else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.getValueAsInt());
    }
    else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    }
    else if ("verify".equals(fieldName)) {
      instance.setVerify(jsonParser.getValueAsInt());
    } else {
      // Every key not listed above goes to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The object and the two strings are written only when they are non-null, while the four ints
    // are always written. An int read as 0 from a missing key is therefore written back as 0.
    if (object.getCircleInfo() != null) {
      jsonGenerator.writeFieldName("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("exist", object.getExist());
    if (object.getH5url() != null) {
      jsonGenerator.writeStringField("h5url", object.getH5url());
    }
    jsonGenerator.writeNumberField("member", object.getMember());
    jsonGenerator.writeNumberField("state", object.getState());
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    jsonGenerator.writeNumberField("verify", object.getVerify());
    // With false, the parent adds its fields inside this object instead of opening one of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
