/*
 * Maps a CirclePicResponse to and from JSON for LoganSquare. It handles its own circleContactImgs
 * list and hands every other key, when reading and when writing, to the BaseResponse mapper on the
 * same object. parse drives the key loop, parseField builds the list item by item with the
 * PhotoGroupItem mapper, and serialize writes the list ahead of the parent's fields.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CirclePicResponse$$JsonObjectMapper extends JsonMapper<CirclePicResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<PhotoGroupItem> CN_IXBETEC_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(PhotoGroupItem.class);

	@Override
	public CirclePicResponse parse(i jsonParser)
			throws IOException {
		CirclePicResponse instance = new CirclePicResponse();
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
	public void parseField(CirclePicResponse instance, String fieldName, i jsonParser)
			throws IOException {
		if ("circleContactImgs".equals(fieldName)) {
			// If c() is not m.START_ARRAY, no list is built and circleContactImgs is set to null.
			if (jsonParser.c() == m.START_ARRAY) {
				ArrayList<PhotoGroupItem> collection1 = new ArrayList<PhotoGroupItem>();
				while (jsonParser.a() != m.END_ARRAY) {
					PhotoGroupItem instance1 = CN_IXBETEC_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER.parse(jsonParser);
					// Each result is added without a null check, while serialize below skips null
					// entries, so such entries are dropped when written back out.
					collection1.add(instance1);
				}
				instance.setCircleContactImgs(collection1);
			} else {
				instance.setCircleContactImgs(null);
			}
		} else {
			// Keys this class does not declare go to the BaseResponse mapper's parseField, so
			// inherited fields are filled on this same instance.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CirclePicResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}

		List<PhotoGroupItem> lslist = object.getCircleContactImgs();
		if (lslist != null) {
			jsonGenerator.a("circleContactImgs");
			jsonGenerator.a();
			for (PhotoGroupItem lsobject : lslist) {
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_CIRCLE_PHOTOGROUPITEM__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}

		// Passing false for writeStartAndEnd writes the BaseResponse fields into the object
		// already being written, after circleContactImgs.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
