/*
 * Lets the user pick photos shown as date groups in a RecyclerView, with an album filter panel, a
 * camera shortcut and a full-screen viewer. Loading starts in onCreate only when
 * SavePicInfoService.isSaved is set; a PhotoChangedEvent or a completed camera scan reloads both
 * the date groups and the bucket list. The adapter holds the selection, and onPhotosSelected
 * replaces it from the viewer result or a PhotosSelectedEvent. clickDone either returns the
 * selection to the caller or, with a bookTag and a non-empty selection, groups the photos by date,
 * saves a PublishPreviewObj and opens AlbumBookCreateBookActivity.
 */
package cn.ixbetec.albumbook;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.activities.PhotoViewerActivity;
import cn.ixbetec.albumbook.adapters.SelectPhotosAdapter;
import cn.ixbetec.albumbook.helpers.BookDataManager;
import cn.ixbetec.albumbook.helpers.PhotoSelectionCache;
import cn.ixbetec.albumbook.helpers.PublishBuilder;
import cn.ixbetec.albumbook.models.MediaStoreBucket;
import cn.ixbetec.albumbook.service.CompressPicService;
import cn.ixbetec.albumbook.service.SavePicInfoService;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.PublishPreviewObj;
import cn.ixbetec.api.models.PublishResourceObj;
import cn.ixbetec.api.models.circle.PhotoGroupItem;
import cn.ixbetec.api.models.db.PhotoModel;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.PhotoChangedEvent;
import cn.ixbetec.events.PhotosSelectedEvent;
import cn.ixbetec.events.PreviewEvent;
import cn.ixbetec.managers.listeners.PhotoSelectionListener;
import cn.ixbetec.utils.ImageUtil;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.c_2;
import rx.e.a_2;
import rx.schedulers.Schedulers;

