package cn.ixbetec.support.mvp.model;

import cn.ixbetec.calendar.presenter.RemoteCalendarApi;
import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.AnniversaryDayObj;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.api.bean.response.TFOPagerStyleObj;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookSaveDataResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.bean.DateObj;

import com.google.gson.Gson;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The desk calendar's server calls: its pages and templates live on the open platform
 * (openApi), its record in the user's works (openBook/* through apiServiceV2) holds the cover,
 * the title, the commemoration days and the extra settings.
 */
public class CalendarModel extends BaseModel implements RemoteCalendarApi {

    private final TFOpenDataProvider openApi = TFOpenDataProvider.get();

    /** Magic calendars (a video behind the cover) come in book types 234 and 235. */
    public static boolean isMagicCalendar(int bookType) {
        return bookType == 234 || bookType == 235;
    }

    /** The year and kind of the calendars of a book type. */
    public Observable<CalendarDataResponse> getCalendarInfo(long bookType) {
        return apiServiceV2.getCalendarInfo(bookType);
    }

    /** A new calendar of the given book type for the given year. */
    public Observable<TFOBaseResponse<TFOBookModel>> create(int type, int year) {
        Map<String, String> params = new HashMap<>();
        params.put("book_type", String.valueOf(type));
        params.put("year", String.valueOf(year));
        return openApi.getBook(params);
    }

    public Observable<TFOBaseResponse<TFOBookModel>> get(String bookId, String type) {
        return openApi.getBook(bookId, Long.parseLong(type));
    }

    /** The user's saved record of a calendar (id and book type joined by '$'). */
    public Observable<GeneralBookItemResponse> getRemoteBook(String id, String type) {
        return apiServiceV2.getOpenBook(id + "$" + type);
    }

    public Observable<GeneralBookSaveDataResponse> addRemoteCalendar(CalendarExtendObj book, String extra) {
        return apiServiceV2.saveBookData(book.getBookId(), String.valueOf(book.getBookType()), book.getBookCover(),
                book.getBookAuthor(), book.getAuthorAvatar(), book.getBookTitle(), book.getBookSummary(), days(), extra);
    }

    public Observable<GeneralBookSaveDataResponse> updateRemoteCalendar(String id, CalendarExtendObj book, String extra) {
        return apiServiceV2.updateBookData(id, book.getBookId(), String.valueOf(book.getBookType()), book.getBookCover(),
                book.getBookAuthor(), book.getAuthorAvatar(), book.getBookTitle(), book.getBookSummary(), days(), extra);
    }

    /** Removes the record (id and book type joined by '$'). */
    public Observable<BaseResponse> deleteRemoteCalendar(String id, String bookType) {
        return apiServiceV2.deleteOpenBook(id + "$" + bookType);
    }

    /** Saves the pages' contents. */
    public Observable<TFOBaseResponse<EditPod>> updateContents(String bookId, String bookStyle, List<TFOBookContentModel> contents) {
        return openApi.editPodV2(bookId, contents, null, null);
    }

    /** Renders the cover page to a picture of width x height and gives its address. */
    public Observable<TFOBaseResponse<String>> createCover(int width, int height, TFOBookContentModel content) {
        return openApi.createBookCover(width, height, content, content.getContentId());
    }

    /** The single-page templates a page of the calendar can switch to. */
    public Observable<TFOBaseResponse<List<SimplePageTemplate>>> templateList(String bookId, long bookType, String contentId) {
        return openApi.pageTemplate(bookId, bookType, Collections.singletonList(contentId));
    }

    /** Lays the page out again with another single-page template. */
    public Observable<TFOBaseResponse<ReFormat>> changePageTemplate(String bookId, int templateId, List<TFOBookContentModel> contents, String bookStyle) {
        return openApi.reformat(bookId, templateId, contents);
    }

    /** Lays the drawn-calendar page out with another template of the book type. */
    public Observable<TFOBaseResponse<CoverTemplateInfo>> changeFrontPageTemplate(String bookId, long bookTypeId, int templateId, List<TFOBookContentModel> contents) {
        return openApi.templateInfo(String.valueOf(templateId), bookTypeId, contents.size(), contents, bookId, null, bookId);
    }

    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getTemplateList(long bookType) {
        return openApi.getTemplateList(bookType);
    }

    public Observable<TFOBaseResponse<List<TFOPagerStyleObj>>> getStyleTpList(long bookType) {
        return openApi.getStyleTpList(bookType);
    }

    /** Gives the whole calendar another style; answers with the new pages. */
    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> changeBookStyle(String bookTypeId, String styleId, String fileNames, String bookId, String contentList) {
        return openApi.changeBookStyle(bookId, styleId, fileNames, contentList, bookTypeId);
    }

    /** Writes content as the text of a page element. */
    public Observable<TFOBaseResponse<EditText>> updateElement(String bookId, String contentId, TFOBookElementModel element, String content) {
        element.setElementContent(content);
        return openApi.editText(contentId, element, bookId);
    }

    /** Puts the commemoration days (JSON) of month id on the front and back pages of that month. */
    public Observable<TFOBaseResponse<List<AnniversaryDayObj>>> addAnniversaryDay(String bookId, String id, String days, String frontTemplateId, String backTemplateId) {
        return openApi.addAnniversaryDay(bookId, id, days, frontTemplateId, backTemplateId);
    }

    /** All commemoration days of the calendar being edited, as JSON. */
    private static String days() {
        List<DateObj> days = new ArrayList<>();
        for (List<DateObj> month : CommemorationDataManger.getInstance().getSource().values()) {
            days.addAll(month);
        }
        return new Gson().toJson(days);
    }
}
