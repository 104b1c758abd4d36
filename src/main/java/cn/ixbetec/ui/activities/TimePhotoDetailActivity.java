/*
 * Shows the pictures of one time or work in a swipeable pager, with a position counter and like
 * and comment counts in a footer. onResume reads the launch extras, and loadData either builds a
 * PhotoViewerObj from a passed-in response or fetches one by id, then setupPager wires the adapter
 * and counters. A like press goes to the server and, on success, posts an UploadHolder on the
 * EventBus; onEvent applies matching holders to the counts, so the footer changes through that
 * event rather than right after the request. Saving downloads the current picture to a cache file
 * when it is missing and adds it to the gallery.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.PhotoViewerObj;
import cn.ixbetec.support.api.models.TopicDetailResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.PhotoPreviewAdapter;
import cn.ixbetec.ui.views.DrawCenterTextView;

import com.alibaba.sdk.android.oss.ServiceException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimePhotoDetailActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;     //大图切换

    @BindView(R.id.pic_position)
    TextView mPicPosition;  //切换标示

    @BindView(R.id.pic_good)
    DrawCenterTextView mPicGood;        //赞

    @BindView(R.id.pic_comment)
    DrawCenterTextView mPicComment;  //评论

    @BindView(R.id.ll_foot_menu)
    LinearLayout llFoot;

    /**
     * Null until data is loaded; loadData compares its getDataId with dataId to decide whether to
     * rebuild it.
     */
    PhotoViewerObj photoViewerObj;
    String dataId;
    //0:时光。1:作品
    boolean isTime = true;

    /**
     * Static, so the value is shared by every instance and outlives a single activity; onResume
     * takes it from the intent only while it is 0, and loadData overwrites it on each rebuild.
     */
    static int defaultIndex;
    /**
     * Passed to PhotoViewerObj only for time responses; read again on every resume and 0 when the
     * activity was started by an overload that does not put it.
     */
    static int timePieceIndex;
    /**
     * The serialized response from the launching screen; when null, the detail is fetched by
     * dataId instead.
     */
    BaseResponse response;

    /**
     * Requires photoViewerObj to be set with an image list; runs again on every resume that finds
     * the same data already loaded, each time creating a new adapter.
     */
    private void setupPager() {
        llFoot.setVisibility(View.VISIBLE);
        // A single picture needs no "n/total" label, so the counter is hidden.
        mPicPosition.setVisibility(photoViewerObj.getImgs().size() > 1 ?
                View.VISIBLE : View.GONE);
        //当前图片位置/图片总量
        mPicPosition.setText(String.format("%s/%s", defaultIndex + 1, photoViewerObj.getImgs().size
                ()));

        adapter = new PhotoPreviewAdapter(this,
                photoViewerObj);
        mViewPager.setAdapter(adapter);
        // With defaultIndex 2 and five images the pager opens on the third page and the label
        // reads "3/5".
        mViewPager.setCurrentItem(defaultIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 0 of 4 shows "1/4".
                mPicPosition.setText(String.format("%s/%s", position + 1,
                        photoViewerObj
                                .getImgs().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        updateCounters();
    }


    /**
     * Like count: negatives are clamped to 0, 1 to 99 are shown as is, anything above as "99+",
     * and 0 falls back to the plain "good" label; e.g. 150 shows "99+". Comments follow the same
     * display rule without the clamp.
     */
    private void updateCounters() {
//        赞
        if (photoViewerObj.getLikeCount() < 0) {
            // onEvent subtracts 1 on an unlike, so the stored count is reset here before it is
            // shown.
            photoViewerObj.setLikeCount(0);
        }
        if (photoViewerObj.getLikeCount() > 0) {
            mPicGood.setText(photoViewerObj.getLikeCount() > 99 ? "99+" :
                    String.valueOf(photoViewerObj.getLikeCount()));
        } else {
            mPicGood.setText(getString(R.string.good));
        }

        // The filled or outline icon follows isLike, independent of the count.
        Drawable mdrawable = getResources().getDrawable(photoViewerObj.isLike() ? R.drawable
                .ic_good_check : R.drawable
                .ic_good_nor);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
        // minimum size is set first.
        mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());

        mPicGood.setCompoundDrawables(mdrawable, null, null, null);

//        评论
        if (photoViewerObj.getCommentCount() > 0) {
            mPicComment.setText(photoViewerObj.getCommentCount() <= 99 ? String.valueOf
                    (photoViewerObj.getCommentCount
                            ()) : "99+");
        } else {
            mPicComment.setText(R.string.comment);
        }
    }

    /**
     * Puts no timePieceIndex extra, so onResume reads 0 for it.
     */
    public static void start(Context context, String dataId, boolean isTime, BaseResponse response, int
            defaultIndex) {
        Intent i = new Intent(context, TimePhotoDetailActivity.class);
        i.putExtra("data_id", dataId);
        i.putExtra("is_time", isTime);
        i.putExtra("data", response);
        i.putExtra("default_index", defaultIndex);
        context.startActivity(i);
    }

    PhotoPreviewAdapter adapter;

    /**
     * onCreate tests only whether "doNotShowComment" is present, so the stored value has no
     * effect; its presence hides the group that holds the like button.
     */
    public static void startWithoutComment(Context context, String dataId, boolean isTime,
                                           BaseResponse response,
                                           int defaultIndex) {
        Intent i = new Intent(context, TimePhotoDetailActivity.class);
        i.putExtra("data_id", dataId);
        i.putExtra("is_time", isTime);
        i.putExtra("data", response);
        i.putExtra("default_index", defaultIndex);
        i.putExtra("doNotShowComment", false);
        context.startActivity(i);
    }

    /**
     * Fetches a time detail; a non-success response leaves the screen unchanged, and only a
     * transport error shows the toast.
     */
    private void loadDetailById(String dataId) {
        addSubscription(apiService.getTimeDetail(dataId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        photoViewerObj = new PhotoViewerObj(response, timePieceIndex);
                        setupPager();
                    }
                }, error -> Toast.makeText(TimePhotoDetailActivity.this, "服务器返回失败", Toast
                        .LENGTH_SHORT).show()));
    }

    /**
     * Same flow as loadDetailById for works, without timePieceIndex.
     */
    private void loadDetailByWork(String dataId) {
        addSubscription(apiService.getTopicInfo(dataId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        photoViewerObj = new PhotoViewerObj(response);
                        setupPager();
                    }
                }, error -> Toast.makeText(TimePhotoDetailActivity.this, "服务器返回失败", Toast
                        .LENGTH_SHORT).show()));
    }

    /**
     * Does nothing unless pictures are loaded; saves only the picture on the current pager page.
     */
    public void clickSave(View v) {
        if (photoViewerObj != null
                && photoViewerObj.getImgs() != null
                && photoViewerObj.getImgs().size() > 0) {
            addSubscription(Observable.just(photoViewerObj
                    .getImgs().get(mViewPager
                            .getCurrentItem()))
                    .flatMap(new Func1<ImgObj, Observable<File>>() {
                        @Override
                        public Observable<File> call(final ImgObj image) {
                            return Observable.create(new Observable.OnSubscribe<File>() {
                                @Override
                                public void call(Subscriber<? super File> subscriber) {
                                    String url = image.getUrl();
                                    // The cache file is named by the last URL segment, e.g.
                                    // "x/dir/sub/c.jpg" gives "c.jpg", so pictures with the same
                                    // file name share one cache entry.
                                    File file = CacheFileUtil.getCacheFile(url.substring(url
                                            .lastIndexOf("/") + 1));
                                    // An existing cache file is reused without downloading again.
                                    if (!file.exists()) {
                                        OssUploader uploader = OssUploader.getInstance(IxbeTecApp
                                                .getInstance());
                                        try {
                                            // The OSS key is the last two segments: for
                                            // "x/dir/sub/c.jpg" the inner substring is
                                            // "x/dir/sub", its last "/" sits before "sub", giving
                                            // "sub/c.jpg".
                                            String ossKey = url.substring(url.substring(0, url
                                                    .lastIndexOf("/")).lastIndexOf("/") + 1);
                                            //下载
                                            uploader.download(uploader.getBucketName(),
                                                    ossKey, file.getAbsolutePath());
                                        } catch (ServiceException | com.alibaba.sdk.android.oss.ClientException | IOException me) {
                                            me.printStackTrace();
                                            subscriber.onError(me);
                                        }
                                    }
                                    subscriber.onNext(file);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    })
                    .compose(SchedulerTransformers.io())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File cacheFile) {
                            // Runs with the cached file once it exists; the gallery insert points
                            // the system gallery at that cache path.
                            showToast(R.string.save_photo_to_dcim_success);
                            //把文件插入到系统图库
                            DisplayUtils.insertImageToGallery(cacheFile.getAbsolutePath(),
                                    TimePhotoDetailActivity.this);
                        }
                    }, error -> showToast(R.string.save_to_dcim_fail)));

        }

    }

    /**
     * Bound from the layout; closes without any result.
     */
    public void onClose(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Low-profile system UI is applied only from API 19 upwards.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(winParams);
        }
        setContentView(R.layout.activity_time_photo_detail);
        ButterKnife.bind(this);
        // Checked after binding, since mPicGood must be set before its parent can be hidden.
        if (getIntent().hasExtra("doNotShowComment")) {
            ((ViewGroup) mPicGood.getParent()).setVisibility(View.GONE);
        }

    }

    /**
     * Accepts only events for this screen's kind and id: event.id 0 means a time and must agree
     * with isTime, and event.text must equal dataId. Code 1 is a like and code 2 a comment, with
     * flag choosing add or remove; e.g. a time screen, id 0, code 1, flag true raises the like
     * count by one and marks it liked.
     */
    @Subscribe()
    public void onEvent(UploadHolder event) {
        if (isTime == (event.id == 0) && event.text.equals(dataId)) {
            if (event.code == 1) {
                //赞
                if (event.flag) {
                    photoViewerObj.setLikeCount(photoViewerObj.getLikeCount() + 1);
                    photoViewerObj.setLike(true);
                } else {
                    photoViewerObj.setLikeCount(photoViewerObj.getLikeCount() - 1);
                    photoViewerObj.setLike(false);
                }
            } else if (event.code == 2) {
                //评论
                if (event.flag) {
                    photoViewerObj.setCommentCount(photoViewerObj.getCommentCount() + 1);
                } else {
                    photoViewerObj.setCommentCount(photoViewerObj.getCommentCount() - 1);
                }
            }
            updateCounters();
        }

    }

    /**
     * Extras are re-read on every resume, so returning from another screen reloads or refreshes
     * the pager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        response = (BaseResponse) extras.getSerializable("data");
        dataId = extras.getString("data_id");
        if (defaultIndex == 0) {
            defaultIndex = extras.getInt("default_index", 0);
        }
        timePieceIndex = extras.getInt("timePieceIndex", 0);
        isTime = extras.getBoolean("is_time", true);
        loadData();
    }

    /**
     * Rebuilds when nothing is loaded yet or the loaded item differs from dataId; otherwise it
     * keeps the page the user was on and only redraws.
     */
    private void loadData() {
        if (photoViewerObj == null || !dataId.equals(photoViewerObj.getDataId())) {
            // A new item always opens at the index requested by the caller.
            defaultIndex = getIntent().getExtras().getInt("default_index", 0);
            //from time
            if (isTime) {
                if (response == null) {
                    loadDetailById(dataId);
                } else {
                    // A passed-in response must be a TimeDetailResponse for times and a
                    // TopicDetailResponse for works, or the cast fails.
                    photoViewerObj = new PhotoViewerObj((TimeDetailResponse) response,
                            timePieceIndex);
                    setupPager();
                }
            } else {
                //from works
                if (response == null) {
                    loadDetailByWork(dataId);
                } else {
                    photoViewerObj = new PhotoViewerObj((TopicDetailResponse) response);
                    setupPager();
                }
            }
        } else {
            // The current page becomes defaultIndex so setupPager reopens on it.
            defaultIndex = mViewPager.getCurrentItem();
            setupPager();
        }
    }

    /**
     * Passes "2" for a time and "1" for a work; nothing happens without a data id.
     */
    public void picComment(View v) {
        if (photoViewerObj != null && !TextUtils.isEmpty(photoViewerObj.getDataId())) {
            CommentDetailActivity.launch(this, photoViewerObj.getDataId(),
                    isTime ? "2" : "1", v);
        }
    }

    /**
     * Sends "1" to like or "2" to undo, based on the current isLike; counts change only when
     * onEvent receives the posted holder, whose flag is the new liked state.
     */
    public void picGood(View v) {
        if (photoViewerObj == null) {
            return;
        }
        addSubscription(apiService.praise(photoViewerObj.getDataId(), photoViewerObj.isTime() ? "2" : "1",
                !photoViewerObj.isLike() ? "1" : "2")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The server's message is shown whether or not the request succeeded.
                    Toast.makeText(TimePhotoDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        UploadHolder holder = new UploadHolder(photoViewerObj.isTime() ? 0 :
                                1, photoViewerObj.getDataId(), 1, !photoViewerObj.isLike());

                        EventBus.getDefault().post(holder);
                    }
                }, error -> { /* Do nothing for this time*/ }));
    }

    /**
     * The only launcher that passes timePieceIndex, choosing which piece of a time detail is
     * shown.
     */
    public static void start(Context context, String dataId, boolean isTime, BaseResponse response, int timePieceIndex, int
            defaultIndex) {
        Intent i = new Intent(context, TimePhotoDetailActivity.class);
        i.putExtra("data_id", dataId);
        i.putExtra("is_time", isTime);
        i.putExtra("data", response);
        i.putExtra("timePieceIndex", timePieceIndex);
        i.putExtra("default_index", defaultIndex);
        context.startActivity(i);
    }

}
