/*
 * Converts MineActivitiesBooksResponse to and from JSON. parse reads one object key by key.
 * parseField handles the dataList array by running each element through the ActivitiesBookWrapper
 * mapper and sends every other key to the BaseResponse mapper. serialize writes the list and then
 * lets the BaseResponse mapper add its own fields to the same object.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class MineActivitiesBooksResponse$$JsonObjectMapper extends JsonMapper<MineActivitiesBooksResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<ActivitiesBookWrapper> ACTIVITIESBOOKWRAPPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivitiesBookWrapper.class);

  @Override
  public MineActivitiesBooksResponse parse(JsonParser jsonParser) throws IOException {
    MineActivitiesBooksResponse instance = new MineActivitiesBooksResponse();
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
  public void parseField(MineActivitiesBooksResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // Only an array builds a list; a JSON null or any other value sets dataList to null. So
      // "dataList":[] gives an empty list, while "dataList":null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper> collection1 = new java.util.ArrayList<cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper>();
        // Elements are parsed in input order and each result is added as returned, so an array of
        // two objects yields a list of size two.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper item1 = ACTIVITIESBOOKWRAPPER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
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
  public void serialize(MineActivitiesBooksResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper> lslist = object.getDataList();
    // A null list leaves the dataList key out entirely, while an empty list is written as
    // "dataList":[].
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookWrapper lsobject : lslist) {
        // Null entries are dropped on write, so a list [a, null, b] goes out as a two-element
        // array.
        if (lsobject != null) {
          ACTIVITIESBOOKWRAPPER__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // With false, the parent writes its fields only, inside the braces opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
