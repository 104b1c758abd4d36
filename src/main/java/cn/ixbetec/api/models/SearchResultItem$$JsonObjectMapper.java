/*
 * LoganSquare JsonMapper for one search result. parse builds a SearchResultItem field by field
 * through parseField, and serialize writes it back. The nested userInfo object goes through a
 * UserObj mapper that is looked up once and held in a static field, so both directions share it.
 * If the value does not start with START_OBJECT, parse returns null.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class SearchResultItem$$JsonObjectMapper extends JsonMapper<SearchResultItem> {

	/**
	 * Resolved when the class loads, through LoganSquare.mapperFor. Used for userInfo in both
	 * parse and serialize.
	 */
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

	@Override
	public SearchResultItem parse(i jp) throws IOException {
		SearchResultItem instance = new SearchResultItem();
		if (jp.c() == null) {
			jp.a();
		}
		if (jp.c() != m.START_OBJECT) {
			jp.b();
			return null;
		}
		while (jp.a() != m.END_OBJECT) {
			String fieldName = jp.d();
			jp.a();
			parseField(instance, fieldName, jp);
			jp.b();
		}
		return instance;
	}

	@Override
	public void parseField(SearchResultItem instance, String fieldName, i jp) throws IOException {
		if ("dataId".equals(fieldName)) {
			instance.setDataId(jp.a((String) null));
		}
		else if ("followers".equals(fieldName)) {
			instance.setFollowers(jp.m());
		}
		else if ("following".equals(fieldName)) {
			instance.setFollowing(jp.m());
		}
		else if ("imageUrl".equals(fieldName)) {
			instance.setImageUrl(jp.a((String) null));
		}
		else if ("relationship".equals(fieldName)) {
			instance.setRelationship(jp.m());
		}
		else if ("summary".equals(fieldName)) {
			instance.setSummary(jp.a((String) null));
		}
		else if ("title".equals(fieldName)) {
			instance.setTitle(jp.a((String) null));
		}
		else if ("type".equals(fieldName)) {
			instance.setType(jp.m());
		}
		else if ("userInfo".equals(fieldName)) {
			// The nested value is parsed entirely by the UserObj mapper, and its result is stored
			// as returned.
			instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
		}
	}

	@Override
	public void serialize(SearchResultItem object, e_2 jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.c();
		}
		if (object.getDataId() != null) {
			jgen.a("dataId", object.getDataId());
		}
		// Int fields are written unconditionally, so counts missing from the input come back out
		// as 0.
		jgen.a("followers", object.getFollowers());
		jgen.a("following", object.getFollowing());
		// getImageUrl turns an empty string into null, so an empty imageUrl is left out here
		// rather than written as "".
		if (object.getImageUrl() != null) {
			jgen.a("imageUrl", object.getImageUrl());
		}
		jgen.a("relationship", object.getRelationship());
		if (object.getSummary() != null) {
			jgen.a("summary", object.getSummary());
		}
		if (object.getTitle() != null) {
			jgen.a("title", object.getTitle());
		}
		jgen.a("type", object.getType());
		if (object.getUserInfo() != null) {
			// The key is written first. The UserObj mapper is then called with true so it writes
			// its own braces, nesting the user as an object value.
			jgen.a("userInfo");
			CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
		}
		if (writeStartAndEnd) {
			jgen.d();
		}
	}
}
