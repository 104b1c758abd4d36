/*
 * Converts CalendarPodResponse to and from JSON, covering its own fields and those inherited from
 * BaseResponse. The subclass's own keys go through its setters and getters. Its three lists are
 * read and written element by element with the image and template item mappers, and bookType and
 * shareUrl are handled directly. parseField sends any other key to the BaseResponse mapper, so
 * base fields land in the same instance. serialize writes the subclass keys first, then asks the
 * base mapper to add its fields inside the same JSON object.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CalendarPodResponse$$JsonObjectMapper extends JsonMapper<CalendarPodResponse> {

  /**
   * Mapper for the superclass. Both parseField and serialize delegate to it, so inherited fields
   * are read and written without being listed here.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CalendarPodImgObj> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarPodImgObj.class);
  private static final JsonMapper<CalendarTemplateItem> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarTemplateItem.class);

  @Override
  public CalendarPodResponse parse(JsonParser jsonParser) throws IOException {
    CalendarPodResponse instance = new CalendarPodResponse();
    // move to the first token if parsing has not started yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // read field name, step to its value, then skip whatever the field left unread
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalendarPodResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // If the value is an array, each element is passed to the item mapper with the parser on that
    // element, and the result is appended in array order. An empty array [] gives an empty list,
    // while any non-array value, such as null, sets the list to null. A fresh ArrayList replaces
    // any earlier list, so a repeated key keeps only its last array.
    if ("backImgList".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<CalendarPodImgObj> collection1 = new ArrayList<CalendarPodImgObj>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            CalendarPodImgObj item6 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(item6);
          }
          instance.setBackImgList(collection1);
        } else {
          instance.setBackImgList(null);
        }

    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.getValueAsString(null));
    } else if ("imgObjList".equals(fieldName)) {
        // Follows the same array rules as backImgList. The value goes to the front cover list.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<CalendarPodImgObj> collection5 = new ArrayList<CalendarPodImgObj>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            CalendarPodImgObj item10 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
            collection5.add(item10);
          }
          instance.setImgObjList(collection5);
        } else {
          instance.setImgObjList(null);
        }

    } else if ("shareUrl".equals(fieldName)) {
      instance.setShareUrl(jsonParser.getValueAsString(null));
    } else if ("templeList".equals(fieldName)) {
        // Follows the same array rules, using the template item mapper.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<CalendarTemplateItem> collection3 = new ArrayList<CalendarTemplateItem>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            CalendarTemplateItem item8 = CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser);
            collection3.add(item8);
          }
          instance.setTempleList(collection3);
        } else {
          instance.setTempleList(null);
        }

    } else {
      // Any key not matched above is offered to the base mapper. The subclass fields are checked
      // first, so they take precedence if a key name appears in both.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CalendarPodResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list drops the key altogether, while an empty list writes "backImgList": [], so null
    // and empty stay distinct in the output.
    List<CalendarPodImgObj> lista = object.getBackImgList();
    if (lista != null) {
      jsonGenerator.writeFieldName("backImgList");
      jsonGenerator.writeStartArray();
      for (CalendarPodImgObj item2 : lista) {
        // Null elements are skipped. A list of [a, null, b] is written as a two-element array, so
        // nulls are lost on a round trip.
        if (item2 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
        }

      }
      jsonGenerator.writeEndArray();
    }
    if (object.getBookType() != null) {
      jsonGenerator.writeStringField("bookType", object.getBookType());
    }
    List<CalendarPodImgObj> listb = object.getImgObjList();
    if (listb != null) {
      jsonGenerator.writeFieldName("imgObjList");
      jsonGenerator.writeStartArray();
      for (CalendarPodImgObj item4 : listb) {
        if (item4 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(item4, jsonGenerator, true);
        }

      }
      jsonGenerator.writeEndArray();
    }
    if (object.getShareUrl() != null) {
      jsonGenerator.writeStringField("shareUrl", object.getShareUrl());
    }
    List<CalendarTemplateItem> listc = object.getTempleList();
    if (listc != null) {
      jsonGenerator.writeFieldName("templeList");
      jsonGenerator.writeStartArray();
      for (CalendarTemplateItem item6 : listc) {
        if (item6 != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.serialize(item6, jsonGenerator, true);
        }

      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the base mapper write its fields into the object that is still open. It
    // must run before the closing writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
