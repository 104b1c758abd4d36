/*
 * LoganSquare mapper for DialogObj that reads and writes its five public fields directly, one JSON
 * key per field. Parsing ignores keys it does not recognise; serializing always emits the three
 * numeric fields and emits the two string fields only when they are non-null.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DialogObj$$JsonObjectMapper extends JsonMapper<DialogObj> {
  @Override
  public DialogObj parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static DialogObj _parse(JsonParser jsonParser) throws IOException {
    DialogObj instance = new DialogObj();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  public static void parseField(DialogObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively; the JSON key from fills the field from, which
    // the database stores in column from_type.
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.a((String) null);
    } else if ("dialogId".equals(fieldName)) {
      instance.dialogId = jsonParser.l();
    } else if ("friendId".equals(fieldName)) {
      instance.friendId = jsonParser.a((String) null);
    } else if ("from".equals(fieldName)) {
      instance.from = jsonParser.k();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.l();
    }
  }

  @Override
  public void serialize(DialogObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(DialogObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null strings are left out, so an object with no friendId produces no friendId key.
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    // Primitives are always written, so a dialogId absent from the parsed input is written back as
    // 0.
    jsonGenerator.a("dialogId", object.dialogId);
    if (object.friendId != null) {
      jsonGenerator.a("friendId", object.friendId);
    }
    jsonGenerator.a("from", object.from);
    jsonGenerator.a("time", object.time);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
