package cn.ixbetec.ui.albumbook.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class PodRequestContentResponse$$JsonObjectMapper extends JsonMapper<PodRequestContentResponse> {
  /**
   * One mapper shared by every element of content_list.
   */
  private static final JsonMapper<PodRequestContentItemResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestContentItemResponse.class);

  @Override
  public PodRequestContentResponse parse(g_2 jsonParser) throws f_2 {
    PodRequestContentResponse instance = new PodRequestContentResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // A non-object value gives null, so a non-object element inside dataList is added to that list
    // as a null entry.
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
  public void parseField(PodRequestContentResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("content_id".equals(fieldName)) {
      instance.setContentId(jsonParser.n());
    } else if ("content_list".equals(fieldName)) {
      // A content_list that is not an array sets contents to null, not to an empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        List<PodRequestContentItemResponse> collection1 = new ArrayList<PodRequestContentItemResponse>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setContents(collection1);
      } else {
        instance.setContents(null);
      }
    }
  }

  @Override
  public void serialize(PodRequestContentResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // content_id is always written, as 0 when unset. content_list is written only when non-null,
    // and its null entries are skipped.
    jsonGenerator.a("content_id", object.getContentId());
    List<PodRequestContentItemResponse> lislocal = object.getContents();
    if (lislocal != null) {
      jsonGenerator.b("content_list");
      jsonGenerator.e();
      for (PodRequestContentItemResponse lisitem : lislocal) {
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTCONTENTITEMRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
