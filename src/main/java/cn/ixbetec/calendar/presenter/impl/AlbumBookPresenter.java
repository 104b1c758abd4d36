/*
 * Presenter for the album photo-book screens. It loads device photos grouped by day and uploads
 * chosen photos through OssUploader, recording them against the remote book. It also reads and
 * rewrites the remote book's extra JSON (themeId, islock, category, book_size, binding, paper) to
 * change theme, size, binding, lock and shelf state through AlbumBookModel requests. Most methods
 * need generalBook fetched first by loadGeneralBook, updateCover or updatePageCount; addTag and
 * updateTag need the maps filled by loadBookDetail, and reloadBooks needs bookTypes and tagId from
 * fetchBookType. Most requests hand their subscription to view.addSubscription, and results reach
 * the screen through callbacks, view casts or EventBus events.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.open.api.bean.obj.TFOBindObj;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.obj.TFOPagerObj;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.open.api.bean.obj.TFOSizeObj;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModelSelectable;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.support.mvp.model.BookModel;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.albumbook.AlbumBookChangeSizeActivity;
import cn.ixbetec.ui.albumbook.AlbumBookChangeThemeActivity;
import cn.ixbetec.ui.albumbook.AlbumBookPreviewActivity;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.albumbook.models.CloudPhotoModel;
import cn.ixbetec.ui.albumbook.photopage.AlbumPageStub;
import cn.ixbetec.ui.albumbook.photopage.PhotoPageItem;
import cn.ixbetec.ui.albumbook.photoactivitys.BigAlbumBookChangPictureActivity;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.timebook.ExportPictureActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The inherited model is cast to AlbumBookModel at each use. The view is used as an EditView and,
 * in several methods, checked against concrete activity classes to decide which screen gets the
 * result.
 */
public class AlbumBookPresenter extends BasePresenter2<EditView,AlbumBookModel> implements BookApi {

    /**
     * Set by createBook, either fetched or passed in, and read by reloadBooks as the book to save,
     * so createBook must run before reloadBooks or a null book is passed on.
     */
    protected TFOBookModel tfoBook;

    /** The open-platform book of the album, once createBook has fetched or been given it. */
    public TFOBookModel getTfoBook() {
        return tfoBook;
    }
    /**
     * Resources for the photos uploaded in the current batch. It is cleared when a batch starts
     * and grows by one per successful upload, so its size is the progress numerator.
     */
    protected List<TFOResourceObj> resources = new ArrayList<>();
    /**
     * Remote book whose extra JSON string holds the settings this presenter reads and rewrites. It
     * is replaced by each getRemoteBook or changeOrNewBook response and is null until one arrives.
     */
    private GeneralBookObj generalBook;
    /**
     * Uploaded photos of the current batch, cleared together with resources. The three-argument
     * uploadPhotos serialises the whole list for addPhotoInfo, and reloadBooks saves it under the
     * new dataId.
     */
    protected List<CloudPhotoModel> cloudPhotos = new LinkedList<>();
    /**
     * Latest list from bookTypeList, replaced by loadBookDetail and fetchBookType. dismissDialog
     * and reloadBooks use its first entry, and addTag and updateTag search its bindings.
     */
    protected List<TFOBookType> bookTypes = new ArrayList<>();
    /**
     * Tag list from loadTags; loadBookDetail looks up its position argument here, so loadTags must
     * have completed first.
     */
    private List<Tag> tags=new ArrayList<>();
    /**
     * Category passed to the last fetchBookType; it is -1 until then, and reloadBooks refuses to
     * save while it is -1.
     */
    protected int tagId=-1;
    /**
     * Separate model used only for the tag query in loadTags.
     */
    private BookModel bookModel;
    /**
     * Parsed copy of generalBook's extra, rebuilt on every getThemeId call.
     */
    private JSONObject extraJson;
    /**
     * Mirrors the islock value of extra. loadGeneralBook sets it, and startPreview advances it
     * only after the server accepts the change.
     */
    private int lockState = 0;
    /**
     * Created on the first showProgress and reused for later requests.
     */
    private TFProgressDialog progressDialog;
    /**
     * Sizes by name from loadBookDetail. Insertion order is kept, so the list shown follows the
     * server order, and a later entry with the same name replaces the value without moving it.
     * addTag and updateTag check their size argument against these keys.
     */
    private Map<String, TFOSizeObj> sizeMap = new LinkedHashMap<>();
    /**
     * Bindings by name from loadBookDetail; addTag and updateTag check their paper argument
     * against these keys.
     */
    private Map<String, TFOBindObj> bindMap = new LinkedHashMap<>();
    /**
     * Book types by template name, in list order, from loadBookDetail.
     */
    private Map<String, TFOBookType> typeMap = new LinkedHashMap<>();

    /**
     * Upload started by deletePhotos, kept so refreshBooks can cancel it.
     */
    private Subscription uploadSubscription;
    /**
     * Id returned by saveRemoteBook in reloadBooks; it is used to save the photos and is copied
     * onto the final response.
     */
    protected String dataId = "";
    /**
     * True when the current theme's first size is square. updatePageCount sets it and uses it to
     * filter the other types; it keeps its previous value when the current theme is not in the
     * fetched list.
     */
    private boolean squareTheme = false;
    /**
     * Read by dismissDialog for the book id passed to the preview.
     */
    protected PhotoBookResponse photoBookResponse;
    /**
     * Working copy of extra. saveBookType puts the new themeId here without writing it back, while
     * updateTag also writes its edits into generalBook.
     */
    private JSONObject  extraJsonDraft = null;


    /**
     * Creates the BookModel first, then hands the view and a new AlbumBookModel to attach. The
     * other methods reach these through the inherited view and model fields.
     */
    public AlbumBookPresenter(EditView view){
        this.bookModel=new BookModel();
        attach(view, new AlbumBookModel());
    }

