package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

/**
 * Maps BookObj to and from JSON by exact key names. Parsing goes through the setters; serializing
 * goes through the getters.
 */
public final class BookObj$$JsonObjectMapper extends JsonMapper<BookObj> {
  /**
   * The nested-type mappers are looked up once when the class loads and are shared by every parse
   * and serialize call.
   */
  private static final JsonMapper<ResourceObj> CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResourceObj.class);
  private static final JsonMapper<TemplateObj> CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateObj.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public BookObj parse(g_2 jsonParser) throws f_2 {
    BookObj instance = new BookObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // Input that does not start with START_OBJECT yields null rather than a partly filled BookObj.
    if (jsonParser.d() != j.START_OBJECT) {
      jsonParser.p();
      return null;
    }
    // Each key/value pair is handed to parseField. A nested object or array value is consumed as a
    // whole, so the loop stays at the top level.
    while (jsonParser.o() != j.END_OBJECT) {
      String fieldName = jsonParser.c();
      jsonParser.o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.p();
    }
    return instance;
  }

  @Override
  public void parseField(BookObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    // Keys with no branch here are ignored, so extra server fields do not fail the parse. "bookId"
    // and "book_id" fill two separate fields.
    if ("author".equals(fieldName)) {
      instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("authorName".equals(fieldName)) {
      instance.setAuthorName(jsonParser.b(null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.b(null));
    } else if ("bookType".equals(fieldName)) {
      instance.setBookType(jsonParser.m());
    } else if ("book_id".equals(fieldName)) {
      instance.setBook_id(jsonParser.b(null));
    } else if ("browseCount".equals(fieldName)) {
      instance.setBrowseCount(jsonParser.m());
    } else if ("childId".equals(fieldName)) {
      instance.setChildId(jsonParser.b(null));
    } else if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.m());
    } else if ("coverImage".equals(fieldName)) {
      instance.setCoverImage(jsonParser.b(null));
    } else if ("date".equals(fieldName)) {
      // Time values are stored exactly as received. Converting seconds to milliseconds happens
      // later, in the BookObj getters.
      instance.setDate(jsonParser.n());
    } else if ("directory".equals(fieldName)) {
      instance.setDirectory(jsonParser.m());
    } else if ("endTime".equals(fieldName)) {
      instance.setEndTime(jsonParser.n());
    } else if ("favorite".equals(fieldName)) {
      instance.setFavorite(jsonParser.m());
    } else if ("fromType".equals(fieldName)) {
      instance.setFromType(jsonParser.m());
    } else if ("genStatus".equals(fieldName)) {
      instance.setGenStatus(jsonParser.m());
    } else if ("onlySummary".equals(fieldName)) {
      instance.setOnlySummary(jsonParser.b(null));
    } else if ("open".equals(fieldName)) {
      instance.setOpen(jsonParser.m());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.m());
    } else if ("resourceKey".equals(fieldName)) {
      instance.setResourceKey(CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("right".equals(fieldName)) {
      instance.setRight(jsonParser.m());
    } else if ("saleStatus".equals(fieldName)) {
      instance.setSaleStatus(jsonParser.m());
    } else if ("sampleBook".equals(fieldName)) {
      instance.setSampleBook(jsonParser.m());
    } else if ("shelveId".equals(fieldName)) {
      instance.setShelveId(jsonParser.m());
    } else if ("splitEndTime".equals(fieldName)) {
      instance.setSplitEndTime(jsonParser.n());
    } else if ("splitStartTime".equals(fieldName)) {
      instance.setSplitStartTime(jsonParser.n());
    } else if ("startTime".equals(fieldName)) {
      instance.setStartTime(jsonParser.n());
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.b(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.b(null));
    } else if ("summaryImgKey".equals(fieldName)) {
      instance.setSummaryImgKey(jsonParser.b(null));
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.b(null));
    } else if ("template".equals(fieldName)) {
      instance.setTemplate(CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.m());
    } else if ("themeId".equals(fieldName)) {
      instance.setThemeId(jsonParser.m());
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.m());
    } else if ("title".equals(fieldName)) {
      // Goes through setTitle, so line-break tags are removed while parsing.
      instance.setTitle(jsonParser.b(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.m());
    } else if ("updateTime".equals(fieldName)) {
      instance.setUpdateTime(jsonParser.n());
    } else if ("version".equals(fieldName)) {
      instance.setVersion(jsonParser.b(null));
    }
  }

  @Override
  public void serialize(BookObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    // When false, the caller has already opened the enclosing object and will close it itself.
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // getAuthor never returns null, so this check always passes and an "author" object is always
    // written, empty when none was set.
    if (object.getAuthor() != null) {
      jsonGenerator.b("author");
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    if (object.getAuthorName() != null) {
      jsonGenerator.a("authorName", object.getAuthorName());
    }
    if (object.getBookId() != null) {
      jsonGenerator.a("bookId", object.getBookId());
    }
    // Primitive fields are written unconditionally. Reference fields are written only when
    // non-null, so absent strings and objects are left out of the JSON.
    jsonGenerator.a("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jsonGenerator.a("book_id", object.getBook_id());
    }
    jsonGenerator.a("browseCount", object.getBrowseCount());
    if (object.getChildId() != null) {
      jsonGenerator.a("childId", object.getChildId());
    }
    if (object.getCircleInfo() != null) {
      jsonGenerator.b("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }
    jsonGenerator.a("count", object.getCount());
    if (object.getCoverImage() != null) {
      jsonGenerator.a("coverImage", object.getCoverImage());
    }
    // Written through the getters, so a 10-digit time goes out in milliseconds and the model's
    // field is rewritten in place as a side effect.
    jsonGenerator.a("date", object.getDate());
    jsonGenerator.a("directory", object.getDirectory());
    jsonGenerator.a("endTime", object.getEndTime());
    jsonGenerator.a("favorite", object.getFavorite());
    jsonGenerator.a("fromType", object.getFromType());
    jsonGenerator.a("genStatus", object.getGenStatus());
    if (object.getOnlySummary() != null) {
      jsonGenerator.a("onlySummary", object.getOnlySummary());
    }
    jsonGenerator.a("open", object.getOpen());
    jsonGenerator.a("podType", object.getPodType());
    if (object.getResourceKey() != null) {
      jsonGenerator.b("resourceKey");
      CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.serialize(object.getResourceKey(), jsonGenerator, true);
    }
    jsonGenerator.a("right", object.getRight());
    jsonGenerator.a("saleStatus", object.getSaleStatus());
    jsonGenerator.a("sampleBook", object.getSampleBook());
    jsonGenerator.a("shelveId", object.getShelveId());
    jsonGenerator.a("splitEndTime", object.getSplitEndTime());
    jsonGenerator.a("splitStartTime", object.getSplitStartTime());
    jsonGenerator.a("startTime", object.getStartTime());
    if (object.getSubTitle() != null) {
      jsonGenerator.a("subTitle", object.getSubTitle());
    }
    if (object.getSummary() != null) {
      jsonGenerator.a("summary", object.getSummary());
    }
    if (object.getSummaryImgKey() != null) {
      jsonGenerator.a("summaryImgKey", object.getSummaryImgKey());
    }
    if (object.getTagName() != null) {
      jsonGenerator.a("tagName", object.getTagName());
    }
    if (object.getTemplate() != null) {
      jsonGenerator.b("template");
      CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.serialize(object.getTemplate(), jsonGenerator, true);
    }
    jsonGenerator.a("templateId", object.getTemplateId());
    jsonGenerator.a("themeId", object.getThemeId());
    jsonGenerator.a("timeCount", object.getTimeCount());
    if (object.getTitle() != null) {
      jsonGenerator.a("title", object.getTitle());
    }
    jsonGenerator.a("totalPage", object.getTotalPage());
    jsonGenerator.a("updateTime", object.getUpdateTime());
    if (object.getVersion() != null) {
      jsonGenerator.a("version", object.getVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
