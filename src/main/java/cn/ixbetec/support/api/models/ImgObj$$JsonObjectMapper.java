package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the fields with a branch here go to or from JSON. content, primaryColor, selected,
 * groupKey, compressRate and isLocal have none, so a parsed object keeps the constructor defaults,
 * including isLocal true.
 */
public final class ImgObj$$JsonObjectMapper extends JsonMapper<ImgObj> {
  private static final JsonMapper<PhotoModel> parentObjectMapper = LoganSquare.mapperFor(PhotoModel.class);
  private static final JsonMapper<GroupNameLabelObj> groupNameLabelObjMapper = LoganSquare.mapperFor(GroupNameLabelObj.class);
  private static final JsonMapper<TimeObj> timeObjMapper = LoganSquare.mapperFor(TimeObj.class);
  private static final JsonMapper<ImgTagObj> imgTagObjMapper = LoganSquare.mapperFor(ImgTagObj.class);

  /**
   * Returns null when the input is not an object. Fields absent from the JSON keep the constructor
   * defaults: remark "" and empty tags and nameLabel lists.
   */
  @Override
  public ImgObj parse(g_2 jsonParser) throws f_2 {
    ImgObj instance = new ImgObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(ImgObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("creator".equals(fieldName)) {
      instance.setCreator(groupNameLabelObjMapper.parse(jsonParser));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.b(null));
    } else if ("imageOrientation".equals(fieldName)) {
      instance.setImageOrientation(jsonParser.m());
    } else if ("lat".equals(fieldName)) {
      instance.setLat(jsonParser.l());
    } else if ("lng".equals(fieldName)) {
      instance.setLng(jsonParser.l());
    } else if ("nameLabel".equals(fieldName)) {
      // Any value that is not an array sets nameLabel to null, replacing the empty default list.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<GroupNameLabelObj> collection0 = new ArrayList<GroupNameLabelObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          GroupNameLabelObj item1 = groupNameLabelObjMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setNameLabel(collection0);
      } else {
        instance.setNameLabel(null);
      }
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.b(null));
    } else if ("tags".equals(fieldName)) {
      // Same rule for tags: anything but an array leaves tags null.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<ImgTagObj> collection0 = new ArrayList<ImgTagObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          ImgTagObj item1 = imgTagObjMapper.parse(jsonParser);
          collection0.add(item1);
        }
        instance.setTags(collection0);
      } else {
        instance.setTags(null);
      }
    } else if ("time".equals(fieldName)) {
      instance.setTime(timeObjMapper.parse(jsonParser));
    } else if ("uploadtime".equals(fieldName)) {
      instance.setUploadtime(jsonParser.n());
    } else {
      // Names not matched here are passed to the PhotoModel mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Numbers are always written, even when 0. Null objects and lists are left out, and null
   * elements inside lists are skipped.
   */
  @Override
  public void serialize(ImgObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    if (object.getCreator() != null) {
      jsonGenerator.b("creator");
      groupNameLabelObjMapper.serialize(object.getCreator(), jsonGenerator, true);
    }
    if (object.getId() != null) {
      jsonGenerator.a("id", object.getId());
    }
    jsonGenerator.a("imageOrientation", object.getImageOrientation());
    jsonGenerator.a("lat", object.getLat());
    jsonGenerator.a("lng", object.getLng());
    List<GroupNameLabelObj> lnameLabel = object.getNameLabel();
    if (lnameLabel != null) {
      jsonGenerator.b("nameLabel");
      jsonGenerator.e();
      for (GroupNameLabelObj element : lnameLabel) {
        if (element != null) {
          groupNameLabelObjMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // getRemark never returns null, so remark is always written.
    if (object.getRemark() != null) {
      jsonGenerator.a("remark", object.getRemark());
    }
    List<ImgTagObj> ltags = object.getTags();
    if (ltags != null) {
      jsonGenerator.b("tags");
      jsonGenerator.e();
      for (ImgTagObj element : ltags) {
        if (element != null) {
          imgTagObjMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (object.getTime() != null) {
      jsonGenerator.b("time");
      timeObjMapper.serialize(object.getTime(), jsonGenerator, true);
    }
    jsonGenerator.a("uploadtime", object.getUploadtime());

    // Passing false writes the PhotoModel fields into this same object, after the ImgObj fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
