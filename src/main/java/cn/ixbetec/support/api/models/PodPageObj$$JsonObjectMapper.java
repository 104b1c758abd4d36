/*
 * Maps PodPageObj to and from JSON with Jackson's streaming API. parse walks one object and hands
 * each value to parseField, and serialize writes the fields in alphabetical key order. This mapper
 * has no parent mapper, so keys it does not name are dropped.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

import java.util.ArrayList;

public final class PodPageObj$$JsonObjectMapper extends JsonMapper<PodPageObj> {

  /**
   * Returns null for any value that is not an object, which is how a null entry in coverList or
   * pageList is read.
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
      // Skips a nested value left unread, such as an object under an unknown key, so the loop
      // resumes on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * A key not listed here matches no branch and changes nothing.
   */
  @Override
  public void parseField(PodPageObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection12 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item13;
          // A JSON null element is kept as a null Integer instead of the 0 that getValueAsInt
          // would give.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item13 = null;
          } else {
            item13 = jsonParser.getValueAsInt();
          }
          collection12.add(item13);
        }
        instance.setAdList(collection12);
      } else {
        instance.setAdList(null);
      }

    } else if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.getValueAsString(null));
    } else if ("bgImage".equals(fieldName)) {
      instance.setBgImage(jsonParser.getValueAsString(null));
    } else if ("catalog".equals(fieldName)) {
      instance.setCatalog(jsonParser.getValueAsString(null));
    } else if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("coverType".equals(fieldName)) {
      // A missing key leaves the default -9527, but a JSON null here sets 0.
      instance.setCoverType(jsonParser.getValueAsInt());
    } else if ("infoid".equals(fieldName)) {
      instance.setInfoid(jsonParser.getValueAsString(null));
    } else if ("infoidPageNum".equals(fieldName)) {
      instance.setInfoidPageNum(jsonParser.getValueAsInt());
    } else if ("infoidUid".equals(fieldName)) {
      instance.setInfoidUid(jsonParser.getValueAsString(null));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.getValueAsInt());
    } else if ("zoom".equals(fieldName)) {
      instance.setZoom((float) jsonParser.getValueAsDouble());
    }
  }

  /**
   * Null strings and null list elements are left out, while int and float fields are always
   * written, so a page whose coverType was never set goes out as -9527.
   */
  @Override
  public void serialize(PodPageObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    ArrayList<Integer> lslist5 = object.getAdList();
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("adList");
      jsonGenerator.writeStartArray();
      for (Integer lslistItem5 : lslist5) {
        if (lslistItem5 != null) {
          jsonGenerator.writeNumber(lslistItem5.intValue());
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
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