    /**
     * Several pipelines call this from both their error and completion paths, so any exception
     * from dismiss is printed and swallowed instead of escaping into the Rx callback.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Most requests run this from doOnSubscribe, so the dialog is shown on the subscribing thread.
     * view.getActivity2() must return an activity with a support fragment manager.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("加载中");
        }
        progressDialog.show(view.getActivity2().getSupportFragmentManager(), "progressDialog");
    }

    /**
     * 取消列表中所有照片的选中状态
     */
    static List<PhotoModel> clearSelection(List<PhotoModel> photoModels) {
        for (PhotoModel photoModel : photoModels) {
            if (photoModel instanceof PhotoModelSelectable) {
                PhotoModelSelectable selectable = (PhotoModelSelectable) photoModel;
                if (selectable.selected) {
                    selectable.selected = false;
                }
            }
        }
        return photoModels;
    }

    /**
     * Sends the shelf request for generalBook with status and delays the response by one second.
     * On success the local shelf value changes: status 0 sets it to 2, and any other status sets
     * it to 0. Success, rejection and failure each show a toast; the dialog shows on subscribe and
     * hides on completion or error.
     */
    private void toggleShelve(int status) {
        Subscription subscription =
                ((AlbumBookModel) model).applyGround(generalBook, status)
                        .doOnSubscribe(this::showProgress)
                        .delay(1L, TimeUnit.SECONDS)
                        .compose(SchedulerTransformers.io())
                        .subscribe(restResponse -> {
                            if (restResponse.success()) {
                                // clearCache calls this with 0 to ask for shelving, after which
                                // the value 2 makes clearCache report review and makes hasChanges
                                // return false. clearCache calls it with 1 when the value is 3.
                                if (status == 0) {
                                    generalBook.setBookShelve(2);
                                    ToastUtil.showToast(restResponse.info);
                                } else {
                                    generalBook.setBookShelve(0);
                                    ToastUtil.showToast(restResponse.info);
                                }

                            } else {
                                ToastUtil.showToast(restResponse.info);
                            }
                        }, throwable -> {
                            // API errors show the server's message; other failures show a generic
                            // shelving-failed toast.
                            if (throwable instanceof ApiResponseException) {
                                ToastUtil.showToast(throwable.getMessage());
                            } else {
                                ToastUtil.showToast("上架失败");
                            }
                            hideProgress();
                            LogUtils2.logErrorWithTrace(tag, "error",throwable);
                        }, this::hideProgress);
        view.addSubscription(subscription);
    }


    /**
     * Reparses extra on every call, so callers inside loops parse it once per item. It throws when
     * generalBook is null or extra is empty, and throws JSONException when themeId is missing or
     * not an integer.
     */
    private int getThemeId() throws Exception {
        if (this.generalBook == null || TextUtils.isEmpty(this.generalBook.getExtra())) {
            throw new Exception("数据错误");
        }
        if (this.generalBook != null) {
            this.extraJson = new JSONObject(this.generalBook.getExtra());
        }
        return this.extraJson.getInt("themeId");
    }

