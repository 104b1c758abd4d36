/*
 * Reads and writes a CircleItemResponse as a JSON object with LoganSquare. parse walks the
 * object's keys and hands each one to parseField, which fills circleInfo through the CircleObj
 * mapper and state as an int. serialize writes the same two keys back, nesting circleInfo through
 * that same mapper.
 */
package cn.ixbetec.api.models.circle;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class CircleItemResponse$$JsonObjectMapper extends JsonMapper<CircleItemResponse> {
	/**
	 * Looked up once when the class loads and shared by parse and serialize for the nested
	 * circleInfo value.
	 */
	private static final JsonMapper<CircleObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);

	@Override
	public CircleItemResponse parse(i jsonParser)
			throws IOException {
		CircleItemResponse instance = new CircleItemResponse();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		// When c() does not report m.START_OBJECT, b() is called and null is returned instead of
		// the new, empty instance.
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
	public void parseField(CircleItemResponse instance, String fieldName, i jsonParser)
			throws IOException {
		// Keys other than these two match no branch and leave the instance unchanged.
		if ("circleInfo".equals(fieldName)) {
			instance.setCircleInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("state".equals(fieldName)) {
			instance.setState(jsonParser.m());
		}
	}

	@Override
	public void serialize(CircleItemResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}

		// A null circleInfo is left out; state is a primitive and always written, so 0 appears
		// even if it was never set.
		if (object.getCircleInfo() != null) {
			jsonGenerator.a("circleInfo");
			CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
		}
		jsonGenerator.a("state", object.getState());
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
