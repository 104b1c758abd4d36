package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.DialogObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class SendDialogObj$$JsonObjectMapper extends JsonMapper<SendDialogObj> {
  /**
   * Handles inherited BaseResponse fields, both for unmatched names when parsing and during
   * serialization.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<DialogObj> CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(DialogObj.class);

  @Override
  public SendDialogObj parse(g_2 jp) throws f_2 {
    SendDialogObj object = new SendDialogObj();
    if (jp.d() == null) {
      jp.o();
    }
    if (jp.d() != j.START_OBJECT) {
      jp.p();
      return null;
    }
    while (jp.o() != j.END_OBJECT) {
      String fieldName = jp.c();
      jp.o();
      parseField(object, fieldName, jp);
      jp.p();
    }
    return object;
  }

  @Override
  public void parseField(SendDialogObj object, String fieldName, g_2 jp) throws f_2 {
    if ("dataList".equals(fieldName)) {
      // A non-array value such as null leaves dataList null, and an empty array gives an empty
      // list. An element that is not an object parses to null and is added as a null entry.
      if (jp.d() == j.START_ARRAY) {
        ArrayList<DialogObj> collection3 = new ArrayList<DialogObj>();
        while (jp.o() != j.END_ARRAY) {
          DialogObj entity1 = CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.parse(jp);
          collection3.add(entity1);
        }
        object.setDataList(collection3);
      } else {
        object.setDataList(null);
      }
    } else if ("dialogId".equals(fieldName)) {
      object.setDialogId(jp.b(null));
    } else {
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(SendDialogObj object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    List<DialogObj> lslist = object.getDataList();
    if (lslist != null) {
      jgen.b("dataList");
      jgen.e();
      for (DialogObj element : lslist) {
        // Null entries are skipped, so a list read with null entries is written back shorter.
        if (element != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_DB_DIALOGOBJ__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.b();
    }
    if (object.getDialogId() != null) {
      jgen.a("dialogId", object.getDialogId());
    }
    // Passing false stops the parent from writing braces, so its fields land inside this object
    // after dialogId.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
