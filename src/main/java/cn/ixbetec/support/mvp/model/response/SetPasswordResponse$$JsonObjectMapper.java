/*
 * Reads and writes SetPasswordResponse as JSON through LoganSquare's JsonMapper contract on
 * Jackson tokens. parse walks the fields of one object and passes each to parseField, which sets
 * "fresh_sch" as an int and "userInfo" as a nested UserObj; any other name goes to the
 * BaseResponse mapper. serialize writes the two own fields and then has the base mapper add its
 * fields to the same object.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class SetPasswordResponse$$JsonObjectMapper extends JsonMapper<SetPasswordResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public SetPasswordResponse parse(JsonParser jsonParser) throws IOException {
    SetPasswordResponse instance = new SetPasswordResponse();
    // Advances onto the first token only when the caller has not done so already.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value left unread, such as an object under a field no handler
      // consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SetPasswordResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fresh_sch".equals(fieldName)) {
      // Reads the current value token as an int; when the field is absent the value stays at the
      // int default of 0.
      instance.setFresh_sch(jsonParser.getIntValue());
    }
    else if ("userInfo".equals(fieldName)) {
      // The nested object is parsed by the UserObj mapper, and whatever it returns, null included,
      // replaces userInfo.
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SetPasswordResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, because a primitive int has no null state: an unset value goes out as
    // "fresh_sch": 0.
    jsonGenerator.writeNumberField("fresh_sch", object.getFresh_sch());
    // userInfo is left out entirely when null rather than written as a JSON null.
    if (object.getUserInfo() != null) {
      jsonGenerator.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    // False keeps the base fields inside this object, after the two own fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
