/*
 * Builds RxJava 1 observables for the open-platform HTTP API, one public method per request. Most
 * methods turn list or object arguments into JSON strings, call the matching ApiService method,
 * sometimes compose a transformer, and return what MethodWrapper's authorizedObservable() gives
 * for that observable. Two lookups put a cache source ahead of a network source with retryWhen and
 * keep the first usable item: authorization (checkAuthorize) and book type info
 * (checkBookTypeInfo). The transformBookModel, transformContentModel and
 * transformPagerContentModel transformers change page models in place before they reach
 * subscribers. They give each page a left or right type by its index, give each element a new id
 * from System.nanoTime() and re-point child parent ids, reuse earlier ids for assist elements, and
 * fill a missing title and author from the cover. The only state an instance holds is the retry
 * constants and one Gson, and the ApiService is looked up again on every call.
 */
package cn.ixbetec.open.api;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.AnniversaryDayObj;
import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOAddContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOEditTextObj;
import cn.ixbetec.open.api.bean.obj.TFOFontObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFORemarkElementModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.TFOTagSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.TFOUserObj;
import cn.ixbetec.open.api.bean.obj.TFSplitBookData;
import cn.ixbetec.open.api.bean.obj.edit.timebook.EditTimeBookPageData;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TFOEditTimeBookElementObj;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.api.bean.obj.insertpage.EditInsetTextObj;
import cn.ixbetec.open.api.bean.response.AddPage;
import cn.ixbetec.open.api.bean.response.Authorize;
import cn.ixbetec.open.api.bean.response.BookCoverInfo;
import cn.ixbetec.open.api.bean.response.BookList;
import cn.ixbetec.open.api.bean.response.BookTypeInfo;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditBookCover;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.api.bean.response.EditTextEx;
import cn.ixbetec.open.api.bean.response.EditTextList;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.open.api.bean.response.PPTEditPod;
import cn.ixbetec.open.api.bean.response.PageCountInfo;
import cn.ixbetec.open.api.bean.response.PrintInfo;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.api.bean.response.TFOPagerStyleObj;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.open.exception.RetryWhenNetworkException;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOFastData;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Remember;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 获取observable
 */

public class DataObservableProvider {

    /**
     * Retry count passed to RetryWhenNetworkException. In this class only the authorization
     * request and the book-type-info network source attach retryWhen, and both use this count
     * together with RETRY_DELAY.
     */
    private final int RETRY_COUNT = 3;// 重试次数
    /**
     * Delay given to RetryWhenNetworkException next to RETRY_COUNT. That class decides how the
     * value is read, so a change here affects both retrying chains.
     */
    private final int RETRY_DELAY = 500;// 重试延迟
    /**
     * One Gson shared by most request methods to turn list and object arguments into JSON strings.
     * A few call sites use GsonUtils.beanToJson or a new Gson instead.
     */
    private final Gson gson = new Gson();

    /**
     * 获取授权信息,先从cache获取,没有命中cache再去请求接口
     */
    public Observable<Authorize> checkAuthorize() {
        // The cache source is built first because concat subscribes to its sources in order. App
        // id, secret and user are read from the TFOpen config now, when checkAuthorize is called,
        // but the network request itself waits for subscription because that observable is
        // deferred.
        Observable<Authorize> cacheAuthorize = getAuthorizeFromCache();
        Observable<Authorize> netAuthorize = getAuthorizeFromNet(TFOpen.getInstance().getConfig().getAppId(),
                TFOpen.getInstance().getConfig().getSecret(), TFOpen.getInstance().getConfig().getUser());
        // concat subscribes to the network source only after the cache source completes, and
        // first() unsubscribes once one Authorize arrives. A cache hit therefore never sends the
        // authorize request. If neither source emits an item, first() signals
        // NoSuchElementException to the subscriber.
        return Observable
                .concat(cacheAuthorize, netAuthorize)
                .first();
    }

