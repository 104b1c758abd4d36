/*
 * Converts BookObj to and from JSON using Jackson's streaming parser and generator, and serves as
 * the JsonMapper LoganSquare uses for this type. parse walks the keys of one object and hands each
 * value to parseField. parseField matches the key against a fixed set of names and calls the
 * matching setter. The nested author, circleInfo, resourceKey and template values go to the other
 * types' mappers held in the static fields. serialize writes the same keys back: it drops null
 * strings and null nested objects but always writes the numeric fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookObj$$JsonObjectMapper extends JsonMapper<BookObj> {
  /**
   * These nested mappers are fetched from LoganSquare once, when the class loads, and then reused
   * by both parseField and serialize.
   */
  private static final JsonMapper<ResourceObj> CN_IXBETEC_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResourceObj.class);
  private static final JsonMapper<TemplateObj> CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(TemplateObj.class);
  private static final JsonMapper<CircleObj> CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(CircleObj.class);
  private static final JsonMapper<UserObj> CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserObj.class);

  @Override
  public BookObj parse(JsonParser jsonParser) throws IOException {
    BookObj instance = new BookObj();
    // A parser that has not been advanced yet has no current token, so step onto the first one. A
    // parser that is already positioned, for example by a parent mapper, keeps its current token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null. skipChildren
    // consumes an array or object whole, so the caller's parser stays aligned; for a scalar it
    // does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass handles one key, and the loop ends at this object's closing brace. A nested mapper
    // stops on its own END_OBJECT, and the next nextToken here moves past it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Move from the key onto its value before dispatching, because parseField reads the current
      // token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unrecognised key whose value is an object or array is skipped whole here. After a
      // scalar, or after a nested mapper's closing token, this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BookObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively, and unknown keys fall through with no effect, so any
    // field absent from the JSON keeps BookObj's default of null or 0.
    if ("author".equals(fieldName)) {
      instance.setAuthor(CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("authorName".equals(fieldName)) {
      // getValueAsString with a null default returns null for JSON null or for an object or array
      // value, and returns text for numbers and booleans.
      instance.setAuthorName(jsonParser.getValueAsString((String) null));
    } else if ("bookId".equals(fieldName)) {
      instance.setBookId(jsonParser.getValueAsString((String) null));
    } else if ("bookType".equals(fieldName)) {
      // getValueAsInt returns 0 when the value cannot be converted, as with JSON null, and it
      // parses numeric strings, so "3" sets bookType to 3.
      instance.setBookType(jsonParser.getValueAsInt());
    } else if ("childId".equals(fieldName)) {
      instance.setChildId(jsonParser.getValueAsString((String) null));
    } else if ("circleInfo".equals(fieldName)) {
      instance.setCircleInfo(CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jsonParser.getValueAsInt());
    } else if ("coverImage".equals(fieldName)) {
      instance.setCoverImage(jsonParser.getValueAsString((String) null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("directory".equals(fieldName)) {
      instance.setDirectory(jsonParser.getValueAsInt());
    } else if ("endTime".equals(fieldName)) {
      instance.setEndTime(jsonParser.getValueAsLong());
    } else if ("favorite".equals(fieldName)) {
      instance.setFavorite(jsonParser.getValueAsInt());
    } else if ("genStatus".equals(fieldName)) {
      instance.setGenStatus(jsonParser.getValueAsInt());
    } else if ("open".equals(fieldName)) {
      instance.setOpen(jsonParser.getValueAsInt());
    } else if ("podType".equals(fieldName)) {
      instance.setPodType(jsonParser.getValueAsInt());
    } else if ("resourceKey".equals(fieldName)) {
      instance.setResourceKey(CN_IXBETEC_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("right".equals(fieldName)) {
      instance.setRight(jsonParser.getValueAsInt());
    } else if ("saleStatus".equals(fieldName)) {
      instance.setSaleStatus(jsonParser.getValueAsInt());
    } else if ("sampleBook".equals(fieldName)) {
      instance.setSampleBook(jsonParser.getValueAsInt());
    } else if ("splitEndTime".equals(fieldName)) {
      instance.setSplitEndTime(jsonParser.getValueAsLong());
    } else if ("splitStartTime".equals(fieldName)) {
      instance.setSplitStartTime(jsonParser.getValueAsLong());
    } else if ("startTime".equals(fieldName)) {
      instance.setStartTime(jsonParser.getValueAsLong());
    } else if ("subTitle".equals(fieldName)) {
      instance.setSubTitle(jsonParser.getValueAsString((String) null));
    } else if ("summary".equals(fieldName)) {
      instance.setSummary(jsonParser.getValueAsString((String) null));
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.getValueAsString((String) null));
    } else if ("template".equals(fieldName)) {
      instance.setTemplate(CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("templateId".equals(fieldName)) {
      instance.setTemplateId(jsonParser.getValueAsInt());
    } else if ("themeId".equals(fieldName)) {
      instance.setThemeId(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString((String) null));
    } else if ("totalPage".equals(fieldName)) {
      instance.setTotalPage(jsonParser.getValueAsInt());
    } else if ("updateTime".equals(fieldName)) {
      // updateTime goes through the setter unscaled, so the stored field holds exactly the JSON
      // value; only BookObj's getter multiplies it by 1000.
      instance.setUpdateTime(jsonParser.getValueAsLong());
    } else if ("version".equals(fieldName)) {
      instance.setVersion(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(BookObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false for writeStartAndEnd lets a caller that has already opened an object merge
    // these keys into it. The nested mappers below are always called with true, so each nested
    // value gets its own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Object and string fields are written only when non-null, so a null author produces no author
    // key at all rather than a JSON null.
    if (object.getAuthor() != null) {
      jsonGenerator.writeFieldName("author");
      CN_IXBETEC_API_MODELS_USEROBJ__JSONOBJECTMAPPER.serialize(object.getAuthor(), jsonGenerator, true);
    }

    if (object.getAuthorName() != null) {
      jsonGenerator.writeStringField("authorName", object.getAuthorName());
    }

    if (object.getBookId() != null) {
      jsonGenerator.writeStringField("bookId", object.getBookId());
    }

    // Primitive fields are always written, so an unset bookType appears as 0, and parsing that
    // output gives 0 back.
    jsonGenerator.writeNumberField("bookType", object.getBookType());

    if (object.getChildId() != null) {
      jsonGenerator.writeStringField("childId", object.getChildId());
    }

    if (object.getCircleInfo() != null) {
      jsonGenerator.writeFieldName("circleInfo");
      CN_IXBETEC_API_MODELS_CIRCLE_CIRCLEOBJ__JSONOBJECTMAPPER.serialize(object.getCircleInfo(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("count", object.getCount());

    if (object.getCoverImage() != null) {
      jsonGenerator.writeStringField("coverImage", object.getCoverImage());
    }

    jsonGenerator.writeNumberField("date", object.getDate());

    jsonGenerator.writeNumberField("directory", object.getDirectory());

    jsonGenerator.writeNumberField("endTime", object.getEndTime());

    jsonGenerator.writeNumberField("favorite", object.getFavorite());

    jsonGenerator.writeNumberField("genStatus", object.getGenStatus());

    jsonGenerator.writeNumberField("open", object.getOpen());

    jsonGenerator.writeNumberField("podType", object.getPodType());

    if (object.getResourceKey() != null) {
      jsonGenerator.writeFieldName("resourceKey");
      CN_IXBETEC_API_MODELS_RESOURCEOBJ__JSONOBJECTMAPPER.serialize(object.getResourceKey(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("right", object.getRight());

    jsonGenerator.writeNumberField("saleStatus", object.getSaleStatus());

    jsonGenerator.writeNumberField("sampleBook", object.getSampleBook());

    jsonGenerator.writeNumberField("splitEndTime", object.getSplitEndTime());

    jsonGenerator.writeNumberField("splitStartTime", object.getSplitStartTime());

    jsonGenerator.writeNumberField("startTime", object.getStartTime());

    if (object.getSubTitle() != null) {
      jsonGenerator.writeStringField("subTitle", object.getSubTitle());
    }

    if (object.getSummary() != null) {
      jsonGenerator.writeStringField("summary", object.getSummary());
    }

    if (object.getTagName() != null) {
      jsonGenerator.writeStringField("tagName", object.getTagName());
    }

    if (object.getTemplate() != null) {
      jsonGenerator.writeFieldName("template");
      CN_IXBETEC_API_MODELS_TEMPLATEOBJ__JSONOBJECTMAPPER.serialize(object.getTemplate(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("templateId", object.getTemplateId());

    jsonGenerator.writeNumberField("themeId", object.getThemeId());

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    jsonGenerator.writeNumberField("totalPage", object.getTotalPage());

    // This reads the field directly instead of calling getUpdateTime, which returns the value
    // times 1000. Writing the raw field lets parse followed by serialize round-trip: 1700 stays
    // 1700 rather than becoming 1700000.
    jsonGenerator.writeNumberField("updateTime", object.updateTime);

    if (object.getVersion() != null) {
      jsonGenerator.writeStringField("version", object.getVersion());
    }
    // The closing brace is written only when this call opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
