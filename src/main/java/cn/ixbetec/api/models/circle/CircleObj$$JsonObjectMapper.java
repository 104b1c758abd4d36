/*
 * Maps a CircleObj to and from a JSON object for LoganSquare. parse loops over the object's keys
 * and passes each to parseField, which sets the int counts and id, the strings, the right flag and
 * a nested userObj read by the UserObj mapper. serialize writes the same keys back in a fixed
 * order.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleObj$$JsonObjectMapper extends JsonMapper<CircleObj> {
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

	@Override
	public CircleObj parse(i jsonParser)
			throws IOException {
		CircleObj instance = new CircleObj();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		if (jsonParser.c() != m.START_OBJECT) {
			jsonParser.b();
			return null;
		}
		// The loop runs until a() returns m.END_OBJECT; for each key, d() gives the name, a() is
		// called once more before parseField, and b() is called after it whether or not the key
		// matched.
		while (jsonParser.a() != m.END_OBJECT) {
			String fieldName = jsonParser.d();
			jsonParser.a();
			parseField(instance, fieldName, jsonParser);
			jsonParser.b();
		}
		return instance;
	}

	@Override
	public void parseField(CircleObj instance, String fieldName, i jsonParser)
			throws IOException {
		// Unlisted keys match no branch, so fields missing from the JSON keep their defaults: 0
		// for the ints, null for the strings and userObj, false for right.
		if ("circleId".equals(fieldName)) {
			instance.setCircleId(jsonParser.m());
		} else if ("circleName".equals(fieldName)) {
			instance.setCircleName(jsonParser.a((String) null));
		} else if ("coverImg".equals(fieldName)) {
			instance.setCoverImg(jsonParser.a((String) null));
		} else if ("imgCount".equals(fieldName)) {
			instance.setImgCount(jsonParser.m());
		} else if ("logo".equals(fieldName)) {
			instance.setLogo(jsonParser.a((String) null));
		} else if ("memberCount".equals(fieldName)) {
			instance.setMemberCount(jsonParser.m());
		} else if ("right".equals(fieldName)) {
			instance.setRight(jsonParser.p());
		} else if ("userObj".equals(fieldName)) {
			instance.setUserObj(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
		}
	}

	@Override
	public void serialize(CircleObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
		// circleId, imgCount, memberCount and right are primitives and always written; circleName,
		// coverImg, logo and userObj are skipped when null, so a null comes back from a round trip
		// as a missing key.
		jsonGenerator.a("circleId", object.getCircleId());

		if (object.getCircleName() != null) {
			jsonGenerator.a("circleName", object.getCircleName());
		}

		if (object.getCoverImg() != null) {
			jsonGenerator.a("coverImg", object.getCoverImg());
		}
		jsonGenerator.a("imgCount", object.getImgCount());

		if (object.getLogo() != null) {
			jsonGenerator.a("logo", object.getLogo());
		}
		jsonGenerator.a("memberCount", object.getMemberCount());
		jsonGenerator.a("right", object.isRight());

		if (object.getUserObj() != null) {
			jsonGenerator.a("userObj");
			CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserObj(), jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
