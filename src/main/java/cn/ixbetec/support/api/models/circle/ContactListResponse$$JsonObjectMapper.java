/*
 * Converts ContactListResponse to and from JSON. It decodes dataList with the CircleContactObj
 * mapper and passes every other key to the base response mapper. parse loops over the keys through
 * parseField. serialize writes dataList followed by the inherited fields in one object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class ContactListResponse$$JsonObjectMapper extends JsonMapper<ContactListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  /**
   * Looked up once and reused for every element of dataList in both directions.
   */
  private static final JsonMapper<CircleContactObj> CIRCLECONTACTOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleContactObj.class);

  @Override
  public ContactListResponse parse(JsonParser jsonParser) throws IOException {
    ContactListResponse instance = new ContactListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array still unread after parseField, so unknown structured
      // values do not break the key loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContactListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // For example, "dataList": [] gives an empty list and "dataList": null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CircleContactObj> collection1 = new ArrayList<CircleContactObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CircleContactObj item;
          // Elements are added exactly as the contact mapper returns them, with no null filtering.
          item = CIRCLECONTACTOBJ__JSONOBJECTMAPPER.parse(jsonParser);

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
  public void serialize(ContactListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CircleContactObj> list1 = object.getDataList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CircleContactObj list1Item : list1) {
        // Null contacts are skipped, so the written array can be shorter than the list.
        if (list1Item != null) {
          CIRCLECONTACTOBJ__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the base fields inside the object this method opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
