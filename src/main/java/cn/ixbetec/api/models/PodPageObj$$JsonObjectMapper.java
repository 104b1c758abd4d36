/*
 * Maps PodPageObj, one page of a book, to and from JSON with the LoganSquare streaming API on
 * Jackson. parse walks one object and hands each field to parseField. serialize writes the fields
 * back in name order. There is no parent mapper, so only the listed names are read.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PodPageObj$$JsonObjectMapper extends JsonMapper<PodPageObj> {
  /**
   * Returns null when the current value is not a JSON object; otherwise each field is read and any
   * unconsumed nested value is skipped after parseField.
   */
  @Override
  public PodPageObj parse(JsonParser jsonParser) throws IOException {
    PodPageObj instance = new PodPageObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Names that match none of the branches set nothing, and parse then skips their values, so extra
   * keys from the server are ignored.
   */
  @Override
  public void parseField(PodPageObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adList".equals(fieldName)) {
      // A non-array value such as null sets adList to null; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection0 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is kept as a null Integer; any other value goes through
          // getValueAsInt, which turns a numeric string like "3" into 3 and unparseable text into
          // 0.
          Integer mapped0 = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
          collection0.add(mapped0);
        }
        instance.setAdList(collection0);
      } else {
        instance.setAdList(null);
      }
    } else if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.getValueAsString((String) null));
    } else if ("bgImage".equals(fieldName)) {
      instance.setBgImage(jsonParser.getValueAsString((String) null));
    } else if ("catalog".equals(fieldName)) {
      instance.setCatalog(jsonParser.getValueAsString((String) null));
    } else if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString((String) null));
    } else if ("coverType".equals(fieldName)) {
      instance.setCoverType(jsonParser.getValueAsInt());
    } else if ("infoid".equals(fieldName)) {
      instance.setInfoid(jsonParser.getValueAsString((String) null));
    } else if ("infoidPageNum".equals(fieldName)) {
      instance.setInfoidPageNum(jsonParser.getValueAsInt());
    } else if ("infoidUid".equals(fieldName)) {
      instance.setInfoidUid(jsonParser.getValueAsString((String) null));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.getValueAsInt());
    } else if ("zoom".equals(fieldName)) {
      // Read as double and narrowed to float; isFullScreen on the model compares this value
      // exactly with 1.
      instance.setZoom((float) jsonParser.getValueAsDouble());
    }
  }

  /**
   * Strings and adList are written only when non-null; the int and float fields are always
   * written, even as 0.
   */
  @Override
  public void serialize(PodPageObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) { jsonGenerator.writeStartObject(); }
    
      List<Integer> lslocaladList = object.getAdList();
      if (lslocaladList != null) {
      jsonGenerator.writeFieldName("adList");
      jsonGenerator.writeStartArray();
      for (Integer _item : lslocaladList) {
        // Null entries are left out, so [1, null, 2] is written as [1,2].
        if (_item != null) {
          jsonGenerator.writeNumber(_item.intValue());
        }
      }
      jsonGenerator.writeEndArray();
      }

    if (object.getBgColor() != null) {
      jsonGenerator.writeStringField("bgColor", object.getBgColor());
    }

    if (object.getBgImage() != null) {
      jsonGenerator.writeStringField("bgImage", object.getBgImage());
    }

    if (object.getCatalog() != null) {
      jsonGenerator.writeStringField("catalog", object.getCatalog());
    }

    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }

    jsonGenerator.writeNumberField("coverType", object.getCoverType());

    if (object.getInfoid() != null) {
      jsonGenerator.writeStringField("infoid", object.getInfoid());
    }

    jsonGenerator.writeNumberField("infoidPageNum", object.getInfoidPageNum());

    if (object.getInfoidUid() != null) {
      jsonGenerator.writeStringField("infoidUid", object.getInfoidUid());
    }

    jsonGenerator.writeNumberField("templateId", object.getTemplateId());

    jsonGenerator.writeNumberField("zoom", object.getZoom());
    if (writeStartAndEnd) { jsonGenerator.writeEndObject(); }
  }
}
