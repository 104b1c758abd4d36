/*
 * Converts CircleObj to and from JSON with a streaming Jackson parser and generator. parse walks
 * the fields of one JSON object and hands each key and value to parseField, which sets the
 * matching property and passes a nested userObj object to the UserObj mapper. serialize writes the
 * same keys back. It always emits the three counts and the right flag, but leaves out any string
 * or userObj that is null, so parsing that output leaves those properties null again.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CircleObj$$JsonObjectMapper extends JsonMapper<CircleObj> {

  /**
   * Looked up once when the class initializes, then reused for every nested userObj in both
   * directions.
   */
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CircleObj parse(JsonParser jsonParser) throws IOException {
    CircleObj instance = new CircleObj();
    // A fresh parser has no current token, so it is advanced once. A parser already placed on
    // START_OBJECT by an outer mapper, as when CircleResponse's mapper reads list elements, is
    // left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null inside a list, is skipped and yields
    // null rather than an empty CircleObj.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, such as the value of an
      // unknown key, so the next token is the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys match no branch and are ignored. getValueAsInt turns a JSON null into 0.
    if ("circleId".equals(fieldName)) {
      instance.setCircleId(jsonParser.getValueAsInt());
    } else if ("circleName".equals(fieldName)) {
      instance.setCircleName(jsonParser.getValueAsString(null));
    } else if ("coverImg".equals(fieldName)) {
      instance.setCoverImg(jsonParser.getValueAsString(null));
    } else if ("imgCount".equals(fieldName)) {
      instance.setImgCount(jsonParser.getValueAsInt());
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jsonParser.getValueAsString(null));
    } else if ("memberCount".equals(fieldName)) {
      instance.setMemberCount(jsonParser.getValueAsInt());
    } else if ("right".equals(fieldName)) {
      instance.setRight(jsonParser.getValueAsBoolean());
    } else if ("userObj".equals(fieldName)) {
      instance.setUserObj(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CircleObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("circleId", object.getCircleId());
    if (object.getCircleName() != null) {
      jsonGenerator.writeStringField("circleName", object.getCircleName());
    }
    if (object.getCoverImg() != null) {
      jsonGenerator.writeStringField("coverImg", object.getCoverImg());
    }
    jsonGenerator.writeNumberField("imgCount", object.getImgCount());
    if (object.getLogo() != null) {
      jsonGenerator.writeStringField("logo", object.getLogo());
    }
    jsonGenerator.writeNumberField("memberCount", object.getMemberCount());
    jsonGenerator.writeBooleanField("right", object.isRight());
    if (object.getUserObj() != null) {
      jsonGenerator.writeFieldName("userObj");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserObj(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
