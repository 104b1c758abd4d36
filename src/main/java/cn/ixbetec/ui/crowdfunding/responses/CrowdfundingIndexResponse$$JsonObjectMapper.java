package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingObj;
import cn.ixbetec.ui.crowdfunding.beans.GroupBuyingObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

public final class CrowdfundingIndexResponse$$JsonObjectMapper extends JsonMapper<CrowdfundingIndexResponse> {

  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CommonBookResponse> commonBookResponseMapper = LoganSquare.mapperFor(CommonBookResponse.class);
  private static final JsonMapper<GroupBuyingObj> groupBuyingObjMapper = LoganSquare.mapperFor(GroupBuyingObj.class);
  private static final JsonMapper<CrowdfundingObj> crowdfundingObjMapper = LoganSquare.mapperFor(CrowdfundingObj.class);

  @Override
  public CrowdfundingIndexResponse parse(g_2 jsonParser) throws f_2 {
    CrowdfundingIndexResponse instance = new CrowdfundingIndexResponse();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that is not a JSON object yields null.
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
  public void parseField(CrowdfundingIndexResponse instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("books".equals(fieldName)) {
      // A non-array value, such as JSON null, sets the list to null and replaces any list set
      // earlier.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CommonBookResponse> list = new ArrayList<CommonBookResponse>();
        while (jsonParser.o() != j.END_ARRAY) {
          // An element that is not an object parses to null and is kept, so [a, null, b] becomes a
          // three-element list.
          list.add(commonBookResponseMapper.parse(jsonParser));
        }
        instance.setBooks(list);
      } else {
        instance.setBooks(null);
      }
    } else if ("crowdfunding".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<CrowdfundingObj> list = new ArrayList<CrowdfundingObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          list.add(crowdfundingObjMapper.parse(jsonParser));
        }
        instance.setCrowdfunding(list);
      } else {
        instance.setCrowdfunding(null);
      }
    } else if ("groupBuying".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<GroupBuyingObj> list = new ArrayList<GroupBuyingObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          list.add(groupBuyingObjMapper.parse(jsonParser));
        }
        instance.setGroupBuying(list);
      } else {
        instance.setGroupBuying(null);
      }
    } else {
      // Any other name goes to the BaseResponse mapper for inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CrowdfundingIndexResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    List<CommonBookResponse> books = object.getBooks();
    // A null list omits the key entirely; an empty list writes "books": [].
    if (books != null) {
      jsonGenerator.b("books");
      jsonGenerator.e();
      for (CommonBookResponse book : books) {
        // Null entries are skipped, so a round trip turns [a, null, b] into [a, b].
        if (book != null) {
          commonBookResponseMapper.serialize(book, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<CrowdfundingObj> crowdfunding = object.getCrowdfunding();
    if (crowdfunding != null) {
      jsonGenerator.b("crowdfunding");
      jsonGenerator.e();
      for (CrowdfundingObj obj : crowdfunding) {
        if (obj != null) {
          crowdfundingObjMapper.serialize(obj, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<GroupBuyingObj> groupBuying = object.getGroupBuying();
    if (groupBuying != null) {
      jsonGenerator.b("groupBuying");
      jsonGenerator.e();
      for (GroupBuyingObj obj : groupBuying) {
        if (obj != null) {
          groupBuyingObjMapper.serialize(obj, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // Parent fields are written last, into the same object, with false so no extra braces are
    // opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
