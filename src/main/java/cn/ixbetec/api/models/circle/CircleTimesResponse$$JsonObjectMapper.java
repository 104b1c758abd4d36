/*
 * Converts CircleTimesResponse objects to and from JSON through the LoganSquare JsonMapper
 * contract. parse reads one object and passes each field to parseField, which builds dataList as a
 * list of TimeObj and sends every other name to the BaseListResponse mapper. serialize writes
 * dataList, then lets the parent mapper add its fields to the same object. No post-parse hook is
 * called.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleTimesResponse$$JsonObjectMapper extends JsonMapper<CircleTimesResponse> {
    private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);
    private static final JsonMapper<TimeObj> CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

    @Override
    public CircleTimesResponse parse(i jsonParser) throws IOException {
        CircleTimesResponse instance = new CircleTimesResponse();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Anything but START_OBJECT makes parse return null, and the fresh instance is discarded.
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
    public void parseField(CircleTimesResponse instance, String fieldName, i jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A non-array value, JSON null included, leaves dataList null rather than an empty
            // list.
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<TimeObj> collection1 = new ArrayList<TimeObj>();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection1.add(CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
            } else {
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CircleTimesResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }

        // A null list writes no dataList field, and null elements inside it are skipped, so the
        // written array can be shorter than the list.
        java.util.List<TimeObj> lklist1 = object.getDataList();
        if (lklist1 != null) {
            jsonGenerator.a("dataList");
            jsonGenerator.a();
            for (TimeObj lkobject1 : lklist1) {
                if (lkobject1 != null) {
                    CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.serialize(lkobject1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }

        // Parent fields are added with writeStartAndEnd false, so they join this object rather
        // than opening a new one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
