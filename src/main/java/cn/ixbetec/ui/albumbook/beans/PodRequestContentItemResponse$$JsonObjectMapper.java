package cn.ixbetec.ui.albumbook.beans;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class PodRequestContentItemResponse$$JsonObjectMapper extends JsonMapper<PodRequestContentItemResponse> {
  /**
   * One mapper shared by every element of resource_list, for both reading and writing.
   */
  private static final JsonMapper<PodRequestResourceItemResponse> CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PodRequestResourceItemResponse.class);

  @Override
  public PodRequestContentItemResponse parse(g_2 jsonParser) throws f_2 {
    PodRequestContentItemResponse instance = new PodRequestContentItemResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Any value other than an object, JSON null included, gives a null result instead of an
    // instance.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each key is read and its value passed to parseField. Keys parseField does not know set
    // nothing.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(PodRequestContentItemResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.b(null));
    } else if ("node_time".equals(fieldName)) {
      instance.setNodeTime(jsonParser.n());
    } else if ("resource_list".equals(fieldName)) {
      // A resource_list that is not an array, null included, sets the list to null, not to an
      // empty list.
      if (jsonParser.d() == j.START_ARRAY) {
        List<PodRequestResourceItemResponse> collection1 = new ArrayList<PodRequestResourceItemResponse>();
        while (jsonParser.o() != j.END_ARRAY) {
          collection1.add(CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setResources(collection1);
      } else {
        instance.setResources(null);
      }
    } else if ("sub_content_id".equals(fieldName)) {
      instance.setSubContentId(jsonParser.n());
    } else if ("subtitle".equals(fieldName)) {
      instance.setSubtitle(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(PodRequestContentItemResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // content and subtitle are left out when null. node_time and sub_content_id are always
    // written, as 0 if unset.
    if (object.getContent() != null) {
      jsonGenerator.a("content", object.getContent());
    }
    jsonGenerator.a("node_time", object.getNodeTime());
    List<PodRequestResourceItemResponse> lislocal = object.getResources();
    if (lislocal != null) {
      jsonGenerator.b("resource_list");
      jsonGenerator.e();
      for (PodRequestResourceItemResponse lisitem : lislocal) {
        // Null entries are dropped, so a list of three with one null is written as two objects.
        if (lisitem != null) {
          CN_IXBETEC_UI_ALBUMBOOK_BEANS_PODREQUESTRESOURCEITEMRESPONSE__JSONOBJECTMAPPER.serialize(lisitem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("sub_content_id", object.getSubContentId());
    if (object.getSubtitle() != null) {
      jsonGenerator.a("subtitle", object.getSubtitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