public class SelectPhotoActivity extends BaseAppCompatActivity implements MediaScannerConnection.OnScanCompletedListener, PhotoSelectionListener {

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.rv_content)
    protected RecyclerView rvContent;
    @Bind(R.id.srl_refresh_layout)
    protected SwipeRefreshLayout srlRefreshLayout;

    @Bind(R.id.tv_category)
    protected TextView tvCategory;

    @Bind(R.id.tv_sel_count)
    protected TextView tvSelCount;

    @Bind(R.id.tv_suggest)
    protected TextView tvSuggest;

    private View headerView;

    /**
     * Output file of the pending camera capture. It is saved in onSaveInstanceState and restored
     * in onCreate, so the handler for request 202 can still scan or delete it after the activity
     * is recreated.
     */
    private File cameraFile;

    /**
     * Created by the first showPhotoGroups call, so it is null until the first group list arrives.
     */
    protected SelectPhotosAdapter adapter;

    /**
     * Created and shown in onCreate for the initial load. It is dismissed by dismissProgress, the
     * PhotoChangedEvent handler, onDestroy and the book-building callbacks; showProgress reuses it
     * if it still exists.
     */
    protected TFProgressDialog progressDialog;
    PhotoCategoryFragment categoryFragment;

    /**
     * 用于区分是制作专属照片书不是倒流照片, 若bookTag==-1, 表示不是制作专属照片书
     */
    protected int bookTag;

    /**
     * Because it is final with a constant initializer, this value can serve as a case label in
     * onActivityResult.
     */
    final int previewRequestCode = 102;

    /**
     * A bookTag other than -1 makes clickDone build a book from a non-empty selection instead of
     * returning that selection.
     */
    public static void startForBookTag(Activity activity, int bookTag) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("bookTag", bookTag);
        activity.startActivity(intent);
    }

    /**
     * 根据选择时间开始选择
     * @param startTime
     */
    public static void startForStartTime(Activity activity, long startTime) {
        // Always passes bookTag 1, so a non-empty selection goes to book building; onCreate reads
        // start_time back into startTime.
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("bookTag", 1);
        intent.putExtra("start_time", startTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);
        startService(new Intent(IxbeTecApp.getInstance(), CompressPicService.class));
        // Without a max_count extra there is no selection limit (Integer.MAX_VALUE). This value
        // must be set before the first load because showPhotoGroups passes it to the adapter when
        // it creates it.
        maxCount = getIntent().getIntExtra("max_count", Integer.MAX_VALUE);
        startTime = getIntent().getLongExtra("start_time", 0);
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        srlRefreshLayout.setEnabled(false);
        initHeader();
        showSelectedCount(0);
        progressDialog = TFProgressDialog.newInstance("正在加载...");
        // The dialog stays up until the date groups load. If photo info is not saved yet, the
        // PhotoChangedEvent handler later dismisses it and runs the same two loads.
        progressDialog.show(getSupportFragmentManager(), "");
        // 照片信息已保存时直接加载
        if (SavePicInfoService.isSaved) {
            loadDateGroups();
            loadBuckets();
        }
    }

    private void initHeader() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // Scrolling the app bar more than 5 px in either direction closes an open album panel.
            // clickCategory toggles, so it is called only while categoryShown is true to make sure
            // it hides.
            if (Math.abs(offset) > 5 && categoryShown) {
                clickCategory(tvCategory);
            }
        });
        // Inflated without a parent; it is attached as the list header when showPhotoGroups first
        // creates the adapter.
        headerView = getLayoutInflater().inflate(R.layout.header_image_button, null);
    }

    /**
     * Tracks whether the album panel is visible; only clickCategory flips it.
     */
    boolean categoryShown = false;

    /**
     * After loadBuckets resets it, entry 0 is a synthetic all-photos bucket with a null id, an
     * empty name and a count summed from the real buckets.
     */
    protected List<MediaStoreBucket> buckets = new ArrayList<>();
    /**
     * Bucket id of the album being shown. Null stands for every album, both in getAllDateString
     * and as the category fragment's initial selection.
     */
    protected String selectedAlbum = null;

    private void loadBuckets() {
        // The clearing lambda puts back the all-photos summary entry at index 0, which addBucket
        // depends on; each bucket found is passed to addBucket.
        addSubscription(PhotoModel.getAllBuckets()
                .b(() -> {
                    buckets.clear();
                    MediaStoreBucket firstItem = new MediaStoreBucket(null, "", 0);
                    buckets.add(firstItem);
                })
                .b(Schedulers.io())
                .a(Schedulers.io())
                .e(bucket -> bucket)
                .a(bucket -> addBucket(bucket), e -> onBucketError(e))
        );
    }

    /**
     * Folds each real bucket into summary entry 0. Its cover becomes the first non-null cover
     * seen, and its count is a running total, so buckets of 10 and 5 photos give entry 0 a count
     * of 15.
     */
    private void addBucket(MediaStoreBucket bucket) {
        buckets.add(bucket);
        if (buckets.get(0).getCoverPath() == null) {
            buckets.get(0).setCoverPath(bucket.getCoverPath());
        }
        buckets.get(0).setCount(buckets.get(0).getCount() + bucket.getCount());
    }

    static void onBucketError(Throwable throwable) {
    }

    private void loadDateGroups() {
        // Uses selectedAlbum, where null means all albums. dateStringOf, buildPhotoGroup and
        // isValidGroup turn the date strings into non-null date groups; the list then goes to
        // dismissProgress and refreshGroups.
        addSubscription(PhotoModel.getAllDateString(selectedAlbum)
                        .b(Schedulers.io())
                        .a(Schedulers.io())
                        .e(SelectPhotoActivity::dateStringOf)
                        .e(SelectPhotoActivity::buildPhotoGroup)
                        .b(SelectPhotoActivity::isValidGroup)
                        .i()
                        .a(rx.a.b.a_2.a())
                        .c(items -> dismissProgress())
                        .a(this::refreshGroups, SelectPhotoActivity::onGroupError)
        );
    }

    private static String dateStringOf(PhotoModel photoModel) {
        return photoModel.getStringDate();
    }

    /**
     * Reloads every photo for one date string and labels the group with the first photo's
     * dateTaken formatted as yyyy.MM.dd. It returns null for a date with no photos so that
     * isValidGroup can drop it.
     */
    private static PhotoGroupItem buildPhotoGroup(String dateStr) {
        List<PhotoModel> photoModels = PhotoModel.getAllFrom(dateStr);
        return photoModels != null && photoModels.size() > 0 ? new PhotoGroupItem(DateFormatter.format("yyyy.MM.dd", photoModels.get(0).getDateTaken()), photoModels) : null;
    }

    private static Boolean isValidGroup(PhotoGroupItem photoGroupItem) {
        return photoGroupItem != null;
    }

    final void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Only this date-group path calls onSelectionReady; album loads through showGroups do not.
     */
    private void refreshGroups(List<PhotoGroupItem> photoGroupItems) {
        showPhotoGroups(photoGroupItems);
        onSelectionReady();
    }

    static void onGroupError(Throwable throwable) {
    }

    /**
     * Loads one bucket's photos through PhotoModel.getAllFromAlbum. The lambda empties the
     * adapter's current groups and notifies it, so the previous album's dates are cleared before
     * showGroups receives the new list.
     */
    private void loadAlbumPhotos(String albumPath) {
        addSubscription(c_2.a(albumPath)
                        .b(Schedulers.io())
                        .a(Schedulers.io())
                        .e(picPath -> PhotoModel.getAllFromAlbum(picPath))
                        .i()
                        .a(rx.a.b.a_2.a())
                        .b(() -> {
                            if (adapter != null) {
                                adapter.getGroups().clear();
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .a(this::showGroups, SelectPhotoActivity::onRefreshError)
        );
    }

    private void showGroups(List<PhotoGroupItem> photoGroupItems) {
        showPhotoGroups(photoGroupItems);
    }

    private static void onRefreshError(Throwable throwable) {
    }

    /**
     * The first call creates the adapter with maxCount and adds the header. Later calls swap in
     * the new group list and redraw through the same adapter.
     */
    private void showPhotoGroups(List<PhotoGroupItem> photoGroupItems) {
        if (adapter == null) {
            adapter = new SelectPhotosAdapter(this, photoGroupItems, maxCount);
            rvContent.setAdapter(adapter);
            adapter.addHeader(headerView);
        } else {
            adapter.setGroups(photoGroupItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the album panel in R.id.fl_container with fade animations. The fragment is built on
     * its first show from the current buckets and selectedAlbum; after that it is only hidden and
     * shown.
     */
    public void clickCategory(View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (categoryShown) {
            fragmentTransaction.hide(categoryFragment);
            categoryShown = false;
        } else {
            if (categoryFragment == null) {
                categoryFragment = PhotoCategoryFragment.newInstance(buckets, selectedAlbum);
                fragmentTransaction.add(R.id.fl_container, categoryFragment);
            } else {
                fragmentTransaction.show(categoryFragment);
            }
            categoryShown = true;
        }
        fragmentTransaction.commit();
    }

    /**
     * Tag tag3 holds the bucket's index in buckets. Entry 0 has a null id, so picking it clears
     * selectedAlbum and reloads all dates, leaving the title as it is.
     */
    public void clickAlbumSelect(View view) {
        Object index = view.getTag(R.id.tag3);
        selectedAlbum = buckets.get((int) index).getBucketId();
        if (selectedAlbum != null) {
            loadAlbumPhotos(selectedAlbum);
            tvCategory.setText(buckets.get((int) index).getName());
        } else {
            loadDateGroups();
        }
        // The click is also forwarded to the fragment; the panel then closes if it is open.
        categoryFragment.clickAlbumSelect(view);
        if (categoryShown) {
            clickCategory(tvCategory);
        }
    }

    public void clickScan(View v) {
    }

    /**
     * Listener passed to ImageUtil.scanFile for camera shots. A non-empty path restarts
     * SavePicInfoService and reloads both the groups and the buckets.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (!TextUtils.isEmpty(path)) {
            SavePicInfoService.start(this);
            loadDateGroups();
            loadBuckets();
        }
    }

    /**
     * Creates a new target file on each tap and asks the camera app to write there. Request 202
     * sends the outcome to onActivityResult, which scans the file on success and deletes it
     * otherwise.
     */
    public void clickCamera(View view) {
        final Intent CameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = FileCache.newImageFile();
        CameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(CameraIntent, 202);
    }

    @Subscribe
    public void onEvent(PhotosSelectedEvent event) {
        onPhotosSelected(event.photos);
    }

    /**
     * Treated as the signal that photo data is ready or changed: it drops any progress dialog and
     * reloads both the groups and the buckets.
     */
    @Subscribe
    public void onEvent(PhotoChangedEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        loadDateGroups();
        loadBuckets();
    }

    @Subscribe
    public void onEvent(PreviewEvent event) {
    }

    private void showSelectedCount(int count) {
        // The count appears in the fixed text, for example 3 gives 全部已选3张.
        tvSelCount.setText(Html.fromHtml("全部已选" + count + "张"));
    }

    /**
     * 查看照片
     * @param view
     */
    public void clickPhotoView(View view) {
        // The tapped photo comes from tag2. All groups are flattened in display order, so the
        // photo's indexOf position is the viewer's start index, or -1 if it is not in the list.
        // The full list and the current selection reach the viewer through PhotoSelectionCache,
        // which onDestroy clears.
        PhotoModel photoModel = (PhotoModel) view.getTag(R.id.tag2);
        List<PhotoModel> allList = new ArrayList<>(10);
        for (PhotoGroupItem group : adapter.getGroups()) {
            allList.addAll(group.getImgList());
        }
        PhotoSelectionCache.getInstance().setAllPhotos(allList);
        PhotoSelectionCache.getInstance().setSelectedPhotos(adapter.getSelectedPhotos());
        PhotoViewerActivity.startForResult(this, allList.indexOf(photoModel), maxCount, previewRequestCode);
    }

    public void clickDone(View view) {
        // bookTag is read from the launch intent here and is -1 when absent. With no book tag, or
        // with nothing selected, the selection is returned as result_select_image_list and the
        // activity finishes; otherwise transGroup builds a book from it.
        bookTag = getIntent().getIntExtra("bookTag", -1);
        if (bookTag == -1 || adapter.getSelectedPhotos().size() <= 0) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("result_select_image_list", (ArrayList<? extends Parcelable>) adapter.getSelectedPhotos());
            setResult(RESULT_OK, data);
            finish();
        } else {
            transGroup(adapter.getSelectedPhotos(), bookTag);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back after recreation.
        outState.putSerializable("camera_file", cameraFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the photo lists that clickPhotoView placed in the shared cache.
        PhotoSelectionCache.getInstance().clear();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 202 handles the camera result. previewRequestCode takes the viewer's returned
        // list, but only when the result is OK and data is non-null.
        switch (requestCode) {
            case 202:
                if (resultCode == RESULT_OK) {
                    ImageUtil.scanFile(this, cameraFile, this);
                } else {
                    if (cameraFile != null)
                        cameraFile.delete();
                }
                break;
            case previewRequestCode:
                if (resultCode == RESULT_OK && data != null) {
                    onPhotosSelected(data.getParcelableArrayListExtra("result_select_image_list"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the adapter's selection rather than merging it, and shows the size of the new list.
     * Both PhotosSelectedEvent and the viewer result arrive here.
     */
    public void onPhotosSelected(List<PhotoModel> photoModels) {
        adapter.setSelectedPhotos(photoModels);
        adapter.notifyDataSetChanged();
        showSelectedCount(photoModels.size());
    }

    /**
     * 照片分组加载完成后调用, 供子类重写
     */
    protected void onSelectionReady() {
    }

    /**
     * Overwritten in onCreate from the max_count extra.
     */
    protected int maxCount = Integer.MAX_VALUE;

    /**
     * 标记开始选择操作的时间
     */
    protected long startTime = 0;


    /**
     * 把这些照片分组
     * @param pics
     * @param tag
     */
    private void transGroup(List<PhotoModel> pics, int tag) {
        // Groups the selected photos by dateStringOf and stores each group in groupedModels under
        // group.k(); a group with an equal k() replaces the earlier one. showProgress is attached
        // to the chain, errors go to onCreateBookError, and the completion lambda hands the map to
        // transGroups.
        final HashMap<String, a_2<String, PhotoModel>> groupedModels = new HashMap<>();
        addSubscription(
                c_2.a(pics).d(pic -> dateStringOf(pic)).b(() -> showProgress()).a((group) -> putGroupInMap(groupedModels, group), this::onCreateBookError, () -> transGroups(groupedModels, tag)));
    }

    /**
     * Reuses the existing dialog if there is one; otherwise it creates one with the sorting
     * message.
     */
    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在整理照片...");
        }
        progressDialog.show(getSupportFragmentManager(), "");
    }

    private static void putGroupInMap(HashMap<String, a_2<String, PhotoModel>> groupedModels, a_2<String, PhotoModel> group) {
        a_2<String, PhotoModel> preGroup = groupedModels.put(group.k(), group);
    }

    /**
     * Logs the failure, dismisses any dialog and asks the user to retry.
     */
    private void onTransError(Throwable throwable) {
        Log.d(TAG, "transGroup: " + throwable.getMessage());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(SelectPhotoActivity.this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
    }

    private void transGroups(HashMap<String, a_2<String, PhotoModel>> groups, int tag) {
        transGroupValues(groups.values(), tag);
    }

    private void transGroupValues(Collection<a_2<String, PhotoModel>> values, int tag) {
        // For each date group, loadGroupImages yields its ImgObj list tagged with the group key,
        // and buildResource turns that list into one PublishResourceObj. The collected resources
        // go to buildPreview with the tag, and the outcome reaches onPreviewReady or onTransError.
        addSubscription(c_2.a(values).a(this::loadGroupImages)
                .e(list -> buildResource(list))
                .i()
                .e(list -> buildPreview(tag, list))
                .b(Schedulers.io()).a(rx.a.b.a_2.a())
                .a(this::onPreviewReady, this::onTransError));

    }

    /**
     * Takes the group key from the first image, so the list must be non-empty. toImgObj gives
     * every image in one group the same key.
     */
    private static PublishResourceObj buildResource(List<ImgObj> list) {
        return PublishBuilder.build(list, list.get(0).getGroupKey());
    }

    /**
     * Reverses the resource list in place, then saves the preview in BookDataManager before
     * returning, so it is stored by the time onPreviewReady opens the book screen. Cover flag 1
     * and pod type 8 are fixed for every preview built here.
     */
    private static PublishPreviewObj buildPreview(int tag, List list) {
        PublishPreviewObj model = new PublishPreviewObj();
        model.setIsCover(1);
        model.setPodType(8);
        model.setTag(tag);
        Collections.reverse(list);
        model.setResourceObjs(list);
        BookDataManager.getInstance().savePreview(model);
        return model;
    }

    private void onCreateBookError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(SelectPhotoActivity.this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the book screen with true and does not finish this activity.
     */
    private void onPreviewReady(PublishPreviewObj publishPreviewObj) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlbumBookCreateBookActivity.start(this, true);
    }

    /**
     * Converts every photo of one group through toImgObj, passing that group so each image gets
     * its key.
     */
    private c_2<List<ImgObj>> loadGroupImages(a_2<String, PhotoModel> data) {
        return data.e(photoModel -> toImgObj(data, photoModel)).i();
    }

    /**
     * Generates the thumbnail through BookDataManager when the thumb file is missing. It then
     * stamps the group's k() value as groupKey on the photo's ImgObj.
     */
    private static ImgObj toImgObj(a_2<String, PhotoModel> data, PhotoModel photoModel) {
        File file = new File(photoModel.getThumbPath());
        if (!file.exists()) {
            BookDataManager.getInstance().makeThumb(photoModel);
        }
        ImgObj imgObj = photoModel.getImgObj();
        imgObj.setGroupKey(data.k());
        return imgObj;
    }

}
