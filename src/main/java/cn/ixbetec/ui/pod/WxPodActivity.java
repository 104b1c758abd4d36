/*
 * Shows a book as a swipeable sequence of rendered pages, with everything around it: loading book
 * and page data from the API, a seek bar and bookmark for navigation, background music, a recorded
 * voice or video clip with its upload, printing, sharing and edit entry points. onCreate picks one
 * of three start modes from the intent. The normal mode calls loadBook, which fetches the book and
 * then reloadPodData, which fills the page list through bindPodPages and a new pager adapter. The
 * pages list is shared by the pager, the seek bar listeners and loadPages, which fills placeholder
 * slots as the user reaches them. PodHandler, created on the main thread in onCreate, runs delayed
 * UI work on the main looper: hiding the floating controls, polling playback progress and stepping
 * through the upload flow.
 */
package cn.ixbetec.ui.pod;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MediaInfoObj;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.ResourceObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.TimeSortResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.utils.AudioPlayer;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.player.PlayerException;
import cn.ixbetec.support.utils.player.PlayerFactory;
import cn.ixbetec.support.utils.player.StreamPlayer;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.ui.activities.BookListActivity;
import cn.ixbetec.ui.activities.BookcreateSteptwoActivity;
import cn.ixbetec.ui.activities.CopyEditWxBookTemplateActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.PodAlterFormatActivity;
import cn.ixbetec.ui.activities.PodCircleThemeActivity;
import cn.ixbetec.ui.activities.PodPageThemeActivity;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.TimeBookDetailActivity;
import cn.ixbetec.ui.activities.TimeSortActivity;
import cn.ixbetec.ui.activities.VideoPlayActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.ReplaceThePlateActivity;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.book.error.BookDataException;
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.circle.activities.CircleSelectPhotosActivity;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.crowdfunding.phase.PhaseActionFactory;
import cn.ixbetec.ui.crowdfunding.phase.ActivityWrapper;
import cn.ixbetec.ui.crowdfunding.responses.PrintArgumentsResponse;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.PodInfoPopup;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.response.PodMusicResponse;
import cn.ixbetec.ui.qqbook.QQPhotoBookGuideActivity;
import cn.ixbetec.ui.timebook.ExportPictureActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.bumptech.glide.Glide;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.raizlabs.android.dbflow.config.FlowManager;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WxPodActivity extends BasePresenterAppCompatActivity implements ScrollListener,
        SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener {

    static {
        new Matrix();
        new Camera();
    }

    /**
     * Replaced on each bindPodPages call and always built over the shared pages list. It stays
     * null until the first page data is bound, which is why nextPage and prePage check it.
     */
    private PodPagerAdapter pageAdapter;
    public TFProgressDialog loadingDialog;

    /**
     * Sent with every page request. In the normal start mode it is overwritten from the intent,
     * defaulting to 2 there. In reloadPodData the value 3 selects the paged loadPodInfo path
     * instead of a single full request.
     */
    public int podType = 0;
    /**
     * Pager index of the saved bookmark, persisted per book under the key "pod_" plus the book id.
     * The value -1 means no bookmark, and bindPodPages only jumps to values above 0.
     */
    private int bookmarkPage = -1;

    /**
     * Time of the last show-controls event. Message 4 compares it with the clock to decide whether
     * the floating controls may hide, and message 13 sets it to zero to force an immediate hide.
     */
    public long lastTouchTime = 0L;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pod_return)
    ImageView mPodReturn;

    @BindView(R.id.pod_share)
    ImageView mPodShare;
    @BindView(R.id.pod_seekbar)
    public SeekBar mPodSeekbar;
    public BookObj bookObj = null;
    public PodInfoResponse podInfo = null;
    /**
     * Source flag passed to the book and page API calls and to the share texts. It is read from
     * the intent in normal mode with a default of 1, and bindBottomStatus only offers the owner
     * bottom pages when it is 1.
     */
    public int from = 1;
    /**
     * Start mode chosen in onCreate: 0 for a normal book, 1 for a preview taken from
     * PublishSession, 2 for a publish preview fetched by loadPreview. Any non-zero mode hides the
     * bookmark and share button, and makes writeHtmlPages write page files to the cache.
     */
    protected int mode = 0;
    /**
     * Set from the "sample" intent extra. The value 1 makes bindBottomStatus show bottom page 1
     * and hide sharing, and any non-zero value keeps message 3 from showing the share button.
     */
    public int sample = 0;
    @BindView(R.id.bookmark)
    ImageView mBookmark;
    @BindView(R.id.ivBookCover)
    ImageView mIvBookCover;
    @BindView(R.id.music_layout_root)
    RelativeLayout musicLayoutRoot;
    @BindView(R.id.music_tip)
    ImageView musicTip;
    @BindView(R.id.music_title)
    TextView musicTitle;
    @BindView(R.id.music_upload_fail)
    LinearLayout musicUploadFail;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.music_record_control)
    LinearLayout musicRecordControl;
    @BindView(R.id.music_record_icon)
    ImageView musicRecordIcon;
    @BindView(R.id.music_record_play)
    ImageView musicRecordPlay;
    @BindView(R.id.music_record__rate)
    TextView musicRecordRate;
    @BindView(R.id.music_record_seekbar)
    SeekBar musicRecordSeekbar;
    @BindView(R.id.music_record_tip)
    TextView musicRecordTip;
    @BindView(R.id.video_layout_root)
    RelativeLayout videoLayoutRoot;
    @BindView(R.id.video_tip)
    ImageView videoTip;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_upload_fail)
    LinearLayout videoUploadFail;
    @BindView(R.id.video_movie_back)
    ImageView videoMovieBack;
    @BindView(R.id.video_record_success)
    ImageView videoRecordSuccess;
    @BindView(R.id.video_record_rate)
    TextView videoRecordRate;
    @BindView(R.id.video_record_tip)
    TextView videoRecordTip;
    /**
     * Set by message 7 once an uploaded clip has been submitted. Together with hasResourceKey it
     * makes page changes show the media layout on front covers and hide it on other pages.
     */
    private boolean playbackStarted = false;
    private boolean hasResourceKey = false;
    private TFDialog tipDialog;
    public int printCategory;
    private boolean isGuest = false;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Pager contents in display order: leading covers, content pages, blank placeholders, then the
     * last cover. Placeholders have no content until loadPages writes the real page into their
     * slot.
     */
    private List<PodPageObj> pages = new ArrayList<>();
    private String action = "";
    /**
     * Optional child id from the intent. When set it is sent with page requests, and it hides the
     * bookmark and share button and selects bottom page 11.
     */
    private String childId;
    /**
     * One-based chunk number for the paged requests in loadPages and loadPodInfo. Each chunk
     * covers pageSize content pages.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Number of content chunks, computed in bindPodPages. loadPages returns at once for any chunk
     * number beyond it.
     */
    private int maxPage = 0;
    /**
     * Number of covers placed before the content, which is every cover except the last. The seek
     * bar popup uses it to turn pager indices into page numbers.
     */
    private int coverCount = 0;
    private PodHandler podHandler;

    @BindView(R.id.pod_play_time)
    TextView podPlayTime;

    protected PodActivityBottomView bottomView;
    private PodInfoPopup guideDialog;
    @BindView(R.id.pod_event_cover)
    ImageView eventCover;

    @BindView(R.id.pod_store_main)
    LinearLayout mPodStoreMain;
    /**
     * Number of content pages returned by the first page request, before blank placeholders are
     * added. It is the highest page number the seek bar popup shows.
     */
    private int pageListSize = 0;
    /**
     * Size of the pages list after bindPodPages. It is used as the seek bar max and to spot the
     * last index in the seek bar listeners.
     */
    private int pageCount;
    AudioPlayer musicPlayer;
    /**
     * Playback state of the recorded clip: 0 stopped, 1 playing, 2 paused. clickMusic steps
     * through these states, and stopMusic and the completion listener reset them to 0.
     */
    int musicState;
    private int playSeconds;
    TFUploadFile mediaUpload;
    TFUploadFile imageUpload;
    /**
     * Shared by uploadMedia and uploadImage for a video clip. The first of the two uploads to
     * finish sets it, and the second one sees it set and calls submitResource.
     */
    private boolean imageUploaded = false;
    public int podCode;
    private String resourceKey;
    private String resourceImgKey;
    private String timeId;
    private StreamPlayer audioPlayer;
    private Subscription musicClickSubscription;
    private int intentPodType;
    /**
     * Read from the "startCount" intent extra and passed unchanged to the pager adapter and to
     * each seek bar popup update.
     */
    private int startCount;
    public String bookId;
    MediaInfoObj mediaInfo;
    private String uploadProgress;
    /**
     * Pager index remembered when the alter-format screen is opened. Message 202 returns to it
     * after the reload that follows the result.
     */
    private int pendingPage;
    /**
     * Set by pageListener on every scroll callback and cleared on each touch of the event cover.
     * Message 13 only toggles the controls while it is false, so a swipe does not also toggle
     * them.
     */
    private boolean pageScrolling;

    /**
     * Holds the activity only through a weak reference, so pending delayed messages do not keep a
     * finished activity alive, and every message is dropped once the reference is cleared. The
     * what codes are used only between this handler and the activity.
     */
    static class PodHandler extends Handler {
        private WeakReference<WxPodActivity> activityRef;

        public PodHandler(final WxPodActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final WxPodActivity activity = activityRef.get();
            if (activity != null) {
                // Message 1 shows the two-step feature highlight. Any exception from the highlight
                // library is printed and ignored so it cannot end the activity.
                if (msg.what == 1) {
                    try {
                        activity.showGuideHighlight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 3) {
                    // Message 3 shows the floating controls, records the time and queues message 4
                    // to hide them again. The share button appears only for a normal, non-sample,
                    // non-child book, and hides again for a restricted book the current user does
                    // not own.
                    activity.mPodReturn.setVisibility(View.VISIBLE);

                    activity.lastTouchTime = System.currentTimeMillis();
                    if (activity.sample == 0 && activity.mode == 0 && TextUtils.isEmpty(activity.childId)) {
                        if (activity.isGuest) {
                            activity.mPodShare.setVisibility(View.VISIBLE);
                        } else {
                            activity.mPodShare.setVisibility(View.VISIBLE);
                        }
                    }
                    if (activity.bookObj != null && activity.podInfo != null) {
                        activity.mPodStoreMain.setVisibility(View.VISIBLE);
                        if (activity.bookObj != null && activity.bookObj.getRight() != 0 && !activity.bookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
                            activity.mPodShare.setVisibility(View.GONE);
                        }

                    }
                    // In publish preview mode the bottom panel also appears when no book is loaded
                    // but a time id was passed.
                    if (activity.bookObj == null && activity.mode == 2 && !TextUtils.isEmpty(activity.timeId)) {
                        activity.mPodStoreMain.setVisibility(View.VISIBLE);
                    }
                    // The 5100 ms delay is longer than the 5000 ms threshold checked by message 4.
                    // A message posted here therefore passes that check unless a later message 3
                    // has refreshed lastTouchTime in between.
                    activity.podHandler.sendEmptyMessageDelayed(4, 5100L);

                } else if (msg.what == 4) {
                    // Message 4 hides the floating controls once 5000 ms have passed since
                    // lastTouchTime. In preview modes it hides only the return and share buttons.
                    // In normal mode the bottom panel is hidden as well, but only while the seek
                    // bar popup exists and is not showing.
                    if (activity.mode != 0) {
                        if (System.currentTimeMillis() - activity.lastTouchTime >= 5000L) {
                            activity.mPodShare.setVisibility(View.GONE);
                            activity.mPodReturn.setVisibility(View.GONE);
                        }
                        return;
                    }
                    if (System.currentTimeMillis() - activity.lastTouchTime >= 5000L
                            && activity.guideDialog != null && !activity.guideDialog.isShowing()) {
                        activity.mPodShare.setVisibility(View.GONE);
                        activity.mPodReturn.setVisibility(View.GONE);
                        activity.mPodStoreMain.setVisibility(View.GONE);
                    }
                } else if (msg.what == 5) {
                    // Message 5 copies the player position into the clip seek bar, in whole
                    // seconds, and requeues itself every 100 ms for as long as a player exists.
                    // stopMusic and the completion listener end the loop by clearing all messages.
                    AudioPlayer musicPlayer = activity.musicPlayer;
                    if (musicPlayer != null) {
                        activity.musicRecordSeekbar.setProgress(musicPlayer.getCurrentPosition() / 1000);
                        activity.podHandler.sendEmptyMessageDelayed(5, 100L);
                    }
                } else if (msg.what == 6) {
                    // Message 6 starts the clip upload. A video clip (media type 1) also uploads
                    // its cover image, and both must finish before submitResource sends them.
                    activity.uploadMedia(activity.mediaInfo.getFilePath(), activity.mediaInfo.getMediaType());
                    if (activity.mediaInfo.getMediaType() == 1) {
                        activity.uploadImage(activity.mediaInfo.getIamgePath());
                    }
                } else if (msg.what == 7) {
                    // Message 7 marks the clip as uploaded (state 2) and, 1000 ms later, rebuilds
                    // the pager, reloads the pages and refreshes the book. In the "obj" start path
                    // this is the point where page data is first loaded.
                    activity.mediaInfo.setState(2);
                    activity.playbackStarted = true;
                    //请求网络，获取resourceKey
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.setupViewPager();
                            activity.reloadPodData();
                            activity.refreshBookInfo();
                        }
                    }, 1000L);
                } else if (msg.what == 8) {
                    // Messages 8 and 9 write the upload percentage last stored in uploadProgress
                    // into the voice or video progress label.
                    activity.musicRecordRate.setText(activity.uploadProgress);
                } else if (msg.what == 9) {
                    activity.videoRecordRate.setText(activity.uploadProgress);
                } else if (msg.what == 10) {
                    activity.showMediaState();
                } else if (msg.what == 11) {
                    // Messages 11 and 12 switch the voice or video layout to its failed state,
                    // which exposes the retry control and hides the progress label.
                    activity.musicUploadFail.setVisibility(View.VISIBLE);
                    activity.musicRecordRate.setVisibility(View.GONE);
                } else if (msg.what == 12) {
                    activity.videoUploadFail.setVisibility(View.VISIBLE);
                    activity.videoRecordRate.setVisibility(View.GONE);
                    activity.videoRecordSuccess.setVisibility(View.GONE);
                } else if (msg.what == 13) {
                    // Message 13 toggles the floating controls after a tap in the centre band of
                    // the screen. If they are visible, lastTouchTime is set to zero so the next
                    // message 4 hides them after 20 ms; otherwise message 3 shows them.
                    if (!activity.pageScrolling) {
                        if (activity.mPodReturn.isShown()) {
                            //隐藏返回按钮
                            activity.lastTouchTime = 0L;
                            activity.podHandler.sendEmptyMessageDelayed(4, 20L);
                        } else {
                            activity.podHandler.sendEmptyMessage(3);
                        }
                    }
                } else if (msg.what == 202) {
                    // Message 202 returns the pager to the page saved before the alter-format
                    // screen was opened.
                    activity.mViewpager.setCurrentItem(activity.pendingPage);
                }
            }
        }
    }

    /**
     * Deletes the recorded voice and video files under the cache root. onDestroy calls it together
     * with the removal of the whole cache directory.
     */
    private void clearMediaCache() {
        clearDirectory(CacheFileUtil.getRootPath() + "/ixbetec/voice/");
        clearDirectory(CacheFileUtil.getRootPath() + "/ixbetec/video/");
    }

    /**
     * Fetches one chunk of content pages, numbered by currentPage, and writes them into the
     * placeholder slots that bindPodPages created. The pager's own index is unaffected because
     * only existing slots are replaced.
     */
    private void loadPages() {
        if (currentPage > maxPage) return;
        loadingDialog.show(getSupportFragmentManager(), "");
        Map<String, String> param = new HashMap<String, String>();
        param.put("bookId", bookId);
        param.put("pageNumber", "" + currentPage);
        param.put("pageSize", "" + pageSize);
        param.put("podType", "" + podType);
        param.put("from", "" + from);
        if (childId != null) {
            param.put("childId", childId);
        }
        addSubscription(apiService.getPodInfo(param)
                .compose(SchedulerTransformers.<PodInfoResponse>io())
                .subscribe(response -> {
                    loadingDialog.dismiss();
                    mIvBookCover.setVisibility(View.GONE);
                    if (response.success()) {
                        for (int i = 0; i < response.getPageList().size(); i++) {
                            // Slot index is (currentPage - 1) * pageSize + 2 + i. For chunk 2 with
                            // 20 pages per chunk, the 20 returned pages fill indices 22 through
                            // 41.
                            pages.set((currentPage - 1) * pageSize + 2 + i, response.getPageList().get(i));
                        }
                        // The removed element sits just before the final entry, which bindPodPages
                        // fills with the last cover when covers exist. The seek bar max is then
                        // set to the shorter list size.
                        if (currentPage == maxPage && response.getPageList().size() % 2 != 0) {
                            // remove last blank page
                            pages.remove(pages.size() - 2);
                            mPodSeekbar.setMax(pages.size());
                        }
                        pageAdapter.notifyDataSetChanged();
                    } else {
                        showMessage2(response.info);
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    showToast(R.string.pod_load_fail);
                }));
    }

    /**
     * Picks a bottom panel page from the book type alone and reports whether one was chosen: types
     * 1 and 4 give page 4, type 3 gives page 1 and type 5 gives page 2. With no book, or any other
     * type, it returns false so onPageSelected continues with its cover-type rules.
     */
    private boolean applyBookTypeBottom() {
        if (bookObj == null) {
            return false;
        }
        switch (bookObj.getBookType()) {
            case 1:
            case 4:
                bottomView.showPage(4);
                return true;
            case 3:
                bottomView.showPage(1);
                return true;
            case 5:
                bottomView.showPage(2);
                return true;
        }
        return false;
    }

    /**
     * First book fetch in the normal start mode. On success it records whether the book already
     * has a media resource, sets up the bottom panel, caches the book's right value under its id
     * plus "_right", then builds the pager and loads the pages.
     */
    private void loadBook() {
        addSubscription(apiService.getPodBookInfo(bookId, "" + podCode, String.valueOf(from))
                .compose(SchedulerTransformers.<BookDetailResponse>io())
                .subscribe(response -> {
                    if (response.success()) {
                        bookObj = response.getBookInfo();

                        if (bookObj.getResourceKey() != null && !TextUtils.isEmpty(bookObj.getResourceKey().getResourceKey())) {
                            hasResourceKey = true;
                        }

                        bindBottomStatus(bookObj);
                        PreferenceUtils.putInt(bookObj.getBookId() + "_right", bookObj.getRight());

                        setupViewPager();
                        reloadPodData();
                    }
                }, throwable -> {
                    // A failed book request closes the activity, because nothing in this screen
                    // can be shown without the book.
                    finish();
                    showMessage2(throwable.getMessage());
                }));
    }

    /**
     * Ties the background music player to the activity lifecycle: pause on PAUSE, play on RESUME,
     * destroy on DESTROY. The handler reads the audioPlayer field on each event, so it follows a
     * player replaced later by initMusicButton. Errors are only logged.
     */
    private void bindPlayerLifecycle() {
        // 生命周期绑定控制audio的生命周期
        lifecycle().subscribeOn(AndroidSchedulers.mainThread()).subscribe(lifecycleEvent -> {
            if (audioPlayer == null) {
                return;
            }
            switch (lifecycleEvent) {
                case PAUSE:
                    audioPlayer.pause();
                    break;
                case RESUME:
                    audioPlayer.play();
                    break;
                case DESTROY:
                    audioPlayer.destroy();
                    break;
                default:
                    break;
            }
        }, throwable -> LogUtils2.logErrorWithTrace(tag, String.valueOf(throwable.getMessage()), throwable));
    }

    /**
     * Sets up the music toggle and loads this book's background music. Without a book id it only
     * logs a warning and leaves the button unset.
     */
    private void initMusicButton() {
        if (TextUtils.isEmpty(bookId)) {
            LogUtils2.logWarn(tag, "book id error.");
            return;
        }
        // A previous click subscription is cancelled before a new one is made, because
        // reloadPodData calls this method on every reload.
        if (musicClickSubscription != null) {
            musicClickSubscription.unsubscribe();
        }
        // throttleFirst lets through only the first click in each one-second window, so rapid taps
        // do not flip mute several times.
        musicClickSubscription = RxView.clicks(ivMusic)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (audioPlayer.isAudible()) {
                        audioPlayer.mute();
                        ivMusic.setImageResource(R.drawable.ic_pod_music_sound_down);
                    } else {
                        audioPlayer.unmute();
                        ivMusic.setImageResource(R.drawable.ic_pod_music_on);
                    }
                });
        // The music lookup key is the book id and pod code joined by a dollar sign, for example
        // "abc$5" for book "abc" with pod code 5.
        String key = String.format(Locale.CHINA, "%s$%s", bookId, podCode);

        addSubscription(apiService.getPodBackgroundMusic(key)
                .compose(SchedulerTransformers.<PodMusicResponse>io())
                .subscribe(podMusicResponse -> {
                    try {
                        if (podMusicResponse.success() && !TextUtils.isEmpty(podMusicResponse.getDataUrl())) {
                            ivMusic.setVisibility(View.VISIBLE);
                            // An existing player is destroyed and replaced on reload. The
                            // lifecycle binding is made only for the first player, because the
                            // binding reads the field and so already covers later players.
                            boolean firstPlayer = audioPlayer == null;
                            if (!firstPlayer) {
                                audioPlayer.destroy();
                            }
                            audioPlayer = PlayerFactory.getInstance().createPlayer();
                            audioPlayer.load(this, podMusicResponse.getDataUrl());
                            if (firstPlayer) {
                                bindPlayerLifecycle();
                            }

                            // Runs the click handler once, which mutes or unmutes the new player
                            // according to isAudible and sets the icon to match.
                            ivMusic.performClick();
                        } else {
                            LogUtils2.logError(tag, "message :" + podMusicResponse.info);
                        }
                    } catch (PlayerException e) {
                        LogUtils2.logErrorWithTrace(tag, e.getMessage(), e);
                    }
                }, throwable -> {
                }));
    }

    /**
     * Opens the time entry behind the current page in the publish editor. Both checks throw
     * BookDataException, which clickBottom shows as a message; an index outside the pages list
     * reaches clickBottom as IndexOutOfBoundsException.
     */
    private void openTimeEditor() throws BookDataException {

        PodPageObj podObj = pages.get(mViewpager.getCurrentItem());
        if (podObj == null) {
            throw new BookDataException("这条时光一不小心飞走了");
        }

        if (TextUtils.isEmpty(podObj.getInfoidUid())) {
            throw new BookDataException("这不是一条时光数据");
        }
        loadingDialog.setDefaultMessage(getString(R.string.loading));
        loadingDialog.show(getSupportFragmentManager(), "");
        apiService.getTimeDetail(podObj.getInfoidUid())
                .compose(SchedulerTransformers.<TimeDetailResponse>io())
                .subscribe(timeDetailResponse -> {
                    if (timeDetailResponse.success()) {
                        PublishEditActivity.startPublishWithData(this, 3
                                , timeDetailResponse.getContentListEx(), timeDetailResponse.getTimeTitle()
                                , timeDetailResponse.getTimeId(), "" + timeDetailResponse.getBookId(), timeDetailResponse.getBookTitle(), null);
                    }
                    loadingDialog.dismiss();
                }, throwable -> {
                    loadingDialog.dismiss();
                    showMessage2("呀, 这个时光被古尔丹带走了.");
                });
    }

    /**
     * Reloads the music and all page data for bookId. With no book id it only closes the loading
     * dialog. Pod type 3 uses the paged loadPodInfo; every other type sends one request without
     * paging fields. Both paths end in bindPodPages on success.
     */
    public void reloadPodData() {
        if (TextUtils.isEmpty(bookId)) {
            loadingDialog.dismiss();
            return;
        }
        initMusicButton();
        if (podType == 3) {
            loadPodInfo();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("bookId", bookId);
            param.put("podType", "" + podType);
            param.put("from", "" + from);
            if (childId != null) {
                param.put("childId", childId);
            }
            addSubscription(apiService.getPodInfo(param)
                    .compose(SchedulerTransformers.<PodInfoResponse>io())
                    .subscribe(response -> {
                        loadingDialog.dismiss();
                        mIvBookCover.setVisibility(View.GONE);
                        if (response.success()) {
                            podInfo = response;
                            resetMediaLayout();
                            bindPodPages();
                        } else {
                            showMessage2(response.info);
                        }
                    }, throwable -> {
                        loadingDialog.dismiss();
                        showToast(R.string.pod_load_fail);
                    }));
        }
    }

    /**
     * Restarts paging at chunk 1 and sends the first paged request. Later chunks are fetched by
     * loadPages as the pager reaches their placeholders.
     */
    private void loadPodInfo() {
        currentPage = 1;
        Map<String, String> param = new HashMap<String, String>();
        param.put("bookId", bookId);
        param.put("pageNumber", "" + currentPage);
        param.put("pageSize", "" + pageSize);
        param.put("podType", "" + podType);
        param.put("from", "" + from);
        if (childId != null) {
            param.put("childId", childId);
        }
        addSubscription(apiService.getPodInfo(param)
                .compose(SchedulerTransformers.<PodInfoResponse>io())
                .subscribe(response -> {
                    loadingDialog.dismiss();
                    mIvBookCover.setVisibility(View.GONE);
                    if (response.success()) {
                        podInfo = response;
                        resetMediaLayout();
                        bindPodPages();
                    } else {
                        showMessage2(response.info);
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    showToast(R.string.pod_load_fail);
                }));
    }

    /**
     * The bookmark icon is visible only for a normal book without a child id. It shows the
     * selected image only when the current pager index equals bookmarkPage.
     */
    private void updateBookmarkIcon() {
        if (mode == 0 && TextUtils.isEmpty(childId)) {
            mBookmark.setVisibility(View.VISIBLE);
            if (bookmarkPage == mViewpager.getCurrentItem()) {
                mBookmark.setImageResource(R.drawable.bookmark_select);
            } else {
                mBookmark.setImageResource(R.drawable.bookmark_unselect);
            }
        } else {
            mBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * Registers a global-layout listener that removes itself on the first layout pass. The removal
     * method is chosen by API level, because removeOnGlobalLayoutListener exists only from Jelly
     * Bean on. The isAlive check avoids calling remove on a dead observer, which throws.
     */
    private void observeLayoutOnce() {
        final ViewTreeObserver observer = mRoot.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!observer.isAlive()) {
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeGlobalOnLayoutListener(this);
                } else {
                    observer.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Configures the pager and the tap zone, and hides sharing for restricted books the user does
     * not own and for preview or child views. It is called again on each rebuild, from loadBook,
     * message 7 and both preview paths.
     */
    private void setupViewPager() {
        if (bookObj != null && bookObj.getRight() != 0 && !bookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
            mPodShare.setVisibility(View.GONE);
        }
        mViewpager.addOnPageChangeListener(pageListener);
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setPageMargin(10);

        eventCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pageScrolling = false;
                // Only taps in the middle three fifths of the screen width toggle the controls. On
                // a 1080 px wide screen that is x from 216 to 864, which leaves the edges for
                // swipes. The listener returns false so the touch still reaches the views below.
                if (event.getRawX() >= DisplayUtils.getScreenWidth(WxPodActivity.this) / 5
                        && event.getRawX() <= DisplayUtils.getScreenWidth(WxPodActivity.this) * 4 / 5) {
                    podHandler.sendEmptyMessageDelayed(13, 100L);
                }
                return false;
            }

        });

        if (mode != 0 || !TextUtils.isEmpty(childId)) {
            mPodShare.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the layout editor for one page, or explains why it cannot. An empty book offers to add
     * content, and a page without an info uid, such as a cover or blank, is refused. The page
     * index is saved so the result handler can return to it.
     */
    private void openAlterFormat(PodPageObj podObj, int page) {
        if (podInfo.getPageList() == null || podInfo.getPageList().size() == 0) {
            TFDialog guideNullDialog = TFDialog.newInstance();
            guideNullDialog.setContent("您的时光书没有内容，无法修改版式，请添加内容。");
            guideNullDialog.setPositiveButton("添加内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideNullDialog.dismiss();
                    PublishEditActivity.startPublishWithTitle(WxPodActivity.this, 5, bookId, bookObj.getTitle());
                }
            });
            guideNullDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideNullDialog.dismiss();
                }
            });
            guideNullDialog.show(getSupportFragmentManager(), tag);
        } else if (TextUtils.isEmpty(podObj.getInfoidUid())) {
            showMessage2("此页面不支持修改版式。");
        } else {
            pendingPage = page;
            PodAlterFormatActivity.start(this, 300, bookId, bookObj.getBookType(), podType, podObj);
        }
    }

    /**
     * Rebuilds the pages list from podInfo and installs a new adapter. Order: every cover except
     * the last, the content pages, blank placeholders up to the total page count, then the last
     * cover. It also sizes the pager, restores the bookmark, starts any pending action and resets
     * the seek bar.
     */
    private void bindPodPages() {
        this.pages.clear();
        if (mode != 0) {
            mBookmark.setVisibility(View.GONE);
        } else {
            mBookmark.setVisibility(View.VISIBLE);
        }
        mRoot.setBackgroundColor(Color.parseColor("#333333"));
        ArrayList<PodPageObj> covers = new ArrayList<PodPageObj>();
        for (int i = 0; i < podInfo.getCoverList().size(); i++) {
            podInfo.getCoverList().get(i).setZoom(1f);
            covers.add(podInfo.getCoverList().get(i));
        }
        ArrayList<PodPageObj> pages = podInfo.getPageList();
        PodPageObj lastCover = null;
        // With 3 covers the first 2 go in front, so coverCount is 2, and the third is kept back as
        // the back cover. With no covers nothing is placed in front and coverCount keeps its
        // previous value.
        int coverSize = covers.size();
        if (coverSize > 0) {
            int lastCoverPos = coverSize - 1;
            lastCover = covers.get(lastCoverPos);
            List<PodPageObj> coverCopy = covers.subList(0, lastCoverPos);
            coverCount = coverCopy.size();
            this.pages.addAll(coverCopy);
        }
        pageListSize = pages.size();
        this.pages.addAll(writeHtmlPages(pages));
        // Example: 3 covers, 20 returned pages, total 50. Then totalPage = 50 - 3 * 2 = 44 and
        // maxPage = 44 / 20 + 1 = 3. Blanks fill indices 20 through 43 of the content run, 24 of
        // them, so the list holds 2 + 20 + 24 + 1 = 47 entries.
        int totalPage = podInfo.getTotalPage() - coverSize * 2;
        maxPage = (totalPage / pageSize) + 1;
        // 填白尾页数
        for (int i = pageListSize; i < totalPage; i++) {
            this.pages.add(new PodPageObj());
        }
        if (lastCover != null) {
            this.pages.add(lastCover);
        }

        int screenWidth = DisplayUtils.getScreenWidth(this);
        int screenHeight = DisplayUtils.getScreenHeight(this);
        // Scale from the book's page width to the screen width. It is passed to the adapter and
        // sets the pager height below, so pages keep their aspect ratio at full screen width.
        float ratio = screenWidth / podInfo.getWidth();

        pageAdapter = new PodPagerAdapter(getSupportFragmentManager(), this.pages, startCount,
                podInfo.getContentWidth(), podInfo.getContentHeight(), podInfo.getWidth(), podInfo.getHeight(),
                podInfo.getContentPaddingX(), podInfo.getContentPaddingY(), ratio, screenWidth, screenHeight);

        ViewGroup.LayoutParams layoutParam = mViewpager.getLayoutParams();
        layoutParam.width = DisplayUtils.getScreenWidth(this);
        layoutParam.height = (int) (podInfo.getHeight() * ratio);
        mViewpager.setLayoutParams(layoutParam);
        mViewpager.setAdapter(pageAdapter);
        // Runs after setAdapter, because setCurrentItem has no effect on a pager without pages.
        if (bookmarkPage > 0) {
            mViewpager.setCurrentItem(bookmarkPage);
        }

        if (playbackStarted && pageAdapter.getCount() > coverCount) {
            for (int i = 0; i < covers.size() && covers.get(i).getCoverType() != 0; i++) {
            }
        }

        // The "show:capture" action shows the media layout 100 ms after binding through message
        // 10. bindBottomStatus also gives this action its own bottom page.
        switch (action) {
            case "show:introduction":
                break;

            case "show:capture":
                podHandler.sendEmptyMessageDelayed(10, 100L);
                break;
        }

        // The seek bar max is the whole list size, covers and blanks included, because its
        // progress is used directly as a pager index.
        pageCount = this.pages.size();
        initSeekBar(pageCount);
        observeLayoutOnce();
        loadingDialog.dismiss();
    }

    /**
     * 重置音视频布局
     */
    private void resetMediaLayout() {
        // After a clip upload (state 2), removes the recording background, title and tip from the
        // matching voice or video layout. The layouts themselves stay visible.
        if (mediaInfo != null && mediaInfo.getState() == 2) {
            switch (mediaInfo.getMediaType()) {
                case 0: {
                    musicLayoutRoot.setBackgroundResource(0);
                    musicTitle.setVisibility(View.INVISIBLE);
                    musicTip.setVisibility(View.INVISIBLE);
                    break;
                }

                case 1: {
                    videoLayoutRoot.setBackgroundResource(0);
                    videoTitle.setVisibility(View.INVISIBLE);
                    videoTip.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }

    }

    /**
     * Hides the media layouts when the user leaves the cover pages. The media type comes from the
     * local clip if there is one, otherwise from the book's stored resource.
     */
    private void hideMediaLayouts() {
        if (mediaInfo == null) {
            switch (bookObj.getResourceKey().getResourceType()) {
                case 0: {
                    musicLayoutRoot.setVisibility(View.GONE);
                }
                // 音频时继续隐藏视频布局

                case 1: {
                    videoLayoutRoot.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            switch (mediaInfo.getMediaType()) {
                case 0: {
                    musicLayoutRoot.setVisibility(View.GONE);
                }
                // 音频时继续隐藏视频布局

                case 1: {
                    videoLayoutRoot.setVisibility(View.GONE);
                    break;
                }
            }
        }

    }

    /**
     * 显示音视频
     */
    private void showMediaState() {
        // Shows the voice or video layout for the local clip, or else for the resource already
        // stored on the book. For a local clip, state 1 shows upload progress and starts the
        // upload, and state 2 shows the finished clip. Without a local clip and without a stored
        // resource it does nothing.
        if (mediaInfo != null) {
            switch (mediaInfo.getMediaType()) {
                case 0: {
                    if (mediaInfo.getState() == 1) {
                        musicLayoutRoot.setBackgroundResource(R.drawable.bg_pod_record);
                        musicLayoutRoot.setVisibility(View.VISIBLE);
                        musicTitle.setVisibility(View.VISIBLE);
                        musicTip.setVisibility(View.VISIBLE);
                        musicRecordControl.setVisibility(View.GONE);
                        musicRecordIcon.setImageResource(R.drawable.icon_pod_music_shade);
                        musicRecordRate.setVisibility(View.VISIBLE);
                        podPlayTime.setVisibility(View.GONE);
                        musicRecordTip.setVisibility(View.VISIBLE);
                        // Sending message 6 here starts the upload as soon as the uploading layout
                        // is shown. The same applies to the video branch below.
                        podHandler.sendEmptyMessage(6);
                    } else if (mediaInfo.getState() == 2) {
                        musicLayoutRoot.setVisibility(View.VISIBLE);
                        musicState = 0;
                        musicRecordSeekbar.setThumb(null);
                        musicRecordSeekbar.setEnabled(false);
                        musicRecordControl.setVisibility(View.VISIBLE);
                        musicRecordIcon.setImageResource(R.drawable.icon_pod_music);
                        musicRecordRate.setVisibility(View.GONE);
                        musicRecordTip.setVisibility(View.GONE);
                        podPlayTime.setVisibility(View.VISIBLE);
                        // The label shows the clip duration from the media info followed by the
                        // seconds suffix.
                        podPlayTime.setText(mediaInfo.getDuration() + "秒");
                    }
                    break;
                }

                case 1: {
                    if (mediaInfo.getState() == 1) {
                        videoLayoutRoot.setBackgroundResource(R.drawable.bg_pod_record);
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoTitle.setVisibility(View.VISIBLE);
                        videoTip.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.VISIBLE);
                        videoRecordSuccess.setVisibility(View.GONE);
                        // Builds a 60 by 60 micro thumbnail from the local video file for the
                        // video layout background.
                        Bitmap thumbs = extractVideoThumb(mediaInfo.getFilePath(), 60, 60, MediaStore.Images.Thumbnails.MICRO_KIND);
                        videoMovieBack.setImageBitmap(thumbs);
                        videoRecordTip.setVisibility(View.VISIBLE);
                        podHandler.sendEmptyMessage(6);

                    } else if (mediaInfo.getState() == 2) {
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.GONE);
                        videoRecordSuccess.setVisibility(View.VISIBLE);
                        videoRecordTip.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        } else {
            // Stored resources are shown through fadeInLayout, in the finished state, without
            // starting any upload.
            ResourceObj resourceKey = bookObj.getResourceKey();
            if (resourceKey == null) {
                return;
            }

            switch (resourceKey.getResourceType()) {
                case 0: {

                    fadeInLayout(musicLayoutRoot);
                    musicState = 0;
                    musicRecordSeekbar.setThumb(null);
                    musicRecordSeekbar.setEnabled(false);
                    musicRecordControl.setVisibility(View.VISIBLE);
                    musicRecordIcon.setImageResource(R.drawable.icon_pod_music);
                    musicRecordRate.setVisibility(View.GONE);
                    musicRecordTip.setVisibility(View.GONE);
                    podPlayTime.setVisibility(View.VISIBLE);
                    // playSeconds is only known after preparePlayer has run once, so the duration
                    // label is left untouched while it is still zero.
                    if (playSeconds != 0) {
                        podPlayTime.setText(playSeconds + "秒");

                    }
                    break;
                }

                case 1: {
                    Glide.with(WxPodActivity.this).load(resourceKey.getResourceImgKey()).into(videoMovieBack);
                    fadeInLayout(videoLayoutRoot);
                    videoRecordRate.setVisibility(View.GONE);
                    videoRecordSuccess.setVisibility(View.VISIBLE);
                    videoRecordTip.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Highlights the time-order and modify-page buttons with guide layouts. Each guide is placed
     * 10 px below its target by adding the target's height to the bottom margin.
     */
    private void showGuideHighlight() {
        zhy.com.highlight.HighLight highlighter = new zhy.com.highlight.HighLight(this);
        highlighter.addHighLight(R.id.pod_time_order, R.layout.layout_guide_null,
                (rightMargin, bottomMargin, viewPos, marginInfo) -> marginInfo.bottomMargin = bottomMargin + viewPos.height() + 10.0F);
        highlighter.addHighLight(R.id.pod_modify_page, R.layout.layout_guide_pod,
                (rightMargin, bottomMargin, viewPos, marginInfo) -> marginInfo.bottomMargin = bottomMargin + viewPos.height() + 10.0F);
        highlighter.show();
    }

    /**
     * Opens the time sort screen with request code 400, but only after the server confirms the
     * book has at least one time entry. Without a book it throws BookException, which clickBottom
     * shows as a message.
     */
    private void openTimeSort() throws BookException {
        if (bookObj == null) {
            throw new BookException("书数据异常");
        }

        loadingDialog.setDefaultMessage(getString(R.string.loading));
        loadingDialog.show(getSupportFragmentManager(), "");
        addSubscription(apiService.getPodTimeList(bookObj.getBookId(), 0)
                .compose(SchedulerTransformers.<TimeSortResponse>io())
                .subscribe(response -> {
                    if (response != null && response.success()) {
                        if (response.getDataList().size() > 0) {
                            TimeSortActivity.start(this, 400, bookObj.getBookId(), bookObj.getBookType());
                        } else {
                            showMessage2("没有时光数据,请先添加点内容.");
                        }
                    } else {
                        showMessage2(response.info);
                    }
                    loadingDialog.dismiss();
                }, throwable -> {
                    loadingDialog.dismiss();
                    showToast(R.string.state_no_network);
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }));
    }

    /**
     * Stops the clip player and resets the clip controls to the stopped state. Removing every
     * handler message ends the message 5 polling loop, and it also drops any pending hide or
     * upload messages.
     */
    private void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        podHandler.removeCallbacksAndMessages(null);
        musicState = 0;
        musicRecordSeekbar.setProgress(0);
        musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
    }

    //-- onEvent Callback
    @Subscribe
    public void onEvent(UploadHolder uploadHolder) {
        // Upload events with code 4 or 5 reload the page data with the loading dialog shown.
        if (uploadHolder.code == 4 || uploadHolder.code == 5) {
            loadingDialog.show(getSupportFragmentManager(), "");
            reloadPodData();
            pageAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder lessResponseHolder) {
        // An order result with code 3 opens order confirmation on success, and otherwise shows the
        // server message.
        if (lessResponseHolder.code == 3) {
            if (lessResponseHolder.response.success()) {
                WebOrderActivity.openConfirmOrder(this, lessResponseHolder.response.getOrderId());
            } else {
                Toast.makeText(this, lessResponseHolder.response.info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdNameHolder idNameHolder) {
        // Event id 2 refreshes both the book and its pages.
        if (idNameHolder.id == 2) {
            loadingDialog.setDefaultMessage(getString(R.string.loading));
            loadingDialog.show(getSupportFragmentManager(), "");
            refreshBookInfo();
            reloadPodData();
            pageAdapter.notifyDataSetChanged();
        }
    }

    private void shareWeibo() {

    }

    private void shareMoment() {

    }

    private void shareWechat() {

    }

    /**
     * Dispatches every button of the bottom panel by view id. Most branches read bookObj, so they
     * assume the book has been loaded. Results of the screens started with request codes 200, 221,
     * 300 and 400 come back through onActivityResult.
     */
    public void clickBottom(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_back:
                finish();
                break;
            case R.id.iv_moment:
                // A book whose right value is not 0 shows a confirmation dialog before sharing.
                // The WeChat and Weibo branches below follow the same rule.
                if (bookObj.getRight() == 0) {
                    shareMoment();
                } else {
                    TFDialog shareDialog = TFDialog.newInstance();
                    shareDialog.setTitle(R.string.book_share_toast_title);
                    shareDialog.setMessage(R.string.book_share_toast);
                    shareDialog.setPositiveButton(R.string.book_share_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareMoment();
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_wechat:
                if (bookObj.getRight() == 0) {
                    shareWechat();
                } else {
                    TFDialog shareDialog = TFDialog.newInstance();
                    shareDialog.setTitle(R.string.book_share_toast_title);
                    shareDialog.setMessage(R.string.book_share_toast);
                    shareDialog.setPositiveButton(R.string.book_share_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareWechat();
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_weibo:
                if (bookObj.getRight() == 0) {
                    shareWeibo();
                } else {
                    TFDialog shareDialog = TFDialog.newInstance();
                    shareDialog.setTitle(R.string.book_share_toast_title);
                    shareDialog.setMessage(R.string.book_share_toast);
                    shareDialog.setPositiveButton(R.string.book_share_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareWeibo();
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show(getSupportFragmentManager(), "");
                }
                break;
            //添加文字
            case R.id.pod_add_content:
            case R.id.tv_add_content:
                PublishEditActivity.startPublishWithTitle(WxPodActivity.this, 5, bookId, bookObj.getTitle());
                break;
            //申请印刷
            case R.id.pod_apply_print:
            case R.id.tv_pod_apply_print:
            case R.id.tv_request_print:
            case R.id.tv_request_print2:
                requestPrint();
                break;
            //设计版式
            case R.id.pod_change_theme:
                PodCircleThemeActivity.start(WxPodActivity.this, bookObj.getThemeId(), 200, bookId, bookObj.getBookType(), podType);
                break;
            //一键成书
            case R.id.pod_do_one:
                // The one-click create entry opens a creation screen chosen by pod type: 2, 3 and
                // 6 each have their own screen. Types 2 and 3 also close this activity; any other
                // type does nothing.
                switch (podType) {
                    case 2:
                        CreateTimeBookActivity.start(this);
                        finish();
                        break;
                    case 3:
                        WeChatBookStoreActivity.launch(this);
                        finish();
                        break;
                    case 6:
                        QQPhotoBookGuideActivity.start(this);
                        break;
                }
                break;
            case R.id.pod_modify_page:
            case R.id.tv_change_style: {
                // The page under the current pager index is the one whose layout will be changed.
                int currentItem = mViewpager.getCurrentItem();
                openAlterFormat(pages.get(currentItem), currentItem);
                break;
            }
            case R.id.pod_other_detail:
            case R.id.tv_crowdfunding_show_book:
            case R.id.tv_show_book_detail:
            case R.id.tv_show_book_detail2:
                TimeBookDetailActivity.start(this, bookId, bookObj.getBookType(), from);
                break;
            //再次编辑
            case R.id.pod_reedit:
                // Re-editing opens photo selection for the book's circle, so the book must carry
                // circle info.
                CircleSelectPhotosActivity.startSelectForResult(this, bookObj.getCircleInfo().getCircleId(), bookObj.getTitle(), bookObj.getRight(), bookObj.getBookId());
                break;
            case R.id.pod_selected_book:
                BookListActivity.startWithTimeId(this, bookId, timeId, 2);
                break;
            case R.id.pod_show_detail:
            case R.id.tv_pod_show_detail:
                TimeBookDetailActivity.start(this, bookId, bookObj.getBookType(), from);
                break;
            // A book with content opens the sort screen directly. An empty book gets a dialog
            // offering to add content, and the method returns without reaching the break below.
            case R.id.pod_time_order: {
                if (podInfo.getPageList() != null && podInfo.getPageList().size() != 0) {
                    TimeSortActivity.start(this, 400, bookObj.getBookId(), bookObj.getBookType());
                    break;
                }
                TFDialog emptyDialog = TFDialog.newInstance();
                emptyDialog.setContent("您的时光书没有内容，无法修改排序，请添加内容。");
                emptyDialog.setPositiveButton("添加内容", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyDialog.dismiss();
                        PublishEditActivity.startPublishWithArticle(WxPodActivity.this, 5, bookId, bookObj.getTitle(), null);
                    }
                });
                emptyDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyDialog.dismiss();
                    }
                });
                emptyDialog.show(getSupportFragmentManager(), tag);
                return;
            }
            case R.id.tv_design_cover:
                EditBookTemplateActivity.start(this, bookObj);
                break;
            case R.id.tv_design_introduction:
                BookcreateSteptwoActivity.startWithFrom(this, bookObj, "");
                break;
            //修改段落
            case R.id.tv_modify_paragraph:
                // Errors from openTimeEditor are shown as messages. An index outside the pages
                // list, for example after the list was rebuilt, is caught here as well.
                try {
                    openTimeEditor();
                } catch (BookDataException e) {
                    showMessage2(e.getMessage());
                } catch (IndexOutOfBoundsException iobE) {
                    showMessage2("数据, 请您重新加载.");
                }
                break;
            //段落排序
            case R.id.tv_sort_catalogue:
                try {
                    openTimeSort();
                } catch (BookException eE) {
                    showMessage2(eE.getMessage());
                }
                break;
            //申请印刷
            case R.id.wechat_apply:
                // The WeChat book buttons first insert a click statistics row through DBFlow and
                // then perform the same kind of action as the generic buttons above.
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5, "2", bookId));
                requestPrint();
                break;
            //编辑封面
            case R.id.wechat_edit_cover:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_053", 5, "2", bookId));
                CopyEditWxBookTemplateActivity.start(this, bookObj);
                break;
            //编辑前言
            case R.id.wechat_edit_introduce:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_056", 5, "2", bookId));
                BookcreateSteptwoActivity.startWithFrom(this, bookObj, "");
                break;
            //设计版式
            case R.id.wechat_page:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_054", 5, "2", bookId));
                PodPageThemeActivity.start(WxPodActivity.this, bookObj.getThemeId(), 200, bookId, bookObj.getBookType(), podType);
                break;
            //一键套版
            case R.id.wechat_replace_the_plate:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_055", 5, "2", bookId));
                ReplaceThePlateActivity.start(this, bookId, bookObj.getBookType(), podType, 221);
                break;
            default:
                break;
        }
    }

    /**
     * Three-state play control for the recorded clip. From stopped it creates a new player for the
     * local file, or for the book's stored resource when there is no local clip. From playing it
     * pauses, and from paused it resumes. The null checks cover taps before any player exists.
     */
    public void clickMusic(View view) {
        switch (musicState) {
            case 0:
                musicState = 1;
                musicRecordPlay.setImageResource(R.drawable.icon_pod_pause);
                if (mediaInfo == null) {
                    preparePlayer(bookObj.getResourceKey().getResourceKey());
                } else {
                    preparePlayer(mediaInfo.getFilePath());
                }
                break;
            case 1:
                musicState = 2;
                if (musicPlayer != null) {
                    musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
                    musicPlayer.pause();
                }
                break;
            case 2:
                musicState = 1;
                if (musicPlayer != null) {
                    musicRecordPlay.setImageResource(R.drawable.icon_pod_pause);
                    musicPlayer.start();
                }
                break;
        }
    }

    /**
     * Restarts the upload after a failure, using the same steps as message 6, including the cover
     * image for a video clip.
     */
    public void clickRetry(View view) {
        uploadMedia(mediaInfo.getFilePath(), mediaInfo.getMediaType());
        if (mediaInfo.getMediaType() == 1) {
            uploadImage(mediaInfo.getIamgePath());
        }
    }

    /**
     * Plays the local video file when one exists, otherwise the video stored on the book.
     */
    public void clickVideo(View view) {
        if (mediaInfo == null) {
            VideoPlayActivity.start(this, bookObj.getResourceKey().getResourceKey());
        } else {
            VideoPlayActivity.start(this, mediaInfo.getFilePath());
        }

    }

    /**
     * Asks for confirmation, then deletes the given entry on the server. The server message is
     * always shown. On success an IdNameHolder with id 0 is posted for other screens and this
     * activity closes.
     */
    public void confirmDelete(final String infoId, String segmentIdUid) {
        TFDialog confirmDialog = TFDialog.newInstance();
        confirmDialog.setTitle(R.string.dialog_title);
        confirmDialog.setContent("确定删除?");
        confirmDialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                addSubscription(apiService.deleteAlbumBook(infoId, segmentIdUid, "")
                        .compose(SchedulerTransformers.io())
                        .subscribe(baseResponse -> {
                            Toast.makeText(WxPodActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
                            if (baseResponse.success()) {
                                EventBus.getDefault().post(new IdNameHolder(infoId, 0));
                                finish();
                            }
                        }, throwable -> showToast(R.string.state_no_network)));
            }
        });
        confirmDialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Deletes the plain files directly inside the given directory. Subdirectories are left in
     * place, and a path that is missing or is not a directory is ignored.
     */
    private void clearDirectory(String path) {
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File child : children) {
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Bundles a label, icon and click action into the extra share-panel entry that
     * ShareDialog.showShareWithTitles accepts.
     */
    private CustomerLogo createCustomerLogo(String label, Bitmap logo, View.OnClickListener listener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.label = label;
        customerLogo.logo = logo;
        customerLogo.listener = listener;
        return customerLogo;
    }

    /**
     * Moves one page forward, and does nothing on the last index or before an adapter with pages
     * exists.
     */
    public void nextPage(View view) {
        if (mViewpager != null && pageAdapter != null && pageAdapter.getCount() > 0) {
            int current = mViewpager.getCurrentItem();
            if (current == pageAdapter.getCount() - 1) {
                return;
            }
            mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
        }
    }

    /**
     * Printing path for an activity (crowdfunding) book. It does nothing without a data id.
     * Otherwise it fetches print options for that data id and opens the print property dialog with
     * type 0 and code 8800, combining the returned ids with fields of the loaded book.
     */
    private void printActivityBook(final ActivitiesBookObj activityBookObj) {
        final TFProgressDialog progressDialog = TFProgressDialog.newInstance("玩命加载中....");
        if (!TextUtils.isEmpty(activityBookObj.getDataId())) {
            progressDialog.show(getSupportFragmentManager(), "printBook");
            addSubscription(apiService.getPreBookInfo(activityBookObj.getDataId())
                    .compose(SchedulerTransformers.<PrintArgumentsResponse>io())
                    .subscribe(printArgumentsResponse -> {
                        if (printArgumentsResponse.success()) {
                            CartPrintPropertyDialog.newInstance(null,
                                    null,
                                    printArgumentsResponse.getDataList(),
                                    printArgumentsResponse.getBookId(),
                                    String.valueOf(bookObj.getBookType()),
                                    0, 8800,
                                    bookObj.getCoverImage(),
                                    bookObj.getTitle(),
                                    String.valueOf(bookObj.getTotalPage()),
                                    String.valueOf(bookObj.getTemplateId()), printCategory, printArgumentsResponse.getDataId()).show(getSupportFragmentManager(), "minebookV2");
                        } else {
                            showMessage2("抢购人数挤爆了,请稍后再试.");
                        }
                        progressDialog.dismiss();
                    }, throwable -> {
                        progressDialog.dismiss();
                        showMessage2("打印打印程序放牛去了,请稍后再试.");
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }));
        }
    }

    /**
     * 将每页html写入缓存文件
     */
    private ArrayList<PodPageObj> writeHtmlPages(ArrayList<PodPageObj> pages) {
        // Normal books are returned untouched. In the preview modes each page's HTML is also
        // written to a cache file, and the same list is returned either way.
        if (mode == 0) {
            return pages;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            final PodPageObj page = pages.get(i);
            // The cache file name is a hash of the page content, so pages with identical content
            // share one file.
            final File file = CacheFileUtil.getCacheFile(FileHashUtils.hash(page.getContent()) + ".html");

            String content = page.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Three rewrites: a fixed, non-scalable viewport meta tag is put before the first
                // meta tag, the first div style gets margin:auto to centre the page, and
                // root-relative image sources become file URLs.
                content = content.replaceFirst("<meta", "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1," +
                        "minimum-scale=1,maximum-scale=1,user-scalable=no\"/><meta").replaceFirst("<div style=\"", "<div style=\"margin:auto;").replace("<img src=\"/", "<img src=\"file:////");
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes());
                fileOutputStream.close();
            } catch (IOException e) {
                LogUtils2.logErrorWithTrace(tag, "write html file error", e);
            }
        }
        return pages;
    }

    /**
     * Pager listener installed by setupViewPager. It loads missing chunks on demand, keeps the
     * seek bar and bookmark icon in step, and shows or hides the media layouts around the covers.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any scroll marks a swipe in progress, which keeps a pending message 13 from toggling
            // the controls.
            pageScrolling = true;
        }

        @Override
        public void onPageSelected(int position) {
            int currentPos = mViewpager.getCurrentItem();
            PodPageObj page = pages.get(currentPos);
            // 未加载内容的占位页，按所在分页加载
            if (page == null || page.getContent() == null) {
                // A placeholder selects the chunk that holds it. Index 25 with 20 pages per chunk
                // gives (25 - 2) / 20 + 1 = 2, and loadPages then fills indices 22 through 41.
                currentPage = ((currentPos - 2) / pageSize) + 1;
                loadPages();
            }

            // The seek bar progress is the pager index, as the seek bar listeners read it.
            mPodSeekbar.setProgress(position);
            updateBookmarkIcon();
            // Media handling applies only when a clip was uploaded in this session or the book
            // already stores one. A front cover with cover type 0 shows the media layout after 100
            // ms; any other page hides it and stops playback.
            if (playbackStarted || hasResourceKey) {
                if (position < coverCount && pages.get(position).getCoverType() == 0) {
                    podHandler.sendEmptyMessageDelayed(10, 100L);
                    return;
                }
                hideMediaLayouts();
                stopMusic();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 打印
     */
    public void requestPrint() {
        // Asks the server whether the book may be printed and passes a successful answer to
        // handlePrintResult. A missing loading dialog is created first, because the preview paths
        // also reach this method.
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance("正在加载...");
        }
        loadingDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.<LessResponse>io())
                .subscribe(lessResponse -> {
                    loadingDialog.dismiss();
                    if (lessResponse.success()) {
                        handlePrintResult(lessResponse);
                    } else {
                        Toast.makeText(WxPodActivity.this, lessResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    Toast.makeText(WxPodActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Maps the print code to a dialog. Codes 8800, 8801 and 8805 open the print property dialog.
     * Code 8802 reports the page count, 8803 reports a different page count limit and 8804 shows a
     * fixed notice. Unknown codes do nothing.
     */
    public void handlePrintResult(final LessResponse result) {
        switch (result.getPrintCode()) {
            case 8800:
                showPrintDialog(8800);
                break;
            case 8801:
                showPrintDialog(8801);
                break;
            case 8802: {
                TFDialog pageCountDialog = TFDialog.newInstance();
                pageCountDialog.setContent(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(result.getPageCount())));
                // Only books of type 0 whose pod type is not 8 offer an add-content button. Pod
                // type 8 gets a different message, and all other books get a plain confirm button.
                if (bookObj.getBookType() == 0 && bookObj.getPodType() != 8) {
                    pageCountDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageCountDialog.dismiss();
                        }
                    });
                    pageCountDialog.setPositiveButton("添加内容", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishEditActivity.startPublishWithArticle(WxPodActivity.this, 5, bookId, bookObj.getTitle(), null);
                        }
                    });
                } else {
                    if (bookObj.getPodType() == 8) {
                        pageCountDialog.setContent(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(result.getPageCount())));
                    }
                    pageCountDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageCountDialog.dismiss();
                        }
                    });
                }
                pageCountDialog.show(getSupportFragmentManager(), "dialog");
                break;
            }
            case 8803:
                tipDialog = TFDialog.newInstance();
                tipDialog.setContent(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(result.getPageCount())));
                tipDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                tipDialog = TFDialog.newInstance();
                tipDialog.setContent(getString(R.string.cart_print_code_limit_had_delete));
                tipDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                showPrintDialog(8805);
                break;
            default:
                break;
        }

    }

    /**
     * Fetches the print options again and opens the print property dialog with type 3 and the
     * given print code. Activity books pass their data id; others pass a single space.
     */
    public void showPrintDialog(final int printCode) {
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(childBookObjs -> {
                    if (childBookObjs.success()) {
                        CartPrintPropertyDialog.newInstance(null, null, childBookObjs.getDataList(), bookObj.getBookId(), String.valueOf(podCode),
                                3, printCode, bookObj.getCoverImage(), bookObj.getTitle(),
                                String.valueOf(bookObj.getTotalPage()), String.valueOf(bookObj.getTemplateId()),
                                printCategory, bookObj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) bookObj).getDataId() : " ").show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(WxPodActivity.this, childBookObjs.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(WxPodActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Points the page seek bar at this activity's listener methods, sets its max to the page
     * count, and creates a new popup for page titles each time the pages are bound.
     */
    private void initSeekBar(int max) {
        mPodSeekbar.setOnSeekBarChangeListener(this);
        mPodSeekbar.setMax(max);
        guideDialog = new PodInfoPopup(this, pageListSize, mPodStoreMain);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the popup with the title and a content page number for the current progress.
        // Progress values are pager indices, so covers are subtracted. Nothing happens when the
        // book has no content pages.
        ArrayList<PodPageObj> pageList = podInfo.getPageList();
        if (guideDialog != null && pageList.size() > 0) {
            String title;
            if (progress >= 0 && progress < this.pages.size()) {
                title = this.pages.get(progress).getCatalog();
            } else {
                title = "";
            }
            // With 2 covers and 47 entries, progress 2 shows page 1 and progress 45 shows page 44.
            // Progress 46, the last cover, shows pageListSize. Progress 0 and 1 dismiss the popup.
            if (progress > coverCount - 1 && progress < pageCount - 1) {
                guideDialog.updateText(title, progress - coverCount + 1, pageListSize, startCount);
            } else if (progress == pageCount - 1) {
                guideDialog.updateText(title, pageListSize, pageListSize, startCount);
            } else {
                guideDialog.dismiss();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The popup is shown at the start of a drag and kept only when the start index falls
        // inside the content range. With 2 covers and 47 entries that range is indices 2 to 44.
        int progress = seekBar.getProgress();
        ArrayList<PodPageObj> pageList = podInfo.getPageList();
        if (guideDialog != null && pageList.size() > 0) {
            guideDialog.show();
            if (progress > coverCount - 1 && progress < pageCount - coverCount - 1) {
                guideDialog.show();
            } else {
                guideDialog.dismiss();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the seek bar closes the popup and jumps the pager to the chosen index, which
        // triggers the normal page-change handling.
        if (guideDialog != null) {
            guideDialog.dismiss();
            mViewpager.setCurrentItem(seekBar.getProgress());
        }
    }

    /**
     * Moves one page back, and does nothing on index 0 or before an adapter with pages exists.
     */
    public void prePage(View view) {
        if (mViewpager != null && pageAdapter != null && pageAdapter.getCount() > 0) {
            int current = mViewpager.getCurrentItem();
            if (current == 0) {
                return;
            }
            mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
        }
    }

    /**
     * Toggles the bookmark on the current page, saving it to preferences at once. Tapping the
     * bookmarked page clears it to -1. The confirmation shows a one-based number, so index 5 is
     * reported as page 6.
     */
    public void setBookMark(View view) {
        if (pageAdapter != null && mode == 0) {
            if (bookmarkPage == mViewpager.getCurrentItem()) {
                bookmarkPage = -1;
                PreferenceUtils.putInt("pod_" + bookId, bookmarkPage);
                showToast(R.string.pod_cancle_bookmark);
            } else {
                bookmarkPage = mViewpager.getCurrentItem();
                PreferenceUtils.putInt("pod_" + bookId, bookmarkPage);
                showMessage2(String.format(getString(R.string.pod_set_bookmark), bookmarkPage + 1));
            }
            updateBookmarkIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views, then chooses the start mode from the "start_page" extra: 101 for a
        // publish preview, 102 for a local preview, anything else for a normal book. Guests get no
        // bottom panel and cannot tap the bookmark.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_ixbetec);
        ButterKnife.bind(this);
        isGuest = TextUtils.isEmpty(UserPrefs.getUserUid());
        podHandler = new PodHandler(this);
        if (!isGuest) {
            bottomView = new PodActivityBottomView();
            bottomView.setActivity(this);
            mPodStoreMain.addView(bottomView.createView());
        } else {
            mBookmark.setClickable(false);
        }
        intentPodType = getIntent().getIntExtra("pod_type", 0);
        if (intentPodType == 3) {
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_015", 4));
        }
        startCount = getIntent().getIntExtra("startCount", 0);
        int startPage = getIntent().getIntExtra("start_page", 0);
        loadingDialog = TFProgressDialog.newInstance(getString(R.string.pod_data_create));
        loadingDialog.show(getSupportFragmentManager(), "");
        if (getIntent().hasExtra("after:book:open4Result:action")) {
            action = getIntent().getStringExtra("after:book:open4Result:action");
        }
        // Publish preview mode. Page data comes from the preview map through loadPreview, and a
        // time id enables the book picker on the bottom panel.
        if (startPage == 101) {
            mode = 2;
            PublishPreviewObj publishPreviewObj = getIntent().getParcelableExtra("publish_preview_obj");
            if (publishPreviewObj == null) {
                showMessage2("发布预览失败");
                finish();
            } else {
                loadPreview(publishPreviewObj);
            }
            if (getIntent().hasExtra("timeId")) {
                timeId = getIntent().getStringExtra("timeId");
            }
        } else if (startPage == 102) {
            // Local preview mode. The pod info prepared by PublishSession is bound directly, with
            // no network request.
            mode = 1;
            podInfo = PublishSession.getInstance().getPodInfo();
            if (podInfo == null) {
                showMessage2("预览失败");
                finish();
            } else {
                bindPodPages();
                setupViewPager();
            }
        } else {
            // Normal mode reads the book id, source, saved bookmark, pod type (default 2) and the
            // pod code derived from it, plus the optional sample and child id.
            bookId = getIntent().getStringExtra("info_id");
            from = getIntent().getIntExtra("from", 1);
            bookmarkPage = PreferenceUtils.getInt("pod_" + bookId, -1);
            podType = getIntent().getIntExtra("pod_type", 2);
            podCode = BookTypeUtil.getPodCode(podType);
            if (getIntent().hasExtra("sample")) {
                sample = getIntent().getIntExtra("sample", 0);
            }
            int coverWidth = getIntent().getIntExtra("cover_w", 100);
            int coverHeight = getIntent().getIntExtra("cover_h", 100);
            if (getIntent().hasExtra("childId")) {
                childId = getIntent().getStringExtra("childId");
            }
            // With a media object in the intent only the media layout is shown here, which starts
            // the upload. Book and pages are loaded later by message 7, so bookObj stays null
            // until then.
            if (getIntent().hasExtra("obj")) {
                mediaInfo = getIntent().getParcelableExtra("obj");
                showMediaState();
                return;
            }
            // The cover image is shown at the size passed by the caller while the book loads, and
            // the page response hides it.
            String coverUrl = getIntent().getStringExtra("cover_url");
            com.bumptech.glide.DrawableRequestBuilder coverRequest = Glide.with(this).load(coverUrl);
            coverRequest.override(coverWidth, coverHeight);
            coverRequest.crossFade();
            coverRequest.into(mIvBookCover);
            tipDialog = TFDialog.newInstance();
            tipDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            loadBook();
        }
    }

    @Override
    protected void onResume() {
        // Records the start time that onPause uses to measure how long the screen stayed open.
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    protected void onPause() {
        // Only screens opened with pod type 3 record a stay-time statistics row.
        super.onPause();
        if (intentPodType == 3) {
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                    .insert(new StatisticsStayInfo("TF_BP_APP_R_021", 4, StatisticsTimeUtils.getStayTime()));
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all handler messages stops delayed hides, polling and rebuilds from running
        // after destruction. The recorded clips and the cache directory holding the preview page
        // files are then deleted.
        super.onDestroy();
        podHandler.removeCallbacksAndMessages(null);
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        clearMediaCache();
        try {
            CacheFileUtil.deleteDir(CacheFileUtil.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second page listener, added by bindBottomStatus only for owners. It switches the bottom
     * panel by cover type, using the book type first through applyBookTypeBottom.
     */
    @Override
    public void onPageSelected(int position) {
        int currentPos = mViewpager.getCurrentItem();
        PodPageObj page = pages.get(currentPos);
        if (page.getCoverType() == 2) {
            bottomView.showPage(10);
            return;
        }
        if (applyBookTypeBottom()) {
            return;
        }
        if (isGuest) {
            mPodShare.setVisibility(View.GONE);
        } else {
            mPodShare.setVisibility(View.VISIBLE);
        }
        mPodSeekbar.setVisibility(View.VISIBLE);
        // Cover type 0 and 4 leave the panel as it is. Type 1 shows page 8 and hides the seek bar
        // on the first index, and any other type shows page 9.
        switch (page.getCoverType()) {
            case 0:
                break;
            case 1:
                mPodSeekbar.setVisibility(currentPos == 0 ? View.GONE : View.VISIBLE);
                bottomView.showPage(8);
                break;
            case 2:
                mPodShare.setVisibility(View.GONE);
                mPodSeekbar.setVisibility(View.GONE);
                bottomView.showPage(10);
                break;
            case 4:
                break;
            default:
                bottomView.showPage(9);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2, the value also passed to BookListActivity.startWithTimeId, moves the
        // time entry to the chosen book and reopens this screen on that book. It is handled even
        // when the result is not OK and when no data comes back.
        if (requestCode == 2) {
            String bookId = data == null ? null : data.getStringExtra("result_book_id");
            if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(timeId)) {
                addSubscription(apiService.editTimeBelong(timeId, bookId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                openPod(WxPodActivity.this, bookId, 2, 1);
                                finish();
                            }
                        }, throwable -> {
                        }));
            }
            return;
        }
        // The other request codes need RESULT_OK. Theme (200), plate (221) and sort (400) results
        // reload the pages. A layout result (300) also returns to the saved page through message
        // 202 after 1000 ms.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200: {
                    int themeId = data.getIntExtra("themeId", 1);
                    loadingDialog.show(getSupportFragmentManager(), "");
                    reloadPodData();
                    if (bookObj != null) {
                        bookObj.setThemeId(themeId);
                    }
                    break;
                }
                case 221:
                case 400:
                    loadingDialog.show(getSupportFragmentManager(), "");
                    reloadPodData();
                    break;
                case 300:
                    loadingDialog.show(getSupportFragmentManager(), "");
                    reloadPodData();
                    podHandler.sendEmptyMessageDelayed(202, 1000L);
                    break;
            }
        }
    }

    /**
     * Creates a player for the clip and starts it. The duration is rounded up to whole seconds.
     * The seek bar max uses the full value, while playSeconds, shown in the label, is capped at
     * 60.
     */
    private void preparePlayer(String url) {
        musicPlayer = AudioPlayer.create(this, Uri.parse(url));
        // A 4500 ms clip gives 4500 / 1000 + 1 = 5 seconds. A 90500 ms clip gives a seek bar max
        // of 91 and a label of 60.
        playSeconds = musicPlayer.getDuration() / 1000 + 1;
        musicRecordSeekbar.setMax(playSeconds);
        if (playSeconds > 60) {
            playSeconds = 60;
        }
        podPlayTime.setText(playSeconds + "秒");
        musicPlayer.start();
        // On completion the clip controls return to the stopped state, a toast is shown and all
        // handler messages, including the position polling, are removed.
        musicPlayer.setOnCompletionListener(mp -> {
            musicState = 0;
            musicRecordSeekbar.setProgress(0);
            Toast.makeText(WxPodActivity.this, "播放完成", Toast.LENGTH_SHORT).show();
            podHandler.removeCallbacksAndMessages(null);
            musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
        });
        podHandler.sendEmptyMessage(5);
    }

    /**
     * Uploads the recorded voice (type 0) or video (type 1) file to OSS and reports progress and
     * failure through handler messages, so the views are only changed from the main thread. For
     * other media types no upload object is created here.
     */
    private void uploadMedia(final String filePath, final int mediaType) {
        switch (mediaType) {
            case 0:
                mediaUpload = new TFUploadFile(filePath, "voice");
                musicUploadFail.setVisibility(View.GONE);
                musicRecordRate.setVisibility(View.VISIBLE);
                break;

            case 1:
                mediaUpload = new TFUploadFile(filePath, "video");
                videoUploadFail.setVisibility(View.GONE);
                videoRecordRate.setVisibility(View.VISIBLE);
                break;
        }

        OssUploader.getInstance(getApplicationContext()).upload(mediaUpload.getObjectKey(), mediaUpload.getFilePath(), new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percentage of bytes sent, truncated: 512 of 2048 bytes gives 25%.
                uploadProgress = (int) ((currentSize / (totalSize * 1.0)) * 100) + "%";
                switch (mediaType) {
                    case 0:
                        podHandler.sendEmptyMessage(8);
                        break;

                    case 1:
                        podHandler.sendEmptyMessage(9);
                        break;
                }
            }
        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A voice clip is submitted once its file is stored. A video clip also needs its
                // cover image, so whichever of the two uploads finishes second calls
                // submitResource.
                resourceKey = mediaUpload.getObjectKey();

                if (mediaInfo.getMediaType() == 0) {
                    submitResource();
                } else if (imageUploaded) {
                    submitResource();
                } else {
                    imageUploaded = true;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure only switches the matching layout to its failed state, from which
                // clickRetry starts again.
                switch (mediaType) {
                    case 0:
                        podHandler.sendEmptyMessage(11);
                        break;

                    case 1:
                        podHandler.sendEmptyMessage(12);
                        break;
                }
            }
        });
    }

    /**
     * Uploads a video clip's cover image. Its success joins the video upload through the shared
     * imageUploaded flag, and its failure uses the same video failure message.
     */
    private void uploadImage(String filePath) {
        imageUpload = new TFUploadFile(filePath, "image");
        OssUploader.getInstance(getApplicationContext()).upload(imageUpload.getObjectKey(), imageUpload.getFilePath(), new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                resourceImgKey = imageUpload.getObjectKey();

                if (imageUploaded) {
                    submitResource();
                } else {
                    imageUploaded = true;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                podHandler.sendEmptyMessage(12);
            }
        });
    }

    /**
     * Registers the uploaded clip with the book. It returns early until the clip key, and for
     * video the image key, are known. On success it posts the new resource for other screens and
     * triggers message 7, which rebuilds the pages.
     */
    public void submitResource() {
        if (TextUtils.isEmpty(resourceKey)) {
            return;
        }
        if (mediaInfo.getMediaType() == 1 && TextUtils.isEmpty(resourceImgKey)) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("resourceKey", resourceKey);
        if (mediaInfo.getMediaType() == 1) {
            param.put("resourceImgKey", resourceImgKey);
        }
        param.put("resourceType", "" + mediaInfo.getMediaType());
        param.put("bookId", mediaInfo.getInfo_id());
        // The type field is the pod code derived from the pod type stored in the media info, not
        // this screen's own pod code.
        param.put("type", "" + BookTypeUtil.getPodCode(mediaInfo.getPodTYpe()));
        addSubscription(apiService.uploadResource(param)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // A successful response is treated as done. It posts the ResourceHolder, shows
                    // response.info and sends message 7, which marks the media uploaded and
                    // rebuilds the pages after 1 s.
                    if (response != null && !response.success()) {
                        loadingDialog.dismiss();
                        showMessage2(response.info);
                    } else if (response != null) {
                        loadingDialog.dismiss();
                        ResourceObj obj = new ResourceObj();
                        obj.setResourceType(mediaInfo.getMediaType());
                        // The posted resource carries full URLs made by prefixing a fixed CDN base
                        // to the object keys, and the upload time in seconds.
                        obj.setResourceKey("http://img1.media-cdn.example/" + resourceKey);
                        if (mediaInfo.getMediaType() == 1) {
                            obj.setResourceImgKey("http://img1.media-cdn.example/" + resourceImgKey);
                        }
                        obj.setUploadTime(System.currentTimeMillis() / 1000L);
                        EventBus.getDefault().post(new ResourceHolder(mediaInfo.getInfo_id(), obj));
                        showMessage2(response.info);
                        podHandler.sendEmptyMessage(7);
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    showMessage2("寄语上传失败, 请检查您的网络！");
                }));
    }

    /**
     * Reloads the book, its resource flag and the bottom panel without rebuilding the pager.
     * Errors are ignored, which leaves the current book as it was.
     */
    public void refreshBookInfo() {
        addSubscription(apiService.getPodBookInfo(bookId, "" + podCode, String.valueOf(from))
                .compose(SchedulerTransformers.<BookDetailResponse>io())
                .subscribe(response -> {
                    if (response.success()) {
                        bookObj = response.getBookInfo();

                        if (bookObj.getResourceKey() != null && !TextUtils.isEmpty(bookObj.getResourceKey().getResourceKey())) {
                            hasResourceKey = true;
                        }

                        bindBottomStatus(bookObj);
                        PreferenceUtils.putInt(bookObj.getBookId() + "_right", bookObj.getRight());
                    }
                }, throwable -> {
                }));
    }

    /**
     * Creates a system video thumbnail of the requested kind and scales it to the given size. The
     * intermediate bitmap is recycled by the OPTIONS_RECYCLE_INPUT flag.
     */
    private Bitmap extractVideoThumb(String filePath, int width, int height, int kind) {
        return ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(filePath, kind), width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Makes the layout visible and fades its alpha from 0 to 1 with a bounce-out easing, with
     * 10000 passed to Glider as the duration.
     */
    private void fadeInLayout(RelativeLayout layout) {
        layout.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{Glider.glide(Skill.BounceEaseOut, 10000.0F,
                ObjectAnimator.ofFloat(layout, "alpha", new float[]{0.0F, 1.0F}))});
        animatorSet.start();
    }

    /**
     * Publish preview path. It keeps the screen on, fetches pod info built from the local preview
     * map, and binds it even when the response reports failure, showing the server message in that
     * case.
     */
    private void loadPreview(final PublishPreviewObj publishPreviewObj) {
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        addSubscription(apiService.getLocalPodInfo(publishPreviewObj.getLocalPreviewMap())
                .compose(SchedulerTransformers.<PodInfoResponse>io())
                .subscribe(response -> {
                    loadingDialog.dismiss();
                    podInfo = response;
                    bindPodPages();
                    setupViewPager();
                    bindBottomStatus(null);
                    if (!response.success()) {
                        Toast.makeText(WxPodActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    Toast.makeText(WxPodActivity.this, "时光预览失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Chooses the bottom panel for the current situation, in order of priority. A crowdfunding
     * book from the intent comes first, then the capture action, a child view, the publish
     * preview, sample books, the owner's own books, and finally any signed-in viewer. Owner
     * layouts for type 0 and other types also add this activity as a second page listener.
     */
    public void bindBottomStatus(BookObj obj) {
        if (getIntent().hasExtra("obj::book")) {
            if (bottomView == null) {
                return;
            }
            bottomView.showPage(12);
            BookObjWrapper objWrapper = (BookObjWrapper) getIntent().getSerializableExtra("obj::book");
            LogUtils2.logDebug(tag, "type : " + objWrapper.bookObj.getType());
            TextView textView = bottomView.tvRightTextView;
            // Known phases set the label and icon, then fall through to the phase action listener
            // below. Other phases are handled in the default branch, which returns early.
            switch (objWrapper.bookObj.getPhase()) {
                case "phase_order":
                    textView.setText("等待支付");
                    setDrawableTop(R.drawable.ic_order_crowdfunding, textView);
                    break;
                case "phase_pay":
                    textView.setText("继续支付");
                    setDrawableTop(R.drawable.ic_order_crowdfunding, textView);
                    break;
                case "phase_end":
                    textView.setText("活动结束");
                    setDrawableTop(R.drawable.ic_crowdfunding_end, textView);
                    break;
                case "phase_finish":
                    textView.setText("我的订单");
                    setDrawableTop(R.drawable.ic_crowdfunding_finished, textView);
                    break;
                case "phase_reservation":
                    textView.setText("立即预约");
                    setDrawableTop(R.drawable.ic_reservation_crowdfunding, textView);
                    break;
                default:
                    // Without a phase, types 0 and 2 show an apply-print button. Type 0 prints
                    // through printActivityBook and type 2 through requestPrint; other types get
                    // no listener.
                    if (objWrapper.bookObj.getType() == 0 || objWrapper.bookObj.getType() == 2) {
                        textView.setText("申请印刷");
                        setDrawableTop(R.drawable.ic_time_book_apply_print, textView);
                        switch (objWrapper.bookObj.getType()) {
                            case 0:
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        printActivityBook(objWrapper.bookObj);
                                    }
                                });
                                break;

                            case 2:
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestPrint();
                                    }
                                });
                                break;
                        }
                    }
                    return;
            }

            // The phase object decides what the button does through PhaseActionFactory.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhaseActionFactory.forPhase(objWrapper.bookObj).perform(new ActivityWrapper(WxPodActivity.this), objWrapper.bookObj);
                }
            });
            return;
        }

        // The capture action always shows page 2, before any ownership check.
        if ("show:capture".equals(action)) {
            showBottomPage(2);
            return;
        }
        if (!TextUtils.isEmpty(childId)) {
            showBottomPage(11);
            mPodShare.setVisibility(View.GONE);
            return;
        }
        // A publish preview with no book shows page 1, or page 11 when a time id was passed;
        // sharing is hidden in both cases.
        if (obj == null && mode == 2) {
            if (TextUtils.isEmpty(timeId)) {
                showBottomPage(1);
                mPodShare.setVisibility(View.GONE);
            } else {
                showBottomPage(11);
                mPodShare.setVisibility(View.GONE);
            }
            return;
        }
        // Sample books get page 1 without sharing, whoever opens them.
        if (sample == 1) {
            showBottomPage(1);
            mPodShare.setVisibility(View.GONE);
        } else if (obj != null && UserPrefs.getUserUid().equals(obj.getAuthor().getUserId()) && from == 1) {
            // For the owner opening from source 1: pod type 4 gives page 7, pod type 8 gives page
            // 5, book type 0 gives page 8, book type 5 gives page 2 and other types give page 4.
            // The last three also add the cover-aware page listener.
            if (podType == 4) {
                bottomView.showPage(7);
                return;
            }
            if (obj.getPodType() == 8) {
                bottomView.showPage(5);
                return;
            }
            if (obj.getBookType() == 0) {
                bottomView.showPage(8);
                mViewpager.addOnPageChangeListener(this);
                return;
            }
            if (obj.getBookType() == 5) {
                bottomView.showPage(2);
            } else {
                bottomView.showPage(4);
            }
            mViewpager.addOnPageChangeListener(this);
        } else if (!isGuest) {
            bottomView.showPage(2);
        }
    }

    /**
     * Guests have no bottom panel, so this wrapper skips the call instead of touching a null view.
     */
    private void showBottomPage(int page) {
        if (bottomView != null) {
            bottomView.showPage(page);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to its
     * minimum size first.
     */
    private void setDrawableTop(int resource, TextView textView) {
        Drawable drawable = getResources().getDrawable(resource);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Forwards a dialog item click as a ViewHolder event for whichever subscriber handles it.
     */
    public void doDialogItemClick(View view) {
        EventBus.getDefault().post(new ViewHolder(view));
    }

    public void onReturn(View view) {
        finish();
    }

    /**
     * Share button handler. Without a loaded book it only refreshes the book. A book with right 0
     * opens the share panel with save-image and copy-link extras. Other books show a confirmation
     * first and offer delete as the extra, for the author only.
     */
    public void onMenuClick(View view) {
        if (bookObj == null) {
            refreshBookInfo();
        } else if (bookObj.getRight() == 0) {
            new ShareDialog(this)
                    .showShareWithTitles(
                            bookObj.getBookId(),
                            "2",
                            bookObj.getShareTitle(),
                            bookObj.getShareContent(from),
                            TextUtils.isEmpty(bookObj.getCoverImage()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : bookObj.getCoverImage(),
                            bookObj.getShareUrl(from),
                            createCustomerLogo("保存图片",
                                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_save_book),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                                    .insert(new StatisticsClickInfo("TF_BP_APP_C_085", 7, "2", bookObj.getBookId()));
                                            ExportPictureActivity.launch(WxPodActivity.this, bookObj.getShareTitle(),
                                                    bookObj.getShareContent(from), bookObj.getCoverImage(),
                                                    bookObj.getAuthorName(), bookObj.getDate(),
                                                    bookObj.getShareUrl(from),
                                                    bookObj.getTimeCount(), "微信书");
                                        }
                                    }),
                            createCustomerLogo("复制链接",
                                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_copy_slice),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                                    .insert(new StatisticsClickInfo("TF_BP_APP_C_086", 7, "2", bookObj.getBookId()));

                                            ClipboardManager myClipboard;
                                            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            // The copied link always uses source 1, while the
                                            // shared link uses the current from value.
                                            myClipboard.setText(bookObj.getShareUrl(1));
                                            ToastUtil.showToast("复制成功");
                                        }
                                    }));
        } else {
            TFDialog shareDialog = TFDialog.newInstance();
            shareDialog.setTitle(R.string.book_share_toast_title);
            shareDialog.setMessage(R.string.book_share_toast);
            shareDialog.setPositiveButton(R.string.book_share_continue, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same share panel as above, reached only after the confirmation for books
                    // whose right value is not 0.
                    new ShareDialog(WxPodActivity.this).showShareWithTitles(
                            bookObj.getBookId(),
                            "2",
                            bookObj.getShareTitle(),
                            bookObj.getShareContent(from),
                            TextUtils.isEmpty(bookObj.getCoverImage()) ? BitmapSaver.saveResourceImage(WxPodActivity.this, R.mipmap.ic_launcher) : bookObj.getCoverImage(),
                            bookObj.getShareUrl(from),
                            UserPrefs.getUserUid().equals(bookObj.getAuthor().getUserId()) ? new CustomerLogo(
                                    "删除",
                                    BitmapFactory.decodeResource(getResources(), R.drawable.logo_del),
                                    new WxPodActivityClickListener(WxPodActivity.this)) : null);
                    shareDialog.dismiss();
                }
            });
            shareDialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                }
            });
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens this screen in the normal start mode for the given book, with no follow-up action.
     */
    public static void openPod(Context context, String bookId, int podType, int from) {
        openPedWithAction(context, bookId, podType, from, "");
    }

    /**
     * Puts the book id, pod type, source and follow-up action into the extras that onCreate reads.
     * An empty action triggers no action-specific behaviour.
     */
    public static void openPedWithAction(Context context, String bookId, int podType, int from, String action) {
        Intent intent = new Intent(context, WxPodActivity.class);
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("after:book:open4Result:action", action);
        context.startActivity(intent);
    }
}
