package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class SavePhotoResponse$$JsonObjectMapper extends JsonMapper<SavePhotoResponse> {
  private static final JsonMapper<PodRequestContentResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestContentResponse.class);
	/**
	 * Mapper for the fields inherited from BaseResponse.
	 */
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public SavePhotoResponse parse(g_2 jsonParser) throws f_2 {
    SavePhotoResponse instance = new SavePhotoResponse();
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
  public void parseField(SavePhotoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    // The key is the plain field name, because dataList has no JsonField annotation.
    if ("dataList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        List<PodRequestContentResponse> collection1 = new ArrayList<PodRequestContentResponse>();
        while (jsonParser.o() != j.END_ARRAY) {
          // A non-object element is stored here as a null entry.
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Every other key goes to the BaseResponse mapper, so inherited fields are parsed without
      // being listed here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SavePhotoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<PodRequestContentResponse> lislocal = object.getDataList();
    if (lislocal != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();
      for (PodRequestContentResponse lisitem : lislocal) {
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
		// Parent fields are written with writeStartAndEnd false, so they land inside this same
		// object after dataList.
		parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
