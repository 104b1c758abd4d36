/*
 * Shows a swipeable pager of the photos of a time entry or a topic, with a page label and like and
 * comment counters. The start methods put the data ID, a type flag, an optional already-loaded
 * response and a start page into the intent. onResume reads these back on every resume and calls
 * loadData, which reuses the current PhotoViewerObj, builds one from the passed response, or
 * fetches it from BookService. refreshViewer then sets up the pager and the counters, and picGood,
 * onLikeResult and onEvent keep the like and comment counters in step through AvatarChangedEvent.
 * The static page indexes are shared by every instance of this screen.
 */
package cn.ixbetec.activities;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PhotoPagerAdapter;
import cn.ixbetec.api.models.PhotoViewerObj;
import cn.ixbetec.api.models.TimeDetailResponse;
import cn.ixbetec.api.models.TopicDetailResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.rxutils.SchedulersCompat;
import cn.ixbetec.views.DrawCenterTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.c_2;

/**
 * 图片预览页
 */
public class TimePhotoDetailActivity extends BaseAppCompatActivity implements ActionCallback {
    /**
     * Static, so the last viewed page carries over between instances; the page listener updates
     * it, and loadData resets it when a different data ID is loaded.
     */
    static int currentIndex = 0;
    /**
     * Which time piece PhotoViewerObj starts from; it is read again from the intent on each resume
     * and is 0 when the extra is absent.
     */
    static int timePieceIndex = 0;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.pic_position)
    TextView mPicPosition;
    @Bind(R.id.pic_good)
    DrawCenterTextView mPicGood;
    @Bind(R.id.pic_comment)
    DrawCenterTextView mPicComment;
    PhotoPagerAdapter adapter;
    String dataId;
    PhotoViewerObj photoViewer;
    BaseResponse response;
    boolean isTime = true;

    public static void start(Context context, String dataId, boolean isTime, BaseResponse response, int defaultIndex) {

        Intent intent = new Intent(context, cn.ixbetec.activities.TimePhotoDetailActivity.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("is_time", isTime);
        intent.putExtra("data", response);
        intent.putExtra("default_index", defaultIndex);

        context.startActivity(intent);
    }


    /**
     * 从指定的时光片段开始查看
     */
    public static void startAtTimePiece(Context context, String dataId, boolean isTime, BaseResponse response, int timePieceIndex, int defaultIndex) {

        Intent intent = new Intent(context, cn.ixbetec.activities.TimePhotoDetailActivity.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("is_time", isTime);
        intent.putExtra("data", response);
        intent.putExtra("timePieceIndex", timePieceIndex);
        intent.putExtra("default_index", defaultIndex);

        context.startActivity(intent);
    }

    /**
     * Adds the doNotShowComment extra. onCreate only checks that the extra is present, so the
     * false value put here still hides the container that holds the like view.
     */
    public static void startHidingComment(Context context, String dataId, boolean isTime, BaseResponse response, int defaultIndex) {

        Intent intent = new Intent(context, cn.ixbetec.activities.TimePhotoDetailActivity.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("is_time", isTime);
        intent.putExtra("data", response);
        intent.putExtra("default_index", defaultIndex);
        intent.putExtra("doNotShowComment", false);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API levels above 18 the window asks for the low-profile system UI, which dims the
        // system bars while the photos are shown.
        if (Build.VERSION.SDK_INT > 18) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(winParams);
        }
        setContentView(R.layout.activity_time_photo_viewer);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("doNotShowComment"))
            ((ViewGroup) mPicGood.getParent()).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.wbtech.ums.a_2.c(this, "Discovery| |" + this.getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        response = (BaseResponse) extras.getSerializable("data");
        dataId = extras.getString("data_id");
        // currentIndex is taken from the extras only while it is still 0; otherwise the page kept
        // from an earlier visit is left in place.
        if (currentIndex == 0) {
            currentIndex = extras.getInt("default_index", 0);
        }
        timePieceIndex = extras.getInt("timePieceIndex", 0);
        isTime = extras.getBoolean("is_time", true);
        loadData();
    }

    private void loadData() {
        // The same data is already loaded, so only the views are rebuilt and currentIndex is kept;
        // returning to the screen makes no network call.
        if (photoViewer != null && dataId.equals(photoViewer.getDataId())) {
            refreshViewer();
            return;
        }
        // New data always opens on the page the caller asked for.
        currentIndex = getIntent().getExtras().getInt("default_index", 0);
        // An attached response is cast by type: TimeDetailResponse for time entries,
        // TopicDetailResponse otherwise. Without a response, the detail is fetched by ID.
        if (isTime) {
            if (response == null) {
                loadTimeDetail(dataId);
            } else {
                photoViewer = new PhotoViewerObj((TimeDetailResponse) response, timePieceIndex);
                refreshViewer();
            }
        } else {
            if (response == null) {
                loadTopic(dataId);
            } else {
                photoViewer = new PhotoViewerObj((TopicDetailResponse) response);
                refreshViewer();
            }
        }
    }

    private void loadTopic(String dataId) {
        // Runs on the IO schedulers. A failed request shows a toast, and an unsuccessful response
        // is dropped, which leaves the pager empty.
        addSubscription(BookService.getTopicDetail(dataId)
                .a(SchedulersCompat.applyIoSchedulers())
                .a(this::onTopicLoaded, this::showErrorToast));
    }

    private void onTopicLoaded(TopicDetailResponse response) {
        if (response.success()) {
            photoViewer = new PhotoViewerObj(response);
            refreshViewer();
        }
    }

    private void loadTimeDetail(String dataId) {
        addSubscription(BookService.getTimeDetail(dataId)
                .a(SchedulersCompat.applyIoSchedulers())
                .a(this::onTimeDetailLoaded, this::showErrorToast));
    }

    private void onTimeDetailLoaded(TimeDetailResponse response) {
        if (response.success()) {
            // Built with the time piece index read in onResume, so the viewer starts from that
            // piece.
            photoViewer = new PhotoViewerObj(response, timePieceIndex);
            refreshViewer();
        }
    }

    private void showErrorToast(Throwable error) {
        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    private void refreshViewer() {
        // The position label shows only when there are two or more images; for example,
        // currentIndex 2 with 5 images reads "3/5".
        mPicPosition.setVisibility(photoViewer.getImgs().size() > 1 ? View.VISIBLE : View.GONE);
        mPicPosition.setText(String.format("%s/%s", currentIndex + 1, photoViewer.getImgs().size()));
        // A new adapter is made each time and the pager jumps to currentIndex. The listener keeps
        // currentIndex and the label up to date as the user swipes.
        adapter = new PhotoPagerAdapter(this, photoViewer);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                mPicPosition.setText(String.format("%s/%s", currentIndex + 1, photoViewer.getImgs().size()));
            }
        });

        refreshCounts();
    }


    private void refreshCounts() {
        // A like count below 0 is reset to 0 before display. A count above 99, such as 150, shows
        // "99+", and 0 shows the praise label instead of a number.
        if (photoViewer.getLikeCount() < 0) photoViewer.setLikeCount(0);
        if (photoViewer.getLikeCount() > 0) {
            mPicGood.setText(photoViewer.getLikeCount() > 99 ? "99+"
                    : String.valueOf(photoViewer.getLikeCount()));
        } else {
            mPicGood.setText(getString(R.string.tf_card_play_praise));
        }
        Drawable drawable = getResources().getDrawable(
                photoViewer.isLike() ? R.mipmap.icon_favour_: R.mipmap.icon_favour);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPicGood.setCompoundDrawables(drawable, null, null, null);
        // Comment counts use the same 99+ cap; zero or any lower value shows the comment label.
        if (photoViewer.getCommentCount() > 0) {
            mPicComment.setText(photoViewer.getCommentCount() > 99 ? "99+"
                    : String.valueOf(photoViewer.getCommentCount()));
        } else {
            mPicComment.setText(R.string.text_comment);
        }
    }

    public void clickSave(View view) {
        // There is nothing to save until images are loaded.
        if (photoViewer == null || photoViewer.getImgs() == null
                || photoViewer.getImgs().size() <= 0) {
            return;
        }
        com.wbtech.ums.a_2.b(this, "picture_preview_save");
        // The image saved is the pager's current item, passed through SavePhotoFunc and then
        // SavePhotoAction on the IO schedulers; any error shows the save-failed toast.
        addSubscription(c_2.a(photoViewer.getImgs().get(mViewPager.getCurrentItem()))
                .c(new SavePhotoFunc(this))
                .a(SchedulersCompat.applyIoSchedulers())
                .a(new SavePhotoAction(this), this::onSaveError));
    }

    private void onSaveError(Throwable error) {
        showToast(R.string.save_unsuccessfully);
    }

    public void picGood(View view) {
        if (photoViewer == null) {
            return;
        }
        com.wbtech.ums.a_2.b(this, "picture_preview_praise");
        // The first code is "2" for a time entry and "1" for a topic. The second is "2" to undo an
        // existing like and "1" to add one. Failures go to ignoreError and change nothing.
        addSubscription(BookService.like(photoViewer.getDataId(), photoViewer.isTime() ? "2" : "1",
                photoViewer.isLike() ? "2" : "1")
                .a(SchedulersCompat.applyIoSchedulers())
                .a(this::onLikeResult,
                        cn.ixbetec.activities.TimePhotoDetailActivity::ignoreError));

    }

    private void onLikeResult(BaseResponse response) {
        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        if (response.success()) {
            // On success the change is broadcast rather than applied here: dataType 0 marks a time
            // entry, action 1 a like, and isAdd is true when the item was not liked before.
            // onEvent then updates the counters.
            AvatarChangedEvent avatarChangedEvent = new AvatarChangedEvent(photoViewer.isTime() ? 0 : 1,
                    photoViewer.getDataId(), 1, !photoViewer.isLike());
            EventBus.getDefault().d(avatarChangedEvent);
        }
    }

    /**
     * Error handler for the like request, so a failed request leaves the view as it was.
     */
    private static void ignoreError(Throwable error) {
    }

    public void picComment(View view) {
        // Needs a loaded viewer with a data ID. The type code comes from the isTime extra: "2" for
        // time and "1" for topic.
        if (photoViewer == null || TextUtils.isEmpty(photoViewer.getDataId())) {
            return;
        }
        CommentDetailActivity.start(this, photoViewer.getDataId(), isTime ? "2" : "1", view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.wbtech.ums.a_2.b(this);
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        // Only events for this screen's type (dataType 0 is a time entry) and data ID apply.
        // Action 1 moves the like count by one and sets the liked flag; for example, 5 with isAdd
        // false becomes 4 and unliked. Action 2 moves the comment count, and any other action only
        // redraws.
        if (isTime == (event.dataType == 0) && event.dataId.equals(dataId)) {
            if (event.actionType == 1) {
                if (event.isAdd) {
                    photoViewer.setLikeCount(photoViewer.getLikeCount() + 1);
                    photoViewer.setLike(true);
                } else {
                    photoViewer.setLikeCount(photoViewer.getLikeCount() - 1);
                    photoViewer.setLike(false);
                }
            } else if (event.actionType == 2) {
                if (event.isAdd) {
                    photoViewer.setCommentCount(photoViewer.getCommentCount() + 1);
                } else {
                    photoViewer.setCommentCount(photoViewer.getCommentCount() - 1);
                }
            }
            refreshCounts();
        }
    }

    public void onClose(View view) {
        finish();
    }
}
