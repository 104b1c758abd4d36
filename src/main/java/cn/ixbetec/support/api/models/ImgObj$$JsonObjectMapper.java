/*
 * Converts ImgObj to and from JSON, covering its own scalar, nested-object and list properties and
 * passing every other field name to the PhotoModel mapper. parse finds the object start, then
 * loops over the field names, and parseField stores each value through ImgObj's setters. serialize
 * reads the getters and writes those properties, then has the PhotoModel mapper append its fields
 * to the same object. Fields that ImgObj marks with JsonIgnore, such as content, selected and
 * groupKey, are neither read nor written here. The creator object and the nameLabel list share one
 * nested mapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class ImgObj$$JsonObjectMapper extends JsonMapper<ImgObj> {
  private static final JsonMapper<PhotoModel> parentObjectMapper = LoganSquare.mapperFor(PhotoModel.class);
  private static final JsonMapper<GroupNameLabelObj> groupNameLabelObjMapper = LoganSquare.mapperFor(GroupNameLabelObj.class);
  private static final JsonMapper<TimeObj> timeObjMapper = LoganSquare.mapperFor(TimeObj.class);
  private static final JsonMapper<ImgTagObj> imgTagObjMapper = LoganSquare.mapperFor(ImgTagObj.class);

  @Override
  public ImgObj parse(JsonParser jsonParser) throws IOException {
    ImgObj instance = new ImgObj();
    // A parser with no current token is advanced once. One handed over mid-stream by an enclosing
    // mapper is already on the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, JSON null included, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, which keeps the loop
      // aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ImgObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("creator".equals(fieldName)) {
      // The nested mapper returns null for a value that is not an object, so creator becomes null
      // in that case.
      instance.setCreator(groupNameLabelObjMapper.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("imageOrientation".equals(fieldName)) {
      // The numeric reads fall back to 0 or 0.0 when a value cannot be converted, so an unreadable
      // orientation or coordinate ends up the same as zero.
      instance.setImageOrientation(jsonParser.getValueAsInt());
    } else if ("lat".equals(fieldName)) {
      instance.setLat(jsonParser.getValueAsDouble());
    } else if ("lng".equals(fieldName)) {
      instance.setLng(jsonParser.getValueAsDouble());
    } else if ("nameLabel".equals(fieldName)) {
      // A value that is not an array sets nameLabel to null, replacing the empty list the
      // constructor created.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GroupNameLabelObj> collection0 = new ArrayList<GroupNameLabelObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GroupNameLabelObj item1 = groupNameLabelObjMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setNameLabel(collection0);
      } else {
        instance.setNameLabel(null);
      }
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.getValueAsString(null));
    } else if ("tags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ImgTagObj> collection0 = new ArrayList<ImgTagObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ImgTagObj item1 = imgTagObjMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setTags(collection0);
      } else {
        instance.setTags(null);
      }
    } else if ("time".equals(fieldName)) {
      // time follows the same rule as creator: an object builds a TimeObj, and anything else
      // stores null.
      instance.setTime(timeObjMapper.parse(jsonParser));
    } else if ("uploadtime".equals(fieldName)) {
      instance.setUploadtime(jsonParser.getValueAsLong());
    } else {
      // All remaining names, known or not, go to the PhotoModel mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ImgObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null objects and strings are left out. Numbers are always written, so a lat and lng of 0.0
    // still appear.
    if (object.getCreator() != null) {
      jsonGenerator.writeFieldName("creator");
      groupNameLabelObjMapper.serialize(object.getCreator(), jsonGenerator, true);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    jsonGenerator.writeNumberField("imageOrientation", object.getImageOrientation());
    jsonGenerator.writeNumberField("lat", object.getLat());
    jsonGenerator.writeNumberField("lng", object.getLng());
    List<GroupNameLabelObj> lnameLabel = object.getNameLabel();
    // Null elements are dropped from the array, and an empty list is written as [].
    if (lnameLabel != null) {
      jsonGenerator.writeFieldName("nameLabel");
      jsonGenerator.writeStartArray();
      for (GroupNameLabelObj element : lnameLabel) {
        if (element != null) {
          groupNameLabelObjMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getRemark() != null) {
      jsonGenerator.writeStringField("remark", object.getRemark());
    }
    List<ImgTagObj> ltags = object.getTags();
    if (ltags != null) {
      jsonGenerator.writeFieldName("tags");
      jsonGenerator.writeStartArray();
      for (ImgTagObj element : ltags) {
        if (element != null) {
          imgTagObjMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTime() != null) {
      jsonGenerator.writeFieldName("time");
      timeObjMapper.serialize(object.getTime(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("uploadtime", object.getUploadtime());

    // false keeps the PhotoModel fields inside this object rather than opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