    private Observable<Authorize> getAuthorizeFromCache() {
        // Deferring makes Authorize.getFromCache() run at each subscription, not when
        // checkAuthorize assembles the chain. Each subscriber therefore sees the cache as it is at
        // that moment.
        return Observable.defer(
                new Func0<Observable<Authorize>>() {
                    @Override
                    public Observable<Authorize> call() {
                        return Observable
                                .create(new Observable.OnSubscribe<Authorize>() {
                                    @Override
                                    public void call(Subscriber<? super Authorize> subscriber) {
                                        Authorize authorize = Authorize.getFromCache();
                                        // A null cache entry gives an empty completion with no
                                        // item. That empty completion is what lets concat in
                                        // checkAuthorize move on to the network source.
                                        if (null != authorize) {
                                            subscriber.onNext(authorize);
                                        }
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }
        );

    }

    /**
     * Credentials and user are captured as final parameters. The user object is turned into JSON
     * with the shared Gson only when the deferred block runs, that is, at subscription time.
     */
    private Observable<Authorize> getAuthorizeFromNet(final String appId, final String secret, final TFOUserObj user) {
        return Observable.defer(
                new Func0<Observable<Authorize>>() {
                    @Override
                    public Observable<Authorize> call() {
                        // The ApiService call sits inside defer, so each subscription builds a new
                        // request. retryWhen re-subscribes on failure as RetryWhenNetworkException
                        // allows, using the class-wide count and delay.
                        return getApiService().authorize(appId, secret, gson.toJson(user))
                                .retryWhen(new RetryWhenNetworkException(RETRY_COUNT, RETRY_DELAY))
                                .map(new Func1<TFOBaseResponse<Authorize>, Authorize>() {
                                    @Override
                                    public Authorize call(TFOBaseResponse<Authorize> response) {
                                        // The unwrapped data goes to TFOFastData.saveAuthorizeInfo
                                        // before it is emitted, so the save happens before any
                                        // downstream subscriber sees the value. A response whose
                                        // data is null is passed to the save call and then emitted
                                        // as null.
                                        TFOFastData.saveAuthorizeInfo(response.getData());
                                        return response.getData();
                                    }
                                });
                    }
                }
        );
    }

    /**
     * The service is taken from OpenApiFactory on every call instead of being kept in a field.
     * Each request method uses whatever API instance the factory holds at that moment.
     */
    private ApiService getApiService() {
        return OpenApiFactory.getOpenApi().getApiService();
    }

    public Observable<TFOBaseResponse<BookList>> bookList() {
        // Shows the pattern used by nearly every method below: build the service observable,
        // optionally compose a transformer, wrap it in MethodWrapper and return
        // authorizedObservable(). The two fixed arguments, Integer.MAX_VALUE and 1, are passed
        // unchanged.
        return new MethodWrapper<TFOBaseResponse<BookList>>(getApiService().bookList(Integer.MAX_VALUE, 1)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<PrintInfo>> querySupportBindPaperSizeByBookType(long bookType) {
        return new MethodWrapper<TFOBaseResponse<PrintInfo>>(getApiService().querySupportBindPaperSizeByBookType(bookType)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<PrintInfo>> printInfo(long bookType) {
        // Reads the "APP_INFO_ID" entry through Remember on every call, falling back to an empty
        // string when nothing was stored under that key.
        return new MethodWrapper<TFOBaseResponse<PrintInfo>>(getApiService().printInfo(Remember.getString("APP_INFO_ID", ""), bookType)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<String>> getPDF(String bookId) {
        return new MethodWrapper<TFOBaseResponse<String>>(getApiService().requestPDF(bookId)).authorizedObservable();
    }


    /**
     * Chooses one of three request paths from the keys in params, which must not be null.
     * "shelves_id" is checked before "order", so it wins when both are present. Only when neither
     * key exists is the generic getPOD call made, with params forwarded. Numeric values are parsed
     * with Long.valueOf or Integer.valueOf, so a missing or non-numeric value throws
     * NumberFormatException.
     */
    public Observable<TFOBaseResponse<TFOBookModel>> getBook(String bookId, long bookType, int typeId, List<TFOPublishObj> albums, final Map<String, String> params) {
        //书架相应params : shelves_id
        if (params.containsKey("shelves_id")) {
            // Shelves path. The parsed "shelves_id" becomes the template id of viewShelvesBook, so
            // the result still passes through transformBookModel there.
            return viewShelvesBook(bookId, bookType, Long.valueOf(params.get("shelves_id")));
        } else if (params.containsKey("order")) {

            // Split-book path. "order" and "bind_id" are parsed here, before anything subscribes,
            // so a missing "bind_id" makes Long.valueOf(null) throw NumberFormatException straight
            // to the caller. Each book response is then chained to a getSplitBookInfo request.
            return viewSplitBook(bookId, bookType, Integer.valueOf(params.get("order")), Long.valueOf(params.get("bind_id")))
                    .flatMap(
                            new Func1<TFOBaseResponse<TFOBookModel>, Observable<TFOBaseResponse<TFSplitBookData>>>() {
                                @Override
                                public Observable<TFOBaseResponse<TFSplitBookData>> call(TFOBaseResponse<TFOBookModel> tfoBookModelTFOBaseResponse) {
                                    // Runs once per emitted book response and reads "bind_id" from
                                    // the same map again at that time. Any change the caller made
                                    // to the map in between is picked up, and a parse failure here
                                    // arrives through onError instead of being thrown.
                                    return getSplitBookInfo(bookId, bookType, Long.valueOf(params.get("bind_id")));
                                }
                            },
                            new Func2<TFOBaseResponse<TFOBookModel>, TFOBaseResponse<TFSplitBookData>, TFOBaseResponse<TFOBookModel>>() {
                                @Override
                                public TFOBaseResponse<TFOBookModel> call(TFOBaseResponse<TFOBookModel> tfoBookModelTFOBaseResponse, TFOBaseResponse<TFSplitBookData> tfSplitBookDataTFOBaseResponse) {
                                    // The result selector merges the two responses: the book
                                    // model's content page is replaced by the split data's inner
                                    // page, and the original book response object is emitted with
                                    // its other fields as the view call returned them. Both
                                    // getData() values must be non-null; otherwise the
                                    // NullPointerException reaches the subscriber as onError.
                                    tfoBookModelTFOBaseResponse.getData().setContentPage(tfSplitBookDataTFOBaseResponse.getData().getInner_page());
                                    return tfoBookModelTFOBaseResponse;
                                }
                            }
                    );
        } else {
            // Fallback path. albums is sent as a JSON array only when present, otherwise as null.
            // params is forwarded to getPOD together with the ids, and the response goes through
            // transformBookModel.
            return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                    getApiService().getPOD(
                            bookId,
                            bookType,
                            typeId,
                            albums == null ? null : gson.toJson(albums),
                            params
                    ).compose(transformBookModel())
            ).authorizedObservable();
        }
    }


    /**
     * 获取书籍信息
     */
    public Observable<TFOBaseResponse<TFOBookModel>> getBook(String book_id, long book_type, boolean needCoverPage) {
        // needCoverPage is sent as 1 or 0, after a fixed 1 in the first slot. Like every getPOD
        // variant here, the response passes through transformBookModel before wrapping.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(getApiService().getPOD(1, book_id, book_type, needCoverPage ? 1 : 0).compose(transformBookModel())).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> getBook(String bookId, long bookType) {
        // Shortest getPOD form, carrying only the id and type. It goes through the same book-model
        // transform as the other getBook overloads.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(getApiService().getPOD(bookId, bookType).compose(transformBookModel())).authorizedObservable();
    }


    //书籍详情
    public Observable<TFOBaseResponse<TFOBookModel>> getBook(Map<String, String> params) {
        // Writes "view"="1" into the caller's map before the request is built. The map must be
        // mutable (an unmodifiable map throws UnsupportedOperationException), the caller still
        // sees the added entry afterwards, and any earlier "view" value is overwritten.
        params.put("view", "1");
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(getApiService().getPOD(params).compose(transformBookModel())).authorizedObservable();
    }


    /**
     * 根据书籍类型获取书籍类型信息
     */
    public Observable<TFOBaseResponse<BookTypeInfo>> bookTypeInfo(long bookType) {
        // Plain fetch with no caching. checkBookTypeInfo builds on this method and adds the memory
        // cache and the retry.
        return new MethodWrapper<TFOBaseResponse<BookTypeInfo>>(getApiService().bookTypeInfo(bookType)).authorizedObservable();
    }

    /**
     * 从缓存和接口获取书籍类型
     */
    public Observable<BookTypeInfo> checkBookTypeInfo(final long book_type) {
        // Deferring makes the BookModelCache read happen at each subscription, not when
        // checkBookTypeInfo is called, so an entry stored by an earlier subscription is visible to
        // later ones.
        return Observable.defer(
                new Func0<Observable<BookTypeInfo>>() {
                    @Override
                    public Observable<BookTypeInfo> call() {

                        // Observable.just accepts null, so a cache miss emits a null item instead
                        // of nothing. The filter after concat is what drops it.
                        final Observable<BookTypeInfo> fromMemoryCache = Observable.just(BookModelCache.getInstance().getBookTypeInfo(book_type));

                        // Assembled eagerly inside the deferred block, but concat subscribes to it
                        // only after the cache source completes. That happens only when the cache
                        // item was null and filtered out, because first() unsubscribes on any
                        // non-null item.
                        final Observable<BookTypeInfo> fromNetWork = bookTypeInfo(book_type)
                                .retryWhen(new RetryWhenNetworkException(RETRY_COUNT, RETRY_DELAY))
                                .map(new Func1<TFOBaseResponse<BookTypeInfo>, BookTypeInfo>() {
                                    @Override
                                    public BookTypeInfo call(TFOBaseResponse<BookTypeInfo> response) {
                                        // A successful answer is stored in BookModelCache under
                                        // book_type before it is emitted. Null data is stored as
                                        // well, but the filter then removes it, leaving first()
                                        // with no item, so it signals NoSuchElementException.
                                        BookModelCache.getInstance().setBookTypeInfo(book_type, response.getData());
                                        return response.getData();
                                    }
                                });

                        // Example: the first call for type 5 emits null from memory, the filter
                        // drops it, and the network result is cached and taken by first(). A
                        // second call for 5 emits the cached object, and first() unsubscribes
                        // before the network source is subscribed.
                        return Observable.concat(fromMemoryCache, fromNetWork)
                                .filter(new Func1<BookTypeInfo, Boolean>() {
                                    @Override
                                    public Boolean call(BookTypeInfo bookTypeInfo) {
                                        return bookTypeInfo != null;
                                    }
                                })
                                .first();
                    }
                }
        );
    }

    /**
     * 创建图书
     */
    public Observable<TFOBaseResponse<TFOBookModel>> createBook(long bookType, String title, String articleIds, List<TFOPublishObj> albums) {
        // Picks the four-argument getPOD overload, so no bookId is sent. albums becomes a JSON
        // array or null, and the reply goes through transformBookModel.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().getPOD(
                        bookType,
                        title,
                        articleIds,
                        albums == null ? null : gson.toJson(albums)
                ).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> createBook(long bookType, String title, String articleIds, String bookId, List<TFOPublishObj> albums) {
        // Same as the overload above but also sends bookId, which selects a different getPOD
        // overload on the service.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().getPOD(
                        bookType,
                        title,
                        articleIds,
                        bookId,
                        albums == null ? null : gson.toJson(albums)
                ).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<BookList>> createTimeBook(int book_type_id, String title, String articleIds, List<TFOPublishObj> albums) {
        // Unlike the other methods, albums is serialized without a null check. Gson renders a null
        // list as the text null, and that text is what gets sent. No transformer is applied
        // because the reply is a BookList.
        return new MethodWrapper<TFOBaseResponse<BookList>>(
                getApiService().createTimeBook(
                        book_type_id,
                        title,
                        articleIds,
                        gson.toJson(albums)
                )
        ).authorizedObservable();
    }


    public Observable<TFOBaseResponse<TFOBookModel>> getBookInfo(String bookId, String source, String timingArticleId, String updateArticleId) {
        // The app id is read from the shared TFOpen config at call time, and this method always
        // fills the third and fourth request arguments with null.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().getBookInfo(
                        bookId,
                        TFOpen.getInstance().getConfig().getAppId(),
                        null,
                        null,
                        source,
                        timingArticleId,
                        updateArticleId
                ).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<PageCountInfo>> getPodBookCoOunt(String appId, long book_id) {
        // Sends the caller's appId, not the configured one, and adds a fixed 1 as the last
        // argument.
        return new MethodWrapper<TFOBaseResponse<PageCountInfo>>(getApiService().getPodBookCount(appId, book_id, 1)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> pageInfo(String cover_id, int paper_id) {
        return new MethodWrapper<TFOBaseResponse<Object>>(getApiService().pageInfo(cover_id, paper_id)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> pageInfo2(String cover_id, int paper_id) {
        return new MethodWrapper<TFOBaseResponse<Object>>(getApiService().pageInfo2(cover_id, paper_id)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<CoverTemplateInfo>> templateInfo(String template_id, long paper_size_id, int count) {
        // Short form that forwards to the full overload with contents, bookId, timingArticleId and
        // cover_id all null.
        return templateInfo(template_id, paper_size_id, count, null, null, null, null);
    }

    public Observable<TFOBaseResponse<CoverTemplateInfo>> templateInfo(String template_id, long paper_size_id, int count, List<TFOBookContentModel> contents, String bookId, String timingArticleId, String cover_id) {
        // contents is the only argument turned into JSON. The ids and counts are passed as plain
        // values.
        return new MethodWrapper<TFOBaseResponse<CoverTemplateInfo>>(
                getApiService().templateInfo(
                        template_id,
                        paper_size_id,
                        count,
                        contents == null ? null : gson.toJson(contents),
                        bookId,
                        timingArticleId,
                        cover_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<BookCoverInfo>> bookcover(String book_id) {
        return new MethodWrapper<TFOBaseResponse<BookCoverInfo>>(getApiService().bookcover(book_id)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> updateTemplate(String cover_id, String book_id, String template_id, int template_type) {
        // No transformer is composed, so unlike the getBook methods the returned book model keeps
        // its server element ids and page types.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(getApiService().updateTemplate(cover_id, book_id, template_id, template_type)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> changeContentTemplate(String cover_id, String content_id, int template_type, String template_id) {
        // Also returns an untransformed book model, for one content page identified by content_id.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(getApiService().changeContentTemplate(cover_id, content_id, template_type, template_id)).authorizedObservable();
    }

    /**
     * 获取书籍用户自定义风格列表
     */
    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> bookStyle(String userId, int styleType, String batchHandleApproveLevel) {
        // batchHandleApproveLevel is passed as a string without conversion or checks.
        return new MethodWrapper<TFOBaseResponse<List<TFOSimpleTemplate>>>(getApiService().bookStyle(userId, styleType, batchHandleApproveLevel)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> bookStyleEdit(String book_id, int styleType, String batchHandleApproveLevel) {
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(getApiService().bookStyleEdit(book_id, styleType, batchHandleApproveLevel)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<ReFormat>> reformat(String cover_id, int pro_count, List<TFOBookContentModel> style_paper_list) {
        // Defaults color to true, which the next overload sends as 1.
        return reformat(cover_id, pro_count, style_paper_list, true);
    }

    public Observable<TFOBaseResponse<ReFormat>> reformat(String cover_id, int pro_count, List<TFOBookContentModel> style_paper_list, boolean color) {
        // Sends an empty bind id in the last slot. The five-argument overload below is the same
        // request with the caller's bindId there instead.
        return new MethodWrapper<TFOBaseResponse<ReFormat>>(
                getApiService().reformatv2(
                        cover_id,
                        pro_count,
                        style_paper_list == null ? null : gson.toJson(style_paper_list),
                        color ? 1 : 0,
                ""
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<ReFormat>> reformat(String cover_id, int pro_count, List<TFOBookContentModel> style_paper_list, boolean color, String bindId) {
        // Same reformatv2 call as above, with bindId forwarded as given.
        return new MethodWrapper<TFOBaseResponse<ReFormat>>(
                getApiService().reformatv2(
                        cover_id,
                        pro_count,
                        style_paper_list == null ? null : gson.toJson(style_paper_list),
                        color ? 1 : 0,
                        bindId
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditPod>> editPodV2(String cover_id,
                                                          List<TFOBookContentModel> style_paper_list,
                                                          List<TFOAddContentModel> add_paper_list,
                                                          List<String> delete_paper_list) {
        // Passes null as the title. Each of the three lists is serialized on its own, so any of
        // them may be null; for example, a delete list holding ids a and b is sent as ["a","b"].
        return new MethodWrapper<TFOBaseResponse<EditPod>>(
                getApiService().editPodV2(
                        cover_id,
                        null,
                        style_paper_list == null ? null : gson.toJson(style_paper_list),
                        add_paper_list == null ? null : gson.toJson(add_paper_list),
                        delete_paper_list == null ? null : gson.toJson(delete_paper_list)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditPod>> editPodV2(String cover_id,
                                                          String book_title,
                                                          List<TFOBookContentModel> style_paper_list,
                                                          List<TFOAddContentModel> add_paper_list,
                                                          List<String> delete_paper_list) {
        // Same request as the four-argument form, with the caller's book_title in the second slot.
        return new MethodWrapper<TFOBaseResponse<EditPod>>(
                getApiService().editPodV2(
                        cover_id,
                        book_title,
                        style_paper_list == null ? null : gson.toJson(style_paper_list),
                        add_paper_list == null ? null : gson.toJson(add_paper_list),
                        delete_paper_list == null ? null :gson.toJson( delete_paper_list)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditPod>> editPod(String cover_id, List<TFOBookContentModel> style_paper_list) {
        // Calls editPod, not editPodV2, and sends only the style list, as a JSON array or null.
        return new MethodWrapper<TFOBaseResponse<EditPod>>(
                getApiService().editPod(
                        cover_id,
                        style_paper_list == null ? null : gson.toJson(style_paper_list)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<String>> createBookCover(int book_type_id,
                                                               int paper_id,
                                                               TFOBookContentModel tfoBookContentModel,
                                                               String content_id) {
        // Only the content model is JSON-encoded. The type, paper and content ids are passed as
        // plain values, and the response carries a string.
        return new MethodWrapper<TFOBaseResponse<String>>(
                getApiService().createBookCover(
                        book_type_id,
                        paper_id,
                        tfoBookContentModel == null ? null : gson.toJson(tfoBookContentModel),
                        content_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<List<TFOBookElementModel>>>> changeBookStyle(String pager_style_id,
                                                                                        String email,
                                                                                        String pic) {
        // The three- and four-argument changeBookStyle overloads differ only in book_type_id. Both
        // return nested lists of element models, one inner list per page.
        return new MethodWrapper<TFOBaseResponse<List<List<TFOBookElementModel>>>>(
                getApiService().changeBookStyle(
                        pager_style_id,
                        email,
                        pic
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<List<TFOBookElementModel>>>> changeBookStyle(String pager_style_id, String email,
                                                                                        String pic, String book_type_id) {
        // Adds book_type_id as a fourth string. The call is otherwise the same as the
        // three-argument form.
        return new MethodWrapper<TFOBaseResponse<List<List<TFOBookElementModel>>>>(
                getApiService().changeBookStyle(
                        pager_style_id,
                        email,
                        pic,
                        book_type_id
                )
        ).authorizedObservable();
    }

    /**
     * 从作品库移除图书
     */
    public Observable<TFOBaseResponse<Object>> removeBook(String book_id) {
        // A single id is passed through, and the response data is left untyped as Object.
        return new MethodWrapper<TFOBaseResponse<Object>>(
                getApiService().removeBook(book_id)
        ).authorizedObservable();
    }

    /**
     * 查询tag列表
     */
    public Observable<TFOBaseResponse<Tags>> queryBookTag(int type) {
        // type is sent as given to queryTags.
        return new MethodWrapper<TFOBaseResponse<Tags>>(
                getApiService().queryTags(type)
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditBookCover>> editBookCover(String cover_id, String background, String title, int template_id, List<TFOBookContentModel> covers) {
        // covers is the only JSON-encoded argument. background, title and template_id are passed
        // as they are.
        return new MethodWrapper<TFOBaseResponse<EditBookCover>>(
                getApiService().editBookCover(
                        cover_id,
                        background,
                        title,
                        template_id,
                        covers == null ? null : gson.toJson(covers)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<HashMap<String, String>>> superAddition(String cover_id, String pic_list) {
        // The 1 is a fixed first argument to addContent. pic_list is already a string and is sent
        // without further encoding.
        return new MethodWrapper<TFOBaseResponse<HashMap<String, String>>>(
                getApiService().addContent(
                        1,
                        cover_id,
                        pic_list
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditText>> editText(String content_id,
                                                          TFOBookElementModel tfoBookElementModel,
                                                          String article_id) {
        // The element model is encoded as a JSON object, or sent as null when absent. editTextEx
        // below sends the same arguments to a different endpoint with a different response type.
        return new MethodWrapper<TFOBaseResponse<EditText>>(
                getApiService().editText(
                        content_id,
                        tfoBookElementModel == null ? null : gson.toJson(tfoBookElementModel),
                        article_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditTextEx>> editTextEx(String content_id,
                                                          TFOBookElementModel tfoBookElementModel,
                                                          String article_id) {
        // Mirror of editText aimed at editTextEx, returning the EditTextEx response type.
        return new MethodWrapper<TFOBaseResponse<EditTextEx>>(
                getApiService().editTextEx(
                        content_id,
                        tfoBookElementModel == null ? null : gson.toJson(tfoBookElementModel),
                        article_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditTextList>> editTextList(List<TFOBookElementModel> tfoBookElementModelArrayList) {
        // The whole list is encoded as one JSON array, so several elements go in a single request.
        return new MethodWrapper<TFOBaseResponse<EditTextList>>(
                getApiService().editTextList(
                        tfoBookElementModelArrayList == null ? null : gson.toJson(tfoBookElementModelArrayList)
                )
        ).authorizedObservable();
    }

    /**
     * 备注
     */
    public Observable<TFOBaseResponse<TFOBookElementModel>> editRemark(String remark, int elementId, TFOBookElementModel tfoBookElementModel) {
        // Serializes with a new Gson instance instead of the shared field. Both use default
        // settings, so the JSON text is the same.
        return new MethodWrapper<TFOBaseResponse<TFOBookElementModel>>(
                getApiService().editRemark(
                        remark,
                        elementId,
                        tfoBookElementModel == null ? null : new Gson().toJson(tfoBookElementModel)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFORemarkElementModel>> editRemark2(String remark, String article_id, String page_id) {
        // Identifies the target by article id and page id instead of an element model, and returns
        // a remark element model.
        return new MethodWrapper<TFOBaseResponse<TFORemarkElementModel>>(
                getApiService().editRemark2(
                        remark,
                        article_id,
                        page_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFORemarkElementModel>> editemark(String remark, int elementId, TFOBookElementModel tfoBookElementModel) {
        // Same inputs as editRemark, but goes to the editremark endpoint and is typed with
        // TFORemarkElementModel. It also uses a new Gson for the element.
        return new MethodWrapper<TFOBaseResponse<TFORemarkElementModel>>(
                getApiService().editremark(
                        remark,
                        elementId,
                        tfoBookElementModel == null ? null : new Gson().toJson(tfoBookElementModel)
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOEditTimeBookElementObj>> deleteImage(String articleId, String bookId, int order, String imgId) {
        // deleteImage and deleteImage2 take the same arguments and response type and differ only
        // in the endpoint they call.
        return new MethodWrapper<TFOBaseResponse<TFOEditTimeBookElementObj>>(
                getApiService().deleteImage(
                        articleId,
                        bookId,
                        order,
                        imgId
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOEditTimeBookElementObj>> deleteImage2(String articleId, String bookId, int order, String imgId) {
        return new MethodWrapper<TFOBaseResponse<TFOEditTimeBookElementObj>>(
                getApiService().deleteImage2(
                        articleId,
                        bookId,
                        order,
                        imgId
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> editImage(String articleId, String bookId, int order, String newImgId) {
        // editImage and editImage2 likewise differ only in endpoint. Both return untyped data.
        return new MethodWrapper<TFOBaseResponse<Object>>(
                getApiService().editImage(
                        articleId,
                        bookId,
                        order,
                        newImgId
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> editImage2(String articleId, String bookId, int order, String newImgId) {
        return new MethodWrapper<TFOBaseResponse<Object>>(
                getApiService().editImage2(
                        articleId,
                        bookId,
                        order,
                        newImgId
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> editSpecialText(String articleId, int order, String newText) {
        // editSpecialText and editSpecialText2 share their arguments and differ only in endpoint.
        return new MethodWrapper<TFOBaseResponse<Object>>(
                getApiService().editSpecialText(
                        articleId,
                        order,
                        newText
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> editSpecialText2(String articleId, int order, String newText) {
        return new MethodWrapper<TFOBaseResponse<Object>>(
                getApiService().editSpecialText2(
                        articleId,
                        order,
                        newText
                )
        ).authorizedObservable();
    }

    /**
     * 添加纪念日
     */
    public Observable<TFOBaseResponse<List<AnniversaryDayObj>>> addAnniversaryDay(String articleId, String date, String newText, String order, String operater_id) {
        // One of three methods here that composes SchedulersCompat.applyIoSchedulers() before
        // MethodWrapper. order and operater_id travel as strings here, while the text edits below
        // take operater_id as an int.
        return new MethodWrapper<TFOBaseResponse<List<AnniversaryDayObj>>>(
                getApiService().addAnniversaryDay(
                        articleId,
                        date,
                        newText,
                        order,
                        operater_id
                ).compose(SchedulersCompat.applyIoSchedulers())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOEditTextObj>> timeBookEditText(String articleId, String date, String newText, String order, int operater_id, int isUserEdited, String user_edited_images) {
        // isUserEdited and user_edited_images pass straight through; the image string is not
        // encoded again here.
        return new MethodWrapper<TFOBaseResponse<TFOEditTextObj>>(
                getApiService().timeBookEditText(
                        articleId,
                        date,
                        newText,
                        order,
                        operater_id,
                        isUserEdited,
                        user_edited_images
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOEditTextObj>> timeBookEditText2(String articleId, String date, int operater_id, String order, String newText) {
        // The argument order differs from timeBookEditText: operater_id comes third, before order,
        // and there is no user-edited data.
        return new MethodWrapper<TFOBaseResponse<TFOEditTextObj>>(
                getApiService().timeBookEditText2(
                        articleId,
                        date,
                        operater_id,
                        order,
                        newText
                )
        ).authorizedObservable();
    }

    /**
     * 插入文字
     */
    public Observable<TFOBaseResponse<EditInsetTextObj>> editInsetText(int operateType, String protoElementId, String cover_id, TFOBookContentModel tfoBookContentModel) {
        // Stays null when no model is given, so the request then carries a null style paper.
        String style_paper = null;
        if (null != tfoBookContentModel) {
            // Encoded with GsonUtils.beanToJson instead of the shared Gson.
            style_paper = GsonUtils.beanToJson(tfoBookContentModel);
        }

        // Debug output: the cover id and element id through LogUtils, then the raw JSON under the
        // "ftopen_tag" tag. String.valueOf prints null when no model was given.
        LogUtils.dLog("provider editInsetText", cover_id, "text", protoElementId);
        Log.d("ftopen_tag", String.valueOf(style_paper));

        // The operation type is reduced to two values: 4 is sent as 1 and every other value as 2,
        // so 3 becomes 2.
        return new MethodWrapper<TFOBaseResponse<EditInsetTextObj>>(
                getApiService().editInsetText(
                        operateType != 4 ? 2 : 1,
                        protoElementId,
                        cover_id,
                        style_paper
                )
        ).authorizedObservable();
    }

    public Observable<ResponseBody> getImageStream(String imgUrl) {
        // The only method that skips MethodWrapper. It returns the service observable directly, so
        // the caller receives the raw ResponseBody with no transformer or authorizedObservable
        // step.
        return getApiService().getImageStream(imgUrl);
    }

    public Observable<TFOBaseResponse<TFOBookModel>> getEditBookInfo(String book_id) {
        // The edit view of a book passes through transformBookModel, so its element ids are
        // regenerated like those from getBook.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().getEditBookInfo(book_id).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<EditTimeBookPageData>> getEditPageInfo(String book_id, String page_id) {
        // Uses transformPagerContentModel, which reprocesses the page list held inside
        // EditTimeBookPageData.
        return new MethodWrapper<TFOBaseResponse<EditTimeBookPageData>>(
                getApiService().getEditPageInfo(book_id, page_id).compose(transformPagerContentModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> viewShelvesBook(String book_id, long kingdom_type, long shelves_template_id) {
        // Adds the configured app id as a fourth argument and applies transformBookModel to the
        // shelves view.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().viewShelvesBook(
                        book_id, kingdom_type, shelves_template_id, TFOpen.getInstance().getConfig().getAppId()
                ).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewShelvesTimeBook(String book_id, long kingdom_type, String date, int start, int count) {
        // Paged by start and count. The reply is a plain page list, so it uses
        // transformContentModel instead of the book-model transform.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(
                getApiService().viewShelvesTimeBook(
                        book_id, kingdom_type, date, TFOpen.getInstance().getConfig().getAppId(), start, count
                ).compose(transformContentModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewPodArticle(int type, List<TFOPublishObj> albums) {
        // albums is encoded by GsonUtils without a null check, and the IO scheduler transformer is
        // composed before wrapping. No page transform is applied.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(
                getApiService().viewPodArticle(GsonUtils.beanToJson(albums), type).compose(SchedulersCompat.applyIoSchedulers())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> changeBookStyle(String cover_id, String email, String pic, String info, String timing_article_id) {
        // This changeBookStyle overload has five string arguments and returns page content models.
        // info and timing_article_id pass through unchanged.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(
                getApiService().changeBookStyle(
                        cover_id,
                        email,
                        pic,
                        info,
                        timing_article_id
                )
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<HashMap<String, String>>>> deleteContent(String pType, String articleId) {
        // Wraps the id in a one-entry map so it is sent as a JSON object. Gson writes the ArrayMap
        // as a map, so article id a1 becomes {"article_ids":"a1"}. The 2 in front of pType is a
        // fixed argument.
        SimpleArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("article_ids", articleId);

        return new MethodWrapper<TFOBaseResponse<List<HashMap<String, String>>>>(getApiService().deleteContent(2, pType, gson.toJson(map))).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<Map<String, String>>>> articleList(String userId) {
        // Calls articleListt, named as it stands on the service, with the user id only.
        return new MethodWrapper<TFOBaseResponse<List<Map<String, String>>>>(getApiService().articleListt(userId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Map<String, String>>> sortArticle(String pageId, String articleIds) {
        // articleIds is a plain string, not a JSON list.
        return new MethodWrapper<TFOBaseResponse<Map<String, String>>>(getApiService().sortArticle(pageId, articleIds)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<AddPage>> addPage(String pageType, String articleIp, boolean allowTimingPic) {
        // allowTimingPic is sent as 1 or 0.
        return new MethodWrapper<TFOBaseResponse<AddPage>>(getApiService().addPage(pageType, articleIp, allowTimingPic ? 1 : 0)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<String>> removePage(String pageId, List<String> pageIds) {
        // pageIds is sent as a JSON array, or null when absent, next to the single pageId.
        return new MethodWrapper<TFOBaseResponse<String>>(getApiService().removePage(pageId, pageIds == null ? null : gson.toJson(pageIds))).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOPublishObj>>> queryArticle(String appId, String articleIds) {
        // Same one-entry map pattern as deleteContent, but with a fixed 4 and the caller's appId.
        SimpleArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("article_ids", articleIds);

        return new MethodWrapper<TFOBaseResponse<List<TFOPublishObj>>>(getApiService().queryArticle(4, appId, gson.toJson(map))).authorizedObservable();
    }

    /**
     * 查询书籍类型列表
     */
    public Observable<TFOBaseResponse<List<TFOBookType>>> bookTypeList() {
        // No-argument overload. The four-argument bookTypeList further down sends filters.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookType>>>(getApiService().bookTypeList()).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFBookBackgroundModel>>> getAttachBgList(String userId, long mBookTypeId) {
        // userId and the type id are passed unchanged.
        return new MethodWrapper<TFOBaseResponse<List<TFBookBackgroundModel>>>(getApiService().getAttachBgList(userId, mBookTypeId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> viewTemplates(String type, String popularCover, String limit) {
        // All three filters are passed as strings without parsing.
        return new MethodWrapper<TFOBaseResponse<List<TFOSimpleTemplate>>>(getApiService().viewTemplates(type, popularCover, limit)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> pageTemplates(String type, String popularCover, String limit) {
        // Same filters as viewTemplates, but the reply holds page content models. No id
        // regeneration is composed on them.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(getApiService().pageTemplates(type, popularCover, limit)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> listContentPaper(long paper_size_id) {
        // Content papers for one paper size, returned untransformed.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(getApiService().listContentPaper(paper_size_id)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<PPTEditPod>> pptEditPodV2(String bookCoverId,
                                                                List<TFOBookContentModel> tfoBookContentModelList,
                                                                String bookTitle) {
        // The page list is encoded with GsonUtils, or sent as null. The title is sent as given.
        return new MethodWrapper<TFOBaseResponse<PPTEditPod>>(getApiService().pptEditPodV2(bookCoverId,
                tfoBookContentModelList == null ? null : GsonUtils.beanToJson(tfoBookContentModelList),
                bookTitle)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFSplitBookData>> getSplitBookInfo(String book_id, long bind_id, long order_id) {
        // Composes the IO scheduler transformer but no page transform, so the split data arrives
        // as the server sent it.
        return new MethodWrapper<TFOBaseResponse<TFSplitBookData>>(
                getApiService().getSplitBookInfo(book_id, bind_id, order_id).compose(SchedulersCompat.applyIoSchedulers())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOPagerStyleObj>>> getStyleTpList(long bookTypeId) {
        // Style list for one book type, passed through untransformed.
        return new MethodWrapper<TFOBaseResponse<List<TFOPagerStyleObj>>>(getApiService().getStyleTpList(bookTypeId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<TFOBookModel>> viewSplitBook(String book_id, long bind_id, int type, long order_id) {
        // Parameters go to viewSplitBook in the order given, and the book model then passes
        // through transformBookModel.
        return new MethodWrapper<TFOBaseResponse<TFOBookModel>>(
                getApiService().viewSplitBook(book_id, bind_id, type, order_id).compose(transformBookModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewSplitBook2(String articleId, long bindId, String ratio, String date, int page, int limit) {
        // Paged by page and limit. The page list passes through transformContentModel.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(
                getApiService().viewSplitBook2(
                        articleId,
                        bindId,
                        ratio,
                        date,
                        page,
                        limit
                ).compose(transformContentModel())
        ).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getTemplateList(long bookTypeId) {
        // Defaults needChapter to false, which becomes 0 on the wire.
        return getTemplateList(bookTypeId, false);
    }

    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getTemplateList(long bookTypeId, boolean needChapter) {
        // needChapter is sent as 1 or 0.
        return new MethodWrapper<TFOBaseResponse<List<TFOSimpleTemplate>>>(getApiService().getTemplateList(bookTypeId, needChapter ? 1 : 0)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOTagSimpleTemplate>>> getTagTemplateList(long bookTypeId, boolean needChapter) {
        // Same flag handling as getTemplateList, but the reply holds tagged templates.
        return new MethodWrapper<TFOBaseResponse<List<TFOTagSimpleTemplate>>>(getApiService().getTagTemplateList(bookTypeId, needChapter ? 1 : 0)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getPageTemplates(String type, String popular, String count) {
        // The three filters are strings, and the page templates are returned without the content
        // transform.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(getApiService().getPageTemplates(type, popular, count)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOFontObj>>> getFontList(int type) {
        // type is sent unchanged to getFontList.
        return new MethodWrapper<TFOBaseResponse<List<TFOFontObj>>>(getApiService().getFontList(type)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<CoverColor>>> getAttachColorList(String userId, long bookTypeId) {
        // Same argument pair as getAttachBgList, with a color list in the reply.
        return new MethodWrapper<TFOBaseResponse<List<CoverColor>>>(getApiService().getAttachColorList(userId, bookTypeId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookImageModel>>> getAttachPendantList(String userId, long bookTypeId) {
        // Same argument pair, with a list of image models in the reply.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookImageModel>>>(getApiService().getAttachPendantList(userId, bookTypeId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TFOBookType>>> bookTypeList(Integer openAppId, Integer bookType, Integer channel_id, Integer categoryId) {
        // The boxed Integer arguments may each be null and are passed as they are.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookType>>>(getApiService().bookTypeList(openAppId, bookType, channel_id, categoryId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<Object>> bookTypeInfo(String appId, long kingdom_type) {
        // Shares its name with bookTypeInfo(long) but calls bookInfo with an app id, and leaves
        // the data untyped as Object.
        return new MethodWrapper<TFOBaseResponse<Object>>(getApiService().bookInfo(appId, kingdom_type)).authorizedObservable();
    }

    /**
     * Transformer composed by every call that returns a whole TFOBookModel. Raw types make T
     * unchecked, so it must only be composed onto observables that emit
     * TFOBaseResponse<TFOBookModel>; any other item type fails with ClassCastException inside map,
     * reported as onError. It changes the response in place and emits the same object.
     */
    public <T> Observable.Transformer<T, T> transformBookModel() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {

                // Runs once per response. The data, its content list and every element list must
                // be non-null, or the NullPointerException becomes onError.
                return ((Observable) observable).map(new Func1<TFOBaseResponse<TFOBookModel>, TFOBaseResponse<TFOBookModel>>() {
                    @Override
                    public TFOBaseResponse<TFOBookModel> call(TFOBaseResponse<TFOBookModel> response) {
                        TFOBookModel bookModel = response.getData();

                        // Pages are typed by index parity: index 0 is right, 1 is left, 2 is right
                        // again. The first content entry therefore always counts as a right-hand
                        // page.
                        for (int i = 0; i < bookModel.getContentList().size(); i++) {
                            TFOBookContentModel bookContentModel = bookModel.getContentList().get(i);

                            //设置每个pager_content的页面类型
                            if (i % 2 == 0) {
                                bookContentModel.setPageType(TFOBookContentModel.PAGE_RIGHT);//右页
                            } else {
                                bookContentModel.setPageType(TFOBookContentModel.PAGE_LEFT);//左页
                            }

                            //如果为右页
                            if (bookContentModel.isRightPage()) {
                                bookContentModel.setRightPage(true);
                            }
                            // Element ids are rewritten in list order within one page. An element
                            // processed later still matches children by its old id, because parent
                            // ids are only changed for the id being replaced.
                            for (int j = 0; j < bookContentModel.getElementList().size(); j++) {
                                TFOBookElementModel elementModel = bookContentModel.getElementList().get(j);
                                // The old id is kept so that children on the same page can be
                                // re-pointed. Only this page's element list is searched, so
                                // elements on other pages keep whatever parent id they had.
                                long prevId = elementModel.getElementId();
                                // Example: an element with id 7 has a child whose parent id is 7.
                                // If nanoTime returns 900, the child's parent id becomes 900 and
                                // then the element's own id becomes 900.
                                long nextId = System.nanoTime();
                                // Children are re-pointed before the element's own id changes,
                                // since the match uses prevId. The scan includes the element
                                // itself as well as its siblings.
                                for (TFOBookElementModel model : bookContentModel.getElementList()) {
                                    if (model.getElementParentId() == prevId) {
                                        model.setElementParentId(nextId);
                                    }
                                }
                                //元素id改为当前的系统时间,子元素的parent_id随之更新
                                elementModel.setElementId(nextId);

                                /**
                                 * 判断元素是否为Cover,根据type确定Title和Author的值
                                 */
                                if (bookContentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1 &&
                                        elementModel.getElementType() == 2) {
                                    //标题
                                    if (TextUtils.isEmpty(bookModel.getBookTitle()) && elementModel.getElementFlag() == 1) {
                                        // Filled only while the title is still empty, so the first
                                        // flag-1 text element on a COVER_1 page wins, and a title
                                        // already sent by the server is kept.
                                        bookModel.setBookTitle(elementModel.getElementContent());
                                    }
                                    //作者
                                    if (TextUtils.isEmpty(bookModel.getBookAuthor()) && elementModel.getElementFlag() == 2) {
                                        // Same rule for the author with flag 2: only the first
                                        // match on a cover page is used, and only when the server
                                        // sent no author.
                                        bookModel.setBookAuthor(elementModel.getElementContent());
                                    }
                                }

                                /**
                                 * 辅助元素沿用上一页中对应元素的id
                                 */
                                if (elementModel.getElementAssist() == 1 && i > 0) {
                                    // The previous page was handled in an earlier pass of the
                                    // outer loop, so the ids read from it are already the
                                    // regenerated ones.
                                    TFOBookContentModel oldModel = bookModel.getContentList().get(i - 1);
                                    for (int n = 0; n < oldModel.getElementList().size(); n++) {
                                        TFOBookElementModel oldElementModel = oldModel.getElementList().get(n);
                                        // A match needs equal content, equal top and a non-assist
                                        // element. The loop does not stop at a match, so when
                                        // several elements match, the id of the last one is kept.
                                        if (oldElementModel.getElementContent().equals(elementModel.getElementContent()) &&
                                                oldElementModel.getElementTop() == elementModel.getElementTop() &&
                                                oldElementModel.getElementAssist() == 0) {
                                            // Replaces the nanoTime id given above, so the assist
                                            // element shares its id with the matching element on
                                            // the page before.
                                            elementModel.setElementId(oldElementModel.getElementId());
                                        }
                                    }
                                }
                            }
                        }

                        /**
                         * 标记右侧广告，如果有的话
                         */
                        if (bookModel.getRightADs() != null) {
                            // Every element in the right-hand ad list is flagged right. The step
                            // is skipped when the list is null.
                            for (TFOBookElementModel model : bookModel.getRightADs()) {
                                model.setRight(true);
                            }
                        }

                        // Returns the same response instance, now changed, not a copy.
                        return response;
                    }
                });
            }
        };
    }


    /**
     * Same raw-type rule as transformBookModel: compose it only onto observables that emit
     * TFOBaseResponse<List<TFOBookContentModel>>.
     */
    public <T> Observable.Transformer<T, T> transformContentModel() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {

                return ((Observable) observable).map(new Func1<TFOBaseResponse<List<TFOBookContentModel>>, TFOBaseResponse<List<TFOBookContentModel>>>() {
                    @Override
                    public TFOBaseResponse<List<TFOBookContentModel>> call(TFOBaseResponse<List<TFOBookContentModel>> response) {
                        // The data list must be non-null, because generateContentModel reads its
                        // size right away.
                        List<TFOBookContentModel> bookModel = response.getData();
                        generateContentModel(bookModel);
                        return response;
                    }
                });
            }
        };
    }

    /**
     * Shared by transformContentModel and transformPagerContentModel. It gives pages the same
     * parity typing, element id regeneration with parent re-pointing, and assist id reuse as
     * transformBookModel, but with no cover title or author and no ad marking, since there is no
     * book model here. It changes the list in place.
     */
    private void generateContentModel(List<TFOBookContentModel> bookModel) {
        for (int i = 0; i < bookModel.size(); i++) {
            TFOBookContentModel bookContentModel = bookModel.get(i);

            //设置每个pager_content的页面类型
            if (i % 2 == 0) {
                // Even indexes become right pages and odd ones left, the same numbering as in
                // transformBookModel.
                bookContentModel.setPageType(TFOBookContentModel.PAGE_RIGHT);//右页
            } else {
                bookContentModel.setPageType(TFOBookContentModel.PAGE_LEFT);//左页
            }

            //如果为右页
            if (bookContentModel.isRightPage()) {
                bookContentModel.setRightPage(true);
            }
            for (int j = 0; j < bookContentModel.getElementList().size(); j++) {
                TFOBookElementModel elementModel = bookContentModel.getElementList().get(j);
                // The old id is kept so that children on this page still match after the rename.
                long prevId = elementModel.getElementId();
                // New id from System.nanoTime(). Child parent ids on the page are updated before
                // the element itself takes the new value.
                long nextId = System.nanoTime();
                for (TFOBookElementModel model : bookContentModel.getElementList()) {
                    if (model.getElementParentId() == prevId) {
                        model.setElementParentId(nextId);
                    }
                }
                //元素id改为当前的系统时间,子元素的parent_id随之更新
                elementModel.setElementId(nextId);
                /**
                 * 辅助元素沿用上一页中对应元素的id
                 */
                if (elementModel.getElementAssist() == 1 && i > 0) {
                    // The previous page was already processed, so the ids compared and copied from
                    // it are the regenerated ones.
                    TFOBookContentModel oldModel = bookModel.get(i - 1);
                    for (int n = 0; n < oldModel.getElementList().size(); n++) {
                        TFOBookElementModel oldElementModel = oldModel.getElementList().get(n);
                        // A match needs equal content, equal top and a non-assist element. Without
                        // a break, the last matching element's id wins.
                        if (oldElementModel.getElementContent().equals(elementModel.getElementContent()) &&
                                oldElementModel.getElementTop() == elementModel.getElementTop() &&
                                oldElementModel.getElementAssist() == 0) {
                            elementModel.setElementId(oldElementModel.getElementId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Transformer for EditTimeBookPageData responses, with the same unchecked raw-type rule as the
     * other transformers.
     */
    public <T> Observable.Transformer<T, T> transformPagerContentModel() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {

                return ((Observable) observable).map(new Func1<TFOBaseResponse<EditTimeBookPageData>, TFOBaseResponse<EditTimeBookPageData>>() {
                    @Override
                    public TFOBaseResponse<EditTimeBookPageData> call(TFOBaseResponse<EditTimeBookPageData> response) {
                        // Only page_infos is reprocessed, and it must be non-null. Other fields of
                        // the page data are left untouched.
                        List<TFOBookContentModel> bookModel = response.getData().getPage_infos();
                        generateContentModel(bookModel);
                        return response;
                    }
                });
            }
        };
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(String book_id, int chapter_id, int article_id) {
        // Content list for one chapter or article, with ids regenerated by transformContentModel.
        return new MethodWrapper<TFOBaseResponse<List<TFOBookContentModel>>>(getApiService().getBookContentList(book_id, chapter_id, article_id).compose(transformContentModel())).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<TimeBookArticleObj>>> pageArticle(String articleId, String bindId) {
        // articleId and bindId are passed as strings, and the article objects come back
        // untransformed.
        return new MethodWrapper<TFOBaseResponse<List<TimeBookArticleObj>>>(getApiService().pageArticle(articleId, bindId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<String>> timeBookEdit(String articleId,int userId) {
        // timeBookEdit and timeBookEdit2 take the same pair of values and differ only in endpoint.
        return new MethodWrapper<TFOBaseResponse<String>>(getApiService().timeBookEdit(articleId, userId)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<String>> timeBookEdit2(String articleId, int user_id) {
        return new MethodWrapper<TFOBaseResponse<String>>(getApiService().timeBookEdit2(articleId, user_id)).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<SimplePageTemplate>>> pageTemplate(String template_id, long paper_size_id, List<String> contentIds) {
        // contentIds is sent as a JSON array, or null, next to the template and paper size.
        return new MethodWrapper<TFOBaseResponse<List<SimplePageTemplate>>>(getApiService().pageTemplate(template_id, paper_size_id, contentIds == null ? null : gson.toJson(contentIds))).authorizedObservable();
    }

    public Observable<TFOBaseResponse<List<InsertPageInfo>>> listInsertPage(long paperSize) {
        // Insert-page options for one paper size, returned as sent.
        return new MethodWrapper<TFOBaseResponse<List<InsertPageInfo>>>(getApiService().listInsertPage(paperSize)).authorizedObservable();
    }

}
