/*
 * LoganSquare mapper for CircleTypeResponse. Parsing walks the object's fields, fills dataList
 * from a JSON array of CircleTypeItem objects and hands every other field to BaseResponse's
 * mapper, so inherited fields are read in the same pass. Serializing writes dataList first, then
 * the base fields inside the same object, because the base mapper is called with writeStartAndEnd
 * false.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CircleTypeResponse$$JsonObjectMapper extends JsonMapper<CircleTypeResponse> {
  @Override
  public CircleTypeResponse parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  public static CircleTypeResponse _parse(JsonParser jsonParser) throws IOException {
    CircleTypeResponse instance = new CircleTypeResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input returns null instead of an empty response.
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

  public static void parseField(CircleTypeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A dataList value that is not an array, such as JSON null, sets the list to null
      // explicitly.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<CircleTypeItem> collection1 = new ArrayList<CircleTypeItem>();
        CircleTypeItem tmp1;
        // Elements are added exactly as CircleTypeItem's mapper returns them, including any null
        // it returns.
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          tmp1 = CircleTypeItem$$JsonObjectMapper._parse(jsonParser);
          collection1.add(tmp1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Names other than dataList fall through to BaseResponse's mapper, which handles the
      // inherited fields.
      BaseResponse$$JsonObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CircleTypeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }

  public static void _serialize(CircleTypeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<CircleTypeItem> lslocaldataList = object.getDataList();
    // A null list writes no dataList key at all, while an empty list writes an empty array.
    if (lslocaldataList != null) {
      jsonGenerator.a("dataList");
      jsonGenerator.a();
      for (CircleTypeItem lslocaldataListItem : lslocaldataList) {
        // Null entries are skipped, so a list [a, null, b] is written as a two-object array.
        if (lslocaldataListItem != null) {
          CircleTypeItem$$JsonObjectMapper._serialize(lslocaldataListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Base fields are appended inside the same object because their start and end are suppressed.
    BaseResponse$$JsonObjectMapper._serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
