/*
 * Reads and writes a TemplateObj as JSON through Jackson's streaming API. parse loops over the
 * object's keys and delegates each one to parseField. parseField converts the scalar values and
 * builds templateList by running the TemplateAreaObj mapper over each array element, and it
 * ignores unknown keys. serialize writes every numeric field every time, and writes each string or
 * list field only when its getter returns something other than null.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class TemplateObj$$JsonObjectMapper extends JsonMapper<TemplateObj> {
  private static final JsonMapper<TemplateAreaObj> CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateAreaObj.class);

  @Override
  public TemplateObj parse(JsonParser jsonParser) throws IOException {
    TemplateObj instance = new TemplateObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including a JSON null, is skipped and returns null, so callers
    // get null rather than an empty template.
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

  @Override
  public void parseField(TemplateObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.getValueAsString((String) null));
    } else if ("height".equals(fieldName)) {
      // Sizes are read as double and narrowed to float, so a value such as 0.1 is stored as the
      // nearest float. A value that cannot be read becomes 0.
      instance.setHeight((float) jsonParser.getValueAsDouble());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("mutiPic".equals(fieldName)) {
      instance.setMutiPic(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("templateList".equals(fieldName)) {
      // Each element is parsed with the parser positioned on that element's first token. A value
      // that is not an array sets the list to null, while [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TemplateAreaObj> list = new ArrayList<TemplateAreaObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TemplateAreaObj item = CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setTemplateList(list);
      } else {
        instance.setTemplateList((List<TemplateAreaObj>) null);
      }
    } else if ("templateType".equals(fieldName)) {
      instance.setTemplateType(jsonParser.getValueAsInt());
    } else if ("thumbImage".equals(fieldName)) {
      instance.setThumbImage(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(TemplateObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // getBgColor never returns null because it substitutes a fixed string for empty or short
    // values, so this key is always written. A stored "abc" is written out as "00000000".
    if (object.getBgColor() != null) {
      jsonGenerator.writeStringField("bgColor", object.getBgColor());
    }
    jsonGenerator.writeNumberField("height", object.getHeight());
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("mutiPic", object.getMutiPic());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<TemplateAreaObj> lslist = object.getTemplateList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("templateList");
      jsonGenerator.writeStartArray();
      // Null elements are left out of the array, so the written list can be shorter than the one
      // in memory.
      for (TemplateAreaObj lslistItem : lslist) {
        if (lslistItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEAREAOBJ__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("templateType", object.getTemplateType());
    if (object.getThumbImage() != null) {
      jsonGenerator.writeStringField("thumbImage", object.getThumbImage());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
