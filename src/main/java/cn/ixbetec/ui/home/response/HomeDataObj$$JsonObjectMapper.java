package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import e.h.a.a.d_2;
import e.h.a.a.f_2;
import e.h.a.a.g_2;
import e.h.a.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the response mappers, this one delegates to no parent. Keys other than the three lists
 * are ignored, and nothing inherited from BaseModule is written.
 */
public final class HomeDataObj$$JsonObjectMapper extends JsonMapper<HomeDataObj> {
  private static final JsonMapper<HomeBannerItem> CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeBannerItem.class);
  private static final JsonMapper<BookObj> CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookObj.class);
  private static final JsonMapper<HomeMakeBookDataObj> CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeMakeBookDataObj.class);

  @Override
  public HomeDataObj parse(g_2 jsonParser) throws f_2 {
    HomeDataObj instance = new HomeDataObj();
    if (jsonParser.d() == null) {
      jsonParser.o();
    }
    // This returns null, not an empty HomeDataObj, for non-object input; HomeDataResponse then
    // stores that null as its data.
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
  public void parseField(HomeDataObj instance, String fieldName, g_2 jsonParser) throws f_2 {
    if ("bannerList".equals(fieldName)) {
      // The same rule applies to all three lists. An array becomes a new ArrayList, which is empty
      // for []; any other value, JSON null included, sets the field to null.
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<HomeBannerItem> bannerList = new ArrayList<HomeBannerItem>();
        while (jsonParser.o() != j.END_ARRAY) {
          bannerList.add(CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBannerList(bannerList);
      } else {
        instance.setBannerList((List<HomeBannerItem>) null);
      }
    } else if ("bookList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<BookObj> bookList = new ArrayList<BookObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          bookList.add(CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBookList(bookList);
      } else {
        instance.setBookList((List<BookObj>) null);
      }
    } else if ("makeBookList".equals(fieldName)) {
      if (jsonParser.d() == j.START_ARRAY) {
        ArrayList<HomeMakeBookDataObj> makeBookList = new ArrayList<HomeMakeBookDataObj>();
        while (jsonParser.o() != j.END_ARRAY) {
          makeBookList.add(CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMakeBookList(makeBookList);
      } else {
        instance.setMakeBookList((List<HomeMakeBookDataObj>) null);
      }
    }
  }

  @Override
  public void serialize(HomeDataObj object, d_2 jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
    // Each list is omitted when null and written as an array otherwise. Null entries are skipped,
    // so a list of 3 with one null writes 2 items.
    List<HomeBannerItem> liststringItems = object.getBannerList();
    if (liststringItems != null) {
      jsonGenerator.b("bannerList");
      jsonGenerator.e();
      for (HomeBannerItem liststringItemsItem : liststringItems) {
        if (liststringItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_HOMEBANNERITEM__JSONOBJECTMAPPER.serialize(liststringItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<BookObj> lsitItems = object.getBookList();
    if (lsitItems != null) {
      jsonGenerator.b("bookList");
      jsonGenerator.e();
      for (BookObj lsitItemsItem : lsitItems) {
        if (lsitItemsItem != null) {
          CN_IXBETEC_SUPPORT_API_MODELS_BOOKOBJ__JSONOBJECTMAPPER.serialize(lsitItemsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<HomeMakeBookDataObj> lsitMakeBookObj = object.getMakeBookList();
    if (lsitMakeBookObj != null) {
      jsonGenerator.b("makeBookList");
      jsonGenerator.e();
      for (HomeMakeBookDataObj answerItem : lsitMakeBookObj) {
        if (answerItem != null) {
          CN_IXBETEC_UI_HOME_BEANS_HOMEMAKEBOOKDATAOBJ__JSONOBJECTMAPPER.serialize(answerItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
  }
}
