/*
 * Maps QQPhotoUploadTimeItem to and from JSON for LoganSquare, handling only albumId, the
 * imageList of QQphotoUploadImgObj entries and selectedStatus. parse creates the item and hands
 * each field to parseField; serialize writes the same three fields and nests each image through
 * the shared QQphotoUploadImgObj mapper.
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

public final class QQPhotoUploadTimeItem$$JsonObjectMapper extends JsonMapper<QQPhotoUploadTimeItem> {
	private static final JsonMapper<QQphotoUploadImgObj> CN_IXBETEC_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(QQphotoUploadImgObj.class);

	@Override
	public QQPhotoUploadTimeItem parse(i jsonParser)  throws IOException {
		QQPhotoUploadTimeItem instance = new QQPhotoUploadTimeItem();
		if (jsonParser.c() == null) {
			jsonParser.a();
		}
		if (jsonParser.c() != m.START_OBJECT) {
			jsonParser.b();
			// A failed START_OBJECT check returns null instead of the new instance.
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
	public void parseField(QQPhotoUploadTimeItem instance, String fieldName, i jsonParser)  throws IOException {
		// Names matching no branch fall through and are ignored.
		if ("albumId".equals(fieldName)) {
			instance.setAlbumId(jsonParser.a((String) null));
		} else if ("imageList".equals(fieldName)) {
			if (jsonParser.c() == m.START_ARRAY) {
				ArrayList<QQphotoUploadImgObj> list = new ArrayList<QQphotoUploadImgObj>();
				while (jsonParser.a() != m.END_ARRAY) {
					QQphotoUploadImgObj item = CN_IXBETEC_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
					list.add(item);
				}
				instance.setImageList(list);
			} else {
				// Any non-array value, an explicit JSON null included, sets the list to null.
				instance.setImageList((List<QQphotoUploadImgObj>) null);
			}
		} else if ("selectedStatus".equals(fieldName)) {
			instance.setSelectedStatus(jsonParser.m());
		}
	}

	@Override
	public void serialize(QQPhotoUploadTimeItem object, e_2 jsonGenerator, boolean writeStartAndEnd)  throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
		// A null albumId or imageList is left out of the output rather than written as null;
		// selectedStatus is always written, as 0 when never set.
		if (object.getAlbumId() != null) {
			jsonGenerator.a("albumId", object.getAlbumId());
		}
		List<QQphotoUploadImgObj> lslist = object.getImageList();
		if (lslist != null) {
			jsonGenerator.a("imageList");
			jsonGenerator.a();
			for (QQphotoUploadImgObj lsobject : lslist) {
				// Null entries are skipped, so they do not survive a write and re-read.
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_QQPHOTOUPLOADIMGOBJ__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}
		jsonGenerator.a("selectedStatus", object.getSelectedStatus());
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
