package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class HomeEventsResponse$$JsonObjectMapper extends JsonMapper<HomeEventsResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<EventItem> CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItem.class);

  @Override
  public HomeEventsResponse parse(g_2 jsonParser) throws f_2 {
    HomeEventsResponse instance = new HomeEventsResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(HomeEventsResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // Only an array builds a list. Any other value, JSON null included, stores null rather than
      // an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<EventItem> list = new ArrayList<EventItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          list.add(CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(list);
      } else {
        instance.setDataList((List<EventItem>) null);
      }
    } else {
		// Keys other than dataList fall through to the BaseResponse mapper, so inherited fields
		// are filled on this instance.
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}
  }

  @Override
  public void serialize(HomeEventsResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<EventItem> listItems = object.getDataList();
    if (listItems != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (EventItem listItemsItem : listItems) {
        // Null items are dropped on write, so the array can be shorter than the list.
        if (listItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_EVENTITEM__JSONOBJECTMAPPER.serialize(listItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

	// Parent fields are appended after dataList in the same object, which is why writeStartAndEnd
	// is false here.
	parentObjectMapper.serialize(object, jsonGenerator, false);

	if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
