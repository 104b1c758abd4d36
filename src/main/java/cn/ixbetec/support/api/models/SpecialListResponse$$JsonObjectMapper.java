/*
 * Reads and writes SpecialListResponse as JSON, turning the dataList array into HomeModuleItem
 * objects through their own mapper. All other fields are left to the BaseResponse mapper, which
 * works on the same instance. parse follows the usual loop: verify an object start, then read each
 * field name, step to its value, dispatch it and skip anything left unread.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class SpecialListResponse$$JsonObjectMapper extends JsonMapper<SpecialListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeModuleItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeModuleItem.class);

  @Override
  public SpecialListResponse parse(JsonParser jp) throws IOException {
    SpecialListResponse object = new SpecialListResponse();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as a JSON null is skipped whole and produces a null response
      // rather than an empty one.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(SpecialListResponse object, String fieldName, JsonParser jp) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A null or non-array dataList value sets the list to null; [] yields an empty ArrayList,
      // and each element is handed to the HomeModuleItem mapper while the parser is on its first
      // token.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeModuleItem> collection3 = new ArrayList<HomeModuleItem>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          HomeModuleItem entity1 = CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.parse(jp);
          collection3.add(entity1);
        }
        object.setDataList(collection3);
      } else {
        object.setDataList(null);
      }
    } else {
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(SpecialListResponse object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<HomeModuleItem> lslist = object.getDataList();
    if (lslist != null) {
      jgen.writeFieldName("dataList");
      jgen.writeStartArray();
      for (HomeModuleItem element : lslist) {
        // Null elements are dropped when writing, so a list of three with one null produces a
        // two-element array.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEMODULEITEM__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Base fields are written after dataList without extra braces, inside this object.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
