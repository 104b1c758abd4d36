package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

public final class SearchResultItem$$JsonObjectMapper extends JsonMapper<SearchResultItem> {
  /**
   * Looked up once when the class loads and reused for every nested userInfo.
   */
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public SearchResultItem parse(g_2 jp) throws f_2 {
    SearchResultItem object = new SearchResultItem();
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
  public void parseField(SearchResultItem object, String fieldName, g_2 jp) throws f_2 {
    if ("bookType".equals(fieldName)) {
      object.setBookType(jp.m());
    } else if ("book_id".equals(fieldName)) {
      object.setBook_id(jp.b(null));
    } else if ("dataId".equals(fieldName)) {
      object.setDataId(jp.b(null));
    } else if ("followers".equals(fieldName)) {
      object.setFollowers(jp.m());
    } else if ("following".equals(fieldName)) {
      object.setFollowing(jp.m());
    } else if ("imageUrl".equals(fieldName)) {
      object.setImageUrl(jp.b(null));
    } else if ("podType".equals(fieldName)) {
      object.setPodType(jp.m());
    } else if ("relationship".equals(fieldName)) {
      object.setRelationship(jp.m());
    } else if ("summary".equals(fieldName)) {
      object.setSummary(jp.b(null));
    } else if ("title".equals(fieldName)) {
      object.setTitle(jp.b(null));
    } else if ("type".equals(fieldName)) {
      object.setType(jp.m());
    } else if ("userInfo".equals(fieldName)) {
      object.setUserInfo(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(SearchResultItem object, d_2 jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.f();
    }
    jgen.a("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jgen.a("book_id", object.getBook_id());
    }
    if (object.getDataId() != null) {
      jgen.a("dataId", object.getDataId());
    }
    jgen.a("followers", object.getFollowers());
    jgen.a("following", object.getFollowing());
    if (object.getImageUrl() != null) {
      jgen.a("imageUrl", object.getImageUrl());
    }
    jgen.a("podType", object.getPodType());
    jgen.a("relationship", object.getRelationship());
    if (object.getSummary() != null) {
      jgen.a("summary", object.getSummary());
    }
    if (object.getTitle() != null) {
      jgen.a("title", object.getTitle());
    }
    jgen.a("type", object.getType());
    if (object.getUserInfo() != null) {
      // The field name is written first, and then the nested mapper writes its own braces.
      jgen.b("userInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jgen, true);
    }
    if (writeStartAndEnd) {
      jgen.c();
    }
  }
}
