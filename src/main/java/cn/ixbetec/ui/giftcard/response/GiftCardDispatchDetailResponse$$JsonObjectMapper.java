/*
 * Converts a GiftCardDispatchDetailResponse to and from JSON through Jackson streaming calls,
 * under the LoganSquare JsonMapper contract. parse walks one JSON object key by key and passes
 * each value to parseField. parseField fills dataList, dispatch and dispatchId itself and hands
 * every other key to the BaseResponse mapper, so inherited fields are read from the same object.
 * serialize writes the three own fields first and then has the base mapper append its fields
 * inside the same braces. The GiftCardDispatchDetailObj mapper, held in a static field, reads and
 * writes each dataList item.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardDispatchDetailObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GiftCardDispatchDetailResponse$$JsonObjectMapper extends JsonMapper<GiftCardDispatchDetailResponse> {
  /**
   * Looked up once when the class loads, then used for every key this mapper does not own and for
   * the inherited part of serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GiftCardDispatchDetailObj> CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDDISPATCHDETAILOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GiftCardDispatchDetailObj.class);

  @Override
  public GiftCardDispatchDetailResponse parse(JsonParser jsonParser) throws IOException {
    GiftCardDispatchDetailResponse instance = new GiftCardDispatchDetailResponse();
    // A fresh parser has no current token yet, so one step moves it onto the first token. A parser
    // already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, gives null rather than an empty
    // instance. skipChildren first moves past an array's contents so the caller's position stays
    // consistent.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips to its end so the next
      // nextToken lands on the following key. On a scalar or a closing token it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCardDispatchDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GiftCardDispatchDetailObj> collection1 = new ArrayList<GiftCardDispatchDetailObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the item mapper. A JSON null element makes parse return
          // null, and that null is stored as an entry, so [ {...}, null ] yields a list of size 2.
          GiftCardDispatchDetailObj mappedValue = CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDDISPATCHDETAILOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedValue);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else if ("dispatch".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so 42 becomes "42". It returns the null
      // default for JSON null or for an object or array.
      instance.setDispatch(jsonParser.getValueAsString(null));
    } else if("dispatchId".equals(fieldName)){
      instance.setDispatchId(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GiftCardDispatchDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<GiftCardDispatchDetailObj> lists1 = object.getDataList();
    if (lists1 != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (GiftCardDispatchDetailObj lists1Item : lists1) {
        // Null entries are dropped, so the list [a, null] is written as a one-element array.
        if (lists1Item != null) {
          CN_IXBETEC_UI_GIFTCARD_BEANS_GIFTCARDDISPATCHDETAILOBJ__JSONOBJECTMAPPER.serialize(lists1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getDispatch() != null) {
      jsonGenerator.writeStringField("dispatch", object.getDispatch());
    }

    if (object.getDispatchId() != null) {
      jsonGenerator.writeStringField("dispatchId", object.getDispatchId());
    }
    // Passing false stops the base mapper from opening its own object, so its fields are written
    // inside these braces after dispatchId.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
