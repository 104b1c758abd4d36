/*
 * Drives editing of a book made of article-based pages. The view calls in to select a page, change
 * a page's template, edit elements or finish, and each action goes through the model's requests
 * and then splices the returned pages into the book model's content list in place before handing
 * the book back to the view. setBookModel must run before any other call that reads the book
 * model. It also inserts one placeholder page per article. Article data fetched for a page is kept
 * in a cache keyed by article id. Later text edits, image edits and the final save read and change
 * those cached objects, so they depend on the page having been selected or re-templated first.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BookEditView;
import cn.ixbetec.calendar.presenter.TemplateSelectView;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Remember;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.EditTimeBookModel;
import cn.ixbetec.support.mvp.model.bean.ElementResourceObj;
import cn.ixbetec.support.mvp.model.bean.TFOTimeContentObj;
import cn.ixbetec.support.mvp.model.bean.TFOTimeObj;
import cn.ixbetec.support.mvp.model.response.TFOTimeModelResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.JsonUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TimeBookEditPresenter extends BasePresenter2<TemplateSelectView, EditTimeBookModel>
        implements BookEditView {

    /**
     * Book object given at construction. Its theme id is read in showTip, and it is sent with the
     * local book model when finishEdit uploads the book.
     */
    private BookObj bookObj;
    /**
     * Set only through setBookModel and null before that. Nearly every method reads or mutates its
     * content list in place, so the view sees changes through the same object it was given.
     */
    private TFOBookModel bookModel;
    /**
     * Template id of the page chosen most recently in selectPage. It is sent back to the view with
     * each template list for that page.
     */
    private String templateId;
    /**
     * Article responses keyed by re-content (article) id. Filled when a content page is selected
     * or re-templated, and read again by the text, image and save paths. With natural ordering a
     * TreeMap rejects null keys, so a lookup with a null article id throws.
     */
    private Map<String, TFOTimeModelResponse> timeResponseCache = new TreeMap<>();
    /**
     * Puts server-returned elements back into the book by matching element ids. It copies each
     * returned element into the book's element through setBookElementModel, and collects the page
     * once for every element that matched. For example, a page holding two updated elements
     * appears twice in the result, and each entry is later sent as its own page update.
     */
    private Func1<List<TFOBookElementModel>, List<TFOBookContentModel>> elementContentMerger = new Func1<List<TFOBookElementModel>, List<TFOBookContentModel>>() {
        @Override
        public List<TFOBookContentModel> call(List<TFOBookElementModel> elementModels) {
            List<TFOBookContentModel> pages = new ArrayList<>();
            List<TFOBookContentModel> list = bookModel.getContentList();
            for (TFOBookContentModel page : list) {
                // Pages without an element list, such as those with no elements loaded, are passed
                // over.
                if (page.getElementList() == null) continue;
                List<TFOBookElementModel> pageElements = page.getElementList();
                for (TFOBookElementModel element : pageElements) {
                    for (TFOBookElementModel updatedElement : elementModels) {
                        // Element ids are compared as primitive longs, so value equality is enough
                        // here.
                        if (element.getElementId() == updatedElement.getElementId()) {
                            element.setBookElementModel(updatedElement);
                            pages.add(page);
                        }
                    }
                }
            }
            return pages;
        }
    };

    //时代影集初始化
    public TimeBookEditPresenter(TemplateSelectView view, BookObj bookObj) {
        // Binds the view and a fresh model through the base presenter. The book model stays null
        // until setBookModel is called.
        attach(view, new EditTimeBookModel());
        this.bookObj = bookObj;
    }

    /**
     * Collects pages of one content type in book order and returns an empty list when none match.
     * The initial capacity is only a sizing hint.
     */
    private List<TFOBookContentModel> getContentListByType(int contentType) {
        ArrayList<TFOBookContentModel> contentList = new ArrayList<>(5);
        List<TFOBookContentModel> list = bookModel.getContentList();
        for (TFOBookContentModel bookContent : list) {
            if (bookContent.getContentType() == contentType) {
                contentList.add(bookContent);
            }
        }
        return contentList;
    }

    /**
     * Position of the first page of one content type in the list, or 0 when none match.
     */
    private int firstIndexOfType(List<TFOBookContentModel> list, int contentType) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContentType() == contentType) return i;
        }
        return 0;
    }

    /**
     * A cache hit is emitted directly. A miss goes to the server, but this method does not store
     * the answer; selectPage and changeContentTemplate2 put the response into the cache themselves
     * after they use it.
     */
    private Observable<TFOTimeModelResponse> getTimeContentResponse(String reContentId) {
        TFOTimeModelResponse response = timeResponseCache.get(reContentId);
        if (response == null) {
            return model.queryTimeContent(reContentId);
        } else {
            return Observable.just(response);
        }
    }

    /**
     * An empty edit string skips the network and emits a locally built response with status 1.
     * Because of defer, that response is built again for each subscriber. Otherwise the JSON goes
     * to the open update call.
     */
    private Observable<BaseResponse> updateTimeBookByJson(String editContentJson) {
        LogUtils.d(tag, "editContentJson is " + editContentJson);
        if (TextUtils.isEmpty(editContentJson)) {
            // nothing to send: answer with a successful response
            return Observable.defer((Func0<Observable<Integer>>) () -> Observable.just(1)).map(integer -> {
                BaseResponse baseResponse = new BaseResponse();
                baseResponse.status = 1;
                return baseResponse;
            });
        } else {
            return model.updateTimeByOpen(editContentJson);
        }
    }

    /**
     * Sets the book's edit state; state 1 also reloads the book.
     */
    @Override
    public void showTip(String bookId, int state) {
        // Only state 1 triggers the hideProgress call here and the showEmptyState call on success.
        // On error, only LogUtils.e runs.
        if (state == 1) {
            view.hideProgress();
        }
        // Three requests are chained one after another. The edit state is set first, then the book
        // type info is fetched with the book's theme id, then the edit book info is fetched. The
        // first two results are dropped. The fetched book is installed only for state 1, and
        // setBookModel then adds article placeholders again and shows the book.
        view.addSubscription(model.setEditBookState(bookId, state)
                .flatMap(baseResponse -> model.bookTypeInfo(bookId, bookObj.getThemeId()))
                .flatMap(response -> model.getEditBookInfo(bookId))
                .compose(SchedulerTransformers.io())
                .subscribe(ressponse -> {
                    if (state == 1) {
                        view.showEmptyState();
                        setBookModel(ressponse.getData());
                    }
                }, LogUtils::e));
    }

    @Override
    public void selectPage(int position) {
        // Clears the view's template list first, using the previous template id, so an earlier
        // page's templates are not left showing while the new request runs.
        view.onThisPageTemplateList(new ArrayList<>(1), templateId);
        // The position must be a valid index in the content list, or get throws.
        TFOBookContentModel currentPageContent = bookModel.getContentList().get(position);
        if (currentPageContent != null) {
            templateId = currentPageContent.getTemplateId();
            // A page with no elements only updates templateId and requests no templates.
            if (currentPageContent.getElementList() == null || currentPageContent.getElementList().size() == 0) {
                return;
            }
        }
        // A missing page is treated as the cover case; that branch never reads the page.
        int contentType = currentPageContent == null ? 3 : currentPageContent.getContentType();
        if (contentType == 1) {//内容页
            // Content page: loads the page's article from the cache or the server. Its sub-content
            // texts are copied into the page's elements, and then page templates are requested
            // with the article sent as JSON.
            view.addSubscription(getTimeContentResponse(currentPageContent.getReContentId())
                    .flatMap(response -> {
                        if (response == null) return null;
                        for (TFOBookElementModel element : currentPageContent.getElementList()) {
                            // Each element takes the text of the first sub-content with the same
                            // re-sub-content id. Elements with no match keep their text.
                            for (TFOTimeContentObj timeContent : response.getData().getContent_list()) {
                                if (TextUtils.equals(element.getReSubContentId(), timeContent.getRe_sub_content_id())) {
                                    element.setTimeContent(timeContent.getContent());
                                    break;
                                }
                            }
                        }
                        // Caching the response object lets later edits on this article change the
                        // same instance that finishEdit serializes.
                        timeResponseCache.put(currentPageContent.getReContentId(), response);
                        // The JSON is built from the article data itself, which the loop above
                        // reads but does not change.
                        String editContentJson = JsonUtils.toJson(response.getData());
                        LogUtils.d("ContentInfo", editContentJson);
                        return model.getPageTemplate(bookModel.getBookId(), currentPageContent.getContentId(),
                                editContentJson);
                    }
            )

                    .compose(SchedulerTransformers.io()).subscribe(listBaseResponse -> {
                        if (listBaseResponse != null)
                            view.onContentPageTemplateList(listBaseResponse.getData(), templateId);
                    }, LogUtils::e));
        } else if (contentType == 3) {//封面
            // Cover templates depend only on the book type, not on the selected page.
            view.addSubscription(model.getCoverTemplate(bookModel.getBookType())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response != null)
                            view.onThisPageTemplateList(response.getData(), templateId);
                    }, LogUtils::e));
        } else if (contentType == 8 || contentType == 11 || contentType == 12) {
            // Style pages are sent as a group. For example, selecting one page of type 8 sends
            // every type-8 page in book order.
            List<TFOBookContentModel> list = getContentListByType(contentType);
            view.addSubscription(model
                    .getBookStyleTemplate(bookModel.getBookId(), list)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response != null)
                            view.onThisPageTemplateList(response.getData(), templateId);
                    }, LogUtils::e));
        }
    }

    @Override
    public TFOBookModel getBookModel() {
        return bookModel;
    }

    @Override
    public void finishEdit() {
        LogUtils.d(TimeBookEditPresenter.class.getName(), "saveTimeBook");
        // The save runs as one chain. It sets edit state 2, reloads the book from the server,
        // regenerates the cover from the reloaded cover page, builds and posts the edit event,
        // uploads the local book model, and finally sends the event's edit JSON. Any failure along
        // the way ends in the error handler below.
        view.addSubscription(model.setEditBookState(bookModel.getBookId(), 2)
                .doOnSubscribe(() -> view.hideProgress())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(baseResponse -> model.getBookInfo(bookModel.getBookId()))
                .flatMap(tfoBookModelBaseResponse ->
                        Observable.from(tfoBookModelBaseResponse.getData().getContentList())
                                .firstOrDefault(null, tfoBookContentModel -> tfoBookContentModel.getContentType() == 3)
                                .flatMap(tfoBookContentModel -> {
                                    // The width and height are truncated by the int casts; for
                                    // example, 1020.6 becomes 1020. A failed cover response leaves
                                    // the local book's cover unchanged, but the chain still
                                    // continues.
                                    if (tfoBookContentModel != null)
                                        return model.createBookCover((int) tfoBookModelBaseResponse.getData().getBookWidth(),
                                                (int) tfoBookModelBaseResponse.getData().getBookHeight(),
                                                tfoBookContentModel, "")
                                                .map(cover -> {
                                                    if (cover.success()) {
                                                        bookModel.setBookCover(cover.getData());
                                                    }
                                                    return tfoBookModelBaseResponse;
                                                });
                                    else return Observable.just(tfoBookModelBaseResponse);
                                }
                        ))
                .flatMap(response -> {
                    // The edit history is read as a comma-separated list of article ids. When it
                    // is empty, only the book JSON goes into the event, and the stored article
                    // list is set to an empty string.
                    String editHistory = BookModelCache.getInstance().getEditHistory();
                    String articleInfoStr = JsonUtils.toJson(response.getData());

                    if (TextUtils.isEmpty(editHistory)) {
                        EditPodBookEvent event = new EditPodBookEvent(5, articleInfoStr + "");
                        // Both stored entries use keys made of a fixed prefix, '#', and the
                        // event's data key. They are written before the event is posted.
                        Remember.putString(String.format("%s#%s", "EDIT_INFO_BOOK_MODEL", event.getDataKey()), articleInfoStr);
                        Remember.putString(String.format("%s#%s", "EDIT_INFO_ARTICLE_LIST", event.getDataKey()), "");
                        EventBus.getDefault().post(event);
                        return Observable.just(event);
                    }
                    JsonArray articleInfosArray = new JsonArray();
                    // Each id adds exactly one object to the array. For example, "a1,a2" with only
                    // a1 cached gives [{a1's data},{}], so the array keeps the same length and
                    // order as the history.
                    String[] articleIds = editHistory.split(",");
                    for (String articleId : articleIds) {
                        JsonObject articleInfoObject = new JsonObject();
                        if (timeResponseCache.get(articleId) != null) {
                            TFOTimeObj timeDataModel = timeResponseCache.get(articleId).getData();
                            // These properties are filled from the cached article; the cache must
                            // hold it, which the null check above ensures.
                            articleInfoObject.addProperty("timeId", timeDataModel.getContent_id());
                            articleInfoObject.addProperty("timeTitle", timeDataModel.getTitle());
                            JsonArray timeContentArray = new JsonArray();
                            for (TFOTimeContentObj timeContentObj : timeDataModel.getContent_list()) {
                                JsonObject contentObject = new JsonObject();
                                contentObject.addProperty("subTitle", timeContentObj.getSubtitle());
                                contentObject.addProperty("subTimeId", timeContentObj.getSub_content_id());
                                contentObject.addProperty("content", timeContentObj.getContent());
                                JsonArray resourceArray = new JsonArray();
                                // Each image resource is copied with its id and URL written twice,
                                // under two names each. remark is fixed to an empty string and
                                // uploadtime to 0.
                                for (ElementResourceObj resourceObj : timeContentObj.getResource_list()) {
                                    JsonObject resourceObject = new JsonObject();
                                    resourceObject.addProperty("id", resourceObj.getImage_id());
                                    resourceObject.addProperty("width", resourceObj.getImage_width());
                                    resourceObject.addProperty("url", resourceObj.getImage_url());
                                    resourceObject.addProperty("imageUrl", resourceObj.getImage_url());
                                    resourceObject.addProperty("remark", "");
                                    resourceObject.addProperty("imageId", resourceObj.getImage_id());
                                    resourceObject.addProperty("uploadtime", 0);
                                    resourceObject.addProperty("height", resourceObj.getImage_height());
                                    resourceObject.addProperty("imageOrientation", resourceObj.getImage_orientation());
                                    resourceArray.add(resourceObject);
                                }
                                contentObject.add("imgObjList", resourceArray);
                                timeContentArray.add(contentObject);
                            }
                            articleInfoObject.add("contentList", timeContentArray);
                        }
                        articleInfosArray.add(articleInfoObject);
                    }
                    String articleInfoListStr = JsonUtils.toJson(articleInfosArray);
                    // The event is built from the book JSON directly followed by the article array
                    // JSON, with no separator in between, for example "{...}[...]".
                    EditPodBookEvent event = new EditPodBookEvent(5, articleInfoStr + articleInfoListStr);
                    Remember.putString(String.format("%s#%s", "EDIT_INFO_BOOK_MODEL", event.getDataKey()), articleInfoStr);
                    Remember.putString(String.format("%s#%s", "EDIT_INFO_ARTICLE_LIST", event.getDataKey()), articleInfoListStr);
                    EventBus.getDefault().post(event);
                    return Observable.just(event);
                })
                .flatMap(editInfoEvent -> model.updateRemoteTFOTimeBook(bookObj, getBookModel())
                        .flatMap(baseResult -> updateTimeBookByJson(editInfoEvent.getEditContentJson())))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    LogUtils.d(TimeBookEditPresenter.class.getName(), "TimeBook Save Success!");
                    view.onSaveSuccess();
                }, e -> {
                    // Any error from any step in the chain lands here: the view is told
                    // showEmptyState and the error is logged.
                    view.showEmptyState();
                    LogUtils.e(TimeBookEditPresenter.class.getName(), e);
                }));
    }

    @Override
    public void updatePageIndex(int currentpage, int templateId) {
        LogUtils.dLog(TimeBookEditPresenter.class.getName(), "changeCurrentPageStyle");
        TFOBookContentModel content = bookModel.getContentList().get(currentpage);
        String currentTemplateId = content.getTemplateId();
        // Returns early when the page already uses the requested template. For example, a stored
        // "12" and a requested 12 send nothing. A non-numeric stored id makes Integer.parseInt
        // throw.
        if (!TextUtils.isEmpty(currentTemplateId) && Integer.parseInt(currentTemplateId) == templateId) {
            return;
        }
        view.hideProgress();
        int contentType = content.getContentType();
        // Dispatches on the same content types as selectPage. Content pages, covers and the style
        // types 8, 11 and 12 each have their own change path.
        if (contentType == 1) {
            changeContentTemplate2(content, templateId);
        } else if (contentType == 3) {
            changeCoverTemplate(content, templateId);
        } else if (contentType == 8 || contentType == 11 || contentType == 12) {
            changeBookStyle(content, templateId);
        }
    }

    public void setBookModel(TFOBookModel bookModel) {
        // A null model is rejected before any state changes, so the previous book stays in place.
        if (bookModel == null) {
            throw new NullPointerException("bookModel不能为空");
        }
        this.bookModel = bookModel;
        // Each call inserts article placeholders into the given model, so it expects a freshly
        // loaded book.
        addArticlePages(bookModel);
    }

    //改变风格和模板
    private void changeBookStyle(TFOBookContentModel content, int templateId) {

        // The request body has the form {"content_list":[page],"template_id":N}. The TypeToken
        // gives Gson the element type of the list so it can build the JSON tree.
        ArrayList<TFOBookContentModel> pages = new ArrayList<>();
        pages.add(content);
        JsonArray array = (JsonArray) JsonUtils.gson.toJsonTree(pages, new TypeToken<List<TFOBookContentModel>>() {
        }.getType());

        JsonObject object = new JsonObject();
        object.add("content_list", array);
        object.addProperty("template_id", templateId);

        view.addSubscription(model.bookStyleEdit(bookModel.getBookId(), 3,
                object.toString())
                .map(listBaseResponse -> {
                    int oldContentType = content.getContentType();
                    List<TFOBookContentModel> data = listBaseResponse.getData();
                    List<TFOBookContentModel> oldContentList = bookModel.getContentList();
                    Iterator<TFOBookContentModel> iterator = oldContentList.iterator();
                    // The index is taken before removal and must be found, since indexOf returns
                    // -1 otherwise and addAll then throws. For example, editing B in [A(3), B(8),
                    // C(8), D(1)] gives index 1. Removing all type-8 pages leaves [A, D], and the
                    // returned pages are inserted at 1, between A and D.
                    int index = oldContentList.indexOf(content);
                    while (iterator.hasNext()) {
                        if (iterator.next().getContentType() == oldContentType) {
                            iterator.remove();
                        }
                    }
                    oldContentList.addAll(index, data);
                    return bookModel;
                })
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> view.showEmptyState())
                .subscribe(model -> {
                    if (model != null) view.applyTemplate(model);
                }, LogUtils::e));
    }

    @Override
    public void showMessage(String contentId, String articleId, int pos) {
        view.hideProgress();
        // Fetches fresh page data for one article and replaces all of that article's pages with
        // the returned page list.
        view.addSubscription(model.getEditPageInfo(contentId, articleId)
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> view.showEmptyState())
                .subscribe(response -> {
                    view.showEmptyState();
                    List<TFOBookContentModel> pageContentList = response.getData().getPage_infos();
                    List<TFOBookContentModel> bookContentList = bookModel.getContentList();
                    Iterator<TFOBookContentModel> iterator = bookContentList.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        TFOBookContentModel bookContentModel = iterator.next();
                        // Each match records its index before it is removed, so a run of adjacent
                        // pages ends at the run's first position. For example, in [P, X, X, Q] the
                        // first X is at 1 and is removed, the second X then sits at 1 too, and the
                        // new pages go in at 1. With no match they go in at 0.
                        if (TextUtils.equals(bookContentModel.getReContentId(), articleId)) {
                            index = bookContentList.indexOf(bookContentModel);
                            iterator.remove();
                        }
                    }
                    bookContentList.addAll(index, pageContentList);
                    view.applyTemplate(bookModel);
                }, LogUtils::e));
    }

    /**
     * @param contentModels 页面内容
     */
    private void updateContentPages(List<TFOBookContentModel> contentModels) {
        for (TFOBookContentModel content : contentModels) {
            content.setRightPage(content.isRightPage());
            int index = -1;
            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                // Pages with an empty content id, such as article placeholders, are skipped. A
                // returned page whose id is not found is not put into the book.
                if (!TextUtils.isEmpty(bookModel.getContentList().get(i).getContentId())) {
                    if (bookModel.getContentList().get(i).getContentId().equals(content.getContentId())) {
                        index = i;
                        break;
                    }
                }
            }
            // Each returned page replaces the first book page with the same content id at that
            // same position, so the list keeps its length.
            if (index >= 0) {
                bookModel.getContentList().remove(index);
                bookModel.getContentList().add(index, content);
            }
        }
    }

    private List<TFOBookElementModel> getSameFlagElements(TFOBookElementModel editElement) {
        // The log line calls getTextContentExpand(), so the edited element must have a text
        // expansion object.
        LogUtils.d("elementContent", "getSameFlagElementListWithText" + editElement.getTextContentExpand().getGravity());
        List<TFOBookElementModel> retainerElements = new ArrayList<>();
        // Every element in the book with the same flag gets the edited content locally before any
        // request is sent. For example, editing one title element rewrites all title-flag
        // elements, and all of them are returned for the server update.
        int flag = editElement.getElementFlag();
        String content = editElement.getElementContent();
        List<TFOBookContentModel> bookPages = bookModel.getContentList();
        for (TFOBookContentModel page : bookPages) {
            if (page.getElementList() == null) continue;
            List<TFOBookElementModel> pageElements = page.getElementList();
            for (TFOBookElementModel element : pageElements) {
                if (element.getElementFlag() == flag) {
                    element.setElementContent(content);
                    retainerElements.add(element);
                }
            }
        }
        return retainerElements;
    }

    private void addArticlePages(TFOBookModel bookModel) {
        // One empty page per article is inserted from the book's start index, in article order.
        // For example, a start of 2 with three articles fills positions 2, 3 and 4. The start
        // index must not exceed the list size, or add throws.
        int insertPosition = bookModel.getContentStartIndex();
        List<TimeBookArticleObj> infos = bookModel.getArticleInfos();
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            TFOBookContentModel contentModel = new TFOBookContentModel();
            // A placeholder carries only the article id. Its content id stays unset, which is why
            // updateContentPages skips pages with an empty content id.
            contentModel.setReContentId(infos.get(i).getArticle_id());
            bookModel.getContentList().add(insertPosition + i, contentModel);
        }
        // The view gets the book only after all placeholders are in place.
        view.showBookModel(bookModel);
    }

    private void changeCoverTemplate(TFOBookContentModel content, int templateId) {
        LogUtils.dLog(TimeBookEditPresenter.class.getName(), "changeCoverTemplate");
        String bookAuthor, bookTitle;
        List<TFOBookContentModel> modifyPages = new ArrayList<>(1);
        modifyPages.add(content);
        List<TFOBookContentModel> totalPages = bookModel.getContentList();
        // When the edited page has the same content id as the first page of the book, the last
        // page is sent along with it, so both get the new template together.
        if (modifyPages.get(0).getContentId().equals(totalPages.get(0).getContentId())) {
            modifyPages.add(totalPages.get(totalPages.size() - 1));
        }
        bookTitle = bookModel.getBookTitle();
        bookAuthor = bookModel.getBookAuthor();

        // The template request carries the book id and type, the chosen template, the pages to
        // change, and the book's current title and author.
        view.addSubscription(model.templateInfo(bookModel.getBookId(), bookModel.getBookType(),
                templateId, modifyPages, null, bookTitle,
                bookAuthor)
                .map(response -> {
                    // give every element a fresh id and keep child elements pointing at it
                    for (TFOBookContentModel page : response.getData().getContentList()) {
                        if (page.isRightPage()) {
                            page.setRightPage(true);
                        }
                        for (int i = 0; i < page.getElementList().size(); i++) {
                            TFOBookElementModel element = page.getElementList().get(i);
                            // The child loop runs before the element gets its new id, because
                            // children are matched on the old id. Only elements on the same page
                            // are checked.
                            long newId = System.nanoTime();
                            long oldId = element.getElementId();
                            for (TFOBookElementModel child : page.getElementList()) {
                                if (child.getElementParentId() == oldId) {
                                    child.setElementParentId(newId);
                                }
                            }
                            element.setElementId(newId);
                        }
                    }
                    return response;
                })
                .map(response -> {
                    CoverTemplateInfo templateInfo = response.getData();
                    // Returned cover pages replace the book pages with the same content ids. The
                    // book's template id is then set from the first returned page, and
                    // Integer.valueOf throws if that id is not numeric.
                    if (templateInfo != null && templateInfo.getContentList().size() != 0) {
                        String coverTemplateId = templateInfo.getContentList().get(0).getTemplateId();
                        List<TFOBookContentModel> coverPages = templateInfo.getContentList();
                        if (coverPages != null && coverPages.size() != 0) {
                            updateContentPages(coverPages);
                            bookModel.setTemplateId(Integer.valueOf(coverTemplateId));
                            return coverPages;
                        }
                    }
                    return null;
                })
                .flatMap(pageList -> model.pageInfo(JsonUtils.toJson(pageList), 3),
                        (pages, pageResponse) -> bookModel)
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> view.showEmptyState())
                .subscribe(bookModel -> {
                    if (bookModel != null) view.applyTemplate(bookModel);
                }, LogUtils::e));
    }

    private Observable<TFOBaseResponse<Object>> saveSpecialText(TFOBookElementModel sourceElement) {
        int elementFlag = sourceElement.getElementFlag();
        // Flags 13 and 14 are sent as 3 and 4. Flags 1 and 2 keep their value but also update the
        // local title or author with the formatted text. For example, flag 14 is sent as 4, while
        // flag 1 is sent as 1 and changes the book title.
        if (elementFlag == 13)
            elementFlag = 3;
        else if (elementFlag == 14)
            elementFlag = 4;
        else if (elementFlag == 1) {
            getBookModel().setBookTitle(BookTypeUtil.formatText(sourceElement.getElementContent()));
        } else if (elementFlag == 2) {
            getBookModel().setBookAuthor(BookTypeUtil.formatText(sourceElement.getElementContent()));
        }
        // The formatted content is sent with the possibly remapped flag.
        return model.editSpecialText(bookModel.getBookId(),
                elementFlag,
                BookTypeUtil.formatText(sourceElement.getElementContent()));
    }

    @Override
    public void handleResult(int requestCode, Intent data, int ACTION_FROM_PODBOOK) {
        LogUtils.dLog(TimeBookEditPresenter.class.getName(), "updateTimeBook");
        // Continues only when data is present and the request code equals Activity.RESULT_OK.
        if (data == null || requestCode != Activity.RESULT_OK) {
            return;
        }
        // The edited elements come from the "element_model_list" extra. A missing list ends
        // handling with no request.
        ArrayList<TFOBookElementModel> editedElementList = data.getParcelableArrayListExtra(
                "element_model_list");
        if (editedElementList == null) {
            return;
        }
        // The resulting book is passed to applyTemplate, and errors are only logged.
        view.addSubscription(updateElementsFromIntent(editedElementList, data)
                .subscribe(model -> view.applyTemplate(model), LogUtils::e));
    }

    private void changeContentTemplate2(TFOBookContentModel content, int templateId) {

        // Loads the article for this content page from the cache or the server, caches it, and
        // asks the server to redo the page with the chosen template using the article JSON.
        view.addSubscription(getTimeContentResponse(content.getReContentId())
                .flatMap(response -> {
                    if (response == null) return null;
                    timeResponseCache.put(content.getReContentId(), response);
                    String editContentJson = JsonUtils.toJson(response.getData());
                    return model.changeContentTemplate(bookModel.getBookId(), content.getContentId(),
                            templateId, editContentJson);
                })
                .map(modifiedPages -> {
                    List<TFOBookContentModel> newContentList = modifiedPages.getData().getContentList();
                    List<TFOBookContentModel> oldContentList = bookModel.getContentList();
                    String currentId = content.getContentId();
                    String contentId = content.getReContentId();
                    Iterator<TFOBookContentModel> iterator = oldContentList.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        TFOBookContentModel bookContent = iterator.next();
                        // Every page of the same article is removed, and the new pages go where
                        // the edited page was. For example, in [C, A1, A2, A3] with A2 edited, A1
                        // is removed first, A2 is then found at 1, and the new pages go in at 1.
                        // equals is called on each page's article id, so none may be null.
                        if (bookContent.getReContentId().equals(contentId)) {
                            if (bookContent.getContentId().equals(currentId)) {
                                index = oldContentList.indexOf(bookContent);
                            }
                            iterator.remove();
                        }
                    }
                    oldContentList.addAll(index, newContentList);
                    return bookModel;
                })
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> view.showEmptyState())
                .subscribe(model -> {
                    if (model != null) view.applyTemplate(model);
                }, LogUtils::e));
    }

    private Observable<TFOBookModel> updateElementsAndPages(GroupedObservable<Integer, TFOBookElementModel> photoGroup) {
        // Handles one flag group. Each element is first saved through saveSpecialText. Then flags
        // 13 and 14 go on alone, while any other flag spreads to every element sharing it and goes
        // through editTextList. The server's elements are merged back into the book's pages.
        return photoGroup.flatMap(tfoBookElementModel ->
                saveSpecialText(tfoBookElementModel).map(response -> tfoBookElementModel))
                .flatMap(updatedElement -> {
                    if (updatedElement.getElementFlag() == 13 || updatedElement.getElementFlag() == 14) {
                        ArrayList<TFOBookElementModel> editList = new ArrayList<>(1);
                        editList.add(updatedElement);
                        return Observable.just(editList);
                    } else {
                        List<TFOBookElementModel> retainList = getSameFlagElements(updatedElement);
                        return model.editTextList(retainList)
                                .map(listBaseResponse -> listBaseResponse.getData().getElementList());//更新TimeBookModel 里的元素
                    }
                })
                .map(elementContentMerger) // 获取内容--页--模型
                .flatMap(pages -> Observable.from(pages))
                .flatMap(modifiedContent -> {
                    ArrayList<TFOBookContentModel> pageList = new ArrayList<>(1);
                    pageList.add(modifiedContent);
                    // Pages of content type 3 or 5 are updated through pageInfo. All other types
                    // go through the style edit call, which replaces that whole page type.
                    if (modifiedContent.getContentType() == 3 || modifiedContent.getContentType() == 5) {
                        return model.pageInfo(JsonUtils.toJson(pageList), 3);
                    } else {
                        // The request body holds the edited page under "content_list" and its
                        // current template id under "template_id".
                        SimpleArrayMap<Object, Object> map = new ArrayMap<>(2);
                        map.put("content_list", pageList);
                        map.put("template_id", pageList.get(0).getTemplateId());
                        return model.bookStyleEdit(bookModel.getBookId(), 3, JsonUtils.toJson(map))
                                .map(listBaseResponse -> {
                                    int oldContentType = modifiedContent.getContentType();
                                    List<TFOBookContentModel> newContentList = listBaseResponse.getData();
                                    List<TFOBookContentModel> oldContentList = bookModel.getContentList();
                                    Iterator<TFOBookContentModel> iterator = oldContentList.iterator();
                                    // The index of the first page of the edited type is taken
                                    // before removal (the edited page itself may be gone after an
                                    // earlier reply), all pages of that type are dropped, and the
                                    // returned pages are inserted at that index.
                                    int index = firstIndexOfType(oldContentList, oldContentType);
                                    while (iterator.hasNext()) {
                                        TFOBookContentModel bookContent = iterator.next();
                                        if (bookContent.getContentType() == oldContentType) {
                                            iterator.remove();
                                        }
                                    }
                                    oldContentList.addAll(index, newContentList);
                                    return bookModel;
                                });
                    }
                })
                .last()
                .map(updated -> bookModel);
    }

    private Observable<TFOBookModel> updateElementsFromIntent(List<TFOBookElementModel> updatedElementList, Intent data) {
        // The list must not be empty, and its first element decides which path runs for the whole
        // list.
        TFOBookElementModel sampleElement = updatedElementList.get(0);
        int elementType = sampleElement.getElementType();

        // Text elements (type 2) read the rich text and the page's content id from the
        // "extra_info" bundle, which must be present.
        if (elementType == 2) {
            String editContent = data.getBundleExtra("extra_info").getString("RICH_EDIT_TEXT");
            String contentId = data.getBundleExtra("extra_info").getString("content_id");
            if (!TextUtils.isEmpty(editContent)) {
                // Non-empty rich text goes through saveRichText, which works on the cached article
                // for the element.
                return saveRichText(editContent, contentId, sampleElement);
            } else if (TextUtils.isEmpty(editContent) && sampleElement.getElementFlag() == 0) {
                // An empty text with flag 0 swaps the edited element into every page with the
                // given content id. Each changed page is then sent through pageInfo, and the book
                // model is emitted in place of the reply.
                ArrayList<TFOBookContentModel> list = new ArrayList<TFOBookContentModel>(1);
                for (int i = 0; i < getBookModel().getContentList().size(); i++) {
                    TFOBookContentModel contentModel = getBookModel().getContentList().get(i);
                    if (TextUtils.equals(contentModel.getContentId(), contentId)) {
                        // Only the element whose id matches the first edited element is replaced,
                        // and the loop breaks at the first such element on each page.
                        for (int j = 0; j < contentModel.getElementList().size(); j++) {
                            TFOBookElementModel preElement = contentModel.getElementList().get(j);
                            if (sampleElement.getElementId() == preElement.getElementId()) {
                                contentModel.getElementList().set(j, sampleElement);
                                list.add(contentModel);
                                break;
                            }
                        }
                    }
                }
                return model.pageInfo(JsonUtils.toJson(list), 3).flatMap(response -> {
                    return Observable.just(getBookModel());
                }).compose(SchedulerTransformers.io());
            } else {
                // Other text edits are grouped by flag. For example, flags [1, 1, 11] give one
                // group for 1 and one for 11, and each group emits the book once after its own
                // requests finish.
                return Observable.from(updatedElementList)
                        .groupBy(tfoBookElementModel -> tfoBookElementModel.getElementFlag())
                        .flatMap(group -> updateElementsAndPages(group))
                        .compose(SchedulerTransformers.io());
            }
        }

        if (elementType != 1) return null;
        // Image edits use the first old image URL as the image being deleted or replaced.
        List<String> oldImages = data.getStringArrayListExtra("from_element_content_list");
        // An empty image URL on the first edited element means deletion; any other value means
        // replacement.
        if (TextUtils.isEmpty(sampleElement.getImageContentExpand().getImageUrl())) {//删除图片
            return deleteImageElement(updatedElementList, oldImages.get(0));
        } else {//替换图片,更新图片

            return Observable.from(updatedElementList).flatMap(tfoBookElementModel -> {
                TFOBookContentModel selectedContent = null;
                List<TFOBookContentModel> bookPages = bookModel.getContentList();
                // The inner break stops only the element loop. Scanning goes on through later
                // pages, so if the same element id were on several pages, the last one found would
                // be used.
                for (TFOBookContentModel pageModel : bookPages) {
                    if (pageModel.getElementList() == null) continue;
                    List<TFOBookElementModel> elements = pageModel.getElementList();
                    for (TFOBookElementModel element : elements) {
                        if (element.getElementId() == tfoBookElementModel.getElementId()) {
                            element.setBookElementModel(tfoBookElementModel);
                            selectedContent = pageModel;
                            break;
                        }
                    }
                }
                List<TFOBookContentModel> list = new ArrayList<TFOBookContentModel>(1);
                list.add(selectedContent);
                // The page JSON is taken before the article resources are changed. The resource
                // change below touches only the cached article.
                String jsonStr = JsonUtils.toJson(list);
                // Pages of type 3 or 4 skip the article update. For other pages, the cached
                // article must exist, since get then getData is called on it.
                if (!(selectedContent.getContentType() == 3 || selectedContent.getContentType() == 4)) {
                    TFOBookImageModel imageExpand = tfoBookElementModel.getImageContentExpand();
                    TFOTimeObj timeObj = timeResponseCache.get(selectedContent.getReContentId()).getData();
                    if (timeObj == null) return null;
                    List<TFOTimeContentObj> contentObjs = timeObj.getContent_list();
                    for (TFOTimeContentObj timeContentObj : contentObjs) {
                        // The sub-content is matched on the first edited element's re-sub-content
                        // id. Within it, the resource whose URL equals the first old image gets
                        // the new image's URL, size, scale, rotation, orientation and start point.
                        if (TextUtils.equals(timeContentObj.getRe_sub_content_id(), sampleElement.getReSubContentId())) {
                            List<ElementResourceObj> resourceObjList = timeContentObj.getResource_list();
                            for (ElementResourceObj resourceObj : resourceObjList) {
                                if (TextUtils.equals(oldImages.get(0), resourceObj.getImage_url())) {
                                    resourceObj.setImage_url(imageExpand.getImageUrl());
                                    resourceObj.setImage_width(imageExpand.getImageWidth());
                                    resourceObj.setImage_height(imageExpand.getImageHeight());
                                    resourceObj.setImage_scale(imageExpand.getImageScale());
                                    resourceObj.setImage_rotation(imageExpand.getImageRotation());
                                    resourceObj.setImage_orientation(imageExpand.getImageOrientation());
                                    resourceObj.setImage_start_point_x(imageExpand.getImageStartPointX());
                                    resourceObj.setImage_start_point_y(imageExpand.getImageStartPointY());
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                return Observable.just(jsonStr);
            }).flatMap(jsonStr -> model.pageInfo(jsonStr, 3)).last().map(tfoBookContentModels -> bookModel)
                    .compose(SchedulerTransformers.io());
        }
    }

    private Observable<TFOBookModel> saveRichText(String editContent, String contentId, TFOBookElementModel sampleElement) {
        // The element's article must already be cached. The text edit is applied to that cached
        // object, so finishEdit later serializes the change.
        TFOTimeModelResponse timeModelResponse = timeResponseCache.get(sampleElement.getReContentId());
        TFOTimeObj timeObj = timeModelResponse.getData();
        int flag = sampleElement.getElementFlag();
        int type;
        // The flag selects the request type and the local change. Flag 0 sets a sub-content's text
        // with type 4, 11 sets the title with type 1, 12 sets a subtitle with type 2, 15 sends
        // type 3 with no local change, and any other flag sends type 0.
        if (flag == 0) {//内容
            List<TFOTimeContentObj> timeContentObjList = timeObj.getContent_list();
            for (TFOTimeContentObj obj : timeContentObjList) {
                if (TextUtils.equals(obj.getRe_sub_content_id(), sampleElement.getReSubContentId())) {
                    obj.setContent(editContent);
                    break;
                }
            }
            type = 4;
        } else if (flag == 11) {//标题
            timeObj.setTitle(editContent);
            type = 1;
        } else if (flag == 12) {//子标题
            List<TFOTimeContentObj> timeContentObjList = timeObj.getContent_list();
            for (TFOTimeContentObj obj : timeContentObjList) {
                if (TextUtils.equals(obj.getRe_sub_content_id(), sampleElement.getReSubContentId())) {
                    obj.setSubtitle(editContent);
                    break;
                }
            }
            type = 2;
        } else if (flag == 15) {
            type = 3;
        } else {
            type = 0;
        }
        // This object is only logged. The request passes the same values as separate arguments.
        JsonObject object = new JsonObject();
        object.addProperty("bookId", bookModel.getBookId());
        object.addProperty("contentId", contentId);
        object.addProperty("type", type);
        object.addProperty("text", editContent);
        object.addProperty("articleInfo", JsonUtils.toJson(timeObj));
        LogUtils.d("EditContentTextInfo", object.toString());
        return model.timeBookEditText(bookModel.getBookId(), contentId
                , type, editContent, JsonUtils.toJson(timeObj))
                .flatMap(response -> {
                    ArrayList<TFOBookContentModel> newContentList = response.getData().getContent_list();
                    List<TFOBookContentModel> oldContentList = bookModel.getContentList();
                    Iterator<TFOBookContentModel> iterator = oldContentList.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        TFOBookContentModel bookContent = iterator.next();
                        // All pages of the element's article are replaced by the returned pages,
                        // at the position where the page with the given content id was found. This
                        // works the same way as the splice in changeContentTemplate2.
                        if (bookContent.getReContentId().equals(sampleElement.getReContentId())) {
                            if (bookContent.getContentId().equals(contentId)) {
                                index = oldContentList.indexOf(bookContent);
                            }
                            iterator.remove();
                        }
                    }
                    oldContentList.addAll(index, newContentList);
                    return Observable.just(bookModel);
                }).compose(SchedulerTransformers.io());
    }

    private Observable<TFOBookModel> deleteImageElement(List<TFOBookElementModel> updatedElementList, String oldImageURL) {
        // For each edited element, the page holding it is updated with the new element. Then
        // either the cached article loses the old image and the server rebuilds that article's
        // pages, or, for page types 3 and 4, the page is set back into the list by content id.
        return Observable.from(updatedElementList).flatMap(tfoBookElementModel -> {
            TFOBookContentModel selectedContent = null;
            List<TFOBookContentModel> bookPages = bookModel.getContentList();
            for (TFOBookContentModel pageModel : bookPages) {
                if (pageModel.getElementList() == null) continue;
                List<TFOBookElementModel> elements = pageModel.getElementList();
                for (TFOBookElementModel element : elements) {
                    if (element.getElementId() == tfoBookElementModel.getElementId()) {
                        element.setBookElementModel(tfoBookElementModel);
                        selectedContent = pageModel;
                        break;
                    }
                }
            }
            List<TFOBookContentModel> list = new ArrayList<TFOBookContentModel>(1);
            list.add(selectedContent);
            if (!(selectedContent.getContentType() == 3 || selectedContent.getContentType() == 4)) {
                TFOTimeObj timeObj = timeResponseCache.get(selectedContent.getReContentId()).getData();
                if (timeObj == null) return null;
                List<TFOTimeContentObj> contentObjs = timeObj.getContent_list();
                for (TFOTimeContentObj timeContentObj : contentObjs) {
                    if (TextUtils.equals(timeContentObj.getRe_sub_content_id(), tfoBookElementModel.getReSubContentId())) {
                        List<ElementResourceObj> resourceObjList = timeContentObj.getResource_list();
                        for (ElementResourceObj resourceObj : resourceObjList) {
                            if (TextUtils.equals(oldImageURL, resourceObj.getImage_url())) {
                                // Removing inside the loop and breaking right away ends the
                                // iteration before the list is used again, so the removal does not
                                // disturb the loop.
                                timeContentObj.getResource_list().remove(resourceObj);
                                break;
                            }
                        }
                        break;
                    }
                }

                String jsonStr = JsonUtils.toJson(timeObj);
                // The article JSON, with the image removed, is sent with the page's content id.
                // The reply holds the rebuilt pages of the article.
                return model.deleteImage(bookModel.getBookId(), selectedContent.getContentId(), 2, jsonStr)
                        .flatMap(response -> {
                            List<TFOBookContentModel> list1 = response.getData().getContent_list();
                            LogUtils.dTag("robin_edit", list1.toString());
                            String reContentId = list1.get(0).getReContentId();
                            // Positions are collected before removal, and only the first is used.
                            // For example, matches at [4, 5, 6] are all removed and the new pages
                            // go in at 4. At least one book page must share the article id of the
                            // first returned page, or get(0) throws.
                            List<Integer> indexPos = new ArrayList<Integer>();
                            for (int k = 0; k < bookModel.getContentList().size(); k++) {
                                if (reContentId.equals(bookModel.getContentList().get(k).getReContentId())) {
                                    indexPos.add(k);
                                }
                            }
                            Iterator<TFOBookContentModel> iterator = bookModel.getContentList().iterator();

                            while (iterator.hasNext()) {
                                if (reContentId.equals(iterator.next().getReContentId())) {
                                    iterator.remove();
                                }
                            }
                            bookModel.getContentList().addAll(indexPos.get(0), list1);
                            LogUtils.dTag("robin_edit", "替换finish");
                            return Observable.just(bookModel);
                        });
            }
            // The page came from the book's own list and was already changed in place. This step
            // sets it back at the first position with the same content id.
            return Observable.just(list).flatMap(k -> {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < bookModel.getContentList().size(); j++) {
                        if (list.get(i).getContentId().equals(bookModel.getContentList().get(j).getContentId())) {
                            bookModel.getContentList().remove(j);
                            bookModel.getContentList().add(j, list.get(i));
                            break;
                        }
                    }
                }
                return Observable.just(bookModel);
            });
        }).last().map(model -> bookModel).compose(SchedulerTransformers.io());
    }
}
