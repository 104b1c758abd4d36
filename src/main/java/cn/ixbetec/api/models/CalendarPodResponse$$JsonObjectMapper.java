/*
 * Maps CalendarPodResponse to and from JSON. It handles the three object lists and two strings
 * itself and passes everything else to the BaseResponse mapper. Parsing goes key by key through
 * parseField, with each list element parsed by the mapper for its item type. Serializing writes
 * this class's fields first and then asks the parent mapper to add its own fields to the same JSON
 * object.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.e_2;
import com.d.a.a.i;
import com.d.a.a.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CalendarPodResponse$$JsonObjectMapper extends JsonMapper<CalendarPodResponse> {
  /**
   * Handles the inherited BaseResponse fields. In both directions it runs only after this class's
   * own fields have been dealt with.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CalendarTemplateItem> CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarTemplateItem.class);
  private static final JsonMapper<CalendarPodImgObj> CN_IXBETEC_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalendarPodImgObj.class);

  /**
   * Returns null if the current token is not START_OBJECT. Otherwise it passes every key to
   * parseField until END_OBJECT.
   */
  @Override
  public CalendarPodResponse parse(i jsonParser) throws IOException {
    CalendarPodResponse instance = new CalendarPodResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != m.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != m.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  /**
   * Keys not matched here go to the parent mapper, so a key spelled differently from these five is
   * handled, or ignored, by BaseResponse rather than dropped here.
   */
  @Override
  public void parseField(CalendarPodResponse instance, String fieldName, i jsonParser) throws IOException {
    if ("backImgList".equals(fieldName)) {
      // A JSON array becomes a list, and an empty array becomes an empty list. Any other value,
      // such as null, leaves the list null. The setter is called in every case, so a non-array
      // value replaces any list set earlier.
      ArrayList<CalendarPodImgObj> backImgList = null;
      if (jsonParser.c() == m.START_ARRAY) {
        backImgList = new ArrayList<CalendarPodImgObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          CalendarPodImgObj item = CN_IXBETEC_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          // The item mapper's result is added without a null check, so any null it returns ends up
          // in the list.
          backImgList.add(item);
        }
      }
      instance.setBackImgList(backImgList);
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.a((String) null));
    } else if ("imgObjList".equals(fieldName)) {
      ArrayList<CalendarPodImgObj> imgObjList = null;
      if (jsonParser.c() == m.START_ARRAY) {
        imgObjList = new ArrayList<CalendarPodImgObj>();
        while (jsonParser.a() != m.END_ARRAY) {
          CalendarPodImgObj item = CN_IXBETEC_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.parse(jsonParser);
          imgObjList.add(item);
        }
      }
      instance.setImgObjList(imgObjList);
    } else if ("shareUrl".equals(fieldName)) {
      instance.setShareUrl(jsonParser.a((String) null));
    } else if ("templeList".equals(fieldName)) {
      ArrayList<CalendarTemplateItem> templeList = null;
      if (jsonParser.c() == m.START_ARRAY) {
        templeList = new ArrayList<CalendarTemplateItem>();
        while (jsonParser.a() != m.END_ARRAY) {
          CalendarTemplateItem item = CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.parse(jsonParser);
          templeList.add(item);
        }
      }
      instance.setTempleList(templeList);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * A null list or a null string is left out completely. An empty list is written as an empty
   * array, so a parse-then-serialize round trip keeps the difference between the two.
   */
  @Override
  public void serialize(CalendarPodResponse object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<CalendarPodImgObj> lslocalbackImgList = object.getBackImgList();
    if (lslocalbackImgList != null) {
      jsonGenerator.a("backImgList");
      jsonGenerator.a();
      for (CalendarPodImgObj lslocalMember : lslocalbackImgList) {
        // Null elements are skipped. A list of [a, null, b] is written as a two-element array, so
        // reading it back gives a list of size 2, not 3.
        if (lslocalMember != null) {
          CN_IXBETEC_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(lslocalMember, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    if (object.getBookType() != null) {
      jsonGenerator.a("bookType", object.getBookType());
    }
    List<CalendarPodImgObj> lslocalimgObjList = object.getImgObjList();
    if (lslocalimgObjList != null) {
      jsonGenerator.a("imgObjList");
      jsonGenerator.a();
      for (CalendarPodImgObj lslocalMember : lslocalimgObjList) {
        if (lslocalMember != null) {
          CN_IXBETEC_API_MODELS_CALENDARPODIMGOBJ__JSONOBJECTMAPPER.serialize(lslocalMember, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    if (object.getShareUrl() != null) {
      jsonGenerator.a("shareUrl", object.getShareUrl());
    }
    List<CalendarTemplateItem> lslocaltempleList = object.getTempleList();
    if (lslocaltempleList != null) {
      jsonGenerator.a("templeList");
      jsonGenerator.a();
      for (CalendarTemplateItem lslocalMember : lslocaltempleList) {
        if (lslocalMember != null) {
          CN_IXBETEC_API_MODELS_CALENDARTEMPLATEITEM__JSONOBJECTMAPPER.serialize(lslocalMember, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }

    // Passes false so the parent's fields are written into this same object without opening or
    // closing another one. It has to come before the closing call below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
