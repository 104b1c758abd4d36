/*
 * A LoganSquare mapper for CrowdfundingIndexResponse that reads and writes three arrays, books,
 * crowdfunding and groupBuying, and passes every other field to the BaseResponse mapper. Each
 * array is parsed element by element through the matching per-type mapper, and on output each list
 * is written only when it is non-null. All four mappers are static and resolved once, so every
 * nested element reuses them.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingObj;
import cn.ixbetec.ui.crowdfunding.beans.GroupBuyingObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class CrowdfundingIndexResponse$$JsonObjectMapper extends JsonMapper<CrowdfundingIndexResponse> {

  /**
   * The superclass mapper receives this same instance for inherited fields, since
   * CrowdfundingIndexResponse extends BaseResponse.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CommonBookResponse> commonBookResponseMapper = LoganSquare.mapperFor(CommonBookResponse.class);
  private static final JsonMapper<GroupBuyingObj> groupBuyingObjMapper = LoganSquare.mapperFor(GroupBuyingObj.class);
  private static final JsonMapper<CrowdfundingObj> crowdfundingObjMapper = LoganSquare.mapperFor(CrowdfundingObj.class);

  @Override
  public CrowdfundingIndexResponse parse(JsonParser jsonParser) throws IOException {
    CrowdfundingIndexResponse instance = new CrowdfundingIndexResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Fields are handled in input order; a repeated key replaces the list set by the earlier one.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any value left unread, such as an object given where an array was expected, so
      // the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CrowdfundingIndexResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("books".equals(fieldName)) {
      // Only a JSON array fills the list. Any other value, such as null or an object, sets the
      // field to null, and the loop in parse then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CommonBookResponse> list = new ArrayList<CommonBookResponse>();
        // Each nextToken moves onto the next element's first token, which the element mapper
        // consumes through its end. An empty array [] gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes the element mapper return null, and that null is kept, so
          // [null] gives a list of size one.
          list.add(commonBookResponseMapper.parse(jsonParser));
        }
        instance.setBooks(list);
      } else {
        instance.setBooks(null);
      }
    } else if ("crowdfunding".equals(fieldName)) {
      // Same array handling as books, using the CrowdfundingObj mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CrowdfundingObj> list = new ArrayList<CrowdfundingObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(crowdfundingObjMapper.parse(jsonParser));
        }
        instance.setCrowdfunding(list);
      } else {
        instance.setCrowdfunding(null);
      }
    } else if ("groupBuying".equals(fieldName)) {
      // Same array handling as books, using the GroupBuyingObj mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GroupBuyingObj> list = new ArrayList<GroupBuyingObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(groupBuyingObjMapper.parse(jsonParser));
        }
        instance.setGroupBuying(list);
      } else {
        instance.setGroupBuying(null);
      }
    } else {
      // Every other field name goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CrowdfundingIndexResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CommonBookResponse> books = object.getBooks();
    // A null list is omitted, while an empty list is written as [].
    if (books != null) {
      jsonGenerator.writeFieldName("books");
      jsonGenerator.writeStartArray();
      for (CommonBookResponse book : books) {
        // Null elements are dropped on output, so a list of [a, null] written and parsed back
        // yields one element, not two.
        if (book != null) {
          commonBookResponseMapper.serialize(book, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CrowdfundingObj> crowdfunding = object.getCrowdfunding();
    if (crowdfunding != null) {
      jsonGenerator.writeFieldName("crowdfunding");
      jsonGenerator.writeStartArray();
      for (CrowdfundingObj obj : crowdfunding) {
        if (obj != null) {
          crowdfundingObjMapper.serialize(obj, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GroupBuyingObj> groupBuying = object.getGroupBuying();
    if (groupBuying != null) {
      jsonGenerator.writeFieldName("groupBuying");
      jsonGenerator.writeStartArray();
      for (GroupBuyingObj obj : groupBuying) {
        if (obj != null) {
          groupBuyingObjMapper.serialize(obj, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The parent's fields are written after the three arrays, inside the same object, because
    // false suppresses a second start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
