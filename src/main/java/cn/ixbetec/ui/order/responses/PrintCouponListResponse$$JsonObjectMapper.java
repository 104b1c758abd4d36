/*
 * Maps PrintCouponListResponse to and from a JSON object whose own field dataList is an array of
 * PrintCouponObj. parse walks the object field by field and calls parseField for each name.
 * parseField collects the array with the PrintCouponObj mapper and hands other names to the
 * BaseResponse mapper. serialize writes the array and then the base fields into one object.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCouponObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class PrintCouponListResponse$$JsonObjectMapper extends JsonMapper<PrintCouponListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintCouponObj> CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCouponObj.class);

  @Override
  public PrintCouponListResponse parse(JsonParser jsonParser) throws IOException {
    PrintCouponListResponse instance = new PrintCouponListResponse();
    // Only a parser that has not yet been moved is advanced, onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole and yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested value parseField did not consume, so the next field name is read
      // correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrintCouponListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A JSON array fills the list; any other value, JSON null included, sets dataList to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrintCouponObj> list = new ArrayList<PrintCouponObj>();
        // The loop ends on END_ARRAY, so an empty array gives an empty list rather than null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PrintCouponObj item;

          item = CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          // Each result from the item mapper is added, including a null one, so the list keeps one
          // entry per array element.
          list.add(item);
        }
        instance.setDataList(list);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Names other than dataList are passed to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintCouponListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PrintCouponObj> dataList = object.getDataList();
    // A null list leaves the field out, and an empty list is written as [].
    if (dataList != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (PrintCouponObj element : dataList) {
        // Null entries are dropped, so a list of three items with one null is written as two array
        // elements.
        if (element != null) {
          CN_IXBETEC_UI_ORDER_BEANS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the base mapper write its fields into this object without adding braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
