/*
 * Maps JSON to and from HomeEventsResponse. parse reads the object key by key; parseField builds
 * dataList from an array with the EventItem mapper and passes any other key to the BaseResponse
 * mapper. serialize writes dataList, then the parent's fields within the same object.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class HomeEventsResponse$$JsonObjectMapper extends JsonMapper<HomeEventsResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);

  @Override
  public HomeEventsResponse parse(JsonParser jsonParser) throws IOException {
    HomeEventsResponse instance = new HomeEventsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null; skipChildren steps past an array so the caller can
    // keep reading after it.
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
  public void parseField(HomeEventsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A value other than an array, null included, sets dataList to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventItem> list = new ArrayList<EventItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null array element is added as null, because the element mapper returns null for
          // input that is not an object.
          list.add(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(list);
      } else {
        instance.setDataList((List<EventItem>) null);
      }
    } else {
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}
  }

  @Override
  public void serialize(HomeEventsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<EventItem> listItems = object.getDataList();
    // A null list leaves out the key; an empty one is written as [].
    if (listItems != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (EventItem listItemsItem : listItems) {
        // Null elements are skipped, so [null, {…}] read in is written back as a one-element
        // array.
        if (listItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(listItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

	// Parent fields follow dataList; false keeps the parent from writing its own start and end
	// markers.
	parentObjectMapper.serialize(object, jsonGenerator, false);

	if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
