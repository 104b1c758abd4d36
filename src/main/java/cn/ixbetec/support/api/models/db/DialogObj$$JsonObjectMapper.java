package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;

import e.h.a.a.d_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Reads and writes DialogObj fields directly instead of through accessors.
 */
public final class DialogObj$$JsonObjectMapper extends JsonMapper<DialogObj> {
  @Override
  public DialogObj parse(g_2 jsonParser) {
      DialogObj instance = new DialogObj();
      if (jsonParser.d() == null) {
        jsonParser.o();
      }
      // If the current token is not START_OBJECT, parse returns null.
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
  public void parseField(DialogObj instance, String fieldName, g_2 jsonParser) {
    // content and friendId are read with b(null). Absent keys leave the strings null and the
    // numbers at 0.
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.b(null);
    } else
    if ("dialogId".equals(fieldName)) {
      instance.dialogId = jsonParser.n();
    } else
    if ("friendId".equals(fieldName)) {
      instance.friendId = jsonParser.b(null);
    } else
    if ("from".equals(fieldName)) {
      instance.from = jsonParser.m();
    } else
    if ("time".equals(fieldName)) {
      instance.time = jsonParser.n();
    }
  }

  @Override
  public void serialize(DialogObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Null strings are omitted. dialogId, from and time are always written.
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    jsonGenerator.a("dialogId", object.dialogId);
    if (object.friendId != null) {
      jsonGenerator.a("friendId", object.friendId);
    }
    jsonGenerator.a("from", object.from);
    jsonGenerator.a("time", object.time);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
