package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.io.IOException;

/**
 * Maps the keys content, subTimeId and subTitle. Any other key is ignored.
 */
public final class PublishResourceItem$$JsonObjectMapper extends JsonMapper<PublishResourceItem> {

  @Override
  public PublishResourceItem parse(g_2 jsonParser) throws IOException {
    PublishResourceItem instance = new PublishResourceItem();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not an object gives null, so an array of items can hold null entries.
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
  public void parseField(PublishResourceItem instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    } else if ("subTimeId".equals(fieldName)) {
      instance.setSubTimeId(jsonParser.b(null));
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PublishResourceItem object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are left out rather than written as JSON null, so a round trip leaves them
    // null.
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    if (object.getSubTimeId() != null) {
      jsonGenerator.a("subTimeId", object.getSubTimeId());
    }
    if (object.getSubTitle() != null) {
      jsonGenerator.a("subTitle", object.getSubTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
