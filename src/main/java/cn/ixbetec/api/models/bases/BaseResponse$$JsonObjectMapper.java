package cn.ixbetec.api.models.bases;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;

/**
 * Maps BaseResponse to and from a JSON object; parseField ignores every key except errorCode, info
 * and status.
 */
public final class BaseResponse$$JsonObjectMapper extends JsonMapper<BaseResponse> {

  @Override
  public BaseResponse parse(i jsonParser) throws IOException {
    BaseResponse instance = new BaseResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not a JSON object yields null, not an empty instance.
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.a((String) null);
    } else if ("info".equals(fieldName)) {
      instance.info = jsonParser.a((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.m();
    }
  }

  @Override
  public void serialize(BaseResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Subclass mappers call this with writeStartAndEnd false, so these fields land inside the
    // object they already started.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null strings are left out, but status is always written, so an unset status goes out as 0.
    if (object.errorCode != null) {
      jsonGenerator.a("errorCode", object.errorCode);
    }
    if (object.info != null) {
      jsonGenerator.a("info", object.info);
    }
    jsonGenerator.a("status", object.status);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
