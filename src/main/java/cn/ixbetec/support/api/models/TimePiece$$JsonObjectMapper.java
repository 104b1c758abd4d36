package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class TimePiece$$JsonObjectMapper extends JsonMapper<TimePiece> {
	private static final JsonMapper<ImgObj> cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImgObj.class);

	@Override
	public TimePiece parse(g_2 jsonParser) throws f_2 {
		TimePiece instance = new TimePiece();
		if (jsonParser.d() == null) {
			jsonParser.o();
		}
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
	public void parseField(TimePiece instance, String fieldName, g_2 jsonParser) throws f_2 {
		// Field names not listed here are ignored.
		if ("content".equals(fieldName)) {
			instance.setContent(jsonParser.b(null));
		} else if ("imgObjList".equals(fieldName)) {
			// A non-array value sets the list to null, and getImgObjList() later turns that into
			// an empty list.
			if (jsonParser.d() == j.START_ARRAY) {
				java.util.ArrayList<ImgObj> collection1 = new java.util.ArrayList<ImgObj>();
				while (jsonParser.o() != j.END_ARRAY) {
					ImgObj item1 = cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.setImgObjList(collection1);
			} else {
				instance.setImgObjList(null);
			}
		} else if ("subTimeId".equals(fieldName)) {
			instance.setSubTimeId(jsonParser.b(null));
		} else if ("subTitle".equals(fieldName)) {
			instance.setSubTitle(jsonParser.b(null));
		}
	}

	@Override
	public void serialize(TimePiece object, d_2 jsonGenerator, boolean writeStartAndEnd) {
		if (writeStartAndEnd) {
			jsonGenerator.f();
		}
		if (object.getContent() != null) {
			jsonGenerator.a("content", object.getContent());
		}
		// getImgObjList() never returns null, so this check always passes and an empty list is
		// still written as "imgObjList": [].
		java.util.List<ImgObj> lslist = object.getImgObjList();
		if (lslist != null) {
			jsonGenerator.b("imgObjList");
			jsonGenerator.e();
			for (ImgObj lsElement : lslist) {
				// Null images are skipped, so they are dropped on a parse-then-serialize round
				// trip.
				if (lsElement != null) {
					cN_IXBETEC_SUPPORT_API_MODELS_IMGOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}
		if (object.getSubTimeId() != null) {
			jsonGenerator.a("subTimeId", object.getSubTimeId());
		}
		if (object.getSubTitle() != null) {
			jsonGenerator.a("subTitle", object.getSubTitle());
		}
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}
	}

}
