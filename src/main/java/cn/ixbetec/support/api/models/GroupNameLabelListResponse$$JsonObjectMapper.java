/*
 * Reads and writes GroupNameLabelListResponse, whose data key carries an array of
 * GroupNameLabelObj. parse walks the top-level fields; parseField builds the list element by
 * element through the GroupNameLabelObj mapper and hands every other key to the BaseResponse
 * mapper. serialize writes the data array and then the base fields into the same object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class GroupNameLabelListResponse$$JsonObjectMapper extends JsonMapper<GroupNameLabelListResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GroupNameLabelObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupNameLabelObj.class);

  @Override
  public GroupNameLabelListResponse parse(JsonParser jsonParser) throws IOException {
    GroupNameLabelListResponse instance = new GroupNameLabelListResponse();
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
      // Moves past any nested value a handler did not consume, so the next token is a field name
      // or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GroupNameLabelListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // An empty array gives an empty list; null or any non-array value sets data to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GroupNameLabelObj> collection2 = new ArrayList<GroupNameLabelObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element mapper result is added as is, nulls too, so the list has one entry per
          // array element.
          collection2.add(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(collection2);
      } else {
        instance.setData(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupNameLabelListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<GroupNameLabelObj> lslistData = object.getData();
    // A null list omits the data key entirely; an empty one writes "data":[].
    if (lslistData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (GroupNameLabelObj lslistDataItem : lslistData) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (lslistDataItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.serialize(lslistDataItem, jsonGenerator, true);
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
