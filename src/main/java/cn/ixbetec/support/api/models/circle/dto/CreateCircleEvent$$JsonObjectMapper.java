/*
 * Reads and writes CreateCircleEvent as JSON: a nested circle, a nested user and a date number in
 * seconds. The circle and user go through their own mappers, which are looked up once when the
 * class loads. parse drives a loop over the outer object's keys and calls parseField for each one.
 * serialize writes the nested objects only when they are not null, while the date is always
 * written.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CreateCircleEvent$$JsonObjectMapper extends JsonMapper<CreateCircleEvent> {
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public CreateCircleEvent parse(JsonParser jp) throws IOException {
    CreateCircleEvent instance = new CreateCircleEvent();
    // A parser that has not started yet is advanced to its first token. A parser already
    // positioned on the object is used as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input, such as JSON null, is skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any part of the value that parseField did not read, so the next loop step starts on
      // a field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateCircleEvent instance, String fieldName, JsonParser jp) throws IOException {
    if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jp));
    } else if ("date".equals(fieldName)) {
      // A numeric string is converted, while null or text that is not a number stores 0. For
      // example, "date":"1700" stores 1700.
      instance.setDate(jp.getValueAsLong());
    } else if ("userInfo".equals(fieldName)) {
      // Any other key is ignored here, and parse skips its value.
      instance.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(CreateCircleEvent object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A missing circle is left out of the output instead of being written as null.
    if (object.getCircleInfo() != null) {
      jgen.writeFieldName("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jgen, true);
    }

    // Written unconditionally, and taken from the field, so it is in the seconds parse reads.
    jgen.writeNumberField("date", object.date);
    if (object.getUserInfo() != null) {
      jgen.writeFieldName("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
