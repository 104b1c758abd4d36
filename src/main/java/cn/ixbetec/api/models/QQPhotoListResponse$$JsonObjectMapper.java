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

public final class QQPhotoListResponse$$JsonObjectMapper extends JsonMapper<QQPhotoListResponse> {
	/**
	 * Parses and writes the fields inherited from BaseResponse.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<QQPhotoItem> CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(QQPhotoItem.class);

	@Override
	public QQPhotoListResponse parse(i jsonParser)  throws IOException {
		QQPhotoListResponse instance = new QQPhotoListResponse();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		// A value that is not an object yields null, not an empty response.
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
	public void parseField(QQPhotoListResponse instance, String fieldName, i jsonParser)  throws IOException {
		if ("dataList".equals(fieldName)) {
			if (jsonParser.c() == m.START_ARRAY) {
				ArrayList<QQPhotoItem> list = new ArrayList<QQPhotoItem>();
				while (jsonParser.a() != m.END_ARRAY) {
					QQPhotoItem item = CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER.parse(jsonParser);
					// A non-object element adds a null entry to the list.
					list.add(item);
				}
				instance.setDataList(list);
			} else {
				instance.setDataList((List<QQPhotoItem>) null);
			}
		} else {
			// Every name other than dataList goes to the BaseResponse mapper, so the base fields
			// need no handling here.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(QQPhotoListResponse object, e_2 jsonGenerator, boolean writeStartAndEnd)  throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
		List<QQPhotoItem> lslist = object.getDataList();
		if (lslist != null) {
			jsonGenerator.a("dataList");
			jsonGenerator.a();
			for (QQPhotoItem lsobject : lslist) {
				// Null items are skipped, so the written array can be shorter.
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_QQPHOTOITEM__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}
		// Passes false so the base fields are written into this same object, before it is closed.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
