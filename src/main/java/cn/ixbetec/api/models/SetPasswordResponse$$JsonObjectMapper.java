/*
 * LoganSquare JsonMapper for SetPasswordResponse. parseField fills fresh_sch and the nested
 * userInfo and passes all other names to the BaseResponse mapper, filling the same instance.
 * serialize writes fresh_sch, then userInfo as a nested object, then the base fields without extra
 * braces. If the value does not start with START_OBJECT, parse returns null.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

public final class SetPasswordResponse$$JsonObjectMapper extends JsonMapper<SetPasswordResponse> {

	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

	@Override
	public SetPasswordResponse parse(i jp) throws IOException {
		SetPasswordResponse instance = new SetPasswordResponse();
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
	public void parseField(SetPasswordResponse instance, String fieldName, i jp) throws IOException {
		if ("fresh_sch".equals(fieldName)) {
			instance.setFresh_sch(jp.m());
		}
		else if ("userInfo".equals(fieldName)) {
			instance.setUserInfo(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
		} else {
			parentObjectMapper.parseField(instance, fieldName, jp);
		}
	}

	@Override
	public void serialize(SetPasswordResponse object, e_2 jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.c();
		}
		// Always written as an int, so a response that lacked fresh_sch round-trips as 0.
		jgen.a("fresh_sch", object.getFresh_sch());
		if (object.getUserInfo() != null) {
			jgen.a("userInfo");
			CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
		}
		// Passing false lets the BaseResponse mapper add its fields to the object already open
		// here.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.d();
		}
	}
}
