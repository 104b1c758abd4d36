/*
 * Reads and writes DynamicResponse as JSON. It handles the paging keys and dataList itself and
 * passes every other key to the BaseResponse mapper. parse checks for an opening object and hands
 * each entry to parseField. serialize writes this class's keys first and then lets the base mapper
 * add its fields to the same object.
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

public final class DynamicResponse$$JsonObjectMapper extends JsonMapper<DynamicResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    private static final JsonMapper<TimeObj> CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

    public DynamicResponse parse(i jsonParser) throws IOException {
        DynamicResponse instance = new DynamicResponse();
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

    /**
     * currentPage, enjoyCount and totalPage are read with m(). Any key not matched here goes to
     * parentObjectMapper.
     */
    public void parseField(DynamicResponse instance, String fieldName, i jsonParser) throws IOException {
        if ("currentPage".equals(fieldName)) {
            instance.setCurrentPage(jsonParser.m());
        } else if ("dataList".equals(fieldName)) {
            // A dataList value that is not an array sets the list to null. A missing key also
            // leaves it null, because DynamicResponse gives the field no initial list.
            if (jsonParser.c() == m.START_ARRAY) {
                ArrayList<TimeObj> collection1 = new ArrayList();
                while (jsonParser.a() != m.END_ARRAY) {
                    collection1.add(CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection1);
                return;
            }
            instance.setDataList(null);
        } else if ("enjoyCount".equals(fieldName)) {
            instance.setEnjoyCount(jsonParser.m());
        } else if ("totalPage".equals(fieldName)) {
            instance.setTotalPage(jsonParser.m());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    public void serialize(DynamicResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // The three ints are written every time, so a default response emits them as 0. dataList
        // is left out when null, and null entries inside it are dropped.
        jsonGenerator.a("currentPage", object.getCurrentPage());
        List<TimeObj> lista = object.getDataList();
        if (lista != null) {
            jsonGenerator.a("dataList");
            jsonGenerator.a();
            for (TimeObj timeObj1 : lista) {
                if (timeObj1 != null) {
                    CN_IXBETEC_API_MODELS_TIMEOBJ__JSONOBJECTMAPPER.serialize(timeObj1, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        jsonGenerator.a("enjoyCount", object.getEnjoyCount());
        jsonGenerator.a("totalPage", object.getTotalPage());
        // This runs after this class's keys and before d(), so the base fields follow them inside
        // the object this call opened.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