    /**
     * Has no guard for a null generalBook; a missing or non-integer islock throws JSONException to
     * the caller.
     */
    private int getLockState() throws JSONException {
        JSONObject objectWrapper = new JSONObject(generalBook.getExtra());
        return objectWrapper.getInt("islock");
    }
    /**
     * Starts a new batch: both lists are cleared, then each photo is handled in turn on the io
     * scheduler. The object key comes from a TFUploadFile built from the local path and "times",
     * and a file already present under that key is not sent again. The photo's URL is then set
     * from the key and a resource is appended. Any failure is logged and rethrown through
     * Exceptions.propagate, which ends the stream so later photos are not processed. Items are
     * delivered on the main thread.
     */
    protected Observable<PhotoModel> uploadPhotos(List<PhotoModel> list) {
        OssUploader ossUploader = OssUploader.getInstance(view.getActivity2());
        this.resources.clear();
        this.cloudPhotos.clear();
        return Observable.from(list)
                .observeOn(Schedulers.io())
                .map(photoModel -> {
                    TFUploadFile tfUploadFile = new TFUploadFile(photoModel.getLocalPath(), "times");
                    try {
                        if (!ossUploader.isUploaded(tfUploadFile.getObjectKey())) {
                            ossUploader.upload(tfUploadFile.getObjectKey(), tfUploadFile.getFilePath());
                        }
                        photoModel.setUrl(String.format(Locale.CHINESE, "http://img1.photobook.example/%s", tfUploadFile.getObjectKey()));
                        this.resources.add(CloudPhotoModel.convert2TFOResource(photoModel));
                    } catch (Exception e) {
                        LogUtils2.logErrorWithTrace(tag,"error", e);
                        throw Exceptions.propagate(e);
                    }
                    return photoModel;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }





    /**
     * 加载本地照片并按日期分组
     *
     * @param onSuccess    成功回调
     * @param onError      失败回调
     */
    @Override
    public void loadGroupItems(String galleryId, Action1<List<PhotoGroupItem>> onSuccess, Action1<Throwable> onError) {
        // Observable.just evaluates loadLocalPhoto at once on the calling thread, before observeOn
        // takes effect; only the later steps move off that thread.
        Subscription request2 = Observable.just(((AlbumBookModel) model).loadLocalPhoto())
                .observeOn(Schedulers.computation())
                .map(AlbumBookPresenter::clearSelection)
                .flatMap(Observable::from)
                .sorted((photoModel, photoModel2) -> {
                    if (photoModel.getDateTaken() == photoModel2.getDateTaken()) {
                        return 0;
                    }
                    if (photoModel.getDateTaken() > photoModel2.getDateTaken()) {
                        return -1;
                    }
                    return 1;
                })
                .toList()
                .map(photoModels -> {
                    // Groups the photos by getStringDate in sorted order. LinkedHashMap keeps
                    // first-seen keys first, so the groups also run newest first. Every list put
                    // in the map starts with one photo, so each key produces a group titled with
                    // its first photo's date in yyyy.MM.dd.
                    Map<String, List<PhotoModel>> map = new LinkedHashMap<>();
                    for (PhotoModel photoModel : photoModels) {
                        String key = photoModel.getStringDate();
                        if (map.containsKey(key)) {
                            map.get(key).add(photoModel);
                        } else {
                            List<PhotoModel> list = new ArrayList<>();
                            list.add(photoModel);
                            map.put(key, list);
                        }
                    }
                    List<PhotoGroupItem> list = new LinkedList<>();
                    for (String key : map.keySet()) {
                        if (map.get(key).size() > 0) {
                            list.add(new PhotoGroupItem(DateFormatter.format("yyyy.MM.dd", map.get(key).get(0).getDateTaken()), map.get(key)));
                        }
                    }
                    return list;
                })
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(request2);
    }

    @Override
    public void dismissDialog() {
        // Needs a non-empty bookTypes and a photoBookResponse with data. When generalBook is
        // loaded, the preview gets its id as a string; otherwise the overload with false is used.
        if (null != generalBook) {
            PreviewAlbumBookActivity.start(((EditView) view).getActivity2(), this.bookTypes.get(0).getBookType(), photoBookResponse.getData().getBookId(), String.valueOf(generalBook.getId()));
        } else {
            PreviewAlbumBookActivity.start(((EditView) view).getActivity2(), this.bookTypes.get(0).getBookType(), photoBookResponse.getData().getBookId(), false);
        }
    }

    @Override
    public void refreshBooks() {
        // Cancels the upload begun by deletePhotos and clears the field, so a second call does
        // nothing. The upload started by uploadPhotos with callbacks is not tracked here.
        if (null != this.uploadSubscription) {
            this.uploadSubscription.unsubscribe();
            this.uploadSubscription = null;
        }
    }

    @Override
    public void clearCache() {
        // Chooses an action from generalBook's shelf value: 2 only reports that review is in
        // progress, 3 calls toggleShelve(1), and any other value records a click statistic and
        // asks to shelve. generalBook must be loaded.
        int shelveStatus = this.generalBook.getBookShelve();
        if (shelveStatus == 2) {
            ToastUtil.showToast("正在审核中");
        } else if (shelveStatus == 3) {
            toggleShelve(1);
        } else {
            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                    .insert(new StatisticsClickInfo("TF_BP_APP_C_062", 5, "3", this.generalBook.getBookId()));
            try {

                // A book with islock 1 or 2 needs confirmation first. Confirming resets islock to
                // 0 through changeRight2 and switches the view to page 0. An unlocked book goes
                // straight to toggleShelve(0).
                if (getLockState() == 1 || getLockState() == 2) {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setMessage(R.string.apply_grounding);
                    dialog.setTitle(R.string.publish_permission_dialog_title);
                    dialog.setPositiveButton(R.string.dialog_submit, v -> {
                        dialog.dismiss();
                        changeRight2(0, restResponse -> {
                            if (restResponse.success()) {
                                ((EditView) view).switchPage(0);
                                ToastUtil.showToast("更新权限成功");
                            } else {
                                ToastUtil.showToast(restResponse.info);
                            }
                        });

                    });
                    dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
                    dialog.show(view.getActivity2().getSupportFragmentManager(), "changeRightDialog");
                } else {
                    toggleShelve(0);
                }
            }catch (RuntimeException | JSONException e){
                LogUtils2.logErrorWithTrace(tag,"error", e);
            }

        }
    }

    @Override
    public void startPreview() {
        String draft = generalBook.getExtra();
        final JsonObject convertedObject = new JsonParser().parse(draft).getAsJsonObject();

        // Cycles the lock from 0 to 1, 1 to 2 and 2 to 0; for example, lockState 1 gives mState 2.
        // Any other value maps to 1 only when it is 0, so unknown values also go to 0.
        final int mState = (lockState == 0) ? 1 : ((lockState == 1) ? 2 : 0);
        convertedObject.addProperty("islock", mState);
        // The new value is written into extra before the request because changeRight sends
        // generalBook. lockState itself changes only after success.
        generalBook.setExtra(convertedObject.toString());
        Subscription subscription = ((AlbumBookModel) model).changeRight(generalBook, "")
                .compose(SchedulerTransformers.io())
                .subscribe(timeBookSimpleResponse -> {
                    if (timeBookSimpleResponse.success()) {
                        lockState = mState;
                        ((EditView) view).switchPage(lockState);
                    } else {
                        // On rejection the old islock is put back into extra. Codes 2001 and 2002
                        // get specific toasts, and other codes get none.
                        convertedObject.addProperty("islock", lockState);
                        generalBook.setExtra(convertedObject.toString());
                        if (timeBookSimpleResponse.getErrorCode() == 2001) {
                            ToastUtil.showToast("本书正在审核中,不能更改权限");

                        } else if (timeBookSimpleResponse.getErrorCode() == 2002) {
                            ToastUtil.showToast("照片书已申请上架");
                        }
                    }

                }, throwable -> {
                    // A transport error also restores the old islock in extra.
                    convertedObject.addProperty("islock", lockState);
                    generalBook.setExtra(convertedObject.toString());
                    ToastUtil.showToast("照片书已申请上架");
                });
        view.addSubscription(subscription);
    }

    @Override
    public boolean hasChanges() {
        // True only when the shelf value is neither 3 nor 2, the two values for which clearCache
        // does not ask to shelve.
        return generalBook.getBookShelve() != 3 && generalBook.getBookShelve() != 2;
    }

    @Override
    public void loadTags(Action1<Tags> onSuccess, Action1<Throwable> onError) {
        // Queries tags with argument 7 and keeps the list for loadBookDetail before passing the
        // data on.
        view.addSubscription(bookModel.queryTag(7)
                .compose(SchedulerTransformers.io())
                .subscribe(tags1 -> {
                    tags = tags1.getData().getTagList();
                    onSuccess.call(tags1.getData());
                }, onError));
    }

    @Override
    public void loadBookDetail(int position,int pageNumber,Action1<TFOBookType> onSuccess, Action1<Throwable> onError) {
        // Indexes tags by position, so loadTags must have finished and position must be in range.
        // It loads the book types for that tag's type and page with a one-second delay while the
        // progress dialog shows.
        Subscription request2=((AlbumBookModel) model).bookTypeList(tags.get(position).getType(), pageNumber)
                .doOnSubscribe(this::showProgress)
                .delay(1L,TimeUnit.SECONDS)
                .flatMap(bookTypeListResponse -> {
                    // Replacing bookTypes and clearing the three maps here means each call
                    // rebuilds them from the newest response only.
                    bookTypes = bookTypeListResponse.getData();
                    sizeMap.clear();
                    bindMap.clear();
                    typeMap.clear();
                    return Observable.from(bookTypeListResponse.getData());
                })
                .map(bookType -> {

                    // Collects every size and binding of every book type by name. typeMap is
                    // refilled from the whole list on each item, which leaves it unchanged after
                    // the first item.
                    for (TFOSizeObj size : bookType.getPrintInfo().getSize()) {
                        sizeMap.put(size.getName(), size);
                    }
                    for (TFOBindObj bind : bookType.getPrintInfo().getBind()) {
                        bindMap.put(bind.getName(), bind);
                    }

                    for (TFOBookType bookType2 : bookTypes) {
                        typeMap.put(bookType2.getTemplateName(), bookType2);

                    }
                    bookType.getPrintInfo().getPaper();

                    return bookType;
                })
                .last()
                .doOnCompleted(this::hideProgress)
                .compose(SchedulerTransformers.io())
                .subscribe(tfoBookType -> {

                    List<TFOSizeObj> sizeData = new ArrayList<TFOSizeObj>();
                    sizeData.addAll(sizeMap.values());

                    List<TFOBindObj> bindData = new ArrayList<TFOBindObj>();
                    bindData.addAll(bindMap.values());

                    List<TFOBookType> typeData = new ArrayList<TFOBookType>();
                    typeData.addAll(typeMap.values());

                    // The extra must hold book_size, binding and themeId; a missing key ends this
                    // block before onSuccess runs.
                    try {
                        JSONObject wrapper = new JSONObject(generalBook.getExtra());
                        int sizeId = wrapper.getInt("book_size");
                        int bindId = wrapper.getInt("binding");
                        int themeId = 0;
                        themeId = wrapper.getInt("themeId");

                        // Only the size-change activity gets lists. The size whose id matches
                        // book_size is preselected, with index 0 as the default.
                        if (view instanceof AlbumBookChangeSizeActivity) {
                            AlbumBookChangeSizeActivity bookChangeSizeActivity = (AlbumBookChangeSizeActivity) view;

                            int sIndex = 0;
                            for (int i = 0; i < sizeData.size(); i++) {
                                TFOSizeObj size = sizeData.get(i);
                                if (size.getId() == sizeId) {
                                    sIndex = i;
                                    break;
                                }
                            }
                            bookChangeSizeActivity.showSizes(sizeData, sIndex);


                            int bIndex = 0;
                            for (int i = 0; i < bindData.size(); i++) {
                                TFOBindObj bind = bindData.get(i);
                                if (bind.getId() == bindId) {
                                    bIndex = i;
                                    break;
                                }
                            }


                            // Moves the type whose book type equals themeId to the front; when
                            // none matches, index 0 is moved to itself. For example, types 5, 9
                            // and 12 with themeId 12 become 12, 5, 9.
                            int bookTypeP = 0;
                            for (int i = 0; i < typeData.size(); i++) {


                                int bookTypeId = 0;
                                try {
                                    TFOBookType brookType = typeData.get(i);
                                    bookTypeId = brookType.getBookType();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }

                                if (bookTypeId == themeId) {//将themeId的排在第一位
                                    bookTypeP = i;
                                    break;
                                }
                            }
                            TFOBookType tfoBookType1 = typeData.remove(bookTypeP);
                            typeData.add(0, tfoBookType1);
                            bookChangeSizeActivity.showBookTypes(typeData, 0);
                        }
                        // onSuccess receives the last book type from the response, not the one
                        // matched above.
                        onSuccess.call(tfoBookType);
                    }catch(JSONException e){
                        Observable.error(e);
                    }
                },throwable -> {
                    // Errors hide the dialog here because doOnCompleted does not run on error.
                    hideProgress();
                    LogUtils2.logErrorWithTrace(tag,"error", throwable);
                    onError.call(throwable);

                });
        view.addSubscription(request2);
    }



    //加载书籍并显示其主题缩略图
    @Override
    public void updateCover(String galleryId, int position) {
        // Fetches the remote book and stores it as generalBook, then loads info for its theme. The
        // theme thumbnails are shown on whichever of the two checked activity types hosts the
        // view; other hosts get nothing. Errors, including an unreadable theme, are only logged.
        Subscription subscription=((AlbumBookModel) model).getRemoteBook(galleryId, position)
                .subscribeOn(Schedulers.io())
                .flatMap(generalBookObjResponse -> {
                    generalBook = generalBookObjResponse.getData();
                    try {
                        int themeId = getThemeId();
                        return ((AlbumBookModel) model).bookTypeInfo(themeId);
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookTypeInfoResponse -> {
                    if (((EditView) view).getActivity2() instanceof AlbumBookChangeThemeActivity) {
                        AlbumBookChangeThemeActivity albumBookChangeThemeActivity = (AlbumBookChangeThemeActivity) ((EditView) view).getActivity2();
                        albumBookChangeThemeActivity.showBanners(bookTypeInfoResponse.getData().getThumbnail());
                    } else if(((EditView) view).getActivity2() instanceof BigAlbumBookChangPictureActivity){
                        BigAlbumBookChangPictureActivity bigAlbumBookChangPictureActivity = (BigAlbumBookChangPictureActivity) ((EditView) view).getActivity2();
                        bigAlbumBookChangPictureActivity.showBanners(bookTypeInfoResponse.getData().getThumbnail());

                    }
                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag,"error", throwable);
                });
        view.addSubscription(subscription);
    }


    @Override
    public void fetchBookType(int category, int position,Action1<TFOBookType> onSuccess) {
        // Records category as tagId for reloadBooks, then replaces bookTypes with the fetched
        // list. The first entry whose book type matches the current theme goes to onSuccess. When
        // nothing matches, or the theme cannot be read, onSuccess is not called; a failed request
        // shows a toast.
        this.tagId = category;

        view.addSubscription((((AlbumBookModel) model).bookTypeList(category, position)
                .compose(SchedulerTransformers.io())
                .subscribe(bookTypeListResponse -> {
                    bookTypes = bookTypeListResponse.getData();
                    if (this.bookTypes.size() < 1) {
                        Observable.error(new Exception("book type list error."));
                    }
                    try {
                        Iterator it = this.bookTypes.iterator();

                        while (it.hasNext()) {
                            TFOBookType bookType = (TFOBookType) it.next();
                            if (bookType.getBookType() == getThemeId()) {
                                onSuccess.call(bookType);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Observable.error(e);
                    }
                }, throwable -> {
                                    ToastUtil.showToast("获取默认主题失败");
                    LogUtils2.logErrorWithTrace(tag,"error", throwable);

                })));
    }


    @Override
    public void reloadBooks(Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        // Needs bookTypes filled and tagId set, as fetchBookType or updateBookStatus leaves them;
        // otherwise it shows a toast and logs. It saves tfoBook with the first book type under
        // tagId, then saves cloudPhotos under the dataId the first response returns.
        if (this.bookTypes.size() < 1 || this.tagId == -1) {
            ToastUtil.showToast("数据错误");
            LogUtils2.logErrorWithTrace(tag, "需要的信息不满足",new Exception("bookTypeList.size or tagId not sure."));
            return;
        }
        TFOBookType bookType = this.bookTypes.get(0);
        try {
            view.addSubscription(((AlbumBookModel) model).saveRemoteBook(this.tfoBook,bookType, tagId)
                    .observeOn(Schedulers.io())
                    .flatMap(baseResponse -> {
                        this.dataId = baseResponse.dataId;
                        return ((AlbumBookModel) model).savePhoto(this.dataId, this.cloudPhotos);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restResponse -> {
                        // The photo response gets the dataId from the first save stamped on, so
                        // the caller sees that id.
                        restResponse.dataId = this.dataId;
                        onSuccess.call(restResponse);
                    }, onError));
        } catch (Throwable throwable) {
                            ToastUtil.showToast("保存书信息失败");
            LogUtils2.logErrorWithTrace(tag,"error", throwable);
        }
    }


    @Override
    public void loadBookList(Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        try {
            // Deletes on the server by an id made of generalBook's id and the suffix "$11"; for
            // example, id 42 becomes "42$11". A null generalBook throws here, and the exception is
            // passed to onError.
            String bookId1 = this.generalBook.getId() + "$11";
            Subscription subscription= ((AlbumBookModel) model).delete(bookId1)
                    .compose(SchedulerTransformers.io())
                    .subscribe(onSuccess,onError);
            view.addSubscription(subscription);
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
            onError.call(e);
        }
    }

    @Override
    public void removeBook(int themeId) {
        // Loads info for the given theme and shows its thumbnails as updateCover does, without
        // fetching the book again. The dialog shows on subscribe and hides on completion, or on
        // error together with a toast.
        Subscription subscription= ((AlbumBookModel) model).bookTypeInfo(themeId)
                .doOnSubscribe(this::showProgress)
                .compose(SchedulerTransformers.io())
                .doOnCompleted(this::hideProgress)
                .subscribe(bookTypeInfoResponse -> {
                    if (((EditView) view).getActivity2() instanceof AlbumBookChangeThemeActivity) {
                        AlbumBookChangeThemeActivity albumBookChangeThemeActivity = (AlbumBookChangeThemeActivity) ((EditView) view).getActivity2();
                        albumBookChangeThemeActivity.showBanners(bookTypeInfoResponse.getData().getThumbnail());
                    } else if(((EditView) view).getActivity2() instanceof BigAlbumBookChangPictureActivity){
                        BigAlbumBookChangPictureActivity bigAlbumBookChangPictureActivity = (BigAlbumBookChangPictureActivity) ((EditView) view).getActivity2();
                        bigAlbumBookChangPictureActivity.showBanners(bookTypeInfoResponse.getData().getThumbnail());

                    }
                }, throwable -> {
                    hideProgress();
                    ToastUtil.showToast("加载内容失败");
                    LogUtils2.logErrorWithTrace(tag,"error", throwable);
                });
        view.addSubscription(subscription);
    }



    @Override
    public void deletePhotos(List<PhotoModel> photos, Action1<Throwable> onError) {
        // Does nothing for a null or empty list. Otherwise it switches the view mode and uploads
        // the photos, keeping the subscription in uploadSubscription so refreshBooks can cancel
        // it. Each uploaded photo is added to cloudPhotos and announced with a PhotoPageItem
        // event. Completion refreshes the view, and an error posts AlbumPageStub.
        if (photos == null || photos.size() < 1) {
            LogUtils2.logError(tag, "没有选中的照片");
            return;
        }
        ((EditView) view).toggleMode();
        uploadSubscription = uploadPhotos(photos)
                .doOnCompleted(() -> {
                    ((EditView) view).updateUi();
                })
                .subscribe(photoModel -> {
                    cloudPhotos.add(CloudPhotoModel.createFromPhotoModel(photoModel));
                    // Progress is the count of photos stored in resources over the batch size. For
                    // example, 3 of 12 gives 0.25. A photo whose upload threw ends the batch with an
                    // error instead.
                    float progress = this.resources.size() / (photos.size() * 1.0f);
                    LogUtils2.logDebug(tag,"progress : " + progress);
                    EventBus.getDefault().post(new PhotoPageItem(progress, photoModel));
                }, throwable -> {
                    EventBus.getDefault().post(new AlbumPageStub());
                    LogUtils2.logErrorWithTrace(tag,"error", throwable);
                    onError.call(throwable);
                });
        view.addSubscription(uploadSubscription);
    }

    /**
     * Builds a custom share entry from a label, an icon and a click handler.
     */
    private CustomerLogo createShareLogo(String label, Bitmap bitmap, View.OnClickListener onClickListener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.label = label;
        customerLogo.logo = bitmap;
        customerLogo.listener = onClickListener;
        return customerLogo;
    }

    @Override
    public void saveBookInfo(BookObj book) {
        // Opens the share dialog with generalBook's title and cover and a page link built from its
        // id, so generalBook must be loaded. The two extra entries are added only when book is not
        // null. "Save image" records a statistic and opens ExportPictureActivity with the same
        // text. "Copy link" records a statistic and puts book.getShareUrl(1) on the clipboard.
        new ShareDialog(view.getActivity2()).showShareWithTitles(book.getBookId(), "3", "我的照片书《" + this.generalBook.getBookTitle() + "》"
                , "在相册工坊，上传图片或文字，体验自动排版，分秒成书", this.generalBook.getBookCover(), "http://m.photobook.example/photobook/" + this.generalBook.getId() + "/pod",
                book == null ? null : createShareLogo("保存图片", BitmapFactory.decodeResource(view.getActivity2().getResources(), R.drawable.ic_save_book), v -> {
                    FlowManager.getModelAdapter(StatisticsClickInfo.class)
                            .insert(new StatisticsClickInfo("TF_BP_APP_C_085", 7, "3",
                                    book.getBookId()));
                    ExportPictureActivity.launch(((EditView)view).getActivity2(), "我的照片书《" + this.generalBook.getBookTitle() + "》", "在相册工坊，上传图片或文字，体验自动排版，分秒成书", this.generalBook.getBookCover(),
                            book.getAuthorName(), book.getDate(), "http://m.photobook.example/photobook/" + this.generalBook.getId() + "/pod", book.getTimeCount(), "照片书");
                }), book != null ? createShareLogo("复制链接", BitmapFactory.decodeResource(view.getActivity2().getResources(), R.drawable.ic_copy_slice), v -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                    .insert(new StatisticsClickInfo("TF_BP_APP_C_086", 7, "3",
                            book.getBookId()));
            ClipboardManager clipboardManager = (ClipboardManager) ((EditView)view).getActivity2().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(book.getShareUrl(1));
            ToastUtil.showToast("复制成功");
        }) : null);
    }

    /**
     * Uploads the photos and adds them to the current book.
     * @param photoModels photos to upload
     * @param onSuccess  success callback
     * @param onError  error callback
     */
    @Override
    public void uploadPhotos(List<PhotoModel> photoModels, Action1<GeneralBookObj> onSuccess, Action1<Throwable> onError) {
        // Stops with a toast when no book is loaded, because the request below needs the book's
        // ids.
        if (generalBook == null) {
            ToastUtil.showToast("数据错误");
            return;
        }
        if (photoModels == null || photoModels.size() == 0) {
            ToastUtil.showToast("请选择图片");
            return;
        }
        ((EditView) view).toggleMode();
        Subscription request2 = uploadPhotos(photoModels)
                .map(photoModel -> {
                    cloudPhotos.add(CloudPhotoModel.createFromPhotoModel(photoModel));
                    float progress = this.resources.size() / (photoModels.size() * 1.0f);
                    LogUtils2.logDebug(tag,"progress : " + progress);
                    EventBus.getDefault().post(new PhotoPageItem(progress, photoModel));
                    return photoModel;
                })
                .toList()
                .observeOn(Schedulers.io())
                .flatMap(photoModels1 -> {
                    String photoJson = com.alibaba.fastjson.JSON.toJSONString(this.cloudPhotos);
                    return ((AlbumBookModel) model).addPhotoInfo(String.valueOf(generalBook.getId()), photoJson, String.valueOf(generalBook.getBookId()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // Success hands back generalBook unchanged; the response itself is not read.
                    onSuccess.call(generalBook);
                    LogUtils2.logDebug(tag,"upload success......");
                }, throwable -> {
                    EventBus.getDefault().post(new AlbumPageStub());
                    onError.call(throwable);
                });
        view.addSubscription(request2);
    }

    @Override
    public void loadPhotoBooks(Action1<PhotoBookResponse> onSuccess, Action1<Throwable> onError) {

    }

    @Override
    public void applyChanges(List<TFOChangeElementInfoObj> elements) {
        ((AlbumBookModel)model).updateAlbumInfo(""+generalBook.getBookId(),elements).compose(SchedulerTransformers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                showProgress();
            }
        }).doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    @Override
    public void createBook(TFOBookModel tfoBookModel, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {

        // Without a given model, this fetches one by generalBook's book id and current theme id
        // and stores it in tfoBook. It then updates the remote book with that model and
        // generalBook's book type. A failure to read the theme is only logged, and onError is not
        // called.
        if (tfoBookModel == null) {
            Subscription request2;
            try {
                 request2 = ((AlbumBookModel) model).get(this.generalBook.getBookId(), getThemeId())
                        .observeOn(Schedulers.io())
                        .flatMap(bookModelResponse -> {
                            this.tfoBook = bookModelResponse.getData();
                            return ((AlbumBookModel) model).updateRemoteBook(generalBook,tfoBook, generalBook.getBookType());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onSuccess, onError);
                view.addSubscription(request2);
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }else {
            // A given model is stored and sent directly.
            this.tfoBook = tfoBookModel;
            view.addSubscription(((AlbumBookModel) model).updateRemoteBook(generalBook, this.tfoBook, generalBook.getBookType()).compose(SchedulerTransformers.io()).subscribe(onSuccess, onError));
        }
    }

    @Override
    public void loadGeneralBook(String id, int position,Action1<GeneralBookObj> onSuccess, Action1<Throwable> onError) {
        // Stores the fetched book, then reads themeId and islock. A missing themeId or islock
        // skips updating lockState and switching the page, but onSuccess still runs with the book.
        Subscription request2=((AlbumBookModel) model).getRemoteBook(id, position)
                .compose(SchedulerTransformers.io())
                .subscribe(generalBookObjResponse -> {
                    generalBook = generalBookObjResponse.getData();
                    try {
                        JSONObject jsonObjectWrapper = new JSONObject(generalBook.getExtra());
                        jsonObjectWrapper.getInt("themeId");
                        lockState = jsonObjectWrapper.getInt("islock");
                        ((EditView) view).switchPage(lockState);
                    } catch (JSONException e) {
                        Observable.error(e);
                    }
                    onSuccess.call(generalBook);
                }, onError);
        view.addSubscription(request2);
    }


    @Override
    public void saveBookType(TFOBookType book,Action1<BaseResponse> onSuccess) {
        // Ignores null, and ignores a theme equal to the current one with a toast. It also stops
        // silently when the current theme cannot be read. The new theme id goes only into
        // extraJsonDraft, so generalBook keeps its old extra. The request carries the gallery id,
        // book id and new theme id; the dialog hides on completion, or on error together with a
        // toast.
        if (book == null) {
            return;
        }
        try {

            if(book.getBookType() == getThemeId()){
                ToastUtil.showToast("更换主题与当前主题相同 ");
                return;
            }
        } catch (Exception e1) {
            LogUtils2.logDebugWithTrace(tag, "error", e1);
            return;
        }
        try {
            extraJsonDraft = new JSONObject(generalBook.getExtra());
            if (extraJsonDraft.has("binding")) {
                extraJsonDraft.getInt("binding");
            }
            extraJsonDraft.put("themeId", book.getBookType());
        } catch (JSONException e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
            return;
        }

        Subscription request2 = ((AlbumBookModel) model).changeBookTheme(String.valueOf(this.generalBook.getId()), String.valueOf(this.generalBook.getBookId()), String.valueOf(book.getBookType()))
                .doOnSubscribe(this::showProgress) //开始等待
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::hideProgress) // 结束等待
                .subscribe(onSuccess, throwable -> {
                    hideProgress();
                    ToastUtil.showToast("保存失败");
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
        view.addSubscription(request2);
    }

    @Override
    public void updatePageCount(String id, int themeId, int position) {
        // Fetches the book and stores it, then takes the category from extra. One is added when
        // position is 2, so category 4 becomes 5. Book types are then listed for that category
        // with themeId as the second argument.
        Subscription request2=((AlbumBookModel) model).getRemoteBook(id, position)
                .subscribeOn(Schedulers.io())
                .compose(SchedulerTransformers.io())
                .flatMap(generalBookObjResponse -> {
                    generalBook = generalBookObjResponse.getData();
                    try {
                        int category = getCategory(generalBook);
                        if (position == 2) {
                            category++;
                        }
                        return ((AlbumBookModel) model).bookTypeList(category, themeId)
                                .compose(SchedulerTransformers.io());
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .flatMap(bookTypeListResponse -> {
                    return Observable.from(bookTypeListResponse.getData());
                })
                .flatMap(bookType -> {
                    try {
                        List<TFOSizeObj> sizeList = bookType.getPrintInfo().getSize();
                        TFOSizeObj size = sizeList.get(0);
                        if (bookType.getBookType() == getThemeId()) {
                            squareTheme = (size.getHeight() == size.getWidth());
                        }
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                    return Observable.just(bookType);
                })
                .toList()
                .flatMap(Observable::from)
                .filter(bookType -> {
                    try {
                        List<TFOSizeObj> sizeList = bookType.getPrintInfo().getSize();
                        TFOSizeObj t = sizeList.get(0);
                        if ((t.getHeight() == t.getWidth()) == squareTheme) {
                            return true;
                        }
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                    return false;
                })
                .sorted((t1, t2) -> {
                    try {
                        if (t1.getBookType() == getThemeId()) {
                            return -1;
                        }
                    } catch (Exception e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                    return 1;
                })
                .toList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(booktypes -> {
                    // Only the size-change activity is updated. The last index that matches the
                    // current theme moves to index 0, or index 0 stays when none matches. Any
                    // exception in this block is logged through Timber.
                    if (((EditView) view).getActivity2() instanceof AlbumBookChangeSizeActivity) {
                        AlbumBookChangeSizeActivity bookChangeSizeActivity = (AlbumBookChangeSizeActivity) ((EditView) view).getActivity2();
                        try {
                            JSONObject wrapper = new JSONObject(generalBook.getExtra());
                            wrapper.getInt("themeId");
                            int bookTypeP = 0;
                            for (int i = 0; i < booktypes.size(); i++) {
                                TFOBookType bookType = booktypes.get(i);
                                if (bookType.getBookType() == getThemeId()) {//将themeId的排在第一位
                                    bookTypeP = i;
                                }
                            }
                            TFOBookType tfoBookType1=booktypes.remove(bookTypeP);
                            booktypes.add(0,tfoBookType1);
                            bookChangeSizeActivity.showBookTypes(booktypes, 0);
                        } catch (Exception e) {
                            timber.log.Timber.e(e);
                        }
                    }

                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
        view.addSubscription(request2);
    }

    @Override
    public void addTag(String size, String paper, Tag tag, int themeId) {
        // Needs loadBookDetail to have filled the maps: size must be a size name and paper a
        // binding name. It searches all bindings of all book types for the first whose first size
        // is named size and whose own name is paper. When none matches, first() fails and the
        // error handler logs it.
        if (!sizeMap.containsKey(size) || !bindMap.containsKey(paper)) {
            ToastUtil.showToast("数据错误");
            return;
        }

        Subscription request2 = Observable.from(bookTypes)
                .doOnSubscribe(this::showProgress)
                .observeOn(Schedulers.computation())
                .flatMap(t -> Observable.from(t.getPrintInfo().getBind()))
                .filter(bindObj -> {
                    if (!size.equals(bindObj.getSize().get(0).getName()) || !paper.equals(bindObj.getName())) {
                        return false;
                    }
                    return true;
                })
                .first()
                .flatMap(t -> {
                    // Rewrites extra. binding is set only when the binding's name is "软面平装".
                    // category comes from the tag and book_size from the binding's first size.
                    // paper defaults to 224 unless a paper named "157g铜版纸" is listed, in which
                    // case the last such paper's id wins. The result is written back into
                    // generalBook.
                    try{
                    JSONObject jsonObjectWrapper = new JSONObject(generalBook.getExtra());
                    if (TextUtils.equals("软面平装", t.getName())) {
                        jsonObjectWrapper.put("binding", t.getId());
                    }
                    jsonObjectWrapper.put("category", tag.getType());
                    jsonObjectWrapper.put("themeId", themeId);
                    jsonObjectWrapper.put("book_size", t.getSize().get(0).getId());
                    int paperThickness = 224;
                    for (TFOPagerObj pager : t.getPaper()) {
                        if (TextUtils.equals("157g铜版纸", pager.getName())) {
                            paperThickness = pager.getId();
                        }
                    }
                    jsonObjectWrapper.put("paper", paperThickness);
                    generalBook.setExtra(jsonObjectWrapper.toString());
                     }catch (JSONException e){
                        Observable.error(e);
                    }
                    // Rereads extra for the request. From the first missing key on, the values
                    // stay -1, in the order islock, category, themeId, book_size, paper, binding.
                    // themeId is only checked; the argument is what gets sent. size_category is 0
                    // here and 1 in updateTag.
                    String galleryId = "";
                    int category = -1;
                    int bookSize = -1;
                    int paperId = -1;
                    int islock = -1;
                    int binding = -1;
                    int size_category = -1;

                    try {
                        JSONObject jsonObjectWrapper = new JSONObject(generalBook.getExtra());
                        galleryId = String.valueOf(generalBook.getId());
                        islock=jsonObjectWrapper.getInt("islock");
                        category=jsonObjectWrapper.getInt("category");
                        jsonObjectWrapper.getInt("themeId");
                        bookSize = jsonObjectWrapper.getInt("book_size");
                        paperId = jsonObjectWrapper.getInt("paper");
                        binding=jsonObjectWrapper.getInt("binding");
                        size_category=0;
                    } catch (JSONException e) {
                        Observable.error(e);
                    }
                    return ((AlbumBookModel) model).changeOrNewBook(galleryId, islock, category, themeId, bookSize, paperId,binding,size_category);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::hideProgress)
                .subscribe(bookModelResponse -> {
                    generalBook = bookModelResponse.getData();
                    if (view instanceof AlbumBookPreviewActivity) {
                        AlbumBookPreviewActivity.startWithTypeDebug((AlbumBookPreviewActivity) ((EditView)view).getActivity2() ,generalBook.getBookId(),generalBook.getBookType());

                    }
                    ((EditView)view).getActivity2().finish();
                    ToastUtil.showToast("覆盖版式成功");
                }, throwable -> {
                    hideProgress();
                    // The tag parameter hides the logging tag field here, so this call names
                    // this.tag.
                    LogUtils2.logErrorWithTrace(this.tag, "error", throwable);
                });
        view.addSubscription(request2);
    }

    @Override
    public void updateTag(String size, String paper, Tag tag, boolean hasChanges, int themeId, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
         // Uses the same search and extra rewrite as addTag, with these differences: no progress
         // dialog, the edits are also kept in extraJsonDraft, size_category 1 is sent, and the
         // results go to the callbacks. A JSON error in the rewrite goes to onError, and themeId
         // is not read again before sending.
         if (!sizeMap.containsKey(size) || !bindMap.containsKey(paper)) {
            ToastUtil.showToast("数据错误");
            return;
        }

        Subscription request2 = Observable.from(bookTypes)
                .observeOn(Schedulers.computation())
                .flatMap(t -> Observable.from(t.getPrintInfo().getBind()))
                .filter(bindObj -> {
                    if (!size.equals(bindObj.getSize().get(0).getName()) || !paper.equals(bindObj.getName())) {
                        return false;
                    }
                    return true;
                })
                .first()
                .flatMap(t -> {
                    try{

                    extraJsonDraft = new JSONObject(generalBook.getExtra());
                    if (TextUtils.equals("软面平装", t.getName())) {
                        extraJsonDraft.put("binding", t.getId());
                    }
                    extraJsonDraft.put("category", tag.getType());
                    extraJsonDraft.put("themeId", themeId);
                    extraJsonDraft.put("book_size", t.getSize().get(0).getId());
                    int paperThickness = 224;
                    for (TFOPagerObj pager : t.getPaper()) {
                        if (TextUtils.equals("157g铜版纸", pager.getName())) {
                            paperThickness = pager.getId();
                        }
                    }
                    extraJsonDraft.put("paper", paperThickness);
                    generalBook.setExtra(extraJsonDraft.toString());
                    String galleryId = "";
                    int category = -1;
                    int bookSize = -1;
                    int paperId = -1;
                    int islock = -1;
                    int binding = -1;
                    int size_category = -1;

                    // As in addTag, a missing key leaves it and every later value at -1.
                    try {
                        JSONObject jsonObjectWrapper = new JSONObject(generalBook.getExtra());
                        galleryId = String.valueOf(generalBook.getId());
                        islock=jsonObjectWrapper.getInt("islock");
                        category=jsonObjectWrapper.getInt("category");
                        bookSize = jsonObjectWrapper.getInt("book_size");
                        paperId = jsonObjectWrapper.getInt("paper");
                        binding=jsonObjectWrapper.getInt("binding");
                        size_category=1;
                    } catch (JSONException e) {
                        Observable.error(e);
                    }
                    return ((AlbumBookModel) model).changeOrNewBook(galleryId, islock, category, themeId, bookSize, paperId,binding,size_category);
                }catch (JSONException e){
                    return Observable.error(e);
                }})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,onError);
        view.addSubscription(request2);
    }

    @Override
    public void updateBookStatus(int position,int nowFab2) {
        // Refreshes tagId and bookTypes through fetchBookType with a callback that ignores the
        // match.
        fetchBookType(position, nowFab2,tfoBookType -> {
        });
    }

    /**
     * 是否可编辑
     * @return
     */
    @Override
    public boolean isEditable() {
        return true;
    }

    /**
     * Applies islock = position on the io scheduler and sends it; success goes to onSuccess, and
     * failure shows a toast and logs.
     */
    private void changeRight2(int position, Action1<BaseResponse> onSuccess) {
        Subscription subscription= Observable.just(generalBook.getExtra())
                .observeOn(Schedulers.io())
                .flatMap(extra -> apply(extra, position))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, throwable -> {
                    ToastUtil.showToast("更新权限失败");
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });

        view.addSubscription(subscription);
    }

    /**
     * Writes islock into generalBook's extra before sending, so the local copy keeps the new value
     * even when the request fails. A parse error becomes an error item.
     */
    private Observable<BaseResponse> apply(String extra, int position) {
        try{
            JSONObject wrapper = new JSONObject(extra);
            wrapper.put("islock",position);
            generalBook.setExtra(wrapper.toString());
            return ((AlbumBookModel) model).changeRight(generalBook,"");
        }catch (JSONException e){
            return Observable.error(e);
        }
    }

    /**
     * Reads category from a book's extra. It throws for a null book or an empty extra, and throws
     * JSONException when category is missing.
     */
    private int getCategory(GeneralBookObj book) throws Exception {
        if (book == null || TextUtils.isEmpty(book.getExtra())) {
            throw new Exception("数据错误");
        }
        JSONObject wrapper = new JSONObject(book.getExtra());
        return wrapper.getInt("category");
    }
}
