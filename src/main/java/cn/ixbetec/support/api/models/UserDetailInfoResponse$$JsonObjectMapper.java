package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Fields this class does not declare are passed to the BaseResponse mapper, both when parsing and
 * when serializing. This keeps inherited fields in the same JSON object.
 */
public final class UserDetailInfoResponse$$JsonObjectMapper extends JsonMapper<UserDetailInfoResponse> {
  /**
   * Looked up once per class load and shared by every parse and serialize call.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AchievementItem> CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(AchievementItem.class);

  @Override
  public UserDetailInfoResponse parse(g_2 jsonParser) throws f_2 {
    UserDetailInfoResponse instance = new UserDetailInfoResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not a JSON object yields null instead of an instance with default fields.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Every key up to END_OBJECT goes through parseField in input order. If a key appears twice,
    // its setter runs twice and the last value wins.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(UserDetailInfoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("achievement".equals(fieldName)) {
      // The nested object is handled by AchievementItem's own mapper. The result is stored as
      // returned.
      instance.setAchievement(CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("avatar".equals(fieldName)) {
      instance.setAvatar(jsonParser.b(null));
    } else if ("birthday".equals(fieldName)) {
      instance.setBirthday(jsonParser.n());
    } else if ("bookCount".equals(fieldName)) {
      instance.setBookCount(jsonParser.m());
    } else if ("coverImage".equals(fieldName)) {
      instance.setCoverImage(jsonParser.b(null));
    } else if ("days".equals(fieldName)) {
      instance.setDays(jsonParser.m());
    } else if ("favoriteCount".equals(fieldName)) {
      instance.setFavoriteCount(jsonParser.m());
    } else if ("followers".equals(fieldName)) {
      instance.setFollowers(jsonParser.b(null));
    } else if ("following".equals(fieldName)) {
      instance.setFollowing(jsonParser.b(null));
    } else if ("from".equals(fieldName)) {
      instance.setFrom(jsonParser.m());
    } else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.m());
    } else if ("location".equals(fieldName)) {
      instance.setLocation(jsonParser.b(null));
    } else if ("mail".equals(fieldName)) {
      instance.setMail(jsonParser.b(null));
    } else if ("nextPoint".equals(fieldName)) {
      instance.setNextPoint(jsonParser.m());
    } else if ("nickName".equals(fieldName)) {
      instance.setNickName(jsonParser.b(null));
    } else if ("openName".equals(fieldName)) {
      instance.setOpenName(jsonParser.b(null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.b(null));
    } else if ("point".equals(fieldName)) {
      instance.setPoint(jsonParser.m());
    } else if ("realName".equals(fieldName)) {
      instance.setRealName(jsonParser.b(null));
    } else if ("relationship".equals(fieldName)) {
      instance.setRelationship(jsonParser.m());
    } else if ("resume".equals(fieldName)) {
      instance.setResume(jsonParser.b(null));
    } else if ("school".equals(fieldName)) {
      instance.setSchool(jsonParser.b(null));
    } else if ("shielded".equals(fieldName)) {
      instance.setShielded(jsonParser.b(null));
    } else if ("signin".equals(fieldName)) {
      instance.setSignin(jsonParser.m());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    } else if ("timeCoin".equals(fieldName)) {
      instance.setTimeCoin(jsonParser.b(null));
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.m());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.b(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.b(null));
    } else if ("work".equals(fieldName)) {
      instance.setWork(jsonParser.b(null));
    } else {
      // Any key not matched above reaches the parent mapper, so new fields in this class must be
      // added before this branch.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserDetailInfoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // achievement is written as a nested object with its own braces, and only when non-null.
    if (object.getAchievement() != null) {
      jsonGenerator.b("achievement");
      CN_IXBETEC_SUPPORT_API_MODELS_ACHIEVEMENTITEM__JSONOBJECTMAPPER.serialize(object.getAchievement(), jsonGenerator, true);
    }
    // Goes through getAvatar, so an avatar of "" is omitted. A parse and serialize round trip
    // therefore drops an empty avatar.
    if (object.getAvatar() != null) {
      jsonGenerator.a("avatar", object.getAvatar());
    }
    // Primitive fields are always written, as 0 when unset. After a round trip an absent number
    // and an explicit 0 cannot be told apart.
    jsonGenerator.a("birthday", object.getBirthday());
    jsonGenerator.a("bookCount", object.getBookCount());
    if (object.getCoverImage() != null) {
      jsonGenerator.a("coverImage", object.getCoverImage());
    }
    jsonGenerator.a("days", object.getDays());
    jsonGenerator.a("favoriteCount", object.getFavoriteCount());
    if (object.getFollowers() != null) {
      jsonGenerator.a("followers", object.getFollowers());
    }
    if (object.getFollowing() != null) {
      jsonGenerator.a("following", object.getFollowing());
    }
    jsonGenerator.a("from", object.getFrom());
    jsonGenerator.a("gender", object.getGender());
    if (object.getLocation() != null) {
      jsonGenerator.a("location", object.getLocation());
    }
    if (object.getMail() != null) {
      jsonGenerator.a("mail", object.getMail());
    }
    jsonGenerator.a("nextPoint", object.getNextPoint());
    if (object.getNickName() != null) {
      jsonGenerator.a("nickName", object.getNickName());
    }
    if (object.getOpenName() != null) {
      jsonGenerator.a("openName", object.getOpenName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.a("phone", object.getPhone());
    }
    jsonGenerator.a("point", object.getPoint());
    if (object.getRealName() != null) {
      jsonGenerator.a("realName", object.getRealName());
    }
    jsonGenerator.a("relationship", object.getRelationship());
    if (object.getResume() != null) {
      jsonGenerator.a("resume", object.getResume());
    }
    if (object.getSchool() != null) {
      jsonGenerator.a("school", object.getSchool());
    }
    if (object.getShielded() != null) {
      jsonGenerator.a("shielded", object.getShielded());
    }
    jsonGenerator.a("signin", object.getSignin());
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (object.getTimeCoin() != null) {
      jsonGenerator.a("timeCoin", object.getTimeCoin());
    }
    jsonGenerator.a("timeCount", object.getTimeCount());
    if (object.getType() != null) {
      jsonGenerator.a("type", object.getType());
    }
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    if (object.getWork() != null) {
      jsonGenerator.a("work", object.getWork());
    }
    // BaseResponse fields go into the same object after this class's own fields. false stops the
    // parent from opening or closing a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
