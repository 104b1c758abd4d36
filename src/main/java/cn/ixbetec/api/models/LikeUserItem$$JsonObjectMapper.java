/*
 * Maps LikeUserItem to and from a JSON object with a numeric date and a nested userInfo object,
 * using the getters and setters on its private fields. The nested user is handled by the UserObj
 * mapper, looked up once and held in a static field. No base class mapper is called on either
 * path.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LikeUserItem$$JsonObjectMapper extends JsonMapper<LikeUserItem> {
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);


	@Override
	public LikeUserItem parse(JsonParser jsonParser) throws IOException {
		LikeUserItem instance = new LikeUserItem();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(LikeUserItem instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("date".equals(fieldName)) {
			// getValueAsLong returns 0 for a null or non-numeric value.
			instance.setDate(jsonParser.getValueAsLong());
		} else if ("userInfo".equals(fieldName)) {
			// The nested parse returns null when userInfo is not an object, for example JSON null,
			// and that null replaces the user.
			instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
		}
	}

	@Override
	public void serialize(LikeUserItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		// date is always written, 0 included, so parsing never sees it missing after a round trip.
		jsonGenerator.writeNumberField("date", object.getDate());

		if (object.getUserInfo() != null) {
			jsonGenerator.writeFieldName("userInfo");
			CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
