/*
 * Maps JSON to and from HomeDataResponse. parseField reads the data key through the HomeDataObj
 * mapper and passes every other key to the BaseResponse mapper, so inherited fields fill the same
 * instance. serialize writes data first, then the parent's fields inside the same object.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class HomeDataResponse$$JsonObjectMapper extends JsonMapper<HomeDataResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeDataObj> CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeDataObj.class);

  @Override
  public HomeDataResponse parse(JsonParser jsonParser) throws IOException {
    HomeDataResponse instance = new HomeDataResponse();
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
  public void parseField(HomeDataResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The nested mapper returns null when data is JSON null or not an object, so getData() can
      // be null even after a parse that succeeds.
      instance.setData(CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
		// Every key except data goes to the parent mapper; what happens to keys it does not know
		// is decided there.
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}
  }

  @Override
  public void serialize(HomeDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null data leaves the key out rather than writing null.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

	// Passing false stops the parent mapper from writing its own braces, so its fields land in the
	// object opened above.
	parentObjectMapper.serialize(object, jsonGenerator, false);

	if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
