/*
 * Serves the photo-book screens in two ways: remote calls to apiServiceV2 and TFOpenDataProvider
 * that create, rebuild, retheme, save and publish books, and DBFlow queries over the local
 * PhotoModel table that implement PhotoDataSource. overrideTheme chains loading a book's photo
 * list, converting it to publish objects and requesting a book from the data provider. rebuildBook
 * saves photos, reads themeId and binding from the book's extra JSON (the JSON that saveRemoteBook
 * writes), regenerates the book and writes the result back through updateRemoteBook.
 * updateAlbumInfo routes editor changes to per-field endpoints by element type and flag. Most
 * local queries sort by date_taken with the newest first.
 */
package cn.ixbetec.support.mvp.model;

import android.text.TextUtils;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.obj.TFOContentObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.open.api.bean.response.BookTypeInfo;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModel_Table;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.albumbook.beans.PodRequestContentItemResponse;
import cn.ixbetec.ui.albumbook.beans.PodRequestContentResponse;
import cn.ixbetec.ui.albumbook.beans.PodRequestResourceItemResponse;
import cn.ixbetec.ui.albumbook.beans.SavePhotoResponse;
import cn.ixbetec.ui.albumbook.models.CloudPhotoModel;
import cn.ixbetec.ui.albumbook.models.CloudPhotoResponse;
import cn.ixbetec.ui.order.responses.LessResponse;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import org.json.JSONObject;

import rx.Observable;
import rx.observables.GroupedObservable;
import rx.functions.Func0;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * 相册书业务逻辑
 */
public class AlbumBookModel extends BaseModel implements PhotoDataSource {

    /**
     * 私人订制类型
     */
    public static final int POD_TYPE = 7;
    /**
     * 相册类型
     */
    public static final int TYPE_OF_PHOTO_BOOK = 11;
    public static final int GROUP_POD_TYPE = 19;
    public static final int GROUP_TYPE_OF_PHOTO_BOOK = 2;
    /**
     * Set once in the constructor; every book-type lookup and book generation below goes through
     * it.
     */
    private TFOpenDataProvider dataProvider;

    public AlbumBookModel() {
        dataProvider = TFOpenDataProvider.get();
    }

    /**
     * orderBy with false sorts descending, so the most recently taken photo comes first.
     */
    private List<PhotoModel> getAllPhotoAndOrder() {
        return SQLite.select()
                .from(PhotoModel.class)
                .orderBy(PhotoModel_Table.date_taken, false).queryList();
    }

    /**
     * Returns every row in no stated order; loadLocalPhoto exposes it.
     */
    private List<PhotoModel> getAllPhotoModel() {
        return SQLite.select()
                .from(PhotoModel.class).queryList();
    }

    private PhotoModel getOne(String photoBookId, String localPath, String url) {
        String target = null;
        if (!TextUtils.isEmpty(photoBookId)) {
            target = photoBookId;
        } else if (!TextUtils.isEmpty(localPath)) {
            target = localPath;
        } else if (!TextUtils.isEmpty(url)) {
            target = url;
        }
        if (TextUtils.isEmpty(target)) {
            return null;
        } else {
            // The single chosen value is matched against photo_id, local_path and url joined with
            // OR. A path value can therefore also match a row whose url holds the same text.
            // querySingle gives one row or null.
            Where where = SQLite.select()
                    .from(PhotoModel.class)
                    .where(PhotoModel_Table.photo_id.eq(target));
            where.or(PhotoModel_Table.local_path.eq(target));
            where.or(PhotoModel_Table.url.eq(target));
            return (PhotoModel) where.querySingle();
        }
    }

