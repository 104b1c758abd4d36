/*
 * Reads and writes AttentionFansItem as JSON under the LoganSquare JsonMapper contract, passing
 * the nested userInfo object to the UserObj mapper held in a static field. parse loops over the
 * object's keys and lets parseField set the matching property. Keys it does not list are ignored,
 * since this mapper has no parent mapper to pass them to. serialize always writes the four
 * primitive fields and writes userInfo only when it is set.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class AttentionFansItem$$JsonObjectMapper extends JsonMapper<AttentionFansItem> {
	private static final JsonMapper<cn.ixbetec.api.models.UserObj> userObjMapper = LoganSquare.mapperFor(cn.ixbetec.api.models.UserObj.class);

  @Override
  public AttentionFansItem parse(i jsonParser)
      throws IOException {
    AttentionFansItem instance = new AttentionFansItem();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A token other than START_OBJECT, such as JSON null, makes parse return null instead of an
    // item.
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
  public void parseField(AttentionFansItem instance, String fieldName, i jsonParser)
      throws IOException {
    if ("followers".equals(fieldName)) {
      instance.setFollowers(jsonParser.m());
    } else if ("following".equals(fieldName)) {
      instance.setFollowing(jsonParser.m());
    } else if ("relationship".equals(fieldName)) {
      instance.setRelationship(jsonParser.m());
    } else if ("special".equals(fieldName)) {
      instance.setSpecial(jsonParser.p());
    } else if ("userInfo".equals(fieldName)) {
      instance.setUserInfo(userObjMapper.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AttentionFansItem object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("followers", object.getFollowers());
    jsonGenerator.a("following", object.getFollowing());
    jsonGenerator.a("relationship", object.getRelationship());
    jsonGenerator.a("special", object.isSpecial());
    if (object.getUserInfo() != null) {
      // The key is written on its own, and the nested mapper is then told to write the braces of
      // the value itself.
      jsonGenerator.a("userInfo");
      userObjMapper.serialize(object.getUserInfo(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
