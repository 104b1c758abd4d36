/*
 * Reads and writes ImgInfoObj as a flat JSON object with height, url, width and yurl, and accesses
 * the package-private fields directly. parse positions on the object, loops over its fields
 * through parseField and skips any nested value it does not read. serialize emits the four fields
 * in a fixed order.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * des:图片信息
 */
public final class ImgInfoObj$$JsonObjectMapper extends JsonMapper<ImgInfoObj> {
	@Override
	public ImgInfoObj parse(JsonParser jsonParser) throws IOException {
		ImgInfoObj instance = new ImgInfoObj();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Non-object input, such as JSON null, returns null rather than an empty instance.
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
	public void parseField(ImgInfoObj instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("height".equals(fieldName)) {
			// getValueAsInt gives 0 for a null or non-numeric value, so such a height ends up as
			// 0.
			instance.height = jsonParser.getValueAsInt();
		} else if ("url".equals(fieldName)) {
			instance.url = jsonParser.getValueAsString((String) null);
		} else if ("width".equals(fieldName)) {
			instance.width = jsonParser.getValueAsInt();
		} else if ("yurl".equals(fieldName)) {
			// Other names are not handled and no base mapper is consulted. The skipChildren call
			// in parse steps over any nested value they carry.
			instance.yurl = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ImgInfoObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		// The ints are always written, even when they are 0, while the strings are left out when
		// null. After a round trip a missing url is null but a missing width is 0.
		jsonGenerator.writeNumberField("height", object.height);
		if (object.url != null) {
			jsonGenerator.writeStringField("url", object.url);
		}
		jsonGenerator.writeNumberField("width", object.width);
		if (object.yurl != null) {
			jsonGenerator.writeStringField("yurl", object.yurl);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