    /**
     * Each change whose element has type 2 and flag 5 becomes its own updatePhotoContent request
     * carrying the content id, the sub-content id and the new text from getTo. flatMap can
     * interleave the responses. An empty list, or one with no matches, completes with no request.
     */
    private Observable<BaseResponse> updatePhotoContentInfo(final String bookId,
                                                     List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        return Observable.from(changeElementInfoObjList)
                .filter(new Func1<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {

                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 2 &&
                                tfoChangeElementInfoObj.getElementModel().getElementFlag() == 5;
                    }
                })
                .flatMap(new Func1<TFOChangeElementInfoObj, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return apiServiceV2.updatePhotoContent(bookId,
                                tfoChangeElementInfoObj.getElementModel().getReContentId(),
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId(),
                                tfoChangeElementInfoObj.getTo());
                    }
                });
    }

    /**
     * The resource lists inside podRequestContentResponseList are edited in place to reflect each
     * photo change. Changes are then grouped per content and sub-content pair, and one
     * updatePhotoInfo request per group sends that sub-content's whole resource list as JSON.
     */
    private Observable<BaseResponse> updatePhotoInfo(final String bookId,
                                              final List<PodRequestContentResponse> podRequestContentResponseList,
                                              List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        return Observable.from(changeElementInfoObjList)
                .filter(new Func1<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Only type 1 elements are handled here; the text updates in the methods
                        // above and below use type 2.
                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 1;
                    }
                })
                .filter(new Func1<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Change type 0 appends a resource. Type 1 removes the resource whose url
                        // equals getFrom. Type 2 removes that resource and appends the new one.
                        // Any other type is dropped before the map step.
                        return tfoChangeElementInfoObj.getType() == 0 ||
                                tfoChangeElementInfoObj.getType() == 1 ||
                                tfoChangeElementInfoObj.getType() == 2;
                    }
                })
                .map(new Func1<TFOChangeElementInfoObj, TFOChangeElementInfoObj>() {
                    @Override
                    public TFOChangeElementInfoObj call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Ids are compared as strings, so the numeric content id is turned into
                        // text with + "" before the equals check.
                        for (PodRequestContentResponse podRequestContentResponse : podRequestContentResponseList) {
                            if (tfoChangeElementInfoObj.getElementModel().getReContentId().equals(podRequestContentResponse.getContentId() + "")) {
                                for (PodRequestContentItemResponse podRequestContentItemResponse : podRequestContentResponse.getContents()) {
                                    if (tfoChangeElementInfoObj.getElementModel().getReSubContentId().equals(podRequestContentItemResponse.getSubContentId() + "")) {
                                        if (tfoChangeElementInfoObj.getType() == 0) {
                                            // A newly added resource gets id 0.
                                            PodRequestResourceItemResponse podRequestResourceItemResponse = new PodRequestResourceItemResponse(0L, tfoChangeElementInfoObj.getElementModel());
                                            podRequestContentItemResponse.getResources().add(podRequestResourceItemResponse);
                                        } else if (tfoChangeElementInfoObj.getType() == 1 || tfoChangeElementInfoObj.getType() == 2) {
                                            // -1 means no resource with the old url was found. The
                                            // loop stops at the first url match, so only one
                                            // duplicate is removed.
                                            int deleteIndex = -1;
                                            for (int i = 0; i < podRequestContentItemResponse.getResources().size(); i++) {
                                                if (podRequestContentItemResponse.getResources().get(i).getUrl().equals(tfoChangeElementInfoObj.getFrom())) {
                                                    deleteIndex = i;
                                                    break;
                                                }
                                            }
                                            // The removed resource's id is kept so that a type 2
                                            // replacement reuses it. If nothing matched, the id
                                            // stays 0 and the replacement is appended like a fresh
                                            // add.
                                            long id = 0;
                                            if (deleteIndex >= 0) {
                                                id = podRequestContentItemResponse.getResources().remove(deleteIndex).getId();
                                            }
                                            if (tfoChangeElementInfoObj.getType() == 2) {
                                                PodRequestResourceItemResponse podRequestResourceItemResponse = new PodRequestResourceItemResponse(id, tfoChangeElementInfoObj.getElementModel());
                                                podRequestContentItemResponse.getResources().add(podRequestResourceItemResponse);
                                            }
                                        }
                                        // Stops after the matching sub-content, so later
                                        // sub-contents with the same id are not touched.
                                        break;
                                    }
                                }
                                // Stops after the first content with a matching id.
                                break;
                            }
                        }
                        // The change object is returned unchanged; the map step exists for its
                        // side effect on the shared response list.
                        return tfoChangeElementInfoObj;
                    }
                })
                .groupBy(new Func1<TFOChangeElementInfoObj, String>() {
                    @Override
                    public String call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // The key joins both ids with a comma, for example content 12 and
                        // sub-content 3 give "12,3".
                        return tfoChangeElementInfoObj.getElementModel().getReContentId() + "," +
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId();
                    }
                })
                .flatMap(new Func1<GroupedObservable<String, TFOChangeElementInfoObj>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(GroupedObservable<String, TFOChangeElementInfoObj> elementGroup) {
                        // Splits the group key back into the two ids built by the groupBy above.
                        String podContentId = elementGroup.getKey().split(",")[0];
                        String podSubContentId = elementGroup.getKey().split(",")[1];
                        for (PodRequestContentResponse podRequestContentResponse : podRequestContentResponseList) {
                            if (podContentId.equals(podRequestContentResponse.getContentId() + "")) {
                                for (PodRequestContentItemResponse podRequestContentItemResponse : podRequestContentResponse.getContents()) {
                                    if (podSubContentId.equals(podRequestContentItemResponse.getSubContentId() + "")) {
                                        // Converts the sub-content's resource list, as it stands
                                        // at this point, into CloudPhotoModel objects for
                                        // serialization.
                                        List<CloudPhotoModel> photoModelList = new ArrayList<>();
                                        for (PodRequestResourceItemResponse podRequestResourceItemResponse : podRequestContentItemResponse.getResources()) {
                                            photoModelList.add(CloudPhotoModel.createFromResourceItem(podRequestResourceItemResponse));
                                        }
                                        return apiServiceV2.updatePhotoInfo(bookId, podContentId, podSubContentId, new Gson().toJson(photoModelList));
                                    }
                                }
                            }
                        }
                        // If no content or sub-content matches the key, the group sends no
                        // request.
                        return Observable.empty();
                    }
                });
    }

    /**
     * Same pattern as updatePhotoContentInfo, but for elements with type 2 and flag 1, sent to
     * updatePhotoTitle.
     */
    private Observable<BaseResponse> updatePhotoTitleInfo(final String bookId,
                                                   List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        return Observable.from(changeElementInfoObjList)
                .filter(new Func1<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 2 &&
                                tfoChangeElementInfoObj.getElementModel().getElementFlag() == 1;
                    }
                })
                .flatMap(new Func1<TFOChangeElementInfoObj, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return apiServiceV2.updatePhotoTitle(bookId,
                                tfoChangeElementInfoObj.getElementModel().getReContentId(),
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId(),
                                tfoChangeElementInfoObj.getTo());
                    }
                });
    }

    public Observable<TFOBaseResponse<List<TFOBookType>>> bookTypeList(int typeId, int page) {
        // typeId and page are forwarded, and the other two arguments are fixed at 1 and 0.
        return dataProvider.bookTypeList(1, page, typeId, 0);
    }

    public Observable<TFOBaseResponse<BookTypeInfo>> bookTypeInfo(int bookType) {
        return dataProvider.bookTypeInfo(bookType);
    }

    /**
     * Photos are loaded from bookId, but the new book is requested for reBookId at the given
     * position, so the two ids can refer to different books.
     */
    public Observable<TFOBaseResponse<TFOBookModel>> overrideTheme(final String bookId, final String reBookId,
                                                            final int position, final int bind) {
        final Map<String, String> params = new HashMap<>();
        params.put("bind_id", String.valueOf(bind));
        // The author comes from UserPrefs.getBookAuthor, while rebuildBook and saveBook use
        // getUsername.
        params.put("book_author", UserPrefs.getBookAuthor());

        // observeOn moves the conversion and the getBook request onto the io scheduler after the
        // photo list arrives.
        return loadCloudPhoto(bookId)
                .observeOn(Schedulers.io())
                .map(new Func1<SavePhotoResponse, List<TFOPublishObj>>() {
                    @Override
                    public List<TFOPublishObj> call(SavePhotoResponse savePhotoResponse) {
                        return savePhotoResponse.convert2publish();
                    }
                }).flatMap(new Func1<List<TFOPublishObj>, Observable<TFOBaseResponse<TFOBookModel>>>() {
                    @Override
                    public Observable<TFOBaseResponse<TFOBookModel>> call(List<TFOPublishObj> tfoPublishObjs) {
                        return dataProvider.getBook(reBookId, position, 1, tfoPublishObjs, params);
                    }
                });
    }

    public Observable<TFOBaseResponse<TFOBookModel>> get(String bookId, long position) {
        return dataProvider.getBook(bookId, position);
    }

    /**
     * Argument order is author then title here, but title then author in the overload below.
     */
    public Observable<TFOBaseResponse<TFOBookModel>> create(int shopId, String authorName,
                                                     String bookTitle,
                                                     List<TFOPublishObj> publishObjList) {
        return dataProvider.createBook(shopId, authorName, bookTitle, publishObjList);
    }

    /**
     * Goes through getBook with an empty book id, passing shopId in the position slot and the bind
     * id, author and title in the params map.
     */
    public Observable<TFOBaseResponse<TFOBookModel>> create(int shopId, int bindId, String bookTitle,
                                                     String authorName,
                                                     List<TFOPublishObj> publishObjList) {
        Map<String, String> params = new HashMap<>();
        params.put("bind_id", String.valueOf(bindId));
        params.put("book_author", authorName);
        params.put("book_title", bookTitle);
        return dataProvider.getBook("", shopId, 1, publishObjList, params);
    }

    /**
     * Older endpoint keyed by a content id; savePhotoV2 below keys by book id and returns the
     * saved list.
     */
    public Observable<BaseResponse> savePhoto(String contentId, List<CloudPhotoModel> pod) {
        return apiServiceV2.savePhotoInfoDeprecated(contentId, new Gson().toJson(pod));
    }

    public Observable<SavePhotoResponse> savePhotoV2(String bookId, List<CloudPhotoModel> pod) {
        return apiServiceV2.savePhotoInfo(bookId, new Gson().toJson(pod));
    }

    /**
     * Calls the same endpoint as loadCloudPhoto(String).
     */
    public Observable<SavePhotoResponse> getRemotePhotos(String bookId) {
        return apiServiceV2.getBookPhotoList(bookId);
    }

    public Observable<SavePhotoResponse> loadCloudPhoto(String bookId) {
        return apiServiceV2.getBookPhotoList(bookId);
    }

    /**
     * Calls the same endpoint as loadCloudPhoto().
     */
    public Observable<CloudPhotoResponse> getRemotePhotos() {
        return apiServiceV2.getCloudPhotoList();
    }

    public Observable<CloudPhotoResponse> loadCloudPhoto() {
        return apiServiceV2.getCloudPhotoList();
    }

    public Observable<PhotoBookResponse> changeOrNewBook(String bookId, final int themeId,
                                                  int binding, int category,
                                                  int paper, int bookSize, int state, final int bookType) {
        return apiServiceV2.changeOrNewPhotoBook(bookId, themeId, binding, category,
                paper, bookSize, state, bookType);
    }

    public Observable<PhotoBookResponse> creatPhotoBook(int themeId, int binding, int category,
                                                 int paper, int bookSize, String extra) {
        return apiServiceV2.createPhotoBook(themeId, binding, category, paper, bookSize, extra);
    }

    public Observable<PhotoBookResponse> creatPhotoBookForGroup(int position, int bind, int category,
                                                         int paper, int bookSize, String extra, int giftGiveMode) {
        return apiServiceV2.createGroupPhotoBook(position, bind, category, paper, bookSize, extra, giftGiveMode);
    }

    public Observable<LessResponse> applyPrint(String bookId, String bookType) {
        return apiServiceV2.getPrintStatusByType(bookId, bookType);
    }

    public Observable<PhotoBookResponse> changeBookTheme(String bookId, String podId, String themeId) {
        return apiServiceV2.changeBookTheme(bookId, podId, themeId);
    }

    public Observable<BaseResponse> changeRight(GeneralBookObj obj, String type) {
        // Resends the book's stored fields, with TYPE_OF_PHOTO_BOOK (11) in the slot where
        // updateRemoteBook sends its sort value.
        return apiServiceV2.updateBookInfo(String.valueOf(obj.getId()), obj.getBookId(), String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK),
                String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK), obj.getBookCover(), obj.getBookAuthor(),
                obj.getAuthorAvatar(), obj.getBookTitle(), obj.getBookSummary(), "",
                obj.getExtra());

    }

    public Observable<BaseResponse> setBookVisibility(String keyId, boolean status) {
        // true is sent as 1 and false as 9. applyGround writes a caller-given value into the same
        // slot.
        return apiServiceV2.updateBookStatus(keyId, String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK),
                status ? 1 : 9);
    }

    public Observable<BaseResponse> addPhotoInfo(String bookId, String dataList, String podId) {
        return apiServiceV2.addPhotoInfo(bookId, dataList, podId);
    }

    public Observable<BaseResponse> delete(String keyId) {
        return apiServiceV2.deleteOpenBook(keyId);
    }

    /**
     * merge subscribes to both sources at once, so an error from either one ends the combined
     * stream.
     */
    public Observable<BaseResponse> updateAlbumInfo(final String bookId,
                                             final List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        // Content and title updates are combined. Every content-update and title-update response
        // is emitted. Photo changes from updatePhotoInfo are not part of this call.
        return Observable.merge(updatePhotoContentInfo(bookId, changeElementInfoObjList),
                updatePhotoTitleInfo(bookId, changeElementInfoObjList));
    }

    /**
     * Three steps run in order: save the photo list, regenerate the book from those photos, then
     * update the stored book record. A failure at any step skips the later ones.
     */
    public Observable<BaseResponse> rebuildBook(GeneralBookObj bookObj,
                                         final List<CloudPhotoModel> cloudPhotoModelList,
                                         int wrisPosition, final int sort) {
        // The numeric record id, not bookId, is used as the content id for the older save
        // endpoint.
        return savePhoto(String.valueOf(bookObj.getId()), cloudPhotoModelList)
                .flatMap(new Func1<BaseResponse, Observable<TFOBaseResponse<TFOBookModel>>>() {
                    @Override
                    public Observable<TFOBaseResponse<TFOBookModel>> call(BaseResponse baseResponse) {
                        // Both are read from the extra JSON; the chain fails unless it holds both
                        // "themeId" and "binding".
                        int shopId;
                        int bindingId;
                        try {
                            // org.json getInt also parses numeric strings, so the quoted values
                            // that saveRemoteBook writes still work. For example
                            // {"themeId":"45","binding":"3"} gives shopId 45 and bindingId 3.
                            JSONObject extraJson = new JSONObject(bookObj.getExtra());
                            if (extraJson.has("themeId") && extraJson.has("binding")) {
                                shopId = extraJson.getInt("themeId");
                                bindingId = extraJson.getInt("binding");
                            } else {
                                throw new Exception("category or binding not found.");
                            }
                        } catch (Exception e) {
                            // Bad JSON or a missing key becomes an error signal instead of a
                            // thrown exception, so the chain ends and updateRemoteBook is not
                            // called.
                            return Observable.<TFOBaseResponse<TFOBookModel>>error(e);
                        }
                        // Every photo is placed in one content with an empty id inside a single
                        // publish object, so grouping into pages is left to getBook.
                        List<TFOResourceObj> resourceObjList = new ArrayList<>();
                        for (CloudPhotoModel cloudPhotoModel : cloudPhotoModelList) {
                            resourceObjList.add(cloudPhotoModel.convert2Resource());
                        }
                        TFOPublishObj publishObj = new TFOPublishObj();
                        publishObj.setContentlList(Collections.singletonList(new TFOContentObj("", resourceObjList)));
                        List<TFOPublishObj> publishObjList = Collections.singletonList(publishObj);

                        Map<String, String> params = new HashMap<>();
                        params.put("bind_id", String.valueOf(bindingId));
                        params.put("book_author", UserPrefs.getUsername());
                        // The theme id read from extra goes in the second argument, the same slot
                        // that create(...) fills with shopId.
                        return dataProvider.getBook(bookObj.getBookId(), shopId, wrisPosition, publishObjList, params);
                    }
                }).flatMap(new Func1<TFOBaseResponse<TFOBookModel>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(TFOBaseResponse<TFOBookModel> tfoBookModelTFOBaseResponse) {
                        // The generated book supplies the new fields, while the record id and
                        // extra come from the original bookObj.
                        return updateRemoteBook(bookObj, tfoBookModelTFOBaseResponse.getData(), sort);
                    }
                });
    }

    public Observable<BaseResponse> rebuildBook(GeneralBookObj bookObj,
                                         final List<CloudPhotoModel> cloudPhotoModelList, final int sort) {
        // Uses 1 for wrisPosition.
        return rebuildBook(bookObj, cloudPhotoModelList, 1, sort);
    }

    public Observable<BaseResponse> updateRemoteBook(GeneralBookObj rawBookObj,
                                              TFOBookModel updateObj, int sort) {
        // The book summary and one further field are sent blank, and the raw object's extra is
        // kept, so a later rebuild can still find themeId and binding.
        return apiServiceV2.updateBookInfo(String.valueOf(rawBookObj.getId()), updateObj.getBookId(), String.valueOf(sort),
                String.valueOf(TYPE_OF_PHOTO_BOOK), updateObj.getBookCover(), updateObj.getBookAuthor(), updateObj.getAuthorAvatar(),
                updateObj.getBookTitle(), "", "", rawBookObj.getExtra());

    }

    public Observable<BaseResponse> saveRemoteBook(TFOBookModel saveObj, TFOBookType bookType, int shopId) {
        // Builds the extra JSON by concatenation, with every value a quoted string and sort fixed
        // at "0". It takes the first bind and size options and the second paper option, so the
        // book type needs at least one bind, two paper and one size option or get throws.
        String extra = "{\"themeId\":\"" + bookType.getBookType() + "\"," +
                "\"category\":\"" + shopId + "\"," +
                "\"binding\":\"" + bookType.getPrintInfo().getBind().get(0).getId() + "\"," +
                "\"paper\":\"" + bookType.getPrintInfo().getPaper().get(1).getId() + "\"," +
                "\"book_size\":\"" + bookType.getPrintInfo().getSize().get(0).getId() + "\"," +
                "\"sort\":\"0\"," +
                "\"themeName\":\"" + bookType.getTemplateName() + "\"} ";
        LogUtils2.logDebug("extras", extra);
        return saveRemoteBook(saveObj, extra);
    }

    public Observable<BaseResponse> saveRemoteBook(TFOBookModel saveObj, String extra) {
        // The book type is taken from the model and sent together with the fixed
        // TYPE_OF_PHOTO_BOOK value.
        return apiServiceV2.saveBookInfo(saveObj.getBookId(), String.valueOf(saveObj.getBookType()), String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK),
                saveObj.getBookCover(), saveObj.getBookAuthor(), saveObj.getAuthorAvatar(),
                saveObj.getBookTitle(), saveObj.getBookSummary(), "", extra);
    }

    public Observable<BaseResponse> applyGround(GeneralBookObj bookObj, int sort) {
        return apiServiceV2.updateBookStatus(String.valueOf(bookObj.getId()), String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK), sort);
    }

    public Observable<TFOBaseResponse<TFOBookModel>> saveBook(TFOBookModel bookModel, List<TFOPublishObj> publishObjList) {
        Map<String, String> params = new HashMap<>();
        params.put("book_author", UserPrefs.getUsername());
        // The model's book type goes in the slot that other getBook calls fill with a shop or
        // theme id, and the position is fixed at 1.
        return dataProvider.getBook(bookModel.getBookId(), bookModel.getBookType(), 1, publishObjList, params);
    }

    public Observable<GeneralBookItemResponse> getRemoteBook(String userId, int position) {
        // The lookup key joins user id and position with "$", for example "42$3".
        return apiServiceV2.getOpenBook(userId + "$" + position);

    }

    @Override
    public Observable<PhotoModel> getAllBuckets() {
        // defer runs the query when an observer subscribes, and again on each subscription, not
        // when this method is called.
        return Observable.defer(new Func0<Observable<PhotoModel>>() {
            @Override
            public Observable<PhotoModel> call() {
                // Grouping by bucket_id yields one representative row per bucket.
                List<PhotoModel> photoModelList = SQLite.select()
                        .from(PhotoModel.class)
                        .groupBy(PhotoModel_Table.bucket_id).queryList();
                return Observable.from(photoModelList);
            }
        });
    }

    @Override
    public Observable<PhotoModel> getAllDateString(final String bucketId) {
        return Observable.defer(new Func0<Observable<PhotoModel>>() {
            @Override
            public Observable<PhotoModel> call() {
                List<PhotoModel> photoModelList;
                // An empty bucketId covers all buckets. Either branch yields one row per
                // string_date, newest first.
                if (TextUtils.isEmpty(bucketId)) {
                    Where where = SQLite.select()
                            .from(PhotoModel.class)
                            .groupBy(PhotoModel_Table.string_date);
                    where.orderBy(PhotoModel_Table.date_taken, false);
                    photoModelList = where.queryList();
                } else {
                    Where where = SQLite.select()
                            .from(PhotoModel.class)
                            .where(PhotoModel_Table.bucket_id.eq(bucketId));
                    where.groupBy(PhotoModel_Table.string_date);
                    where.orderBy(PhotoModel_Table.date_taken, false);
                    photoModelList = where.queryList();
                }
                return Observable.from(photoModelList);
            }
        });
    }

    /**
     * All photos whose string_date equals timeString, newest first.
     */
    @Override
    public List<PhotoModel> getAllFrom(String timeString) {
        Where where = SQLite.select()
                .from(PhotoModel.class)
                .where(PhotoModel_Table.string_date.eq(timeString));
        where.orderBy(PhotoModel_Table.date_taken, false);
        return where.queryList();
    }

    @Override
    public List<PhotoModel> getAllFrom(String bucketId, String timeString) {
        // An empty bucketId falls back to the date-only query.
        if (TextUtils.isEmpty(bucketId)) {
            return getAllFrom(timeString);
        }
        Where where = SQLite.select()
                .from(PhotoModel.class)
                .where(PhotoModel_Table.string_date.eq(timeString));
        where.and(PhotoModel_Table.bucket_id.eq(bucketId));
        where.orderBy(PhotoModel_Table.date_taken, false);
        return where.queryList();
    }

    @Override
    public List<PhotoModel> getAllPhotoModelOrder() {
        return getAllPhotoAndOrder();
    }

    /**
     * An empty bucket id counts every photo in the table.
     */
    @Override
    public long getCountFrom(String photBucketId) {
        if (TextUtils.isEmpty(photBucketId)) {
            return SQLite.selectCountOf()
                    .from(PhotoModel.class).count();
        }
        return SQLite.selectCountOf()
                .from(PhotoModel.class)
                .where(PhotoModel_Table.bucket_id.eq(photBucketId)).count();
    }

    @Override
    public PhotoModel getPhotoModel(String photBucketId, String localPath, String url) {
        // The first argument is matched in getOne as a photo id, not as a bucket id.
        return getOne(photBucketId, localPath, url);
    }

    public List<PhotoModel> loadLocalPhoto() {
        return getAllPhotoModel();
    }

}
