/*
 * Converts WeChatContentItem to and from JSON. parse walks one object and sends each field to
 * parseField, which fills the counters, dates and summary and ignores unknown names. It builds
 * imgObjList by parsing each array element with the WeChatImgObj mapper. serialize writes the
 * fields back, emitting the image list as an array of nested objects.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class WeChatContentItem$$JsonObjectMapper extends JsonMapper<WeChatContentItem> {
  /**
   * Mapper for the image elements, looked up once and used for every element in both directions.
   */
  private static final JsonMapper<WeChatImgObj> CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(WeChatImgObj.class);

  @Override
  public WeChatContentItem parse(JsonParser jsonParser) throws IOException {
    WeChatContentItem instance = new WeChatContentItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(WeChatContentItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.getValueAsInt());
    } else if ("countSelected".equals(fieldName)) {
      instance.setCountSelected(jsonParser.getValueAsInt());
    } else if ("dataId".equals(fieldName)) {
      instance.setDataId(jsonParser.getValueAsInt());
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("imgObjList".equals(fieldName)) {
      // Only an actual array builds a list; any other value, including JSON null, leaves
      // imgObjList null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<WeChatImgObj> collection1 = new ArrayList<WeChatImgObj>();
        // Each nextToken moves onto the next element's first token for the element mapper. An
        // empty array gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          WeChatImgObj item1;
          
          item1 = CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          
          // Whatever the element mapper returns is added unchecked, so a null result becomes a
          // null entry in the list.
          collection1.add(item1);
        }
        instance.setImgObjList(collection1);
      } else {
        instance.setImgObjList(null);
      }
    } else if ("selected".equals(fieldName)) {
      instance.setSelected(jsonParser.getValueAsInt());
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    } else if ("updateDate".equals(fieldName)) {
      instance.setUpdateDate(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(WeChatContentItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("count", object.getCount());
    jsonGenerator.writeNumberField("countSelected", object.getCountSelected());
    jsonGenerator.writeNumberField("dataId", object.getDataId());
    jsonGenerator.writeNumberField("date", object.getDate());
    // A null list omits the field entirely; an empty list is written as [].
    List<WeChatImgObj> lslist = object.getImgObjList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("imgObjList");
      jsonGenerator.writeStartArray();
      for (WeChatImgObj lsElement : lslist) {
        // Null elements are dropped, so a list [obj, null] is written back as a one-element array.
        if (lsElement != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_WECHATIMGOBJ__JSONOBJECTMAPPER.serialize(lsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // selected is written as the raw int, whatever value setSelected(boolean) stored.
    jsonGenerator.writeNumberField("selected", object.getSelected());
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    jsonGenerator.writeNumberField("updateDate", object.getUpdateDate());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
