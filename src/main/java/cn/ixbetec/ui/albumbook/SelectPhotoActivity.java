/*
 * Lets the user pick local photos grouped by capture date, and either returns them to the caller
 * or turns them straight into a book preview. onCreate checks storage permission. Then reqData and
 * loadBuckets query the photo model on an io thread and hand the grouped results to
 * showPhotoGroups and the album list on the main thread. scheduleReload repeats those queries
 * while the picture-info service saves. The adapter holds the current selection, and the
 * PhotoSelection singleton shares it with the viewer screen. clickDone either returns the
 * selection or runs createBookFromPhotos, transGroups and groupToImgObjs to build a preview that
 * is stored in PublishSession.
 */
package cn.ixbetec.ui.albumbook;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.PhotoDataSource;
import cn.ixbetec.event.IntValueHolder;
import cn.ixbetec.bus.event.ReloadPhotosEvent;
import cn.ixbetec.bus.event.PhotoSyncEvent;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.AlbumBookModel;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.FileUtils;
import cn.ixbetec.ui.activities.PhotoViewerActivity;
import cn.ixbetec.ui.albumbook.adapters.SelectPhotosAdapter;
import cn.ixbetec.ui.albumbook.photo.PhotoHelper;
import cn.ixbetec.ui.albumbook.photo.PhotoSelection;
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.albumbook.models.MediaStoreBucket;
import cn.ixbetec.ui.albumbook.service.CompressPicService;
import cn.ixbetec.ui.albumbook.service.SavePicInfoService;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.observables.GroupedObservable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SelectPhotoActivity extends BasePresenterAppCompatActivity implements ScrollListener, MediaScannerConnection.OnScanCompletedListener {
    /**
     * True while the album category fragment is visible; clickCategory flips it, and the scroll
     * and album-select handlers read it to close the panel.
     */
    boolean categoryShown = false;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rv_content)
    protected RecyclerView rvContent;
    @BindView(R.id.srl_refresh_layout)
    protected SwipeRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_category)
    protected TextView tvCategory;
    @BindView(R.id.tv_sel_count)
    protected TextView tvSelCount;
    @BindView(R.id.textView)
    protected TextView tvSuggest;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * Created lazily on the first clickCategory and afterwards only hidden and shown.
     */
    PhotoCategoryFragment categoryFragment;
    /**
     * Created in onCreate once storage permission is granted; clickDone does nothing while it is
     * null, and reqData dismisses it when a load ends.
     */
    protected TFProgressDialog progressDialog;
    /**
     * Album list for the category panel; after loadBuckets completes, index 0 is the synthetic
     * all-albums entry.
     */
    protected List<MediaStoreBucket> buckets = new ArrayList<>();
    protected SelectPhotosAdapter adapter;
    /**
     * Null until an album is picked; picking the all-albums entry sets it to an empty string.
     */
    protected String selectedBucketId = null;
    /**
     * Selection limit from the max_count extra; Integer.MAX_VALUE means no limit and hides the
     * limit in the count label.
     */
    protected int maxCount = Integer.MAX_VALUE;
    private View headerView;
    /**
     * Read from the bookTag extra in clickDone; -1 means plain selection, while
     * createBookFromPhotos groups by date for 1 and by city for 2.
     */
    protected int bookTag;
    /**
     * Reference time from the start_time extra, passed to PhotoHelper.getDateGroup when grouping
     * by date.
     */
    protected long startTime = 0;
    /**
     * Target file of the pending camera capture; it survives recreation through
     * onSaveInstanceState so the result handler can scan or delete it.
     */
    private File cameraFile;
    /**
     * Set when a capture returns RESULT_OK.
     */
    public boolean photoCaptured;

    private PhotoDataSource bookModel = new AlbumBookModel();

    /**
     * Starts the picture-info service and then polls. The one-second delayed emission is repeated
     * for ten runs in total, so photos and albums are reloaded about once a second for ten
     * seconds. Errors are only logged.
     */
    private void scheduleReload() {

        SavePicInfoService.startSavePicInfo(IxbeTecApp.getInstance());

        // reload photos and albums while the picture info is being saved
        addSubscription(Observable.just("")
                        .delay(1, TimeUnit.SECONDS)
                        .repeat(10)
                        .subscribe(s -> {
                            reqData();
                            loadBuckets();
                        }, e -> {
                            Log.e(tag, "load data error");
                        })
        );
    }

    private void initHeaderView() {

        // Collapsing the app bar by more than 5 pixels closes an open category panel by toggling
        // it through clickCategory.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > 5) {
                if (categoryShown) {
                    clickCategory(tvCategory);
                }
            }
        });

        // Inflated without a parent and attached as the adapter header the first time
        // showPhotoGroups creates the adapter, so this must run before the first load.
        headerView = getLayoutInflater().inflate(R.layout.header_photo_selection, null);
    }

    /**
     * Loads one album. A model is kept only if its path ends in one of six extension spellings
     * (png, jpg or jpeg, all lower or all upper case, so a mixed-case "Jpg" is dropped) and its
     * file size text is non-empty. Each kept model becomes a group of all photos of that album on
     * the model's date. Errors are ignored, which leaves the previous list on screen.
     */
    private void loadBucketPhotos(String bucketId) {
        addSubscription(Observable.just(bucketId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(bucketId1 -> bookModel.getAllDateString(bucketId1))
                        .filter(model -> (model.getLocalPath().endsWith("png") || model.getLocalPath().endsWith("jpg") || model.getLocalPath().endsWith("jpeg") || model.getLocalPath().endsWith("PNG") || model.getLocalPath().endsWith("JPG") || model.getLocalPath().endsWith("JPEG")) && !TextUtils.isEmpty(FileUtils.getFileSizeText(model.getLocalPath())))
                        .map(model -> new PhotoGroupItem(DateFormatter.format("yyyy.MM.dd", model.getDateTaken()), bookModel.getAllFrom(bucketId, model.getStringDate())))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showPhotoGroups, error -> {

                        })
        );
    }


    private void updateSelectCount(int selectedCount) {
        // The limit is appended only for a positive, finite maxCount. For example, a count of 3
        // with maxCount 9 shows both numbers, while maxCount Integer.MAX_VALUE shows just 3.
        tvSelCount.setText(Html.fromHtml("已选" + selectedCount + (maxCount > 0 && maxCount != Integer.MAX_VALUE ? "/可选" + maxCount : "")));
    }

    /**
     * Maps each album from the model into a MediaStoreBucket with its photo count on an io thread,
     * then rebuilds buckets on the main thread. The list is cleared and refilled in place rather
     * than replaced. An error leaves the old list untouched.
     */
    protected void loadBuckets() {
        addSubscription(bookModel.getAllBuckets()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(model -> {
                            MediaStoreBucket bucket = new MediaStoreBucket(model.getBucketId(), model.getBucketDisplayName(), model.getUri());
                            bucket.setTotalCount((int) bookModel.getCountFrom(model.getBucketId()));
                            return bucket;
                        })
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(loaded -> {
                            buckets.clear();
                            // Synthetic all-albums entry with an empty id; the loop below fills in
                            // its cover and its total from the real albums.
                            buckets.add(0, new MediaStoreBucket("", "全部相册", null));
                            for (MediaStoreBucket bucket : loaded) {
                                buckets.add(bucket);

                                // the first entry sums up all albums
                                if (buckets.get(0).getPhotoUri() == null) {
                                    // The cover comes from the first album with a non-null photo
                                    // uri; later albums leave it unchanged.
                                    buckets.get(0).setPhotoUri(bucket.getPhotoUri());
                                }

                                // Running total: albums with 4 and 6 photos give the first entry a
                                // total of 10.
                                buckets.get(0).setTotalCount(buckets.get(0).getTotalCount() + bucket.getTotalCount());
                            }
                        }, error -> {

                        })
        );
    }

    public void clickAlbumSelect(View view) {
        // The row's index into buckets is read from the view tag.
        int position = (int) view.getTag(R.string.tag_index);

        selectedBucketId = buckets.get(position).getId();
        // The all-albums entry has an empty id rather than null, so it passes this check and loads
        // with an empty album id.
        if (selectedBucketId != null) {
            loadBucketPhotos(selectedBucketId);

            tvCategory.setText(buckets.get(position).getName());
            // Requires categoryFragment to exist, that is, clickCategory must have run at least
            // once.
            categoryFragment.clickAlbumSelect(view);
            if (categoryShown) {
                clickCategory(tvCategory);
            }
        }

    }

    public void clickScan(View view) {

    }

    /**
     * Toggles the category panel with a fade. The fragment is built once, from the buckets and
     * selection current at the first open, and is only hidden and shown after that.
     */
    public void clickCategory(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (categoryShown) {
            transaction.hide(categoryFragment);
            categoryShown = false;
        } else {
            if (categoryFragment == null) {
                categoryFragment = PhotoCategoryFragment.newInstance(buckets, selectedBucketId);
                transaction.add(R.id.fl_container, categoryFragment);
            } else {
                transaction.show(categoryFragment);
            }
            categoryShown = true;
        }

        transaction.commit();
    }

    public void clickCamera(View view) {
        // No capture starts once the selection has reached maxCount.
        if (adapter.getSelectedPhotos().size() >= maxCount) return;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission, a rationale dialog comes first. Confirming it triggers
            // the runtime request, and on grant the permission is requested once more before
            // continuing like the branch below.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("拾忆相册需要赋予相机的权限，才能正常拍摄图片哦。")
                    .setPositiveButton("确定", (dialog, which) -> new RxPermissions(this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    new RxPermissions(this).request(Manifest.permission.CAMERA)
                                            .filter(isGranted -> isGranted)
                                            .observeOn(Schedulers.io())
                                            .map(aBoolean -> CacheFileUtil.createImageFile())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(file -> {
                                                cameraFile = file;
                                                Uri photoURI = FileProvider.getUriForFile(this, "cn.ixbetec.fileProvider", file);
                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                startActivityForResult(intent, 202);
                                            });
                                } else {
                                    ToastUtls.showToast(this, "权限被拒绝");
                                }
                            }))
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .create();
            alertDialog.show();

        } else {

            // The image file is created on an io thread. Back on the main thread it is recorded in
            // cameraFile and exposed through the FileProvider authority as the camera's output
            // uri. Request code 202 routes the result to onActivityResult.
            new RxPermissions(this).request(Manifest.permission.CAMERA)
                    .filter(isGranted -> isGranted)
                    .observeOn(Schedulers.io())
                    .map(aBoolean -> CacheFileUtil.createImageFile())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        cameraFile = file;
                        Uri photoURI = FileProvider.getUriForFile(this, "cn.ixbetec.fileProvider", file);

                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(intent, 202);
                    });

        }
    }

    public void clickDone(View view) {
        // Ignores taps before loading has created the dialog and while it is showing, such as
        // during a load or a book build.
        if (progressDialog == null || progressDialog.isVisible()) return;

        bookTag = getIntent().getIntExtra("bookTag", -1);

        // Book mode needs both a tag and at least one selected photo. Otherwise the selection,
        // possibly empty, is returned under result_select_image_list and the screen closes.
        if (bookTag != -1 && adapter.getSelectedPhotos() != null && adapter.getSelectedPhotos().size() > 0) {
            createBookFromPhotos(adapter.getSelectedPhotos(), bookTag);
        } else {
            Intent intent = new Intent();
            // The cast requires the adapter's list to be an ArrayList; any other List type throws
            // ClassCastException here.
            intent.putParcelableArrayListExtra("result_select_image_list", (ArrayList<? extends Parcelable>) adapter.getSelectedPhotos());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Flattens every date group into one list and shares it, together with the current selection,
     * through the PhotoSelection singleton. It then opens the viewer at the tapped photo's index
     * with request code 102; a model not in the list gives index -1.
     */
    public void clickPhotoView(View view) {
        PhotoModel photoModel = (PhotoModel) view.getTag(R.string.tag_obj);
        List<PhotoModel> photos = new ArrayList<>(10);
        for (PhotoGroupItem item : adapter.getData()) {
            photos.addAll(item.getImgList());
        }
        PhotoSelection.getInstance()
                .setPhotos(photos);
        PhotoSelection.getInstance()
                .setChosen(adapter.getSelectedPhotos());
        PhotoViewerActivity.open4result(this, photos.indexOf(photoModel), maxCount, 102);
    }

    /**
     * The first call creates the adapter with maxCount and attaches the header from
     * initHeaderView; later calls only swap the data on the existing adapter.
     */
    protected void showPhotoGroups(List<PhotoGroupItem> adapterPhotos) {
        if (adapter == null) {
            adapter = new SelectPhotosAdapter(this, adapterPhotos, maxCount);
            rvContent.setAdapter(adapter);
            adapter.addHeaderView(headerView);
        } else {
            adapter.setListData(adapterPhotos);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 202:
                // A successful capture goes to the media scanner, whose completion calls
                // onScanCompleted; a cancelled or failed capture deletes the file created for it.
                if (resultCode == RESULT_OK) {
                    photoCaptured = true;

                    ImageUtils.scanMediaFile(this, cameraFile, this);
                } else if (cameraFile != null) {
                    cameraFile.delete();
                }
                break;


            case 102:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<PhotoModel> selectList = new ArrayList<>();
                        // The viewer returns ids only. They are matched against the currently
                        // loaded photos, so ids outside the shown album are dropped and the new
                        // selection follows display order rather than the returned order.
                        List<String> selectPhotoIds = data.getStringArrayListExtra("result_select_image_id_list");
                        List<PhotoModel> photos = new ArrayList<>(10);
                        for (PhotoGroupItem item : adapter.getData()) {
                            photos.addAll(item.getImgList());
                        }
                        for (PhotoModel model : photos) {
                            if (selectPhotoIds.contains(model.getPhotoId())) {
                                selectList.add(model);
                            }
                        }
                        showSelectedPhotos(selectList);
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);

        // Without extras, these defaults mean no limit and a reference time of 0.
        maxCount = getIntent().getIntExtra("max_count", Integer.MAX_VALUE);
        startTime = getIntent().getLongExtra("start_time", 0);
        // Restores the capture target if the activity was recreated while the camera app was in
        // front.
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
        }

        setupToolbar(toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        srlRefreshLayout.setEnabled(false);

        // Loading is gated on storage permission. When it is missing, the dialog must be confirmed
        // and the request granted before the same setup as the else branch runs; declining leaves
        // the screen empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("拾忆相册需要赋予读取的权限，才能正常选择图片哦。")
                    .setPositiveButton("确定", (dialog, which) -> new RxPermissions(this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    startService(new Intent(IxbeTecApp.getInstance(), CompressPicService.class));

                                    initHeaderView();
                                    updateSelectCount(0);
                                    progressDialog = TFProgressDialog.newInstance("正在加载...");
                                    progressDialog.show(getSupportFragmentManager(), "");

                                    // Pictures saved before show at once; otherwise a reload
                                    // is scheduled while they are saved.
                                    if (SavePicInfoService.isSaved) {
                                        SavePicInfoService.startSavePicInfo(IxbeTecApp.getInstance());
                                        reqData();
                                    } else {
                                        scheduleReload();
                                    }
                                } else {
                                    ToastUtls.showToast(this, "权限被拒绝");
                                }
                            }))
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .create();
            alertDialog.show();
        } else {
            startService(new Intent(IxbeTecApp.getInstance(), CompressPicService.class));

            initHeaderView();
            updateSelectCount(0);
            progressDialog = TFProgressDialog.newInstance("正在加载...");
            progressDialog.show(getSupportFragmentManager(), "");


            if (SavePicInfoService.isSaved) {
                SavePicInfoService.startSavePicInfo(IxbeTecApp.getInstance());
                reqData();
            } else {
                scheduleReload();
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target across recreation; onCreate reads it back.
        outState.putSerializable("camera_file", cameraFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so the singleton does not keep this screen's photos after it
        // closes.
        PhotoSelection.getInstance().clear();
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * 图片选择状态
     */
    @Subscribe
    public void onEvent(IntValueHolder event) {
        // Keeps the label in step with the count carried by the event.
        updateSelectCount(event.value);
    }

    @Subscribe
    public void onEvent(PhotoSyncEvent event) {

    }

    @Subscribe
    public void onEvent(ReloadPhotosEvent event) {
        // Each event restarts the service and another ten-second polling run.
        scheduleReload();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only a non-empty scanned path shows the loading dialog again and restarts the
        // picture-info service for the new photo.
        if (!TextUtils.isEmpty(path)) {

            if (progressDialog != null) progressDialog.show(getSupportFragmentManager(), "");


            SavePicInfoService.startSavePicInfo(SelectPhotoActivity.this);
        }
    }

    /**
     * Loads the album selected at call time, captured in bucketId so that a later selection change
     * cannot mix albums within one load. Each model passes the same extension and size filter as
     * loadBucketPhotos, and its date string fetches all photos of that date; empty dates are
     * dropped. doOnTerminate dismisses the dialog on both success and error.
     */
    protected void reqData() {
        final String bucketId = selectedBucketId;

        addSubscription(bookModel.getAllDateString(bucketId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .filter(model -> (model.getLocalPath().endsWith("png") || model.getLocalPath().endsWith("jpg") || model.getLocalPath().endsWith("jpeg") || model.getLocalPath().endsWith("PNG") || model.getLocalPath().endsWith("JPG") || model.getLocalPath().endsWith("JPEG")) && !TextUtils.isEmpty(FileUtils.getFileSizeText(model.getLocalPath())))
                        .map(PhotoModel::getStringDate)
                        .map(s -> {
                            // Example: a date string matching three photos yields one group that
                            // holds all three, labelled with the first photo's yyyy.MM.dd date.
                            List<PhotoModel> list = bookModel.getAllFrom(bucketId, s);
                            if (list != null && list.size() > 0) {
                                return new PhotoGroupItem(DateFormatter.format("yyyy.MM.dd", list.get(0).getDateTaken()), list);
                            }
                            return null;
                        })
                        .filter(photoGroupItem -> photoGroupItem != null)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> progressDialog.dismiss())
                        .subscribe(list -> {
                            showPhotoGroups(list);
                            onPhotosReady();
                        }, error -> {

                        })
        );
    }

    /**
     * Empty hook called after each successful reqData display, for subclasses to override.
     */
    protected void onPhotosReady() {

    }

    /**
     * Starts the screen in book mode with the given tag and limit; because it uses startActivity,
     * no result comes back to the caller.
     */
    public static void launchForBook(Activity activity, int bookTag, int maxCount) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("bookTag", bookTag);
        intent.putExtra("max_count", maxCount);
        activity.startActivity(intent);
    }

    protected void showSelectedPhotos(List<PhotoModel> selectList) {
        adapter.setSelectedPhotos(selectList);
        adapter.notifyDataSetChanged();

        updateSelectCount(selectList.size());
    }

    /**
     * Date-based book mode: tag 1 plus the reference time that getDateGroup groups against.
     */
    public static void launchFromTime(Activity activity, long startTime, int maxCount) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("bookTag", 1);
        intent.putExtra("start_time", startTime);
        intent.putExtra("max_count", maxCount);
        activity.startActivity(intent);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Splits the selection into groups keyed by date group for tag 1, by city for tag 2, and by
     * the empty string for any other tag, so an unknown tag yields one group. The dialog is shown
     * on subscribe and created first if absent. Groups are collected in a HashMap by key and
     * handed to transGroups on completion; an error dismisses the dialog and shows a retry toast.
     */
    protected void createBookFromPhotos(List<PhotoModel> selected, int bookTag) {
        final HashMap<String, GroupedObservable<String, PhotoModel>> mapGroups = new HashMap<>();
        addSubscription(Observable.from(selected)
                        .groupBy(photoModel -> {
                            // tag 1 groups by date, tag 2 by city
                            if (bookTag == 1) {
                                return PhotoHelper.getDateGroup(photoModel, startTime);
                            } else if (bookTag == 2) {
                                return photoModel.getCity();
                            }
                            return "";
                        })
                        .doOnSubscribe(() -> {
                            if (progressDialog == null) {
                                progressDialog = TFProgressDialog.newInstance("正在整理照片...");
                            }
                            progressDialog.show(getSupportFragmentManager(), "");
                        })
                        .subscribe(photoModelPhotoGroup -> {
                            mapGroups.put(photoModelPhotoGroup.getKey(), photoModelPhotoGroup);
                        }, error -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
                        }, () -> {
                            // HashMap values have no defined key order, so groups reach the book
                            // unsorted.
                            transGroups(mapGroups.values(), bookTag);
                        })
        );
    }

    /**
     * On an io thread, converts each group in turn into a publish resource named by its key;
     * concatMap keeps the order the groups arrive in. The resulting list is reversed, wrapped in a
     * preview object and stored in the PublishSession singleton before the next screen opens. The
     * dialog is dismissed on both outcomes.
     */
    protected void transGroups(Collection<GroupedObservable<String, PhotoModel>> groups, int bookTag) {
        addSubscription(Observable.from(groups)
                        .concatMap(this::groupToImgObjs)
                        .map(imgObjs -> PhotoHelper.buildPublishResource(imgObjs, imgObjs.get(0).getGroupKey()))
                        .toList()
                        .map(resourceObjList -> {
                            PublishPreviewObj previewObj = new PublishPreviewObj();
                            previewObj.setIsCover(1);
                            previewObj.setPodType(8);
                            previewObj.setTag(bookTag);
                            // Example: groups that arrive as A, B, C appear in the preview as C,
                            // B, A.
                            Collections.reverse(resourceObjList);
                            previewObj.setResourceObjs(resourceObjList);

                            PublishSession.getInstance().setPreviewObj(previewObj);
                            return previewObj;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(obj -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            AlbumBookCreateBookActivity.start(this, true);
                        }, error -> {
                            Log.d(tag, "transGroup: " + error.getMessage());
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
                        })
        );
    }

    /**
     * Turns one group into its list of ImgObj and tags each one with the group key. Photos whose
     * thumbnail file is missing are also pushed to PublishSession.
     */
    private Observable<List<ImgObj>> groupToImgObjs(GroupedObservable<String, PhotoModel> group) {
        return group.map(photoModel -> {
            if (!new File(photoModel.getThumbPath()).exists()) {
                PublishSession.getInstance().pushPhoto(photoModel);
            }
            ImgObj imgObj = photoModel.getImgObj();
            imgObj.setGroupKey(group.getKey());
            return imgObj;
        }).toList();
    }
}
