/*
 * Maps CircleContactsListResponse to and from JSON. It handles the dataList array itself and hands
 * every other key to the BaseResponse mapper. parse loops over the object's keys and calls
 * parseField for each one, and parseField builds the list item by item with the CircleContactsItem
 * mapper. serialize writes dataList first, then lets the parent mapper add its own fields inside
 * the same JSON object.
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

public final class CircleContactsListResponse$$JsonObjectMapper extends JsonMapper<CircleContactsListResponse> {

  /**
   * Handles the fields declared in BaseResponse, so inherited fields are parsed and written
   * without being repeated here.
   */
  private static final JsonMapper<cn.ixbetec.support.mvp.model.response.bases.BaseResponse> parentObjectMapper = LoganSquare.mapperFor(cn.ixbetec.support.mvp.model.response.bases.BaseResponse.class);
  private static final JsonMapper<cn.ixbetec.support.api.models.circle.CircleContactsItem> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER  = LoganSquare.mapperFor(cn.ixbetec.support.api.models.circle.CircleContactsItem.class);

  @Override
  public CircleContactsListResponse parse(JsonParser jsonParser) throws IOException {
    CircleContactsListResponse instance = new CircleContactsListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField did not consume, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CircleContactsListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only a JSON array produces a list. A null, a scalar or an object under dataList sets the
      // list to null, and an object is then skipped by parse's skipChildren.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<cn.ixbetec.support.api.models.circle.CircleContactsItem> collection1 = new ArrayList<cn.ixbetec.support.api.models.circle.CircleContactsItem>();
        // Each nextToken moves onto the next element, and the item mapper returns null for an
        // element that is not an object. So [{...}, null] gives a list of size 2 whose second
        // entry is null, and [] gives an empty list rather than null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Keys not handled here go to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleContactsListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<cn.ixbetec.support.api.models.circle.CircleContactsItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (cn.ixbetec.support.api.models.circle.CircleContactsItem lsitem : lslist) {
        // Null entries are left out, so the two-entry list above is written back as an array
        // holding one object.
        if (lsitem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLECONTACTSITEM__JSONOBJECTMAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false stops the parent from opening its own object, so its fields go inside the
    // braces written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
