/*
 * Converts PrintCouponListResponse objects to and from JSON for LoganSquare. parse walks the
 * top-level object and hands each field to parseField. parseField builds dataList from a JSON
 * array of PrintCouponObj, parsing each element with that type's mapper, and delegates every other
 * field to the BaseResponse mapper. serialize writes the array first and then lets the parent
 * mapper append its fields inside the same object, so the subclass and base fields share one JSON
 * object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrintCouponListResponse$$JsonObjectMapper extends JsonMapper<PrintCouponListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<PrintCouponObj> CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrintCouponObj.class);

  @Override
  public PrintCouponListResponse parse(JsonParser jsonParser)  throws IOException {
    PrintCouponListResponse instance = new PrintCouponListResponse();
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
  public void parseField(PrintCouponListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Any value that is not an array, including JSON null or an object, sets dataList to null
      // instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrintCouponObj> collection = new ArrayList<PrintCouponObj>();
        // Each element is parsed in place. An element that is not an object makes parse return
        // null, and that null is still added, so [{...}, null] gives a two-element list whose
        // second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PrintCouponObj item = CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setDataList(collection);
      } else {
        instance.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrintCouponListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list leaves out the "dataList" key entirely, while an empty list writes [].
    List<PrintCouponObj> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (PrintCouponObj lselement : lslist) {
        // Null entries are dropped on output, so a list [a, null] is written as a one-element
        // array and will not parse back to the same size.
        if (lselement != null) {
          CN_IXBETEC_API_MODELS_PRINTCOUPONOBJ__JSONOBJECTMAPPER.serialize(lselement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
