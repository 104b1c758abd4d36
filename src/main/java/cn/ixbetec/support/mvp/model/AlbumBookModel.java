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
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.t;

import f.b.c_2;

import h.e_2;
import h.n.n;
import h.n.o;
import h.n.p;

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
    private TFOpenDataProvider dataProvider;

    public AlbumBookModel() {
        dataProvider = TFOpenDataProvider.get();
    }

    private List<PhotoModel> getAllPhotoAndOrder() {
        return q.a()
                .a(PhotoModel.class)
                .a(PhotoModel_Table.date_taken, false).k();
    }

    private List<PhotoModel> getAllPhotoModel() {
        return q.a()
                .a(PhotoModel.class).k();
    }

    /**
     * Only the first non-empty argument is used, tried in the order photoBookId, localPath, url.
     * That single value is matched against the photo_id, local_path and url columns. Returns null
     * when all three are null or empty.
     */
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
            t where = q.a()
                    .a(PhotoModel.class)
                    .a(PhotoModel_Table.photo_id.b(target));
            where.b(PhotoModel_Table.local_path.b(target));
            where.b(PhotoModel_Table.url.b(target));
            return (PhotoModel) where.l();
        }
    }

    private e_2<BaseResponse> updatePhotoContentInfo(final String bookId,
                                                     List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        // One updatePhotoContent request is built per change whose element type is 2 and flag is
        // 5. It carries that element's content id, sub content id and getTo() value.
        return e_2.a(changeElementInfoObjList)
                .b(new o<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {

                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 2 &&
                                tfoChangeElementInfoObj.getElementModel().getElementFlag() == 5;
                    }
                })
                .c(new o<TFOChangeElementInfoObj, e_2<BaseResponse>>() {
                    @Override
                    public e_2<BaseResponse> call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return apiServiceV2.updatePhotoContent(bookId,
                                tfoChangeElementInfoObj.getElementModel().getReContentId(),
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId(),
                                tfoChangeElementInfoObj.getTo());
                    }
                });
    }

    private e_2<BaseResponse> updatePhotoInfo(final String bookId,
                                              final List<PodRequestContentResponse> podRequestContentResponseList,
                                              List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        // Handles element type 1 with change type 0, 1 or 2, in two steps. First,
        // podRequestContentResponseList is edited in place. Then one request per distinct content
        // and sub content pair sends that sub content's whole resource list.
        return e_2.a(changeElementInfoObjList)
                .b(new o<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 1;
                    }
                })
                .b(new o<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return tfoChangeElementInfoObj.getType() == 0 ||
                                tfoChangeElementInfoObj.getType() == 1 ||
                                tfoChangeElementInfoObj.getType() == 2;
                    }
                })
                .f(new o<TFOChangeElementInfoObj, TFOChangeElementInfoObj>() {
                    @Override
                    public TFOChangeElementInfoObj call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Ids are compared as strings, so a numeric content id 12 matches "12".
                        // Type 0 appends a resource with id 0. Types 1 and 2 remove the first
                        // resource whose url equals getFrom(). Type 2 then appends the new element
                        // under the removed resource's id, or 0 if no url matched.
                        for (PodRequestContentResponse podRequestContentResponse : podRequestContentResponseList) {
                            if (tfoChangeElementInfoObj.getElementModel().getReContentId().equals(podRequestContentResponse.getContentId() + "")) {
                                for (PodRequestContentItemResponse podRequestContentItemResponse : podRequestContentResponse.getContents()) {
                                    if (tfoChangeElementInfoObj.getElementModel().getReSubContentId().equals(podRequestContentItemResponse.getSubContentId() + "")) {
                                        if (tfoChangeElementInfoObj.getType() == 0) {
                                            PodRequestResourceItemResponse podRequestResourceItemResponse = new PodRequestResourceItemResponse(0L, tfoChangeElementInfoObj.getElementModel());
                                            podRequestContentItemResponse.getResources().add(podRequestResourceItemResponse);
                                        } else if (tfoChangeElementInfoObj.getType() == 1 || tfoChangeElementInfoObj.getType() == 2) {
                                            int deleteIndex = -1;
                                            for (int i = 0; i < podRequestContentItemResponse.getResources().size(); i++) {
                                                if (podRequestContentItemResponse.getResources().get(i).getUrl().equals(tfoChangeElementInfoObj.getFrom())) {
                                                    deleteIndex = i;
                                                    break;
                                                }
                                            }
                                            long id = 0;
                                            if (deleteIndex >= 0) {
                                                id = podRequestContentItemResponse.getResources().remove(deleteIndex).getId();
                                            }
                                            if (tfoChangeElementInfoObj.getType() == 2) {
                                                PodRequestResourceItemResponse podRequestResourceItemResponse = new PodRequestResourceItemResponse(id, tfoChangeElementInfoObj.getElementModel());
                                                podRequestContentItemResponse.getResources().add(podRequestResourceItemResponse);
                                            }
                                        }
                                        // Only the first matching sub content, and at line 290 the
                                        // first matching content, is changed.
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        return tfoChangeElementInfoObj;
                    }
                })
                .e(new o<TFOChangeElementInfoObj, String>() {
                    @Override
                    public String call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Key format is "contentId,subContentId", for example "12,34". Line 306
                        // splits on the comma, so ids must not contain one.
                        return tfoChangeElementInfoObj.getElementModel().getReContentId() + "," +
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId();
                    }
                })
                .c(new o<h.p.b_2<String, TFOChangeElementInfoObj>, e_2<BaseResponse>>() {
                    @Override
                    public e_2<BaseResponse> call(h.p.b_2<String, TFOChangeElementInfoObj> elementGroup) {
                        String podContentId = elementGroup.o().split(",")[0];
                        String podSubContentId = elementGroup.o().split(",")[1];
                        for (PodRequestContentResponse podRequestContentResponse : podRequestContentResponseList) {
                            if (podContentId.equals(podRequestContentResponse.getContentId() + "")) {
                                for (PodRequestContentItemResponse podRequestContentItemResponse : podRequestContentResponse.getContents()) {
                                    if (podSubContentId.equals(podRequestContentItemResponse.getSubContentId() + "")) {
                                        // The list is rebuilt from the edited resources, so it
                                        // reflects every earlier change to this sub content, not
                                        // only this group's.
                                        List<CloudPhotoModel> photoModelList = new ArrayList<>();
                                        for (PodRequestResourceItemResponse podRequestResourceItemResponse : podRequestContentItemResponse.getResources()) {
                                            photoModelList.add(CloudPhotoModel.createFromResourceItem(podRequestResourceItemResponse));
                                        }
                                        // The whole photo list goes as one JSON string, replacing
                                        // the sub content's photos in a single call.
                                        return apiServiceV2.updateContentPhotos(bookId, podContentId, podSubContentId, new Gson().toJson(photoModelList));
                                    }
                                }
                            }
                        }
                        // Reached only when the key matches no content or sub content in the list;
                        // no request is sent.
                        return e_2.n();
                    }
                });
    }

    private e_2<BaseResponse> updatePhotoTitleInfo(final String bookId,
                                                   List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        return e_2.a(changeElementInfoObjList)
                .b(new o<TFOChangeElementInfoObj, Boolean>() {
                    @Override
                    public Boolean call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        // Titles are sent one request per change whose element type is 2 and flag
                        // is 1.
                        return tfoChangeElementInfoObj.getElementModel().getElementType() == 2 &&
                                tfoChangeElementInfoObj.getElementModel().getElementFlag() == 1;
                    }
                })
                .c(new o<TFOChangeElementInfoObj, e_2<BaseResponse>>() {
                    @Override
                    public e_2<BaseResponse> call(TFOChangeElementInfoObj tfoChangeElementInfoObj) {
                        return apiServiceV2.updatePhotoTitle(bookId,
                                tfoChangeElementInfoObj.getElementModel().getReContentId(),
                                tfoChangeElementInfoObj.getElementModel().getReSubContentId(),
                                tfoChangeElementInfoObj.getTo());
                    }
                });
    }

    public e_2<TFOBaseResponse<List<TFOBookType>>> bookTypeList(int typeId, int page) {
        return dataProvider.bookTypeList(1, page, typeId, 0);
    }

    public e_2<TFOBaseResponse<BookTypeInfo>> bookTypeInfo(int bookType) {
        return dataProvider.bookTypeInfo(bookType);
    }

    public e_2<TFOBaseResponse<TFOBookModel>> overrideTheme(final String bookId, final String reBookId,
                                                            final int position, final int bind) {
        // Built once and reused by every getBook call in this chain. The author comes from
        // getBookAuthor(), unlike rebuildBook and saveBook, which use getUsername().
        final Map<String, String> params = new HashMap<>();
        params.put("bind_id", String.valueOf(bind));
        params.put("book_author", UserPrefs.getBookAuthor());

        // Photos are read from bookId, but the book is requested for reBookId. The result
        // therefore applies one book's photos to another book id.
        return loadCloudPhoto(bookId)
                .a(Schedulers.io())
                .f(new o<SavePhotoResponse, List<TFOPublishObj>>() {
                    @Override
                    public List<TFOPublishObj> call(SavePhotoResponse savePhotoResponse) {
                        return savePhotoResponse.convert2publish();
                    }
                }).c(new o<List<TFOPublishObj>, e_2<TFOBaseResponse<TFOBookModel>>>() {
                    @Override
                    public e_2<TFOBaseResponse<TFOBookModel>> call(List<TFOPublishObj> tfoPublishObjs) {
                        return dataProvider.getBook(reBookId, position, 1, tfoPublishObjs, params);
                    }
                });
    }

    public e_2<TFOBaseResponse<TFOBookModel>> get(String bookId, long position) {
        return dataProvider.getBook(bookId, position);
    }

    public e_2<TFOBaseResponse<TFOBookModel>> create(int shopId, String authorName,
                                                     String bookTitle,
                                                     List<TFOPublishObj> publishObjList) {
        return dataProvider.createBook(shopId, authorName, bookTitle, publishObjList);
    }

    public e_2<TFOBaseResponse<TFOBookModel>> create(int shopId, int bindId, String bookTitle,
                                                     String authorName,
                                                     List<TFOPublishObj> publishObjList) {
        Map<String, String> params = new HashMap<>();
        params.put("bind_id", String.valueOf(bindId));
        params.put("book_author", authorName);
        params.put("book_title", bookTitle);
        // Sends an empty book id, with shopId in the slot where overrideTheme passes position.
        // Note that this overload takes bookTitle before authorName, the reverse of the
        // four-argument create.
        return dataProvider.getBook("", shopId, 1, publishObjList, params);
    }

    public e_2<BaseResponse> savePhoto(String contentId, List<CloudPhotoModel> pod) {
        return apiServiceV2.savePhotos(contentId, new Gson().toJson(pod));
    }

    public e_2<SavePhotoResponse> savePhotoV2(String bookId, List<CloudPhotoModel> pod) {
        return apiServiceV2.savePhotosV2(bookId, new Gson().toJson(pod));
    }

    public e_2<SavePhotoResponse> getRemotePhotos(String bookId) {
        return apiServiceV2.getBookPhotos(bookId);
    }

    public e_2<SavePhotoResponse> loadCloudPhoto(String bookId) {
        // Same request as getRemotePhotos(bookId).
        return apiServiceV2.getBookPhotos(bookId);
    }

    public e_2<CloudPhotoResponse> getRemotePhotos() {
        return apiServiceV2.getCloudPhotos();
    }

    public e_2<CloudPhotoResponse> loadCloudPhoto() {
        // Same request as getRemotePhotos().
        return apiServiceV2.getCloudPhotos();
    }

    public e_2<PhotoBookResponse> changeOrNewBook(String bookId, final int themeId,
                                                  int binding, int category,
                                                  int paper, int bookSize, int state, final int bookType) {
        return apiServiceV2.changeOrNewBook(bookId, themeId, binding, category,
                paper, bookSize, state, bookType);
    }

    public e_2<PhotoBookResponse> creatPhotoBook(int themeId, int binding, int category,
                                                 int paper, int bookSize, String extra) {
        return apiServiceV2.createPhotoBook(themeId, binding, category, paper, bookSize, extra);
    }

    public e_2<PhotoBookResponse> creatPhotoBookForGroup(int position, int bind, int category,
                                                         int paper, int bookSize, String extra, int giftGiveMode) {
        return apiServiceV2.createPhotoBookForGroup(position, bind, category, paper, bookSize, extra, giftGiveMode);
    }

    public e_2<LessResponse> applyPrint(String bookId, String addId) {
        return apiServiceV2.applyPrint(bookId, addId);
    }

    public e_2<PhotoBookResponse> changeBookTheme(String keyId, String id, String oldBookId) {
        return apiServiceV2.changeBookTheme(keyId, id, oldBookId);
    }

    public e_2<BaseResponse> changeRight(GeneralBookObj obj, String type) {
        // Both type fields are sent as "11", the value of TYPE_OF_PHOTO_BOOK. The cover, author,
        // title, summary and extra come from obj.
        return apiServiceV2.updateBook(String.valueOf(obj.getId()), obj.getBookId(), String.valueOf(11),
                "11", obj.getBookCover(), obj.getBookAuthor(),
                obj.getAuthorAvatar(), obj.getBookTitle(), obj.getBookSummary(), "",
                obj.getExtra());

    }

    public e_2<BaseResponse> setBookVisibility(String keyId, boolean status) {
        // true is sent as 1, false as 9.
        return apiServiceV2.setBookVisibility(keyId, "11",
                status ? 1 : 9);
    }

    public e_2<BaseResponse> addPhotoInfo(String bookType, String bookId, String content) {
        return apiServiceV2.addPhotoInfo(bookType, bookId, content);
    }

    public e_2<BaseResponse> delete(String keyId) {
        return apiServiceV2.deleteBook(keyId);
    }

    public e_2<BaseResponse> updateAlbumInfo(final String bookId,
                                             final List<TFOChangeElementInfoObj> changeElementInfoObjList) {
        // Content and title updates are combined. The combiner keeps only the content-update
        // response and drops the title response. Photo changes from updatePhotoInfo are not part
        // of this call.
        return e_2.a(updatePhotoContentInfo(bookId, changeElementInfoObjList),
                updatePhotoTitleInfo(bookId, changeElementInfoObjList),
                new p<BaseResponse, BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse, BaseResponse baseResponse2) {
                        return baseResponse;
                    }
                });
    }

    public e_2<BaseResponse> rebuildBook(GeneralBookObj bookObj,
                                         final List<CloudPhotoModel> cloudPhotoModelList,
                                         int wrisPosition, final int sort) {
        // Order matters. The photos are saved under the book's numeric id first, then the book is
        // regenerated from them, and last the stored record is updated with the regenerated book's
        // data.
        return savePhoto(String.valueOf(bookObj.getId()), cloudPhotoModelList)
                .c(new o<BaseResponse, e_2<TFOBaseResponse<TFOBookModel>>>() {
                    @Override
                    public e_2<TFOBaseResponse<TFOBookModel>> call(BaseResponse baseResponse) {
                        // Both stay 0 unless the extra JSON holds both "themeId" and "binding".
                        int shopId = 0;
                        int bindingId = 0;
                        try {
                            c_2 extraJson = new c_2(bookObj.getExtra());
                            if (extraJson.h("themeId") && extraJson.h("binding")) {
                                shopId = extraJson.c("themeId");
                                bindingId = extraJson.c("binding");
                            } else {
                                throw new Exception("category or binding not found.");
                            }
                        } catch (Exception e) {
                            e_2.a(e);
                        }
                        List<TFOResourceObj> resourceObjList = new ArrayList<>();
                        for (CloudPhotoModel cloudPhotoModel : cloudPhotoModelList) {
                            resourceObjList.add(cloudPhotoModel.convert2Resource());
                        }
                        TFOPublishObj publishObj = new TFOPublishObj();
                        // All photos go into a single content with an empty id, inside a single
                        // publish object.
                        publishObj.setContentlList(Collections.singletonList(new TFOContentObj("", resourceObjList)));
                        List<TFOPublishObj> publishObjList = Collections.singletonList(publishObj);

                        Map<String, String> params = new HashMap<>();
                        params.put("bind_id", String.valueOf(bindingId));
                        params.put("book_author", UserPrefs.getUsername());
                        return dataProvider.getBook(bookObj.getBookId(), shopId, wrisPosition, publishObjList, params);
                    }
                }).c(new o<TFOBaseResponse<TFOBookModel>, e_2<BaseResponse>>() {
                    @Override
                    public e_2<BaseResponse> call(TFOBaseResponse<TFOBookModel> tfoBookModelTFOBaseResponse) {
                        // sort is passed through unchanged to become the updated record's sort
                        // value.
                        return updateRemoteBook(bookObj, tfoBookModelTFOBaseResponse.getData(), sort);
                    }
                });
    }

    public e_2<BaseResponse> rebuildBook(GeneralBookObj bookObj,
                                         final List<CloudPhotoModel> cloudPhotoModelList, final int sort) {
        // Uses 1 for wrisPosition.
        return rebuildBook(bookObj, cloudPhotoModelList, 1, sort);
    }

    public e_2<BaseResponse> updateRemoteBook(GeneralBookObj rawBookObj,
                                              TFOBookModel updateObj, int sort) {
        // Book id, cover, author, avatar and title come from the regenerated book. The numeric id
        // and extra come from the stored record, and the summary is sent empty.
        return apiServiceV2.updateBook(String.valueOf(rawBookObj.getId()), updateObj.getBookId(), String.valueOf(sort),
                String.valueOf(TYPE_OF_PHOTO_BOOK), updateObj.getBookCover(), updateObj.getBookAuthor(), updateObj.getAuthorAvatar(),
                updateObj.getBookTitle(), "", "", rawBookObj.getExtra());

    }

    public e_2<BaseResponse> saveRemoteBook(TFOBookModel saveObj, TFOBookType bookType, int shopId) {
        // Builds the extra JSON by hand, with every value quoted as a string. The category field
        // holds shopId. The binding and size come from the first option, but the paper comes from
        // index 1, so at least two paper options are required. Example: book type 5 and shopId 3
        // give {"themeId":"5","category":"3",...,"sort":"0",...}.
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

    public e_2<BaseResponse> saveRemoteBook(TFOBookModel saveObj, String extra) {
        // The book type comes from saveObj, and the second type field is always
        // TYPE_OF_PHOTO_BOOK.
        return apiServiceV2.addBook(saveObj.getBookId(), String.valueOf(saveObj.getBookType()), String.valueOf(AlbumBookModel.TYPE_OF_PHOTO_BOOK),
                saveObj.getBookCover(), saveObj.getBookAuthor(), saveObj.getAuthorAvatar(),
                saveObj.getBookTitle(), saveObj.getBookSummary(), "", extra);
    }

    public e_2<BaseResponse> applyGround(GeneralBookObj bookObj, int sort) {
        return apiServiceV2.applyGround(String.valueOf(bookObj.getId()), AlbumBookModel.TYPE_OF_PHOTO_BOOK, sort);
    }

    public e_2<TFOBaseResponse<TFOBookModel>> saveBook(TFOBookModel bookModel, List<TFOPublishObj> publishObjList) {
        Map<String, String> params = new HashMap<>();
        params.put("book_author", UserPrefs.getUsername());
        return dataProvider.getBook(bookModel.getBookId(), bookModel.getBookType(), 1, publishObjList, params);
    }

    public e_2<GeneralBookItemResponse> getRemoteBook(String userId, int position) {
        // Key format is "userId$position", for example "100$3".
        return apiServiceV2.getRemoteBook(userId + "$" + position);

    }

    @Override
    public e_2<PhotoModel> getAllBuckets() {
        return e_2.a(new n<e_2<PhotoModel>>() {
            @Override
            public e_2<PhotoModel> call() {
                List<PhotoModel> photoModelList = q.a()
                        .a(PhotoModel.class)
                        .a(PhotoModel_Table.bucket_id).k();
                return e_2.a(photoModelList);
            }
        });
    }

    @Override
    public e_2<PhotoModel> getAllDateString(final String bucketId) {
        return e_2.a(new n<e_2<PhotoModel>>() {
            @Override
            public e_2<PhotoModel> call() {
                List<PhotoModel> photoModelList;
                // An empty or null bucketId means every bucket. Otherwise, the same query is
                // limited to that bucket.
                if (TextUtils.isEmpty(bucketId)) {
                    t where = q.a()
                            .a(PhotoModel.class)
                            .a(PhotoModel_Table.string_date);
                    where.a(PhotoModel_Table.date_taken, false);
                    photoModelList = where.k();
                } else {
                    t where = q.a()
                            .a(PhotoModel.class)
                            .a(PhotoModel_Table.bucket_id.b(bucketId));
                    where.a(PhotoModel_Table.string_date);
                    where.a(PhotoModel_Table.date_taken, false);
                    photoModelList = where.k();
                }
                return e_2.a(photoModelList);
            }
        });
    }

    @Override
    public List<PhotoModel> getAllFrom(String timeString) {
        t where = q.a()
                .a(PhotoModel.class)
                .a(PhotoModel_Table.string_date.b(timeString));
        where.a(PhotoModel_Table.date_taken, false);
        return where.k();
    }

    @Override
    public List<PhotoModel> getAllFrom(String bucketId, String timeString) {
        // An empty bucketId falls back to matching by timeString only.
        if (TextUtils.isEmpty(bucketId)) {
            return getAllFrom(timeString);
        }
        t where = q.a()
                .a(PhotoModel.class)
                .a(PhotoModel_Table.string_date.b(timeString));
        where.a(PhotoModel_Table.bucket_id.b(bucketId));
        where.a(PhotoModel_Table.date_taken, false);
        return where.k();
    }

    @Override
    public List<PhotoModel> getAllPhotoModelOrder() {
        return getAllPhotoAndOrder();
    }

    @Override
    public long getCountFrom(String photBucketId) {
        // An empty or null id counts every PhotoModel row.
        if (TextUtils.isEmpty(photBucketId)) {
            return q.b()
                    .a(PhotoModel.class).f();
        }
        return q.b()
                .a(PhotoModel.class)
                .a(PhotoModel_Table.bucket_id.b(photBucketId)).f();
    }

    @Override
    public PhotoModel getPhotoModel(String photBucketId, String localPath, String url) {
        // The first argument goes to getOne as its first choice, which is matched against
        // photo_id, local_path and url, not bucket_id.
        return getOne(photBucketId, localPath, url);
    }

    public List<PhotoModel> loadLocalPhoto() {
        return getAllPhotoModel();
    }

}
