/*
 * Maps QueryPodFormatResponse to and from JSON for LoganSquare. Only dataList, an array of
 * PodFormatItem, is handled here; every other field name goes to the BaseResponse mapper, and on
 * output the base fields follow dataList in the same object.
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

public final class QueryPodFormatResponse$$JsonObjectMapper extends JsonMapper<QueryPodFormatResponse> {
	/**
	 * Both mappers are fetched once at class load and shared by all calls.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<PodFormatItem> CN_IXBETEC_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodFormatItem.class);

	@Override
	public QueryPodFormatResponse parse(i jsonParser)  throws IOException {
		QueryPodFormatResponse instance = new QueryPodFormatResponse();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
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
	public void parseField(QueryPodFormatResponse instance, String fieldName, i jsonParser)  throws IOException {
		if ("dataList".equals(fieldName)) {
			if (jsonParser.c() == m.START_ARRAY) {
				ArrayList<PodFormatItem> list = new ArrayList<PodFormatItem>();
				while (jsonParser.a() != m.END_ARRAY) {
					PodFormatItem item = CN_IXBETEC_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.parse(jsonParser);
					list.add(item);
				}
				instance.setDataList(list);
			} else {
				instance.setDataList((List<PodFormatItem>) null);
			}
		} else {
			// Any name other than dataList, known or not, goes to the BaseResponse mapper, which
			// decides whether it is kept.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(QueryPodFormatResponse object, e_2 jsonGenerator, boolean writeStartAndEnd)  throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
		List<PodFormatItem> lslist = object.getDataList();
		if (lslist != null) {
			jsonGenerator.a("dataList");
			jsonGenerator.a();
			for (PodFormatItem lsobject : lslist) {
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_PODFORMATITEM__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}
		// Passing false tells the base mapper to leave out its own object start and end, so its
		// fields join the ones written here in a single JSON object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
