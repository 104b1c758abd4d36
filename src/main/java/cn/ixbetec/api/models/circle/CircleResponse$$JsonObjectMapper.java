/*
 * Maps a CircleResponse to and from JSON for LoganSquare. parse runs the key loop, and parseField
 * builds dataList with the CircleItemResponse mapper and recommendDataList with the CircleObj
 * mapper, passing every other key to the BaseListResponse mapper. After the loop, parse calls
 * getSortedList so the mine and other lists are filled before the instance is returned. serialize
 * writes both lists and then the parent's fields into the same object.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleResponse$$JsonObjectMapper extends JsonMapper<CircleResponse> {
    private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
    private static final JsonMapper<CircleObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
    private static final JsonMapper<CircleItemResponse> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleItemResponse.class);

	@Override
	public CircleResponse parse(i jsonParser)
			throws IOException {
		CircleResponse instance = new CircleResponse();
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
		// getSortedList appends to mine and other without clearing them, so it runs once here,
		// after dataList is set; the early null return above skips it. For three items where one
		// owner's userId matches the stored id, mine gets one item and other gets two.
		instance.getSortedList();
		return instance;
	}

	@Override
	public void parseField(CircleResponse instance, String fieldName, i jsonParser)
			throws IOException {
		if ("dataList".equals(fieldName)) {
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<CircleItemResponse> collection1 = new ArrayList<CircleItemResponse>();
				// Elements are added with no null check, and getSortedList skips null items, so a
				// null entry ends up in neither mine nor other.
				while (jsonParser.a() != m.END_ARRAY) {
					CircleItemResponse instance1 = CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(instance1);
				}
        		instance.setDataList(collection1);
			} else {
                // With dataList null, getSortedList returns at once and mine and other stay empty.
                instance.setDataList(null);
			}
		} else if ("recommendDataList".equals(fieldName)) {
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<CircleObj> collection1 = new ArrayList<CircleObj>();
				while (jsonParser.a() != m.END_ARRAY) {
					CircleObj instance1 = CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(instance1);
				}
        		instance.setRecommendDataList(collection1);
			} else {
                instance.setRecommendDataList(null);
			}
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CircleResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.c();
		}

        List<CircleItemResponse> lslist = object.getDataList();
		// Each list is written only when it is non-null, and null elements are skipped; mine and
		// other have no branch, so they are never written and are rebuilt by getSortedList on the
		// next parse.
		if (lslist != null) {
			jsonGenerator.a("dataList");
			jsonGenerator.a();
            for (CircleItemResponse lsobject : lslist) {
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEITEMRESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}

        List<CircleObj> lslist1 = object.getRecommendDataList();
		if (lslist1 != null) {
			jsonGenerator.a("recommendDataList");
			jsonGenerator.a();
            for (CircleObj lsobject : lslist1) {
				if (lsobject != null) {
					CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
				}
			}
			jsonGenerator.b();
		}

        parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.d();
		}
	}
}
