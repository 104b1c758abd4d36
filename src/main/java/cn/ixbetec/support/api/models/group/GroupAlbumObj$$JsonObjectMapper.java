package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GroupAlbumObj$$JsonObjectMapper extends JsonMapper<GroupAlbumObj> {
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public GroupAlbumObj parse(JsonParser jsonParser) throws IOException {
    GroupAlbumObj instance = new GroupAlbumObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != JsonToken.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  /**
   * Unknown keys are ignored. Missing keys keep their defaults, so activitySite stays "" when its
   * key is absent.
   */
  @Override
  public void parseField(GroupAlbumObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activitySite".equals(fieldName)) {
      instance.setActivitySite(jsonParser.b(null));
    } else if ("activityTime".equals(fieldName)) {
      instance.setActivityTime(jsonParser.n());
    } else if ("albumId".equals(fieldName)) {
      instance.setAlbumId(jsonParser.b(null));
    } else if ("albumType".equals(fieldName)) {
      instance.setAlbumType(jsonParser.m());
    } else if ("check".equals(fieldName)) {
      instance.setCheck(jsonParser.k());
    } else if ("checkCount".equals(fieldName)) {
      instance.setCheckCount(jsonParser.m());
    } else if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.b(null));
    } else if ("createTime".equals(fieldName)) {
      instance.setCreateTime(jsonParser.n());
    } else if ("creator".equals(fieldName)) {
      // Handled by UserObj's own mapper, which returns null when the value is not an object.
      instance.setCreator(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("photoCount".equals(fieldName)) {
      instance.setPhotoCount(jsonParser.m());
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.m());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.b(null));
    }
  }

  /**
   * String and object fields are written only when non-null. Numbers and the boolean are always
   * written, including 0 and false. Parsing does not depend on key order.
   */
  @Override
  public void serialize(GroupAlbumObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null activitySite is left out, so re-parsing the output gives the "" default instead of
    // null.
    if (object.getActivitySite() != null) {
      jsonGenerator.a("activitySite", object.getActivitySite());
    }
    jsonGenerator.a("activityTime", object.getActivityTime());
    if (object.getAlbumId() != null) {
      jsonGenerator.a("albumId", object.getAlbumId());
    }
    jsonGenerator.a("albumType", object.getAlbumType());
    jsonGenerator.a("check", object.isCheck());
    jsonGenerator.a("checkCount", object.getCheckCount());
    if (object.getCover() != null) {
      jsonGenerator.a("cover", object.getCover());
    }
    jsonGenerator.a("createTime", object.getCreateTime());
    if (object.getCreator() != null) {
      jsonGenerator.b("creator");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getCreator(), jsonGenerator, true);
    }
    jsonGenerator.a("photoCount", object.getPhotoCount());
    jsonGenerator.a("timeCount", object.getTimeCount());
    if (object.getTitle() != null) {
      jsonGenerator.a("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
