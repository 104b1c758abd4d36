/*
 * Maps PublishResponse to and from JSON. It handles its own "timeId" field and passes every other
 * field to the BaseResponse mapper, so both sets of keys sit in one flat JSON object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublishResponse$$JsonObjectMapper extends JsonMapper<PublishResponse> {
  /**
   * Mapper for the superclass fields, used for every key other than timeId.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public PublishResponse parse(JsonParser jsonParser) throws IOException {
    PublishResponse instance = new PublishResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and gives null.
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
  public void parseField(PublishResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("timeId".equals(fieldName)) {
      instance.setTimeId(jsonParser.getValueAsString(null));
    } else {
      // Keys not handled here go to the parent mapper, which decides whether to use or ignore
      // them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PublishResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null timeId is left out rather than written as null.
    if (object.getTimeId() != null) {
      jsonGenerator.writeStringField("timeId", object.getTimeId());
    }

    // Passing false tells the parent mapper not to open or close an object, so its fields go into
    // the object opened here, after timeId.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
