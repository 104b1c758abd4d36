/*
 * Converts DialogObj to and from JSON for LoganSquare. parse checks that the input starts an
 * object, then walks its entries and passes each field name to parseField, which fills the
 * matching field and ignores any name it does not know. serialize writes the fields back and
 * leaves out content and friendId when they are null.
 */
package cn.ixbetec.api.models.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.e_2;
import com.d.a.a.i;

import java.io.IOException;

public final class DialogObj$$JsonObjectMapper extends JsonMapper<DialogObj> {
  @Override
  public DialogObj parse(i jsonParser) throws IOException {
    DialogObj instance = new DialogObj();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // When the input is not an object, the call returns null instead of a partly filled instance.
    if (jsonParser.c() != com.d.a.a.m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != com.d.a.a.m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(DialogObj instance, String fieldName, i jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.a((String) null);
    }
    else if ("dialogId".equals(fieldName)) {
      // dialogId and time are read with n(), while from is read with m(). A field missing from the
      // JSON keeps its Java default of 0 or null.
      instance.dialogId = jsonParser.n();
    }
    else if ("friendId".equals(fieldName)) {
      instance.friendId = jsonParser.a((String) null);
    }
    else if ("from".equals(fieldName)) {
      instance.from = jsonParser.m();
    }
    else if ("time".equals(fieldName)) {
      instance.time = jsonParser.n();
    }
  }

  @Override
  public void serialize(DialogObj object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    // dialogId, from and time are primitives, so they are always written, even when they are 0.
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
