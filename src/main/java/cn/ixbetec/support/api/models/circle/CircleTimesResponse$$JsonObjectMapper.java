/*
 * Reads and writes CircleTimesResponse as JSON. It handles dataList itself and delegates every
 * other key to the mapper of the parent list-response type. parse walks the object key by key
 * through parseField. serialize writes dataList and then has the parent mapper add its own keys
 * into the same open object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CircleTimesResponse$$JsonObjectMapper extends JsonMapper<CircleTimesResponse> {
  /**
   * Looked up once. On parse it receives every key this class does not recognise, and on serialize
   * it writes the inherited fields.
   */
  private static final JsonMapper<BaseListResponse> parentObjectMapper = LoganSquare.mapperFor(BaseListResponse.class);

  private static final JsonMapper<TimeObj> TIMEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeObj.class);

  @Override
  public CircleTimesResponse parse(JsonParser jsonParser) throws IOException {
    CircleTimesResponse instance = new CircleTimesResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, including JSON null, is skipped and the method returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an object or array still unread after parseField, so the next iteration starts
      // at a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleTimesResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A null or non-array value sets dataList to null. A missing key leaves the field untouched,
      // which for this class also means null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TimeObj> collection1 = new ArrayList<TimeObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TimeObj item;
          item = TIMEOBJ__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item);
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
  public void serialize(CircleTimesResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<TimeObj> list1 = object.getDataList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (TimeObj list1Item : list1) {
        // Null elements are left out of the written array.
        if (list1Item != null) {
          TIMEOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false tells the parent mapper not to open or close an object, so its fields land in
    // the object opened above, after dataList.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
