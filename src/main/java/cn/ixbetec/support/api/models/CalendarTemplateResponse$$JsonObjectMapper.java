/*
 * Converts CalendarTemplateResponse to and from JSON, handling only its dataList key and sending
 * every other key to the BaseResponse mapper. parse uses the same object-walking loop as the item
 * mapper. parseField builds the list one element at a time through the CalendarTemplateItem
 * mapper. serialize writes the list, then the parent's fields, into the same JSON object.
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

public final class CalendarTemplateResponse$$JsonObjectMapper extends JsonMapper<CalendarTemplateResponse> {
	private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
	private static final JsonMapper<CalendarTemplateItem> CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarTemplateItem.class);

  @Override
  public CalendarTemplateResponse parse(JsonParser jsonParser) throws IOException {
    CalendarTemplateResponse instance = new CalendarTemplateResponse();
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

  @Override
  public void parseField(CalendarTemplateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataList".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets dataList to null rather than to an
      // empty list. An empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CalendarTemplateItem> collection1 = new ArrayList<CalendarTemplateItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The item mapper returns null for an element that is not an object, so [{...}, null]
          // gives a two-entry list whose second entry is null.
          collection1.add(CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    } else {
      // Other keys go to BaseResponse's parseField so that inherited fields are filled on this
      // same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CalendarTemplateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CalendarTemplateItem> lslist = object.getDataList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("dataList");
      jsonGenerator.writeStartArray();
      for (CalendarTemplateItem lsObject : lslist) {
        // Null elements are skipped on output, so a list parsed with nulls serializes with fewer
        // entries.
        if (lsObject != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.serialize(lsObject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the parent write its fields into the object already opened here instead of
    // opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
