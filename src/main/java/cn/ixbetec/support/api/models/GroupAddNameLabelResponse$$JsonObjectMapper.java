/*
 * Reads and writes GroupAddNameLabelResponse as a JSON object whose data key holds one
 * GroupNameLabelObj. parse loops over the fields, and parseField sends data to the
 * GroupNameLabelObj mapper and every other key to the BaseResponse mapper, which fills the
 * inherited fields on the same instance. serialize mirrors this: data first, then the base fields
 * within the same braces.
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

public final class GroupAddNameLabelResponse$$JsonObjectMapper extends JsonMapper<GroupAddNameLabelResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GroupNameLabelObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupNameLabelObj.class);

  @Override
  public GroupAddNameLabelResponse parse(JsonParser jsonParser) throws IOException {
    GroupAddNameLabelResponse instance = new GroupAddNameLabelResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A top-level value that is not an object, including JSON null, returns null instead of an
      // instance.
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
  public void parseField(GroupAddNameLabelResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, is stored as data.
      instance.setData(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupAddNameLabelResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPNAMELABELOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    // Passing false stops the parent from writing its own braces, so its keys follow data inside
    // this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
