/*
 * Maps GroupSaveAlbumResponse to and from JSON, where the data key holds a single GroupAlbumObj.
 * parseField handles data with the GroupAlbumObj mapper and defers every other key to the
 * BaseResponse mapper, which fills the inherited fields on the same instance. serialize writes
 * data first and then the base fields, all inside one pair of braces.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupAlbumObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GroupSaveAlbumResponse$$JsonObjectMapper extends JsonMapper<GroupSaveAlbumResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<GroupAlbumObj> CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupAlbumObj.class);

  @Override
  public GroupSaveAlbumResponse parse(JsonParser jsonParser) throws IOException {
    GroupSaveAlbumResponse instance = new GroupSaveAlbumResponse();
    // Advances once when the parser has not been started, so parsing works from a fresh parser or
    // one already on the opening brace.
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
  public void parseField(GroupSaveAlbumResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, becomes data.
      instance.setData(CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GroupSaveAlbumResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null data is left out rather than written as JSON null.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      CN_IXBETEC_SUPPORT_API_MODELS_GROUP_GROUPALBUMOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
