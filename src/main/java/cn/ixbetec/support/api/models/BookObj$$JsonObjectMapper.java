/*
 * Converts BookObj to and from JSON as a LoganSquare mapper built on Jackson's streaming parser
 * and generator. parse walks one JSON object key by key and hands each value to parseField, which
 * fills the matching BookObj setter. The author, circleInfo, resourceKey and template values are
 * delegated to the mappers for their own types. serialize writes the object back through BookObj's
 * getters, so what it emits reflects any conversion those getters apply.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class BookObj$$JsonObjectMapper extends JsonMapper<BookObj> {
  /**
   * The four nested mappers are looked up once, when the class is loaded, and shared by every
   * call. parseField uses them to read nested values, and serialize uses them to write nested
   * values.
   */
  private static final JsonMapper<ResourceObj> CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResourceObj.class);
  private static final JsonMapper<TemplateObj> CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateObj.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public BookObj parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is simply dropped when the input turns
    // out not to be an object.
    BookObj instance = new BookObj();
    // A parser that has not been advanced yet has no current token. Stepping once puts it on the
    // first token, so a fresh parser is handled the same way as one an enclosing mapper has
    // already placed on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as an array, a string or a JSON null, is skipped whole and yields null
    // instead of a BookObj.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value, dispatches it, then skips whatever the dispatch
    // left unread. The loop ends on this object's own closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, this jumps to its matching end so
      // the next nextToken lands on the following key. This happens for an unknown key, or for a
      // scalar branch that met a container. On a scalar value, or on a container already read to
      // its end, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are matched exactly and case-sensitively, and a key not listed here leaves the instance
   * unchanged. For example, "BookId" is ignored. "bookId" and "book_id" are separate keys that
   * fill separate fields. Jackson's getValueAsInt and getValueAsLong give 0 for JSON null or for
   * non-numeric text. getValueAsString(null) gives null for JSON null, an object or an array.
   */
  @Override
  public void parseField(BookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("author".equals(fieldName)) {
      // A nested mapper that meets JSON null sees no START_OBJECT and returns null, so the author
      // is set to null rather than left unchanged.
      instance.setAuthor(CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("authorName".equals(fieldName)) {
      instance.setAuthorName(jsonParser.getValueAsString(null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.getValueAsString(null));
    } else if ("bookType".equals(fieldName)) {
      // Numeric strings are coerced, so "bookType":"5" stores 5, while "bookType":"abc" stores 0.
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("book_id".equals(fieldName)) {
      instance.setBook_id(jsonParser.getValueAsString(null));
    } else if ("browseCount".equals(fieldName)) {
      instance.setBrowseCount(jsonParser.getValueAsInt());
    } else if ("childId".equals(fieldName)) {
      instance.setChildId(jsonParser.getValueAsString(null));
    } else if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.getValueAsInt());
    } else if ("coverImage".equals(fieldName)) {
      instance.setCoverImage(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
      // The raw number is stored as sent, whether it is seconds or milliseconds. BookObj.getDate
      // normalises it later.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("directory".equals(fieldName)) {
      instance.setDirectory(jsonParser.getValueAsInt());
    } else if ("endTime".equals(fieldName)) {
      instance.setEndTime(jsonParser.getValueAsLong());
    } else if ("favorite".equals(fieldName)) {
      instance.setFavorite(jsonParser.getValueAsInt());
    } else if ("fromType".equals(fieldName)) {
      instance.setFromType(jsonParser.getValueAsInt());
    } else if ("genStatus".equals(fieldName)) {
      instance.setGenStatus(jsonParser.getValueAsInt());
    } else if ("onlySummary".equals(fieldName)) {
      instance.setOnlySummary(jsonParser.getValueAsString(null));
    } else if ("open".equals(fieldName)) {
      instance.setOpen(jsonParser.getValueAsInt());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsInt());
    } else if ("resourceKey".equals(fieldName)) {
      instance.setResourceKey(CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("right".equals(fieldName)) {
      instance.setRight(jsonParser.getValueAsInt());
    } else if ("saleStatus".equals(fieldName)) {
      instance.setSaleStatus(jsonParser.getValueAsInt());
    } else if ("sampleBook".equals(fieldName)) {
      instance.setSampleBook(jsonParser.getValueAsInt());
    } else if ("shelveId".equals(fieldName)) {
      instance.setShelveId(jsonParser.getValueAsInt());
    } else if ("splitEndTime".equals(fieldName)) {
      instance.setSplitEndTime(jsonParser.getValueAsLong());
    } else if ("splitStartTime".equals(fieldName)) {
      instance.setSplitStartTime(jsonParser.getValueAsLong());
    } else if ("startTime".equals(fieldName)) {
      instance.setStartTime(jsonParser.getValueAsLong());
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.getValueAsString(null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString(null));
    } else if ("summaryImgKey".equals(fieldName)) {
      instance.setSummaryImgKey(jsonParser.getValueAsString(null));
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.getValueAsString(null));
    } else if ("template".equals(fieldName)) {
      instance.setTemplate(CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.getValueAsInt());
    } else if ("themeId".equals(fieldName)) {
      instance.setThemeId(jsonParser.getValueAsInt());
    } else if ("timeCount".equals(fieldName)) {
      instance.setTimeCount(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else if ("updateTime".equals(fieldName)) {
      instance.setUpdateTime(jsonParser.getValueAsLong());
    } else if ("version".equals(fieldName)) {
      instance.setVersion(jsonParser.getValueAsString(null));
    }
  }

  /**
   * When writeStartAndEnd is false, only the fields are written, so a caller that has already
   * opened an object can add them to it. Reference fields are omitted when null. Primitive fields
   * are always written, including the default 0 of one that was never set.
   */
  @Override
  public void serialize(BookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // getAuthor substitutes an empty UserObj for null, so this branch runs for every book and an
    // "author" object is always written.
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      // Passing true makes the nested mapper write its own braces around the author's fields.
      CN_IXBETEC_SUPPORT_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }
    if (object.getAuthorName() != null) {
      jsonGenerator.writeStringField("authorName", object.getAuthorName());
    }
    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }
    // bookType is written even when it is 0, so a parse followed by a serialize adds keys that the
    // input lacked.
    jsonGenerator.writeNumberField("bookType", object.getBookType());
    if (object.getBook_id() != null) {
      jsonGenerator.writeStringField("book_id", object.getBook_id());
    }
    jsonGenerator.writeNumberField("browseCount", object.getBrowseCount());
    if (object.getChildId() != null) {
      jsonGenerator.writeStringField("childId", object.getChildId());
    }
    if (object.getCircleInfo() != null) {
      jsonGenerator.writeFieldName("circleInfo");
      CN_IXBETEC_SUPPORT_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("count", object.getCount());
    if (object.getCoverImage() != null) {
      jsonGenerator.writeStringField("coverImage", object.getCoverImage());
    }
    // getDate multiplies a 10-digit value by 1000 and stores the result back. For example,
    // 1500000000 is emitted as 1500000000000. endTime, startTime and updateTime behave the same
    // way. splitEndTime and splitStartTime are written unchanged.
    jsonGenerator.writeNumberField("date", object.getDate());
    jsonGenerator.writeNumberField("directory", object.getDirectory());
    jsonGenerator.writeNumberField("endTime", object.getEndTime());
    jsonGenerator.writeNumberField("favorite", object.getFavorite());
    jsonGenerator.writeNumberField("fromType", object.getFromType());
    jsonGenerator.writeNumberField("genStatus", object.getGenStatus());
    if (object.getOnlySummary() != null) {
      jsonGenerator.writeStringField("onlySummary", object.getOnlySummary());
    }
    jsonGenerator.writeNumberField("open", object.getOpen());
    jsonGenerator.writeNumberField("podType", object.getPodType());
    if (object.getResourceKey() != null) {
      jsonGenerator.writeFieldName("resourceKey");
      CN_IXBETEC_SUPPORT_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.serialize(object.getResourceKey(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("right", object.getRight());
    jsonGenerator.writeNumberField("saleStatus", object.getSaleStatus());
    jsonGenerator.writeNumberField("sampleBook", object.getSampleBook());
    jsonGenerator.writeNumberField("shelveId", object.getShelveId());
    jsonGenerator.writeNumberField("splitEndTime", object.getSplitEndTime());
    jsonGenerator.writeNumberField("splitStartTime", object.getSplitStartTime());
    jsonGenerator.writeNumberField("startTime", object.getStartTime());
    if (object.getSubTitle() != null) {
      jsonGenerator.writeStringField("subTitle", object.getSubTitle());
    }
    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }
    if (object.getSummaryImgKey() != null) {
      jsonGenerator.writeStringField("summaryImgKey", object.getSummaryImgKey());
    }
    if (object.getTagName() != null) {
      jsonGenerator.writeStringField("tagName", object.getTagName());
    }
    if (object.getTemplate() != null) {
      jsonGenerator.writeFieldName("template");
      CN_IXBETEC_SUPPORT_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.serialize(object.getTemplate(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("templateId", object.getTemplateId());
    jsonGenerator.writeNumberField("themeId", object.getThemeId());
    jsonGenerator.writeNumberField("timeCount", object.getTimeCount());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());
    jsonGenerator.writeNumberField("updateTime", object.getUpdateTime());
    if (object.getVersion() != null) {
      jsonGenerator.writeStringField("version", object.getVersion());
    }
    // This must mirror the writeStartObject call above, so that a caller passing false can keep
    // the object open.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
