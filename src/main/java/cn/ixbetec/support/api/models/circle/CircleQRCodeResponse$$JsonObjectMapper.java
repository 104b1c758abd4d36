package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Only qrCodeImg is handled here. All other names go to the BaseResponse mapper.
 */
public final class CircleQRCodeResponse$$JsonObjectMapper extends JsonMapper<CircleQRCodeResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public CircleQRCodeResponse parse(g_2 jsonParser) throws f_2 {
    CircleQRCodeResponse instance = new CircleQRCodeResponse();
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
  public void parseField(CircleQRCodeResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("qrCodeImg".equals(fieldName)) {
      instance.setQrCodeImg(jsonParser.b(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleQRCodeResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // A null image is left out of the output rather than written as JSON null.
    if (object.getQrCodeImg() != null) {
      jsonGenerator.a("qrCodeImg", object.getQrCodeImg());
    }
    // false keeps the parent's fields inside this object instead of opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
