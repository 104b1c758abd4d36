package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class HomeDataResponse$$JsonObjectMapper extends JsonMapper<HomeDataResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<HomeDataObj> CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeDataObj.class);

  @Override
  public HomeDataResponse parse(g_2 jsonParser) throws f_2 {
    HomeDataResponse instance = new HomeDataResponse();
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
  public void parseField(HomeDataResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // The data key is parsed by the HomeDataObj mapper, and every other key goes to the
    // BaseResponse mapper on this same instance.
    if ("data".equals(fieldName)) {
      instance.setData(CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}
  }

  @Override
  public void serialize(HomeDataResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null data is left out rather than written as null.
    if (object.getData() != null) {
      jsonGenerator.b("data");
      CN_IXBETEC_UI_HOME_RESPONSE_HOMEDATAOBJ__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

	// Base fields follow data inside the same object; false keeps the parent from writing its own
	// start and end.
	parentObjectMapper.serialize(object, jsonGenerator, false);

	if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
