/*
 * Lets the user pick photos from the device library, grouped by the date they were taken, and
 * hands the picks back to the album flow. onCreate reads the launch extras and asks for storage
 * read permission; startLoading then queries the PhotoDataSource several times for dated photo
 * groups and album buckets and pushes them into SelectingPhotosAdapter. Album filtering goes
 * through PhotoCategoryFragment, and previews go through PreviewPictureActivity with request code
 * 102, whose result comes back in onActivityResult. The finish button either adds the non-shadow
 * picks to an AlbumController album and posts an EventBus event, or builds a default album and
 * opens EditPhotoActivity. showMode, read once from the intent, decides both the header layout and
 * which return path is taken.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event.EmptyHolderO;
import cn.ixbetec.event.IntValueHolder;
import cn.ixbetec.core.events.PhotoDateMapper;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.ui.albumbook.PhotoCategoryFragment;
import cn.ixbetec.ui.albumbook.adapters.SelectingPhotosAdapter;
import cn.ixbetec.ui.albumbook.photo.PhotoSelection;
import cn.ixbetec.ui.albumbook.models.MediaStoreBucket;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.albumbook.service.CompressPicService;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.selectPhoto.EditPhotoActivity;
import cn.ixbetec.ui.selectPhoto.adapter.PopupListAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.IndexHolder;
import cn.ixbetec.ui.selectPhoto.event.PhotoMapHolder;
import cn.ixbetec.ui.views.CustomPopupWindow;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

public class SelectingPhotoActivity extends BasePresenterAppCompatActivity
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * True while the album category fragment is shown; clickCategory flips it, and the app bar
     * listener reads it to close the panel on scroll.
     */
    boolean categoryExpanded = false;
    PhotoCategoryFragment categoryFragment;
    /**
     * Images the caller already has, from the "shadow_image_list" extra. Library photos with the
     * same local path are flagged as shadow, and clickOver leaves them out of the returned picks.
     * A non-null list also switches clickOver to the event-posting path.
     */
    List<PhotoModel> shadowImages;
    /**
     * Created just before loading starts; dismissed when reqData terminates, and again in
     * onDestroy.
     */
    TFProgressDialog progressDialog;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rv_content)
    protected RecyclerView rvContent;

    @BindView(R.id.tv_category)
    TextView mCancle;
    @BindView(R.id.appbar_layout)
    android.support.design.widget.AppBarLayout appBarLayout;
    @BindView(R.id.srl_refresh_layout)
    protected SwipeRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_all_photo)
    protected TextView tvCategory;
    @BindView(R.id.tv_sel_count)
    protected TextView tvSelCount;
    @BindView(R.id.linear_select_photo_group)
    LinearLayout mSelctPhotoGroup;
    @BindView(R.id.tv_select_photo_group)
    TextView mTvSelctPhotoGroup;
    @BindView(R.id.photo_over)
    TextView mPhotoOver;

    protected SelectingPhotosAdapter photosAdapter;
    /**
     * Filled by loadAlbumBuckets and handed to PhotoCategoryFragment when it is first created;
     * clickAlbumSelect indexes into it by the view tag.
     */
    protected List<MediaStoreBucket> albumBuckets = new ArrayList<>();
    /**
     * Null until an album is picked in the category panel; reqData passes it to the data source
     * unchanged.
     */
    protected String selectedAlbumId = null;
    /**
     * Selection limit handed to both the adapter and the preview screen.
     */
    protected int maxCount = 200;
    private SerializeTagWrapper bookTagWrapper;
    private PhotoDataSource albumModel = new AlbumBookModel();
    private int showMode;
    /**
     * Index into AlbumController's albums, used only in mode 3 to fix the target album.
     */
    private int albumIndex;
    private RecyclerView popupRecyclerView;
    private CustomPopupWindow photoGroupPopup;
    boolean photoGroupExpanded = false;
    /**
     * Pixel height of the album popup, computed in prepareAlbumEntries before initPopup builds the
     * window.
     */
    private int popupHeight;
    private List<AlbumController.AlbumEntry> albumEntries = new ArrayList<>();
    /**
     * Album that receives the picks in mode 1; it starts as the controller's current album and is
     * replaced whenever an entry is chosen in the popup.
     */
    private AlbumController.AlbumEntry currentAlbum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecting_photo);
        ButterKnife.bind(this);
        // The compress service is started on every creation, before the permission check, so it
        // runs whether or not access is granted.
        this.startService(new Intent(IxbeTecApp.getInstance(), CompressPicService.class));
        // 0 and 2 show the finish button, 1 shows a switchable album selector, and 3 shows a fixed
        // album title; see setupHeaderByMode and clickOver.
        showMode = getIntent().getIntExtra("extra_show", 0);
        albumIndex = getIntent().getIntExtra("album_index_For_all_album", 0);
        bookTagWrapper = getIntent().getParcelableExtra("bookTag");
        shadowImages = getIntent().getParcelableArrayListExtra("shadow_image_list");

        // Must run after ButterKnife.bind, because it touches the bound header views and in mode 1
        // reads AlbumController state.
        setupHeaderByMode();

        setupToolbar(toolbar);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        srlRefreshLayout.setEnabled(false);

        setupAppBarListener();

        updateSelectCount(0);
        AppLog.logHepDebug("--SelectingPhotoActivity");
        // Without read access a rationale dialog appears first, and loading starts only if the
        // runtime request is granted; cancelling leaves the list empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(SelectingPhotoActivity.this)
                    .setMessage("云图册需要赋予读取的权限，才能正常选择图片哦。")
                    .setPositiveButton("确定", (dialog, which) -> {
                        new RxPermissions(this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        progressDialog = TFProgressDialog.newInstance ("正在加载...");
                                        progressDialog.show(getSupportFragmentManager(),"");
                                        // When isSaved is true only the save service is started
                                        // here; in this branch startLoading runs only when a
                                        // PhotoDateMapper event reaches onEvent.
                                        if (SavePicInfoService.isSaved) {
                                            SavePicInfoService.startSavePicInfo(IxbeTecApp.getInstance());
                                        } else {
                                            startLoading();
                                        }
                                    } else {
                                        ToastUtls.showToast(this,"权限被拒绝");
                                    }
                                });
                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .create().show();
        } else {
            progressDialog = TFProgressDialog.newInstance ("正在加载...");
            progressDialog.show(getSupportFragmentManager(),"");
            if (SavePicInfoService.isSaved) {
                SavePicInfoService.startSavePicInfo (IxbeTecApp.getInstance());
            } else {
                startLoading ();
            }
        }
    }

    @Subscribe
    public void onEvent(EmptyHolderO event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PhotoSelection is a shared singleton filled for the preview screen, so it is emptied
        // here to avoid leaking selections into a later session.
        PhotoSelection.getInstance().clear();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Selection count updates arrive through EventBus as a plain int and go straight to the finish
     * label.
     */
    @Subscribe
    public void onEvent(IntValueHolder int_value) {
        updateSelectCount(int_value.value);
    }

    /**
     * A PhotoDateMapper event restarts the whole load sequence.
     */
    @Subscribe
    public void onEvent(PhotoDateMapper imgScanComp) {
        startLoading();
    }

    /**
     * 更新选择数量
     *
     * @param count
     */
    private void updateSelectCount(int count) {
        // Renders the finish button label with the count in parentheses, e.g. 3 gives a label
        // ending in "(3)".
        tvSelCount.setText(Html.fromHtml("完成(" + count + ")"));
    }


    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A scan reporting an empty path is ignored; otherwise the progress dialog is shown again
        // and the save service restarted.
        if (!TextUtils.isEmpty(path)) {
            if (progressDialog != null) {
                progressDialog.show (getSupportFragmentManager (),"");
            }
            SavePicInfoService.startSavePicInfo (this);
        }
    }

    /**
     * 扫描图片
     */
    private void startLoading() {
        SavePicInfoService.startSavePicInfo(IxbeTecApp.getInstance());
        // Observable.just with delay(1 s) and repeat(10) emits ten times, about one second apart,
        // and each pass reloads both the photo groups and the album buckets from the data source.
        // Photos recorded by the save service in the meantime can therefore appear on later
        // passes.
        addSubscription(Observable.just("")
                .delay(1L, TimeUnit.SECONDS)
                .repeat(10L)
                .subscribe(s -> {
                    reqData();
                    loadAlbumBuckets();
                }, e -> {
                    Log.e(tag, "load data error");
                }));
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Scrolling the app bar more than 5 pixels in either direction while the category
            // panel is open closes it through the same toggle a tap uses.
            if (Math.abs(verticalOffset) > 5 && categoryExpanded) {
                clickCategory(tvCategory);
            }
        });
    }

    /**
     * 初始化图片
     */
    protected void reqData() {
        // The album id is captured once so a selection change during the query does not mix two
        // albums inside one pass.
        final String albumId = selectedAlbumId;
        // Each item emitted by getAllDateString stands for one date. For every date, all photos of
        // that date in the album are fetched, wrapped in a PhotoGroupItem titled with the first
        // photo's date as yyyy.MM.dd, and dates with no photos are dropped before the list is
        // collected. Query errors are swallowed, leaving the list as it was.
        addSubscription(albumModel.getAllDateString(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(PhotoModel::getStringDate)
                .map(dateString -> {
                    List<PhotoModel> listData = albumModel.getAllFrom(albumId, dateString);
                    if (listData != null && listData.size() > 0) {
                        return new PhotoGroupItem(DateFormatter.formatDate("yyyy.MM.dd", listData.get(0).getDateTaken())
                                , listData);
                    } else return null;
                })
                .filter(photoGroupItem -> photoGroupItem != null)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    // Runs on both completion and error, so the loading dialog closes whichever
                    // way the query ends.
                    progressDialog.dismiss();
                })
                .subscribe(photoGroupItems -> {
                            setPhotoGroups(photoGroupItems);
                            onPhotosLoaded();
                        },
                        e -> {
                        }));
    }

    /**
     * Hook for subclasses, called on the main thread after each successful group load; it does
     * nothing here.
     */
    protected void onPhotosLoaded() {
    }


    /**
     * 加载相册
     */
    protected void loadAlbumBuckets() {
        // Each bucket is turned into a MediaStoreBucket with its photo count, which is queried
        // separately per bucket on the io thread.
        addSubscription(albumModel.getAllBuckets()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(bucketItem -> {
                    MediaStoreBucket entry = new MediaStoreBucket(bucketItem.getBucketId()
                            , bucketItem.getBucketDisplayName(), bucketItem.getUri());
                    entry.setTotalCount((int) albumModel.getCountFrom(bucketItem.getBucketId()));
                    return entry;
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries -> {
                            // The list is replaced, not appended to, because startLoading calls
                            // this repeatedly.
                            albumBuckets.clear();
                            for (MediaStoreBucket entry : entries) {
                                albumBuckets.add(entry);
                                // The first bucket takes the first non-null photo URI seen in
                                // order; e.g. URIs [null, a, b] leave bucket 0 showing a.
                                if (albumBuckets.get(0).getPhotoUri() == null) {
                                    albumBuckets.get(0).setPhotoUri(entry.getPhotoUri());
                                }
                                albumBuckets.get(0).setTotalCount(albumBuckets.get(0).getTotalCount());
                            }
                        },
                        e -> {
                        }));
    }


    /**
     * Only mode 1 has a switchable album popup; in other modes the tap does nothing. The arrow
     * icon and photoGroupExpanded are kept in step with the popup state.
     */
    public void onSelectPhotoGroup(View v) {
        if (showMode == 1) {
            if (!photoGroupExpanded) {
                showPopup();
                Drawable im = getResources().getDrawable(R.drawable.ic_photo_book_down);
                im.setBounds(0, 0, im.getMinimumWidth(), im.getMinimumHeight());
                mTvSelctPhotoGroup.setCompoundDrawables(null, null, im, null);
                photoGroupExpanded = true;
            } else {
                dismissPopup ();
                Drawable im = getResources().getDrawable(R.drawable.ic_photo_book_up);
                im.setBounds(0, 0, im.getMinimumWidth(), im.getMinimumHeight());
                mTvSelctPhotoGroup.setCompoundDrawables(null, null, im, null);
                photoGroupExpanded = false;
            }

        }
    }

    /**
     * Dismissing the popup window also fires the dismiss listener set in initPopup, which restores
     * the window dimming and the arrow icon.
     */
    private void dismissPopup () {
        photoGroupPopup.getPopupWindow().dismiss();
    }

    /**
     * The popup is anchored under the group selector, and the activity window is dimmed to 30%
     * alpha until the popup's dismiss listener restores it.
     */
    private void showPopup() {
        photoGroupPopup.getPopupWindow().setAnimationStyle(R.style.animTranslate);
        photoGroupPopup.show(mSelctPhotoGroup, new CustomPopupWindow.PopupOffset(288), 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void clickAlbumSelect(View view) {
        // The bucket index is carried in the tapped view's tag, so it must match a position in
        // albumBuckets.
        int index = (int) view.getTag(R.string.tag_index);
        selectedAlbumId = albumBuckets.get(index).getId();
        if (selectedAlbumId != null) {
            loadPhotosByAlbum(selectedAlbumId);
            tvCategory.setText(albumBuckets.get(index).getName());
            // The fragment is told of the click too, so it can update its own display of the
            // choice.
            categoryFragment.clickAlbumSelect(view);
            // Closes the category panel after a pick, using the same toggle as a header tap.
            if (categoryExpanded) clickCategory(tvCategory);
        }
    }

    /**
     * Loads the groups for one album, like reqData but without dropping dates that have no photos
     * and without touching the progress dialog.
     */
    private void loadPhotosByAlbum(String album) {
        addSubscription(Observable.just(album)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<PhotoModel>>() {
                    @Override
                    public Observable<PhotoModel> call(String s) {
                        return albumModel.getAllDateString(s);
                    }
                })
                .map(pm -> new PhotoGroupItem(
                        DateFormatter.formatDate("yyyy.MM.dd", pm.getDateTaken()),
                        albumModel.getAllFrom(album, pm.getStringDate())))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPhotoGroups, e -> {
                }));
    }


    /**
     * Toggles the category fragment with a fade. The fragment is created and added only on the
     * first open, with the buckets and album id current at that moment; later opens only show and
     * hide the same instance.
     */
    public void clickCategory(View view) {
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        ts.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (categoryExpanded) {
            ts.hide(categoryFragment);
            categoryExpanded = false;
            Drawable im = getResources().getDrawable(R.drawable.ic_arrow_white_down);
            im.setBounds(0, 0, im.getMinimumWidth(), im.getMinimumHeight());
            tvCategory.setCompoundDrawables(null, null, im, null);
        } else {
            if (categoryFragment == null) {
                categoryFragment = PhotoCategoryFragment.newInstance(albumBuckets, selectedAlbumId);
                ts.add(R.id.fl_container, categoryFragment);
            } else {
                ts.show(categoryFragment);
            }
            categoryExpanded = true;
            Drawable im = getResources().getDrawable(R.drawable.ic_arrow_white_up);
            im.setBounds(0, 0, im.getMinimumWidth(), im.getMinimumHeight());
            tvCategory.setCompoundDrawables(null, null, im, null);
        }
        ts.commit();
    }

    /**
     * Walks two levels up from the tapped view, and if that is a CoordinatorLayout, rebinds the
     * refresh layout to its second child and the list to that child's first child, then stops the
     * list's parents from intercepting touches. This depends on the layout's child order.
     */
    public void clickPhotoGroup(View view) {
        ViewParent parent = view.getParent().getParent();
        if (parent instanceof CoordinatorLayout) {
            // 禁止父布局拦截触摸事件
            srlRefreshLayout = (SwipeRefreshLayout) ((CoordinatorLayout) parent).getChildAt(1);
            rvContent = (RecyclerView) srlRefreshLayout.getChildAt(0);
            rvContent.requestDisallowInterceptTouchEvent(true);
        }
    }


    /**
     * Finishes the selection. With shadow images, the non-shadow picks go back to the album flow
     * according to showMode and the screen closes even if nothing new was picked. Without them, at
     * least one pick is required before a default album is built and the editor opened.
     */
    public void clickOver(View view) {
        ViewParent parent = view.getParent().getParent();
        if (parent instanceof CoordinatorLayout) {
            // 禁止父布局拦截触摸事件
            srlRefreshLayout = (SwipeRefreshLayout) ((CoordinatorLayout) parent).getChildAt(1);
            rvContent = (RecyclerView) srlRefreshLayout.getChildAt(0);
            rvContent.requestDisallowInterceptTouchEvent(true);
        }
        AlbumController albumController = AlbumController.getInstance();
        List<PhotoModel> selected = photosAdapter.getSelectedPhotos();
        ArrayList<AlbumController.PhotoEntry> selectPhotoEntries = new ArrayList<>();
        if (shadowImages != null) {
            ArrayList<AlbumController.PackagingPhoto> returnPhotos = new ArrayList();
            HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> returnMap = new HashMap<>();
            // Modes 2 and 3 receive every pick under a single null album key, each wrapped as a
            // PackagingPhoto with 0 as its first argument.
            returnMap.put(null, returnPhotos);
            for (PhotoModel photoModel : selected) {
                // Shadow photos are already held by the caller, so only new picks are returned.
                if (!photoModel.isShadow()) {
                    selectPhotoEntries.add(AlbumController.toPhotoEntry(photoModel));
                    returnPhotos.add(new AlbumController.PackagingPhoto(0, AlbumController.toPhotoEntry(photoModel)));
                }
            }
            // Modes 0 and 1 append to an AlbumController album and post an IndexHolder carrying
            // the mode number; modes 2 and 3 post the map instead; any other mode posts nothing
            // before finishing.
            switch (showMode) {
                case 0:
                    albumController.getCurrentAlbum().getImgs().addAll(selectPhotoEntries);
                    EventBus.getDefault().post(new IndexHolder(0));
                    break;
                case 1:
                    currentAlbum.getImgs().addAll(selectPhotoEntries);
                    EventBus.getDefault().post(new IndexHolder(1));
                    break;
                case 2:
                case 3:
                    EventBus.getDefault().post(new PhotoMapHolder(returnMap));
                    break;
            }

            this.finish();
            return;
        }

        // Reached only when no shadow list was passed in; an empty selection shows a message and
        // keeps the screen open.
        if (selected.size() == 0) {
            showMessage2("请添加图片");
            return;
        }

        for (PhotoModel photoModel : selected) {
            selectPhotoEntries.add(AlbumController.toPhotoEntry(photoModel));
        }
        // Builds the default album from the picks before the editor opens, then this screen
        // finishes.
        albumController.initDefaultAlbum(selectPhotoEntries);
        EditPhotoActivity.start(this, bookTagWrapper);

        this.finish();
    }

    /**
     * Previews the tapped photo among every photo of the groups that contain it, normally its own
     * date group. The list and the current picks are handed over through the PhotoSelection
     * singleton, and the result returns with request code 102.
     */
    public void clickPhotoView(View view) {
        PhotoModel model = (PhotoModel) view.getTag(R.string.tag_obj);
        // 选择图片预览
        List<PhotoModel> list = new ArrayList<>(10);
        for (PhotoGroupItem item : photosAdapter.getData()) {
            if (item.getImgList().contains(model)) {
                list.addAll(item.getImgList());
            }
        }
        PhotoSelection.getInstance().setPhotos(list);
        PhotoSelection.getInstance().setChosen(photosAdapter.getSelectedPhotos());

        // The start index is the tapped photo's position in that list; e.g. tapping the third
        // photo of its day opens the preview at index 2.
        PreviewPictureActivity.open4result(this, list.indexOf(model), maxCount, 102);
    }

    protected void setPhotoGroups(List<PhotoGroupItem> groups) {
        for (PhotoGroupItem item : groups) {
            for (PhotoModel photoModel : item.getImgList()) {
                // Photos are matched to shadow images by local path, so a shadow entry marks every
                // library photo that has the same path.
                if (shadowImages != null)
                    for (PhotoModel shadowImage : shadowImages) {
                        if (TextUtils.equals(shadowImage.getLocalPath(), photoModel.getLocalPath())) {
                            photoModel.setShadow(true);
                        }
                    }
                // With shadow images the counter shows how many were passed in, not how many
                // photos are selected.
                if (shadowImages != null) {
                    updateSelectCount(shadowImages.size());
                }
            }
        }
        // The adapter is created on the first load and reused afterwards, so repeated polling only
        // swaps the data.
        if (photosAdapter == null) {
            photosAdapter = new SelectingPhotosAdapter(this, groups, maxCount);
            rvContent.setAdapter(photosAdapter);
        } else {
            photosAdapter.setListData(groups);
            photosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The counter leaves shadow photos out; e.g. five selected with two of them shadow shows 3.
     */
    protected void refreshSelectedPhotos(List<PhotoModel> photos) {
        photosAdapter.setSelectedPhotos(photos);
        photosAdapter.notifyDataSetChanged();
        int count = photos.size();
        for (PhotoModel photoModel : photos) {
            if (photoModel.isShadow()) {
                count--;
            }
        }
        updateSelectCount(count);

    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the preview started in clickPhotoView are handled; cancelled or empty
        // results leave the selection unchanged.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            List<PhotoModel> selImgs = new ArrayList<>();
            // The preview returns photo ids; they are mapped back onto the models currently in the
            // adapter, so ids missing from the loaded groups are ignored.
            List<String> selectedIds = data.getStringArrayListExtra("result_select_image_id_list");
            List<PhotoModel> allImgs = new ArrayList<>(10);
            for (PhotoGroupItem item : photosAdapter.getData()) {
                allImgs.addAll(item.getImgList());
            }
            for (PhotoModel photoModel : allImgs) {
                if (selectedIds.contains(photoModel.getPhotoId())) {
                    selImgs.add(photoModel);
                }
            }
            refreshSelectedPhotos(selImgs);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupHeaderByMode() {
        // Modes 0 and 2 show the finish button and hide the album selector; mode 1 shows the
        // selector with a popup; mode 3 shows a fixed album title with no arrow.
        switch (showMode) {
            case 0:
            case 2:
                mPhotoOver.setVisibility(View.VISIBLE);
                mSelctPhotoGroup.setVisibility(View.GONE);
                break;
            case 1:
                mPhotoOver.setVisibility(View.GONE);
                mSelctPhotoGroup.setVisibility(View.VISIBLE);
                currentAlbum = AlbumController.getInstance().getCurrentAlbum();
                mTvSelctPhotoGroup.setText(currentAlbum.getTitle());
                prepareAlbumEntries();
                // The popup needs the selector's measured width, so it is built on the first
                // global layout pass; initPopup returns early on later passes.
                mSelctPhotoGroup.getViewTreeObserver().addOnGlobalLayoutListener(this::initPopup);
                break;
            case 3:
                mPhotoOver.setVisibility(View.GONE);
                mSelctPhotoGroup.setVisibility(View.VISIBLE);
                mTvSelctPhotoGroup.setCompoundDrawables(null, null, null, null);
                // In mode 3 the target album is chosen by the index from the intent, which must be
                // valid for AlbumController's album list.
                currentAlbum = AlbumController.getInstance().getAlbums().get(albumIndex);
                mTvSelctPhotoGroup.setText(currentAlbum.getTitle());
                break;
        }
    }

    /**
     * 计算弹框高度并加载相册列表
     */

    private void prepareAlbumEntries() {
        AlbumController albumController = AlbumController.getInstance();
        // Each album row takes 40dp, capped at 160dp; e.g. 3 albums give 120dp and 6 give 160dp,
        // so only four rows fit at once.
        if (albumController.getAlbums().size() > 4) {
            popupHeight = DisplayUtils.dpToPx(getResources(), 160);
        } else {
            popupHeight = DisplayUtils.dpToPx(getResources(), albumController.getAlbums().size() * 40);
        }
        albumEntries.addAll(albumController.getAlbums());

    }

    /**
     * 初始化自定义弹框
     */
    private void initPopup() {
        // The layout listener is never removed and fires on every layout pass, so this guard keeps
        // the popup from being rebuilt.
        if (photoGroupPopup != null) {
            return;
        }
        PopupListAdapter popupAdapter = new PopupListAdapter(albumEntries);
        photoGroupPopup = new CustomPopupWindow(this, R.layout.popup_list, mSelctPhotoGroup.getWidth(), popupHeight) {
            @Override
            protected void initEvent() {
                // Choosing an entry closes the popup and makes that album the target for the picks
                // in clickOver.
                popupAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position1) -> {
                    getPopupWindow().dismiss();
                    mTvSelctPhotoGroup.setText(albumEntries.get(position1).getTitle());
                    currentAlbum = albumEntries.get(position1);
                });
            }

            @Override
            protected void initView() {
                View contentView = getContentView();
                popupRecyclerView = contentView.findViewById(R.id.data_list);
                popupRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(SelectingPhotoActivity.this)
                        .sizeResId(R.dimen.view_space_small1)
                        .colorResId(R.color.bg35)
                        .build());
                popupRecyclerView.setLayoutManager(new LinearLayoutManager(SelectingPhotoActivity.this));
                popupRecyclerView.setAdapter(popupAdapter);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full window alpha, clears the dim flag and resets the arrow icon
                // however the popup is closed, tap-outside included, keeping photoGroupExpanded
                // false afterwards.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    photoGroupExpanded = false;
                    Drawable im = getResources().getDrawable(R.drawable.ic_photo_book_up);
                    im.setBounds(0, 0, im.getMinimumWidth(), im.getMinimumHeight());
                    mTvSelctPhotoGroup.setCompoundDrawables(null, null, im, null);
                    photoGroupExpanded = false;

                });
            }
        };

    }

    /**
     * The view bound from tv_category acts as a cancel button and closes the screen without
     * returning any picks.
     */
    @OnClick(R.id.tv_category)
    public void onViewClicked() {
        this.finish();
    }
}
