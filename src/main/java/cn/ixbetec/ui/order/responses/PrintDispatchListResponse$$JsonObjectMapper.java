/*
 * Reads and writes PrintDispatchListResponse as JSON with Jackson streaming calls under
 * LoganSquare. parse walks the object's fields and passes each to parseField. parseField builds
 * dataList through the PrintParamResponse mapper and sends every other name to the BaseResponse
 * mapper. serialize writes dataList and then has the base mapper write its fields into the same
 * object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrintDispatchListResponse$$JsonObjectMapper extends JsonMapper<PrintDispatchListResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * Parses and writes each dataList entry. Each entry is a PrintParamResponse object nested
     * inside this response.
     */
    private static final JsonMapper<PrintParamResponse> CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintParamResponse.class);

    @Override
    public PrintDispatchListResponse parse(JsonParser jsonParser) throws IOException {
        PrintDispatchListResponse instance = new PrintDispatchListResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value gives null; skipChildren steps over it so the
        // caller's parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array left unread by parseField so the loop resumes on
            // the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrintDispatchListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrintParamResponse> collection = new ArrayList<PrintParamResponse>();
                // Each step puts the parser on the next element. A non-object element parses to
                // null and is kept in the list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                // A non-array value such as JSON null leaves dataList null, so getProperty then
                // returns null for every key.
                instance.setDataList(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(PrintDispatchListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<PrintParamResponse> dataListList = object.getDataList();
        // A null list leaves out the field; null elements are skipped while writing.
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (PrintParamResponse element : dataListList) {
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_RESPONSES_PRINTPARAMRESPONSE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false writes the base fields inside this object, after dataList.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
