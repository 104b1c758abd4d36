/*
 * Reads and writes UserDetailInfoResponse as one flat JSON object through Jackson's streaming API.
 * parse positions the parser on the object, then calls parseField for each field. parseField fills
 * this class's own properties, hands the nested achievement object to the AchievementItem mapper,
 * and passes every other name to the BaseResponse mapper. serialize writes this class's properties
 * and then lets the BaseResponse mapper add its fields into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class UserDetailInfoResponse$$JsonObjectMapper extends JsonMapper<UserDetailInfoResponse> {
  /**
   * Mapper for the superclass, looked up once through LoganSquare. It handles the names this
   * mapper does not list, both when parsing and when serializing.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Mapper for the nested achievement object, shared by parseField and serialize.
   */
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public UserDetailInfoResponse parse(JsonParser jsonParser) throws IOException {
    UserDetailInfoResponse instance = new UserDetailInfoResponse();
    // Advances only when no token has been read yet. This lets the mapper work on a fresh parser
    // and also when an enclosing mapper has already stepped onto this object's start token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null or a number is skipped and reported as a null result rather
    // than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, steps onto its value and dispatches it; the loop ends at
    // this object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a scalar or a fully parsed nested object this does nothing. For an array or object
      // that parseField left untouched, it jumps past the whole structure so the next token is
      // again a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserDetailInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("achievement".equals(fieldName)) {
      // The parser is on the achievement value's first token here, and whatever the
      // AchievementItem mapper returns is stored as is.
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("avatar".equals(fieldName)) {
      instance.setAvatar(jsonParser.getValueAsString(null));
    } else if ("birthday".equals(fieldName)) {
      // getValueAsLong and getValueAsInt fall back to 0 when the value cannot be converted, such
      // as a JSON null or non-numeric text, so missing and malformed numbers both read as 0.
      instance.setBirthday(jsonParser.getValueAsLong());
    } else if ("bookCount".equals(fieldName)) {
      instance.setBookCount(jsonParser.getValueAsInt());
    } else if ("coverImage".equals(fieldName)) {
      instance.setCoverImage(jsonParser.getValueAsString(null));
    } else if ("days".equals(fieldName)) {
      instance.setDays(jsonParser.getValueAsInt());
    } else if ("favoriteCount".equals(fieldName)) {
      instance.setFavoriteCount(jsonParser.getValueAsInt());
    } else if ("followers".equals(fieldName)) {
      // Counts such as followers, following and timeCoin are kept as strings.
      // getValueAsString(null) gives null for a JSON null or a structured value.
      instance.setFollowers(jsonParser.getValueAsString(null));
    } else if ("following".equals(fieldName)) {
      instance.setFollowing(jsonParser.getValueAsString(null));
    } else if ("from".equals(fieldName)) {
      instance.setFrom(jsonParser.getValueAsInt());
    } else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.getValueAsInt());
    } else if ("location".equals(fieldName)) {
      instance.setLocation(jsonParser.getValueAsString(null));
    } else if ("mail".equals(fieldName)) {
      instance.setMail(jsonParser.getValueAsString(null));
    } else if ("nextPoint".equals(fieldName)) {
      instance.setNextPoint(jsonParser.getValueAsInt());
    } else if ("nickName".equals(fieldName)) {
      instance.setNickName(jsonParser.getValueAsString(null));
    } else if ("openName".equals(fieldName)) {
      instance.setOpenName(jsonParser.getValueAsString(null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    } else if ("point".equals(fieldName)) {
      instance.setPoint(jsonParser.getValueAsInt());
    } else if ("realName".equals(fieldName)) {
      instance.setRealName(jsonParser.getValueAsString(null));
    } else if ("relationship".equals(fieldName)) {
      instance.setRelationship(jsonParser.getValueAsInt());
    } else if ("resume".equals(fieldName)) {
      instance.setResume(jsonParser.getValueAsString(null));
    } else if ("school".equals(fieldName)) {
      instance.setSchool(jsonParser.getValueAsString(null));
    } else if ("shielded".equals(fieldName)) {
      instance.setShielded(jsonParser.getValueAsString(null));
    } else if ("signin".equals(fieldName)) {
      instance.setSignin(jsonParser.getValueAsInt());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    } else if ("timeCoin".equals(fieldName)) {
      instance.setTimeCoin(jsonParser.getValueAsString(null));
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.getValueAsInt());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString(null));
    } else if ("work".equals(fieldName)) {
      instance.setWork(jsonParser.getValueAsString(null));
    } else {
      // Names not listed above go to the BaseResponse mapper, so inherited fields are filled from
      // the same JSON object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserDetailInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when an enclosing mapper has already opened the object and only
    // wants the fields appended.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null achievement is omitted entirely; a present one is written as a complete nested
    // object, braces included.
    if (object.getAchievement() != null) {
      jsonGenerator.writeFieldName("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    // getAvatar turns an empty string into null, so an empty avatar is left out of the output just
    // like a missing one.
    if (object.getAvatar() != null) {
      jsonGenerator.writeStringField("avatar", object.getAvatar());
    }
    // Primitive fields such as birthday are always written, as 0 when never set, so an unset
    // number cannot be told apart from a real 0.
    jsonGenerator.writeNumberField("birthday", object.getBirthday());
    jsonGenerator.writeNumberField("bookCount", object.getBookCount());
    if (object.getCoverImage() != null) {
      jsonGenerator.writeStringField("coverImage", object.getCoverImage());
    }
    jsonGenerator.writeNumberField("days", object.getDays());
    jsonGenerator.writeNumberField("favoriteCount", object.getFavoriteCount());
    if (object.getFollowers() != null) {
      jsonGenerator.writeStringField("followers", object.getFollowers());
    }
    if (object.getFollowing() != null) {
      jsonGenerator.writeStringField("following", object.getFollowing());
    }
    jsonGenerator.writeNumberField("from", object.getFrom());
    jsonGenerator.writeNumberField("gender", object.getGender());
    if (object.getLocation() != null) {
      jsonGenerator.writeStringField("location", object.getLocation());
    }
    if (object.getMail() != null) {
      jsonGenerator.writeStringField("mail", object.getMail());
    }
    jsonGenerator.writeNumberField("nextPoint", object.getNextPoint());
    if (object.getNickName() != null) {
      jsonGenerator.writeStringField("nickName", object.getNickName());
    }
    if (object.getOpenName() != null) {
      jsonGenerator.writeStringField("openName", object.getOpenName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    jsonGenerator.writeNumberField("point", object.getPoint());
    if (object.getRealName() != null) {
      jsonGenerator.writeStringField("realName", object.getRealName());
    }
    jsonGenerator.writeNumberField("relationship", object.getRelationship());
    if (object.getResume() != null) {
      jsonGenerator.writeStringField("resume", object.getResume());
    }
    if (object.getSchool() != null) {
      jsonGenerator.writeStringField("school", object.getSchool());
    }
    if (object.getShielded() != null) {
      jsonGenerator.writeStringField("shielded", object.getShielded());
    }
    jsonGenerator.writeNumberField("signin", object.getSignin());
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (object.getTimeCoin() != null) {
      jsonGenerator.writeStringField("timeCoin", object.getTimeCoin());
    }
    jsonGenerator.writeNumberField("timeCount", object.getTimeCount());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    if (object.getWork() != null) {
      jsonGenerator.writeStringField("work", object.getWork());
    }
    // Passing false keeps the superclass mapper from opening a second object, so its fields land
    // inside this object's braces, after this class's own fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
