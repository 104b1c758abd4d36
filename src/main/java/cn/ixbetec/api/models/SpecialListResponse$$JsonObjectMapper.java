/*
 * LoganSquare JsonMapper for SpecialListResponse. parseField handles the dataList array of
 * HomeModuleItem itself and passes every other field name to the BaseResponse mapper, so base
 * fields land on the same instance. serialize writes dataList, then the base fields within the
 * same object. If the value does not start with START_OBJECT, parse returns null.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SpecialListResponse$$JsonObjectMapper extends JsonMapper<SpecialListResponse> {

	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<HomeModuleItem> CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);

	@Override
	public SpecialListResponse parse(i jp) throws IOException {
		SpecialListResponse instance = new SpecialListResponse();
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
	public void parseField(SpecialListResponse instance, String fieldName, i jp) throws IOException {
		if ("dataList".equals(fieldName)) {
			// A value that is not START_ARRAY, JSON null included, leaves the list null. An empty
			// array [] yields an empty list.
			if (jp.c() == m.START_ARRAY) {
				ArrayList<HomeModuleItem> collection = new ArrayList<HomeModuleItem>();
				while (jp.a() != m.END_ARRAY) {
					// Each element's result from the HomeModuleItem mapper is added as returned,
					// null included.
					collection.add(CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jp));
				}
				instance.setDataList(collection);
			} else {
				instance.setDataList(null);
			}
		} else {
			parentObjectMapper.parseField(instance, fieldName, jp);
		}
	}

	@Override
	public void serialize(SpecialListResponse object, e_2 jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.c();
		}
		List<HomeModuleItem> lslist = object.getDataList();
		if (lslist != null) {
			jgen.a("dataList");
			jgen.a();
			for (HomeModuleItem lsobject : lslist) {
				// Null elements are left out, so a three-item list with one null is written as two
				// items.
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(lsobject, jgen, true);
				}
			}
			jgen.b();
		}
		// Passing false writes the BaseResponse fields into this object rather than into a new
		// nested one.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.d();
		}
	}
}
