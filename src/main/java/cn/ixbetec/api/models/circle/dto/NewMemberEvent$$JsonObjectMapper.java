/*
 * Converts NewMemberEvent to and from JSON using joinTime, which is read as a long, and userInfo,
 * which goes through the UserObj mapper. serialize always writes joinTime and includes userInfo
 * only when it is set.
 */
package cn.ixbetec.api.models.circle.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class NewMemberEvent$$JsonObjectMapper extends JsonMapper<NewMemberEvent> {
  private static final JsonMapper<cn.ixbetec.api.models.UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public NewMemberEvent parse(i jsonParser) throws IOException {
    NewMemberEvent instance = new NewMemberEvent();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object gives null rather than an empty event.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(NewMemberEvent instance, String fieldName, i jsonParser) throws IOException {
    // joinTime stays 0 when the key is missing, and getJoinTime then returns 0.
    if ("joinTime".equals(fieldName)) {
      instance.setJoinTime(jsonParser.n());
    } else     if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(NewMemberEvent object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The raw joinTime field is written without getJoinTime's scaling, so the output matches the
    // input.
    jsonGenerator.a("joinTime", object.joinTime);
    if (object.getUserInfo() != null) {
      jsonGenerator.a("userInfo");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
