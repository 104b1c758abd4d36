/*
 * Maps JSON to and from HomeBannerResponse. parse reads an object field by field; parseField
 * handles bannerList itself and passes every other key to the BaseResponse mapper, so inherited
 * fields are filled on the same instance. serialize writes bannerList, then lets the parent mapper
 * add its fields inside the same object.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class HomeBannerResponse$$JsonObjectMapper extends JsonMapper<HomeBannerResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);

  @Override
  public HomeBannerResponse parse(JsonParser jsonParser) throws IOException {
    HomeBannerResponse instance = new HomeBannerResponse();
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
  public void parseField(HomeBannerResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerList".equals(fieldName)) {
      // Only an array is read as a list; any other value, null included, sets the list to null,
      // and parse's skipChildren then steps past an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeBannerItem> list = new ArrayList<HomeBannerItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the item mapper, whose parse returns null for a non-object
          // element, so a JSON null element adds null to the list.
          list.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBannerList(list);
      } else {
        instance.setBannerList((List<HomeBannerItem>) null);
      }
    } else {
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}
  }

  @Override
  public void serialize(HomeBannerResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HomeBannerItem> lsitItems = object.getBannerList();
    // A null list leaves the key out entirely, while an empty list is written as [].
    if (lsitItems != null) {
      jsonGenerator.writeFieldName("bannerList");
      jsonGenerator.writeStartArray();
      for (HomeBannerItem lsitItemsItem : lsitItems) {
        // Null elements are dropped on write, so [null, {…}] read in comes back out as a
        // one-element array.
        if (lsitItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(lsitItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

	// Passing false keeps the parent mapper from opening or closing its own object, so its fields
	// join this one before the closing brace below.
	parentObjectMapper.serialize(object, jsonGenerator, false);

	if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
