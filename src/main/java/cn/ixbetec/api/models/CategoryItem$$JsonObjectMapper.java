/*
 * Converts CategoryItem to and from JSON for LoganSquare. parse accepts only input at START_OBJECT
 * and walks it key by key, passing each name to parseField, which matches seven keys and calls the
 * matching setter. Keys it does not list are ignored. serialize always writes the two int fields
 * and writes each of the five String fields only when it is non-null, and writes the enclosing
 * object delimiters only when asked.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

public final class CategoryItem$$JsonObjectMapper extends JsonMapper<CategoryItem> {
  public CategoryItem parse(com.d.a.a.i jsonParser) throws java.io.IOException {
CategoryItem instance = new CategoryItem();
if (jsonParser.c() == null) {
jsonParser.a();
}
// If the input here is anything other than START_OBJECT, such as a JSON null or an array, b() is
// called on the parser and null is returned instead of a CategoryItem.
if (jsonParser.c() != com.d.a.a.m.START_OBJECT) {
jsonParser.b();
return null;
}
// The loop runs until END_OBJECT. Each pass reads the key with d(), calls a() so parseField sees
// the value, then calls b() before the next key.
while (jsonParser.a() != com.d.a.a.m.END_OBJECT) {
String fieldName = jsonParser.d();
jsonParser.a();
parseField(instance, fieldName, jsonParser);
jsonParser.b();
}
return instance;
}
public void parseField(CategoryItem instance, String fieldName, com.d.a.a.i jsonParser) throws java.io.IOException {
// Keys are matched case-sensitively. A key not listed here falls through every branch and leaves
// the instance as constructed, so that field keeps 0 or null.
if ("append".equals(fieldName)) {
instance.setAppend(jsonParser.m());
} else  if ("category".equals(fieldName)) {
instance.setCategory(jsonParser.m());
} else  if ("code".equals(fieldName)) {
instance.setCode(jsonParser.a((String) null));
} else  if ("icon".equals(fieldName)) {
instance.setIcon(jsonParser.a((String) null));
} else  if ("moduleDesc".equals(fieldName)) {
instance.setModuleDesc(jsonParser.a((String) null));
} else  if ("moduleId".equals(fieldName)) {
instance.setModuleId(jsonParser.a((String) null));
} else  if ("title".equals(fieldName)) {
instance.setTitle(jsonParser.a((String) null));
}
}
public void serialize(CategoryItem object, com.d.a.a.e_2 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
if (writeStartAndEnd) {
jsonGenerator.c();
}
// append and category are ints, so they are always written, as 0 when never set. The String fields
// below are left out instead of being written as null.
jsonGenerator.a("append", object.getAppend());
jsonGenerator.a("category", object.getCategory());
if (object.getCode() != null) {
jsonGenerator.a("code", object.getCode());
}
if (object.getIcon() != null) {
jsonGenerator.a("icon", object.getIcon());
}
if (object.getModuleDesc() != null) {
jsonGenerator.a("moduleDesc", object.getModuleDesc());
}
if (object.getModuleId() != null) {
jsonGenerator.a("moduleId", object.getModuleId());
}
if (object.getTitle() != null) {
jsonGenerator.a("title", object.getTitle());
}
if (writeStartAndEnd) {
jsonGenerator.d();
}
}
}
