/*
 * Reads and writes a TimeBookSubjectObj as a flat JSON object with two integer fields and three
 * string fields, using a Jackson streaming parser and generator. parse moves onto the opening
 * brace, then hands each field name and its value token to parseField, which calls the matching
 * setter and ignores unknown names. serialize always writes both integers but leaves out any
 * string that is null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class TimeBookSubjectObj$$JsonObjectMapper extends JsonMapper<TimeBookSubjectObj> {
	@Override
	public TimeBookSubjectObj parse(JsonParser jsonParser) throws IOException {
		TimeBookSubjectObj instance = new TimeBookSubjectObj();
		// A parser that has not been advanced yet has no current token, so it is moved onto the
		// first one; any value that is not an object is skipped whole and gives null.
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
			// Skips a nested object or array that parseField did not read, so an unknown
			// structured field does not throw off the loop over field names.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(TimeBookSubjectObj instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("bookType".equals(fieldName)) {
			// getValueAsInt gives 0 when the value cannot be read as an integer, such as JSON null
			// or a non-numeric string.
			instance.setBookType(jsonParser.getValueAsInt());
		} else if ("podType".equals(fieldName)) {
			instance.setPodType(jsonParser.getValueAsInt());
		} else if ("subject".equals(fieldName)) {
			instance.setSubject(jsonParser.getValueAsString(null));
		} else if ("subjectIcons".equals(fieldName)) {
			instance.setSubjectIcons(jsonParser.getValueAsString(null));
		} else if ("summary".equals(fieldName)) {
			instance.setSummary(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(TimeBookSubjectObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		jsonGenerator.writeNumberField("bookType", object.getBookType());
		jsonGenerator.writeNumberField("podType", object.getPodType());
		if (object.getSubject() != null) {
			jsonGenerator.writeStringField("subject", object.getSubject());
		}
		if (object.getSubjectIcons() != null) {
			jsonGenerator.writeStringField("subjectIcons", object.getSubjectIcons());
		}
		if (object.getSummary() != null) {
			jsonGenerator.writeStringField("summary", object.getSummary());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
