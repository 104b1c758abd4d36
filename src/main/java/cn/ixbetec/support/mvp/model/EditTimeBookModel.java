/*
 * Gives presenters one place to reach the time-book editing endpoints. Each method forwards its
 * arguments to one remote call and hands back the resulting Observable, without subscribing or
 * changing the data on the way. Most calls go through the open-platform provider held in openApi;
 * queryTimeContent, updateRemoteTFOTimeBook and updateTimeByOpen use the apiServiceV2 inherited
 * from BaseModel instead. Apart from that provider reference the model keeps no state, so its
 * methods can be called in any order and on any instance.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.PhotoPickView;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.edit.timebook.EditTimeBookPageData;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TFOEditTimeBookElementObj;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditTextList;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.TFOTimeModelResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class EditTimeBookModel extends BaseModel implements PhotoPickView {
  /**
   * Taken once, when the model is constructed, from the provider's static get(), and shared by
   * every method that returns a TFOBaseResponse.
   */
  private TFOpenDataProvider openApi = TFOpenDataProvider.get();

  public Observable<TFOBaseResponse<List<TFOBookContentModel>>> bookStyleEdit(String bookId, int type, String pageIds) {
    return openApi.bookStyleEdit(bookId, type, pageIds);
  }

  public Observable<TFOBaseResponse<Object>> bookTypeInfo(String bookType, long bookId) {
    return openApi.bookTypeInfo(bookType, bookId);
  }

  public Observable<TFOBaseResponse<TFOBookModel>> changeContentTemplate(String bookId, String pageId, int index, String templateId) {
    return openApi.changeContentTemplate(bookId, pageId, index, templateId);
  }

  public Observable<TFOBaseResponse<String>> createBookCover(int paySource, int orderType, TFOBookContentModel contentModels, String orderbookId) {
    return openApi.createBookCover(paySource, orderType, contentModels, orderbookId);
  }

  public Observable<TFOBaseResponse<TFOEditTimeBookElementObj>> deleteImage(String pageId, String elementId, int index, String type) {
    return openApi.deleteImage2(pageId, elementId, index, type);
  }

  public Observable<TFOBaseResponse<Object>> editImage(String pageId, String beforeElementId, int pos, String afterElementId) {
    return openApi.editImage2(pageId, beforeElementId, pos, afterElementId);
  }

  public Observable<TFOBaseResponse<Object>> editSpecialText(String bookId, int position, String text) {
    return openApi.editSpecialText2(bookId, position, text);
  }

  public Observable<TFOBaseResponse<EditTextList>> editTextList(List<TFOBookElementModel> list) {
    return openApi.editTextList(list);
  }

  public Observable<TFOBaseResponse<TFOBookModel>> getBookInfo(String bookId) {
    // Only the book id is sent; the three trailing arguments of the provider call are passed as
    // null.
    return openApi.getBookInfo(bookId, null, null, null);
  }

  public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getBookStyleTemplate(String coverTemplateId, List<TFOBookContentModel> list) {
    Gson gson = new Gson();
    // The TypeToken gives Gson the generic element type, so each TFOBookContentModel is serialized
    // by its own fields. The list must not be null: Gson turns null into JsonNull, and the cast to
    // JsonArray would then throw ClassCastException.
    JsonArray jsonArray = (JsonArray) gson.toJsonTree(list, new TypeToken<List<TFOBookContentModel>>() {}.getType());
    JsonObject obj = new JsonObject();
    // The request body becomes the text of an object with one key, for example
    // {"content_list":[...]}; an empty list still sends {"content_list":[]}.
    obj.add("content_list", jsonArray);
    // The fixed 4 is always sent as the second argument, whatever the caller passes.
    return openApi.bookStyle(coverTemplateId, 4, obj.toString());
  }

  public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getCoverTemplate(long subjectId) {
    // The true flag is always sent, so callers cannot change it.
    return openApi.getTemplateList(subjectId, true);
  }

  public Observable<TFOBaseResponse<TFOBookModel>> getEditBookInfo(String bookId) {
    return openApi.getEditBookInfo(bookId);
  }

  public Observable<TFOBaseResponse<EditTimeBookPageData>> getEditPageInfo(String bookType, String bookId) {
    return openApi.getEditPageInfo(bookType, bookId);
  }

  public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getPageTemplate(String bookId, String pageId, String pageUUId) {
    return openApi.getPageTemplates(bookId, pageId, pageUUId);
  }

  public Observable<TFOBaseResponse<Object>> pageInfo(String objectID, int editPos) {
    return openApi.pageInfo2(objectID, editPos);
  }

  public Observable<TFOBaseResponse<List<TFOPublishObj>>> queryArticle(String bookId, String page) {
    return openApi.queryArticle(bookId, page);
  }

  public Observable<TFOTimeModelResponse> queryTimeContent(String page) {
    // Unlike its neighbours, this call goes through apiServiceV2 and returns a
    // TFOTimeModelResponse rather than a TFOBaseResponse wrapper.
    return apiServiceV2.getTimeContent(page);
  }

  public Observable<TFOBaseResponse<String>> setEditBookState(String bookId, int paySource) {
    return openApi.timeBookEdit2(bookId, paySource);
  }

  public Observable<TFOBaseResponse<CoverTemplateInfo>> templateInfo(String bookId, long templateId, int type, List<TFOBookContentModel> tfoBookContentModels,
                                                                     String uuids, String bookAuthor, String autorAuthen) {
    return openApi.templateInfo(bookId, templateId, type, tfoBookContentModels, uuids, bookAuthor, autorAuthen);
  }

  public Observable<TFOBaseResponse<TFOEditTextObj>> timeBookEditText(String pageId, String elementId, int sourcePos, String text, String order) {
    return openApi.timeBookEditText2(pageId, elementId, sourcePos, text, order);
  }

  public Observable<BaseResponse> updateRemoteTFOTimeBook(BookObj bookObj, TFOBookModel tfoBookModel) {
    // Merges two sources: both id getters, the type and the theme come from bookObj, with type and
    // theme turned to text through String.valueOf; cover, author, avatar, title and summary come
    // from tfoBookModel. The two trailing fields are always sent as empty strings. Both arguments
    // must be non-null, because their getters are called before the request is built.
    return apiServiceV2.updateBookInfo(bookObj.getBookId(), bookObj.getBook_id(), String.valueOf(bookObj.getBookType()),
        String.valueOf(bookObj.getThemeId()), tfoBookModel.getBookCover(), tfoBookModel.getBookAuthor(),
        tfoBookModel.getAuthorAvatar(), tfoBookModel.getBookTitle(), tfoBookModel.getBookSummary(), "", "");
  }

  public Observable<BaseResponse> updateTimeByOpen(String bookId) {
    return apiServiceV2.updateTimeByOpen(bookId);
  }
}
