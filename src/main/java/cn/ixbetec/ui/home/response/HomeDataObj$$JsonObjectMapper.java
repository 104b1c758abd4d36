/*
 * Maps JSON to and from HomeDataObj, which holds three lists: banner items, books and make-book
 * entries. parse loops over the object's keys, and parseField builds each list with the matching
 * element mapper. serialize writes the lists in the fixed order bannerList, bookList,
 * makeBookList. No parent mapper is consulted, so only these three keys are read or written, and
 * any other key is stepped over by parse's skipChildren.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataObj$$JsonObjectMapper extends JsonMapper<HomeDataObj> {
  /**
   * The element mappers are fetched once when the class loads and are shared by every call.
   */
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<HomeMakeBookDataObj> CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeMakeBookDataObj.class);

  @Override
  public HomeDataObj parse(JsonParser jsonParser) throws IOException {
    HomeDataObj instance = new HomeDataObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object, such as a JSON null for data, returns null instead of an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a value parseField left unread; for a list key whose value is an object rather than
      // an array, this steps over the whole object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeDataObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerList".equals(fieldName)) {
      // Only a JSON array yields a list; any other value, null included, stores null, so callers
      // cannot tell that case from a missing key.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeBannerItem> bannerList = new ArrayList<HomeBannerItem>();
        // Reads until the matching end of the array; each element mapper leaves the parser on the
        // element's last token, so nextToken moves on to the next element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element comes back null from the element mapper and is kept, so [null, {}]
          // gives a two-entry list whose first entry is null.
          bannerList.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBannerList(bannerList);
      } else {
        instance.setBannerList((List<HomeBannerItem>) null);
      }
    } else if ("bookList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BookObj> bookList = new ArrayList<BookObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          bookList.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBookList(bookList);
      } else {
        instance.setBookList((List<BookObj>) null);
      }
    } else if ("makeBookList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HomeMakeBookDataObj> makeBookList = new ArrayList<HomeMakeBookDataObj>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          makeBookList.add(CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMakeBookList(makeBookList);
      } else {
        instance.setMakeBookList((List<HomeMakeBookDataObj>) null);
      }
    }
  }

  @Override
  public void serialize(HomeDataObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HomeBannerItem> liststringItems = object.getBannerList();
    // A null list leaves the key out; an empty list is written as [].
    if (liststringItems != null) {
      jsonGenerator.writeFieldName("bannerList");
      jsonGenerator.writeStartArray();
      for (HomeBannerItem liststringItemsItem : liststringItems) {
        // Null entries are skipped, so the two-entry list above is written back with one element;
        // bookList and makeBookList below follow the same rule.
        if (liststringItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(liststringItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BookObj> lsitItems = object.getBookList();
    if (lsitItems != null) {
      jsonGenerator.writeFieldName("bookList");
      jsonGenerator.writeStartArray();
      for (BookObj lsitItemsItem : lsitItems) {
        if (lsitItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(lsitItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HomeMakeBookDataObj> lsitMakeBookObj = object.getMakeBookList();
    if (lsitMakeBookObj != null) {
      jsonGenerator.writeFieldName("makeBookList");
      jsonGenerator.writeStartArray();
      for (HomeMakeBookDataObj answerItem : lsitMakeBookObj) {
        if (answerItem != null) {
          CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.serialize(answerItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
