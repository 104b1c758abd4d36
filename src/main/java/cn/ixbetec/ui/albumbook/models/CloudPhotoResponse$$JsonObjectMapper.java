package cn.ixbetec.ui.albumbook.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class CloudPhotoResponse$$JsonObjectMapper extends JsonMapper<CloudPhotoResponse> {
  /**
   * Looked up once and reused for every element of dataList.
   */
  private static final JsonMapper<CloudPhotoModel> CLOUD_PHOTO_MODEL_MAPPER = LoganSquare.mapperFor(CloudPhotoModel.class);

  @Override
  public CloudPhotoResponse parse(g_2 jsonParser) throws f_2 {
    CloudPhotoResponse instance = new CloudPhotoResponse();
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
  public void parseField(CloudPhotoResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A value that is not an array, such as null, gives a null list, not an empty one.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CloudPhotoModel> collection1 = new ArrayList<CloudPhotoModel>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list may
          // hold null entries.
          CloudPhotoModel object1 = CLOUD_PHOTO_MODEL_MAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        instance.setDataList(collection1);
      } else {
        instance.setDataList(null);
      }
    }
  }

  @Override
  public void serialize(CloudPhotoResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }

    List<CloudPhotoModel> lslist = object.getDataList();
    // A null list leaves the dataList key out entirely.
    if (lslist != null) {
      jsonGenerator.b("dataList");
      jsonGenerator.e();

      for (CloudPhotoModel lsitem : lslist) {
        // Null items are skipped on write, so the written array can be shorter than the list.
        if (lsitem != null) {
          CLOUD_PHOTO_MODEL_MAPPER.serialize(lsitem, jsonGenerator, true);
        }
      }

      jsonGenerator.b();
    }

    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
