/*
 * LoganSquare JsonMapper for SendDialogObj, which extends BaseResponse. parseField handles
 * dialogId and the dataList array itself and passes every other name to the BaseResponse mapper,
 * so base fields fill the same instance. serialize writes dataList and dialogId first, then the
 * base fields inside the same braces. If the value does not start with START_OBJECT, parse returns
 * null.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.db.DialogObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SendDialogObj$$JsonObjectMapper extends JsonMapper<SendDialogObj> {

	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<DialogObj> CN_IXBETEC_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(DialogObj.class);

	@Override
	public SendDialogObj parse(i jp) throws IOException {
		SendDialogObj instance = new SendDialogObj();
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
	public void parseField(SendDialogObj instance, String fieldName, i jp) throws IOException {
		// A dataList value that is not START_ARRAY, such as JSON null, sets the list to null. An
		// empty array gives an empty list.
		if ("dataList".equals(fieldName)) {
			if (jp.c() == m.START_ARRAY) {
				ArrayList<DialogObj> collection = new ArrayList<DialogObj>();
				while (jp.a() != m.END_ARRAY) {
					// Each element goes to the DialogObj mapper, and whatever it returns, null
					// included, is added to the list.
					collection.add(CN_IXBETEC_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.parse(jp));
				}
				instance.setDataList(collection);
			} else {
				instance.setDataList(null);
			}
		}
		else if ("dialogId".equals(fieldName)) {
			instance.setDialogId(jp.a((String) null));
		} else {
			parentObjectMapper.parseField(instance, fieldName, jp);
		}
	}

	@Override
	public void serialize(SendDialogObj object, e_2 jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.c();
		}
		List<DialogObj> lslist = object.getDataList();
		if (lslist != null) {
			jgen.a("dataList");
			jgen.a();
			for (DialogObj lsobject : lslist) {
				// Null entries are skipped, so a list holding nulls is written out shorter than it
				// is.
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.serialize(lsobject, jgen, true);
				}
			}
			jgen.b();
		}
		if (object.getDialogId() != null) {
			jgen.a("dialogId", object.getDialogId());
		}
		// Passing false makes the BaseResponse mapper write its fields into the object already
		// open here, not a new nested one.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.d();
		}
	}
}
