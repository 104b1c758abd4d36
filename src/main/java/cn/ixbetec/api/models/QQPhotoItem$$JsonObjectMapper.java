/*
 * Maps QQPhotoItem to and from JSON under LoganSquare's JsonMapper contract: parse creates an
 * empty item and passes each named field to parseField, and serialize writes the item back out.
 * Images go through the shared ImgObj mapper in both directions. Output values come from the
 * item's getters, so derived values replace what the input held.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QQPhotoItem$$JsonObjectMapper extends JsonMapper<QQPhotoItem> {
	/**
	 * Looked up once when the class loads and reused for every image of every item.
	 */
	private static final JsonMapper<ImgObj> CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

	@Override
	public QQPhotoItem parse(i jsonParser)  throws IOException {
		QQPhotoItem instance = new QQPhotoItem();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		// When this check against START_OBJECT fails, the method returns null rather than the new
		// instance, so callers must allow for a null item.
		if (jsonParser.c() != m.START_OBJECT) {
			jsonParser.b();
			return null;
		}
		while (jsonParser.a() != m.END_OBJECT) {
			String fieldName = jsonParser.d();
			jsonParser.a();
			// Names with no branch in parseField are ignored, so unknown keys never fail the
			// parse.
			parseField(instance, fieldName, jsonParser);
			jsonParser.b();
		}
		return instance;
	}

	@Override
	public void parseField(QQPhotoItem instance, String fieldName, i jsonParser)  throws IOException {
		if ("albumId".equals(fieldName)) {
			instance.setAlbumId(jsonParser.a((String) null));
		} else if ("albumName".equals(fieldName)) {
			instance.setAlbumName(jsonParser.a((String) null));
		} else if ("count".equals(fieldName)) {
			instance.setCount(jsonParser.m());
		} else if ("countSelected".equals(fieldName)) {
			instance.setCountSelected(jsonParser.m());
		} else if ("createtime".equals(fieldName)) {
			instance.setCreatetime(jsonParser.n());
		} else if ("imageObjectList".equals(fieldName)) {
			// Any non-array value leaves the list null, and later getCount or getCountSelected
			// calls then give 0.
			if (jsonParser.c() == m.START_ARRAY) {
				ArrayList<ImgObj> list = new ArrayList<ImgObj>();
				while (jsonParser.a() != m.END_ARRAY) {
					ImgObj item = CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
					list.add(item);
				}
				// Elements keep their input order, and the new list replaces any earlier one.
				instance.setImageObjectList(list);
			} else {
				instance.setImageObjectList((List<ImgObj>) null);
			}
		} else if ("isShowAll".equals(fieldName)) {
			instance.setIsShowAll(jsonParser.p());
		} else if ("summary".equals(fieldName)) {
			instance.setSummary(jsonParser.a((String) null));
		}
	}

	@Override
	public void serialize(QQPhotoItem object, e_2 jsonGenerator, boolean writeStartAndEnd)  throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
		if (object.getAlbumId() != null) {
			jsonGenerator.a("albumId", object.getAlbumId());
		}
		if (object.getAlbumName() != null) {
			jsonGenerator.a("albumName", object.getAlbumName());
		}
		// Both counts come from getters that recompute them from imageObjectList: a parsed item
		// with count 20 and three images, one selected, is written back with count 3 and
		// countSelected 1.
		jsonGenerator.a("count", object.getCount());
		jsonGenerator.a("countSelected", object.getCountSelected());
		jsonGenerator.a("createtime", object.getCreatetime());
		List<ImgObj> lslist = object.getImageObjectList();
		if (lslist != null) {
			jsonGenerator.a("imageObjectList");
			jsonGenerator.a();
			for (ImgObj lsobject : lslist) {
				// Null entries are dropped, so the written array can be shorter than the list.
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}
		// isShowAll() forces false for nine or fewer images, so that clamped value is what gets
		// written.
		jsonGenerator.a("isShowAll", object.isShowAll());
		if (object.getSummary() != null) {
			jsonGenerator.a("summary", object.getSummary());
		}
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
