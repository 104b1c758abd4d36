/*
 * Converts IxbeTecBrandResponse objects to and from JSON through the Jackson streaming parser and
 * generator, for the LoganSquare library. parse walks the keys of one object and hands each key to
 * parseField. parseField fills the five brand fields and passes any other key to the BaseResponse
 * mapper. serialize writes the same five fields, then lets that mapper append the inherited fields
 * into the same object. The recommended apps are read and written one element at a time through
 * the AppObj mapper.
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

public final class IxbeTecBrandResponse$$JsonObjectMapper extends JsonMapper<IxbeTecBrandResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<AppObj> CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppObj.class);

  @Override
  public IxbeTecBrandResponse parse(JsonParser jsonParser) throws IOException {
    IxbeTecBrandResponse instance = new IxbeTecBrandResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser that an enclosing
    // mapper has already placed on START_OBJECT is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips whatever part of the value parseField left unread, such as a nested value under
      // an ignored key, so the loop resumes at the next key. After an array has been consumed, the
      // parser sits on END_ARRAY and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IxbeTecBrandResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("imgUrl".equals(fieldName)) {
      instance.setImgUrl(jsonParser.getValueAsString((String) null));
    } else if ("recommendApps".equals(fieldName)) {
      // A value that is not an array, such as null or a string, sets the list to null, while []
      // gives an empty list. Whatever the AppObj mapper returns, including null, is added as an
      // element.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AppObj> list = new ArrayList<AppObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AppObj item = CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setRecommendApps(list);
      } else {
        instance.setRecommendApps((List<AppObj>) null);
      }
    } else if ("slogan".equals(fieldName)) {
      instance.setSlogan(jsonParser.getValueAsString((String) null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString((String) null));
    } else if ("videoUrl".equals(fieldName)) {
      instance.setVideoUrl(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IxbeTecBrandResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getImgUrl() != null) {
      jsonGenerator.writeStringField("imgUrl", object.getImgUrl());
    }
    List<AppObj> lrecommendApps = object.getRecommendApps();
    if (lrecommendApps != null) {
      // Null entries are dropped, so a list of a, null and b is written as a two-element array. A
      // null list omits the key entirely, whereas an empty list writes [].
      jsonGenerator.writeFieldName("recommendApps");
      jsonGenerator.writeStartArray();
      for (AppObj lrecommendAppsItem : lrecommendApps) {
        if (lrecommendAppsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_APPOBJ__JSONOBJECTMAPPER.serialize(lrecommendAppsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSlogan() != null) {
      jsonGenerator.writeStringField("slogan", object.getSlogan());
    }
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (object.getVideoUrl() != null) {
      jsonGenerator.writeStringField("videoUrl", object.getVideoUrl());
    }
    // Passing false stops the parent from opening or closing an object of its own. The inherited
    // fields therefore land inside this object, after the brand fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
