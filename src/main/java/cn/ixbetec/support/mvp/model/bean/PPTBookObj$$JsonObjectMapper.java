package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Returns null when the input does not start with START_OBJECT, and ignores keys it does not know.
 */
public final class PPTBookObj$$JsonObjectMapper extends JsonMapper<PPTBookObj> {
  @Override
  public PPTBookObj parse(g_2 jsonParser) {
    PPTBookObj instance = new PPTBookObj();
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
  public void parseField(PPTBookObj instance, String fieldName, g_2 jsonParser) {
    // Keys are case-sensitive, and a repeated key keeps its last value. Absent numeric keys leave
    // 0 in place.
    if ("isActive".equals(fieldName)) {
      instance.setIsActive(jsonParser.b(null));
    } else if ("pageCount".equals(fieldName)) {
      instance.setPageCount(jsonParser.m());
    } else if ("podId".equals(fieldName)) {
      instance.setPodId(jsonParser.n());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.m());
    } else if ("pptCoverImage".equals(fieldName)) {
      instance.setPptCoverImage(jsonParser.b(null));
    } else if ("sizeName".equals(fieldName)) {
      instance.setSizeName(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PPTBookObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getIsActive() != null) {
      jsonGenerator.a("isActive", object.getIsActive());
    }
    // Numbers are always written, so a default 0 goes out and cannot be told apart from a real 0
    // after parsing. Null strings are omitted.
    jsonGenerator.a("pageCount", object.getPageCount());
    jsonGenerator.a("podId", object.getPodId());
    jsonGenerator.a("podType", object.getPodType());
    if (object.getPptCoverImage() != null) {
      jsonGenerator.a("pptCoverImage", object.getPptCoverImage());
    }
    if (object.getSizeName() != null) {
      jsonGenerator.a("sizeName", object.getSizeName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
