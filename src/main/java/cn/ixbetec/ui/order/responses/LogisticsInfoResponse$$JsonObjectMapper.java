/*
 * Maps a LogisticsInfoResponse to and from JSON: a name string plus a dataList array of
 * LogisticsInfoItem values, with every other member delegated to the BaseResponse mapper. parse
 * requires an object at the start, moves to each member's value, calls parseField and then skips
 * any nested structure the handler left unread. serialize writes dataList, then name, then the
 * inherited members within one set of braces.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.LogisticsInfoItem;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LogisticsInfoResponse$$JsonObjectMapper extends JsonMapper<LogisticsInfoResponse> {
    private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
    /**
     * The element mapper for dataList, looked up once and reused for every element in both
     * directions.
     */
    private static final JsonMapper<LogisticsInfoItem> CN_IXBETEC_UI_ORDER_BEANS_LOGISTICSINFOITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(LogisticsInfoItem.class);

    @Override
    public LogisticsInfoResponse parse(JsonParser jsonParser) throws IOException {
        LogisticsInfoResponse instance = new LogisticsInfoResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null, a string or an array, is consumed, and
        // null is returned, so callers must handle a null result.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LogisticsInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dataList".equals(fieldName)) {
            // A non-array value stores null. For example, if dataList is an object, null is stored
            // here and the skipChildren in parse then skips that object's contents.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LogisticsInfoItem> collection = new ArrayList<LogisticsInfoItem>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(CN_IXBETEC_UI_ORDER_BEANS_LOGISTICSINFOITEM__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setDataList(collection);
            } else {
                instance.setDataList(null);
            }
        } else if ("name".equals(fieldName)) {
            // A JSON null yields null through the supplied default; a number such as 5 yields the
            // text "5".
            instance.setName(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(LogisticsInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<LogisticsInfoItem> dataListList = object.getDataList();
        if (dataListList != null) {
            jsonGenerator.writeFieldName("dataList");
            jsonGenerator.writeStartArray();
            for (LogisticsInfoItem element : dataListList) {
                // Null elements are dropped; each remaining item writes its own braces because
                // true is passed.
                if (element != null) {
                    CN_IXBETEC_UI_ORDER_BEANS_LOGISTICSINFOITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // A null name leaves the key out rather than writing a JSON null.
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
