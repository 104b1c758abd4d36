package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TimeBookSubjectObj$$JsonObjectMapper extends JsonMapper<TimeBookSubjectObj> {
	@Override
	public TimeBookSubjectObj parse(g_2 jsonParser) {
		TimeBookSubjectObj instance = new TimeBookSubjectObj();
		if (jsonParser.d() == null) {
			jsonParser.o();
		}
		// Input that is not at START_OBJECT returns null instead of an instance.
		if (jsonParser.d() != j.START_OBJECT) {
			jsonParser.p();
			return null;
		}
		while (jsonParser.o() != j.END_OBJECT) {
			String fieldName = jsonParser.c();
			jsonParser.o();
			parseField(instance, fieldName, jsonParser);
			jsonParser.p();
		}
		return instance;
	}

	@Override
	public void parseField(TimeBookSubjectObj instance, String fieldName, g_2 jsonParser) {
		// Field names not listed here are ignored, so those fields keep the defaults from the
		// no-arg constructor.
		if ("bookType".equals(fieldName)) {
			instance.setBookType(jsonParser.m());
		} else if ("podType".equals(fieldName)) {
			instance.setPodType(jsonParser.m());
		} else if ("subject".equals(fieldName)) {
			instance.setSubject(jsonParser.b(null));
		} else if ("subjectIcons".equals(fieldName)) {
			instance.setSubjectIcons(jsonParser.b(null));
		} else if ("summary".equals(fieldName)) {
			instance.setSummary(jsonParser.b(null));
		}
	}

	@Override
	public void serialize(TimeBookSubjectObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
		if (writeStartAndEnd) {
			jsonGenerator.f();
		}
		// Both ints are always written, as 0 when the source JSON lacked them. String fields are
		// left out when null.
		jsonGenerator.a("bookType", object.getBookType());
		jsonGenerator.a("podType", object.getPodType());
		// Calling getSubject() here also normalizes the stored subject as a side effect.
		if (object.getSubject() != null) {
			jsonGenerator.a("subject", object.getSubject());
		}
		if (object.getSubjectIcons() != null) {
			jsonGenerator.a("subjectIcons", object.getSubjectIcons());
		}
		if (object.getSummary() != null) {
			jsonGenerator.a("summary", object.getSummary());
		}
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
	}

}
