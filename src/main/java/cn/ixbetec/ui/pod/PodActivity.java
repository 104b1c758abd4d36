/*
 * Shows a book as a paged viewer: front covers, content pages and the back cover fill a ViewPager,
 * driven by a seek bar with a page popup, a bookmark and a toolbar that hides itself. onCreate
 * picks a mode from the intent. start_page 101 is a publish preview, 102 is a preview taken from
 * PublishSession, and anything else loads a book, running loadBook, then loadPodData, then
 * renderPodPages. A recorded audio or video, when passed in, is uploaded to OSS and its key
 * submitted to the server. PodHandler runs numbered messages on the main thread for toolbar
 * timing, upload progress and playback, and results from started screens reload the pages.
 */
package cn.ixbetec.ui.pod;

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
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MediaInfoObj;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.ResourceObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.AudioPlayer;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.player.PlayerException;
import cn.ixbetec.support.utils.player.PlayerFactory;
import cn.ixbetec.support.utils.player.StreamPlayer;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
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
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.ReplaceThePlateActivity;
import cn.ixbetec.ui.book.error.BookDataException;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.circle.activities.CircleSelectPhotosActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.crowdfunding.phase.ActivityWrapper;
import cn.ixbetec.ui.crowdfunding.phase.PhaseActionFactory;
import cn.ixbetec.ui.dialogs.PodInfoPopup;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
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

import zhy.com.highlight.HighLight;

/**
 * Implements the seek bar listener for page jumps and its own page-change listener. That listener
 * is registered only for the reader's own books in updateBottomButtons. The pageListener field
 * handles the page-change work common to every mode.
 */
public class PodActivity extends BasePresenterAppCompatActivity implements ScrollListener,
        SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Transparent view laid over the pages. Its touch listener queues a toolbar toggle and returns
     * false, so the touch is not consumed here.
     */
    @BindView(R.id.pod_event_cover)
    ImageView eventCover;
    //显示书封面图片的ImageView
    @BindView(R.id.ivBookCover)
    ImageView mIvBookCover;
    //分页显示时光页的ViewPager
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    //背景音乐开关
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    //页码拖动条
    @BindView(R.id.pod_seekbar)
    public
    SeekBar mPodSeekbar;
    //底部操作栏容器
    @BindView(R.id.pod_store_main)
    LinearLayout mPodStoreMain;
    //音频时长
    @BindView(R.id.pod_play_time)
    TextView podPlayTime;
    //pod activity 的根视图
    @BindView(R.id.root)
    RelativeLayout mRoot;
    //书签
    @BindView(R.id.bookmark)
    ImageView mBookmark;
    //返回按钮
    @BindView(R.id.pod_return)
    ImageView mPodReturn;
    //分享按钮
    @BindView(R.id.pod_share)
    ImageView mPodShare;

    /**
     * Shows a shaded icon while the audio upload is pending and the plain music icon once the
     * audio is available.
     */
    @BindView(R.id.music_record_icon)
    ImageView musicRecordIcon;
    //音频上传进度
    @BindView(R.id.music_record__rate)
    TextView musicRecordRate;
    //播放或暂停录音
    @BindView(R.id.music_record_play)
    ImageView musicRecordPlay;
    //录音播放进度
    @BindView(R.id.music_record_seekbar)
    SeekBar musicRecordSeekbar;
    /**
     * Upload hint for audio; visible only while the media is in state 1.
     */
    @BindView(R.id.music_record_tip)
    TextView musicRecordTip;
    /**
     * Audio panel. refreshMediaView shows it, and resetMediaLayouts removes its recording
     * background once the upload reaches state 2.
     */
    @BindView(R.id.music_layout_root)
    RelativeLayout musicLayoutRoot;
    /**
     * Play controls for the audio; hidden during upload and shown once the audio can be played.
     */
    @BindView(R.id.music_record_control)
    LinearLayout musicRecordControl;
    /**
     * Retry area that message 11 shows after a failed audio upload; uploadMedia hides it again
     * when a new attempt starts.
     */
    @BindView(R.id.music_upload_fail)
    LinearLayout musicUploadFail;
    /**
     * Hint icon of the audio panel, hidden by resetMediaLayouts after a finished upload.
     */
    @BindView(R.id.music_tip)
    ImageView musicTip;
    @BindView(R.id.music_title)
    TextView musicTitle;

    /**
     * Video panel; it is filled either from the local recording or from the book's stored
     * resource.
     */
    @BindView(R.id.video_layout_root)
    RelativeLayout videoLayoutRoot;
    /**
     * Shows a 60x60 thumbnail of the local video during upload, or the server cover image when the
     * book already has a video.
     */
    @BindView(R.id.video_movie_back)
    ImageView videoMovieBack;
    //视频上传进度
    @BindView(R.id.video_record_rate)
    TextView videoRecordRate;
    /**
     * Marks a finished video; message 12 hides it again on an upload failure.
     */
    @BindView(R.id.video_record_success)
    ImageView videoRecordSuccess;
    @BindView(R.id.video_record_tip)
    TextView videoRecordTip;

    /**
     * Retry area that message 12 shows after a failed video or cover image upload.
     */
    @BindView(R.id.video_upload_fail)
    LinearLayout videoUploadFail;
    @BindView(R.id.video_tip)
    ImageView videoTip;
    @BindView(R.id.video_title)
    TextView videoTitle;

    static {
        new Matrix();
        new Camera();
    }

    /**
     * Dialog field that handlePrintCode reuses for codes 8803 and 8804; onCreate gives it a
     * confirm button that dismisses it.
     */
    private TFDialog dialog;
    //待上传的媒体信息
    MediaInfoObj mediaInfo;
    //上传后的媒体文件key
    private String resourceKey;
    //上传后的视频封面图片key
    private String resourceImageKey;
    //视频与封面图片两个上传都完成后才提交
    private boolean imageUploaded = false;
    /**
     * The pod_type extra as the caller passed it (default 2). getPodInfo receives it unchanged,
     * while the book info and music requests use the converted podTypeCode.
     */
    public int podType = 0;
    /**
     * Raw pod_type extra read before the mode is chosen, so the statistics in onCreate and onPause
     * work in every mode; the value 3 records exposure and stay time.
     */
    private int podTypeExtra;
    //书籍标志
    public String bookId;
    /**
     * Set only from the childId extra. When present, getPodInfo receives it, the bookmark is
     * hidden and the share button stays hidden.
     */
    private String childId;
    /**
     * Book type code from BookTypeUtil.toBookType(podType); it is sent to the book info, music and
     * print parameter requests.
     */
    public int podTypeCode;
    //书签所在页, -1表示没有书签
    private int bookmarkPage = -1;
    //页面最后点击的时间
    public long lastTouchTime = 0L;
    //书籍信息值对象
    public BookObj bookObj = null;
    //页面信息值对象
    public PodInfoResponse podInfo = null;
    /**
     * The from extra, default 1. It is sent with every book request, and the own-book toolbar is
     * chosen only when it is 1.
     */
    public int fromSource = 1;
    /**
     * Set from the sample extra; 1 gives the reduced bottom page 1 and hides sharing.
     */
    public int sampleFlag = 0;
    // 0:普通浏览, 1:start_page为102的预览, 2:发布预览
    protected int previewMode = 0;
    //媒体资源已上传完成
    private boolean recordFinished = false;
    //书籍已有媒体资源
    private boolean hasResource = false;
    /**
     * True when no user uid is stored at creation. In that case bottomView stays null and the
     * bookmark is not clickable.
     */
    private boolean notLoggedIn = false;
    //填入分页的所有页面
    private List<PodPageObj> pageObjects = new ArrayList<>();
    /**
     * Start count from the intent (default 0), passed unchanged to the adapter and the page popup.
     */
    private int startCount;
    //打开书籍后要执行的操作
    private String afterAction = "";

    /**
     * Created anew on every renderPodPages. It is null until the first pages render, which
     * nextPage, prePage and setBookMark check before using it.
     */
    private PodAdapter pageAdapter;
    /**
     * Bottom action bar, created only for logged-in users; showPage switches which group of
     * buttons it shows.
     */
    protected PodActivityBottomView bottomView;
    /**
     * Shared loading dialog created in onCreate. Most loads show it before the request and dismiss
     * it in both the success and error callbacks.
     */
    public TFProgressDialog progressDialog;
    //拖动页码时显示目录的弹层
    private PodInfoPopup guideDialog;
    /**
     * Created in onCreate before any request starts, because upload and network callbacks post
     * their UI work to it.
     */
    private PodHandler handler;

    //音频文件的播放
    AudioPlayer musicPlayer;
    /**
     * Holds the main media upload for audio and video alike; its object key becomes resourceKey
     * when the upload succeeds.
     */
    TFUploadFile voiceUploadFile;
    /**
     * Holds the video cover image upload; its object key becomes resourceImageKey.
     */
    TFUploadFile videoUploadFile;
    /**
     * Percent text written by the upload progress callback and read by messages 8 and 9, which set
     * it on the views from the main thread.
     */
    private String uploadProgress;
    //播放状态 0未开始 1播放中 2暂停
    int playState;
    /**
     * Length of the current audio in whole seconds plus one, capped at 60 for the label. It stays
     * 0 until the audio has been played once.
     */
    private int playDuration;

    /**
     * 封面页数(不含封底)
     */
    private int coverCount = 0;
    /**
     * 内容页数
     */
    private int pageCount = 0;
    //所有page的张数包括封面
    private int totalPageCount;
    /**
     * Set by any page scroll and cleared when the overlay is touched. Message 13 toggles the
     * toolbar only when no scroll happened in between, so a swipe is not taken as a tap.
     */
    private boolean userScrolled;
    /**
     * Time entry id from the timeId extra. In a publish preview it selects bottom page 11, and the
     * result of request 2 moves this time entry to the chosen book.
     */
    private String timeId;
    /**
     * Copies count passed unchanged to both cart print dialogs.
     */
    public int printCopies;
    /**
     * Page to return to after the format editor (request 300) closes; message 202 applies it one
     * second after the reload starts.
     */
    private int pendingPageIndex;
    /**
     * Background music stream. It is replaced on each successful music load, and only the first
     * one binds the lifecycle.
     */
    private StreamPlayer audioPlayer;
    //背景音乐按钮的点击订阅
    private Subscription musicClickSubscription;


    /**
     * Opens a book with an empty follow-up action.
     */
    public static void startPod(Context context, String bookId, int podType, int from) {
        startPodWithAction(context, bookId, podType, from, "");
    }


    /**
     * Every starter sets the same activity class in both branches of its type check. The action is
     * stored in afterAction; "show:capture" and "show:introduction" change the start page and the
     * toolbar.
     */
    public static void startPodWithAction(Context context, String bookId, int podType, int from, String
            action) {
        Intent intent = new Intent();
        if (podType == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("after:book:open4Result:action", action);
        context.startActivity(intent);
    }

    /**
     * Opens a book and passes the capture flag under is_from_capture.
     */
    public static void startPodWithCapture(Context context, String bookId, int podType, int from, boolean
            isFromCapture) {
        Intent intent = new Intent();
        if (podType == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("is_from_capture", isFromCapture);
        context.startActivity(intent);
    }

    /**
     * The sample extra sets sampleFlag; 1 gives the reduced toolbar and hides sharing.
     */
    public static void startPodWithSample(Context context, String bookId, int podType, int from, int
            sample) {
        Intent intent = new Intent();
        if (podType == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("sample", sample);
        context.startActivity(intent);
    }

    /**
     * Opens a child's view of a book. childId is forwarded to getPodInfo and hides the bookmark
     * and share button, and startCount reaches the adapter and the page popup.
     */
    public static void startPodWithChild(Context context, String bookId, String childId, int podType,
                                         int from, int startCount) {
        Intent intent = new Intent();
        if (podType == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("childId", childId);
        intent.putExtra("startCount", startCount);
        context.startActivity(intent);
    }

    /**
     * fromCapture becomes the "show:capture" action, which opens on the first content page and
     * shows the media panel.
     */
    public static void startPodWithChildCapture(Context context, String bookId, String childId, int
            podType, int from, boolean fromCapture) {
        Intent intent = new Intent();
        if (podType == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", bookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("childId", childId);
        if (fromCapture) {
            intent.putExtra("after:book:open4Result:action", "show:capture");
        }

        context.startActivity(intent);
    }


    /**
     * 上传音频，视频
     *
     * @param context    context
     * @param mediaInfo mediaInfo
     */
    public static void startPodWithMedia(Context context, MediaInfoObj mediaInfo) {
        // The media object travels whole under "obj". onCreate then shows the media panel and
        // starts the upload instead of loading the book.
        Intent intent = new Intent();
        if (BookTypeUtil.toBookType(mediaInfo.getPodTYpe()) == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("obj", mediaInfo);
        intent.putExtra("info_id", mediaInfo.getInfo_id());
        intent.putExtra("pod_type", mediaInfo.getPodTYpe());
        intent.putExtra("from", mediaInfo.getFrom());
        context.startActivity(intent);
    }

    /**
     * 发布页面中的预览
     *
     * @param context    context
     * @param previewObj 预览数据
     */
    public static void startPodPreview(Context context, PublishPreviewObj previewObj) {
        // start_page 101 selects publish preview mode (previewMode 2), which builds the pages from
        // the preview's local map instead of loading a book.
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("start_page", 101);
        intent.putExtra("publish_preview_obj", previewObj);
        context.startActivity(intent);
    }

    public static void startPodPreviewWithTime(Context context, PublishPreviewObj previewObj, String
            timeId) {
        // Adds timeId, which gives the preview toolbar page 11 and lets request 2 move the time
        // entry to another book.
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("publish_preview_obj", previewObj);
        intent.putExtra("start_page", 101);
        intent.putExtra("timeId", timeId);
        context.startActivity(intent);
    }


    /**
     * @param context context
     * @param page    page
     */
    public static void startPodAtPage(Context context, int page) {
        // Only start_page is set. 101 and 102 select the preview modes; any other value takes the
        // book path with no info_id, and loadPodData then only closes the loading dialog.
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("start_page", page);
        context.startActivity(intent);
    }

    public static void startPodWithBook(Context context, BookObjWrapper wrapper) {

        // Used for crowdfunding books. The wrapper under obj::book makes updateBottomButtons show
        // page 12 with phase-based actions, and from is fixed to 1.
        Intent intent = new Intent();
        if (BookTypeUtil.convertBookType(wrapper.bookObj.getBookType()) == 3) {
            intent.setClass(context, PodActivity.class);
        } else {
            intent.setClass(context, PodActivity.class);
        }
        intent.putExtra("info_id", wrapper.bookObj.getBookId());
        intent.putExtra("pod_type", BookTypeUtil.convertBookType(wrapper.bookObj.getBookType()));
        intent.putExtra("from", 1);
        intent.putExtra("obj::book", wrapper);
        context.startActivity(intent);
    }

    /**
     * Removes the files saved for recorded voice and video under the cache root; called from
     * onDestroy.
     */
    private void clearMediaCache() {
        clearDirectory(CacheFileUtil.getRootPath() + "/ixbetec/voice/");
        clearDirectory(CacheFileUtil.getRootPath() + "/ixbetec/video/");
    }

    /**
     * Deletes only the direct child files; subfolders and the folder itself remain.
     */
    private void clearDirectory(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Maps the book type to a bottom page: 1 and 4 to page 4, 3 to page 1, 5 to page 2. Returns
     * false for other types, or before the book has loaded, so onPageSelected goes on to decide by
     * cover type.
     */
    private boolean showBookTypeBottom() {
        if (bookObj == null) {
            return false;
        }
        int bookType = bookObj.getBookType();
        switch (bookType) {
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
            default:
                return false;
        }
    }

    /**
     * First step of book mode. It fetches the book info with the converted type code, then wires
     * the viewer and requests the pages. A failed request closes the screen and then shows the
     * error message.
     */
    private void loadBook() {
        addSubscription(apiService.getPodBookInfo(bookId,
                "" + podTypeCode, String.valueOf(fromSource))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        bookObj = response.getBookInfo();
                        // hasResource is set true here and in refreshBookInfo and is never reset.
                        // Once true, selecting a page hides the media panels unless a type-0 front
                        // cover is selected.
                        if (bookObj.getResourceKey() != null && !TextUtils.isEmpty(bookObj.getResourceKey().getResourceKey())) {
                            hasResource = true;
                        }
                        updateBottomButtons(bookObj);
                        // Stores the book's right value in preferences under "<bookId>_right".
                        PreferenceUtils.putInt(bookObj.getBookId() + "_right", bookObj.getRight());
                        // Listeners are wired only after bookObj exists, because
                        // setupViewPagerListeners reads its right value and author to decide
                        // whether to hide share.
                        setupViewPagerListeners();
                        loadPodData();
                    }
                }, error -> {
                    finish();
                    showMessage2(error.getMessage());
                }));
    }

    /**
     * Ties the background music stream to the activity's pause, resume and destroy. It is bound
     * once, when the first player is created, and always acts on the current player.
     */
    private void bindPlayerLifecycle() {
        // Subscribed on the main thread, so pause, play and destroy touch the stream from the UI
        // thread. Nothing else here destroys audioPlayer when the screen closes.
        lifecycle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if ((audioPlayer == null)) return;

                    switch (event) {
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
                }, error -> {
                    LogUtils2.logErrorWithTrace(tag, String.valueOf(error.getMessage()), error);
                });
    }

    /**
     * Runs on every loadPodData, so the old click subscription is cancelled before a new one is
     * made and handlers do not stack. Clicks are throttled to one per second, and each click flips
     * between muted and audible and swaps the icon to match.
     */
    private void initMusicButton() {
        if (TextUtils.isEmpty(bookId)) {
            LogUtils2.logWarn(tag, "book id error.");
            return;
        }
        if (musicClickSubscription != null) {
            musicClickSubscription.unsubscribe();
        }
        musicClickSubscription = RxView.clicks(ivMusic).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (audioPlayer.isAudible()) {
                audioPlayer.mute();//关闭背景音乐
                ivMusic.setImageResource(R.drawable.ic_pod_music_sound_down);
            } else {
                audioPlayer.unmute();//打开背景音乐
                ivMusic.setImageResource(R.drawable.ic_pod_music_on);
            }
        });

        // The request key joins the book id and the type code with "$", e.g. book 42 with type
        // code 2 gives "42$2".
        String params = String.format(Locale.CHINA, "%s$%s", bookId,
                podTypeCode);
        addSubscription(apiService.getPodBackgroundMusic(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    try {
                        // The music button is shown only when the server returns a URL; otherwise
                        // it keeps its current visibility and the info text is logged.
                        if (response.success() && !TextUtils.isEmpty(response.getDataUrl())) {
                            ivMusic.setVisibility(View.VISIBLE);
                            // A reload destroys the previous stream before creating the next, so
                            // only one plays. The lifecycle is bound once because its handler
                            // reads the field.
                            boolean firstPlayer = audioPlayer == null;
                            if (!firstPlayer) {
                                audioPlayer.destroy();
                            }
                            audioPlayer = PlayerFactory.getInstance()
                                    .createPlayer();
                            audioPlayer.load(this, response.getDataUrl());
                            if (firstPlayer) {
                                bindPlayerLifecycle();
                            }
                            //播放音频
                            ivMusic.performClick();
                        } else {
                            LogUtils2.logError(tag, "message :" + response.info);
                        }
                    } catch (PlayerException e) {
                        LogUtils2.logErrorWithTrace(tag, e.getMessage(), e);
                    }
                }, error -> {

                }));
    }

    //编辑当前页所属的时光
    private void editCurrentPageTime() throws BookDataException {
        // Throws BookDataException for a missing page or a page with no time entry uid;
        // clickBottom shows that message and also catches an index outside the list. On success it
        // opens the publish editor in mode 3 with the time's contents, titles and ids.
        PodPageObj item = pageObjects.get(mViewpager.getCurrentItem());

        if (item == null) {
            throw new BookDataException("这条时光一不小心飞走了");
        }
        if (TextUtils.isEmpty(item.getInfoidUid())) {
            throw new BookDataException("这不是一条时光数据");
        }
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "");

        apiService.getTimeDetail(item.getInfoidUid())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        PublishEditActivity.startPublishWithData(this, 3
                                , response.getContentListEx(), response.getTimeTitle(), response.getTimeId(), "" + response.getBookId(), response
                                .getBookTitle(), null);
                    }
                    progressDialog.dismiss();
                }, error -> {
                    progressDialog.dismiss();
                    showMessage2("呀, 这个时光被古尔丹带走了.");
                });
    }

    private void shareToWechat() {

    }

    private void shareToMoments() {

    }

    private void shareToWeibo() {

    }

    /**
     * Updates the page popup while the seek bar moves. Progress counts viewer items, so progress
     * minus coverCount gives the content page. Example with 2 front covers and 10 pages
     * (totalPageCount 13): progress 2 gives index 0 and shows page 1 of 10, progress 12 shows 10
     * of 10, and progress 0 or 1 closes the popup.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ArrayList<PodPageObj> list;
        // podInfo is read without a null check. This listener is attached only in setupSeekBar,
        // which renderPodPages calls after podInfo is set.
        list = podInfo.getPageList();
        if (guideDialog != null && list.size() > 0) {
            int pageIndex;
            pageIndex = 0;
            //拉动到时光页
            if (progress > coverCount - 1 && progress < totalPageCount - coverCount - 1) {
                pageIndex = progress - coverCount;
            }
            String text;

            if (pageIndex >= 0) {
                text = list.get(pageIndex).getCatalog();
            } else {
                text = "";
            }
            if (progress > coverCount - 1 && progress < totalPageCount - 1) {

                guideDialog.updateText(text, progress - coverCount + 1, pageCount, startCount);

            } else if (progress == totalPageCount - 1) {
                guideDialog.updateText(text, pageCount, pageCount, startCount);

            } else {
                guideDialog.dismiss();
            }
        }
    }

    /**
     * Opens the popup when a drag starts, then closes it again if the thumb is on a front cover or
     * in the last coverCount + 1 positions. With 2 covers and a total of 13, it stays open for
     * progress 2 to 9.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        ArrayList<PodPageObj> list;
        list = podInfo.getPageList();
        if (guideDialog != null && list.size() > 0) {

            guideDialog.show();

            if (progress > coverCount - 1 && progress < totalPageCount - coverCount - 1) {

                guideDialog.show();
            } else {
                guideDialog.dismiss();
            }

        }
    }

    /**
     * Jumps the viewer to the released position. This is done only once the popup exists, which
     * means setupSeekBar has run.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (guideDialog != null) {

            guideDialog.dismiss();
            mViewpager.setCurrentItem(seekBar.getProgress());

        }

    }

    //request print
    public void requestPrint() {
        // Asks the server whether the book can be printed and hands a successful answer to
        // handlePrintCode. A failed answer shows its info text, and a network error shows a
        // generic failure toast.
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在加载...");
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        handlePrintCode(response);
                    } else {
                        Toast.makeText(PodActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(PodActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    public void showPrintDialogFromIntent() {
        showCrowdfundPrintFromIntent();
    }

    /**
     * Reads the crowdfunding wrapper from the intent and, when its book has a data id, fetches the
     * pre-book info and opens the crowdfunding print dialog. It uses its own local progress
     * dialog, so the shared loading dialog is untouched.
     */
    private void showCrowdfundPrintFromIntent() {
        BookObjWrapper bookObjWrapper = (BookObjWrapper) getIntent().getSerializableExtra("obj::book");
        // Without the wrapper, or with an empty data id, the method does nothing.
        if (bookObjWrapper == null) {
            return;
        }
        TFProgressDialog progressDialog = TFProgressDialog.newInstance("玩命加载中....");
        ActivitiesBookObj crowdfundingBookObj = bookObjWrapper.bookObj;
        if (!TextUtils.isEmpty(crowdfundingBookObj.getDataId())) {
            progressDialog.show(getSupportFragmentManager(), "printBook");
            addSubscription(apiService.getPreBookInfo(crowdfundingBookObj.getDataId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            CrowdfundingPrintPropertyDialog.newInstance(crowdfundingBookObj, response)
                                    .show(getSupportFragmentManager(), "minebookV2");
                        } else {
                            showMessage2("抢购人数挤爆了,请稍后再试.");
                        }
                        progressDialog.dismiss();
                    }, error -> {
                        progressDialog.dismiss();
                        showMessage2("打印打印程序放牛去了,请稍后再试.");
                        LogUtils2.logErrorWithTrace(tag, "error", error);
                    }));

        }
    }


    //更新书籍信息
    public void refreshBookInfo() {
        // Same request as loadBook, but it only refreshes bookObj, hasResource and the bottom bar.
        // The pages are not reloaded and errors are ignored.
        addSubscription(apiService.getPodBookInfo(bookId,
                "" + podTypeCode, String.valueOf(fromSource))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        bookObj = response.getBookInfo();
                        if (bookObj.getResourceKey() != null && !TextUtils.isEmpty(bookObj.getResourceKey().getResourceKey())) {
                            hasResource = true;
                        }
                        updateBottomButtons(bookObj);
                        PreferenceUtils.putInt(bookObj.getBookId() + "_right", bookObj.getRight());
                    }
                }, error -> {
                }));
    }

    //提交媒体资源信息到服务器
    public void submitResourceKey() {
        // Called whenever an upload completes. It returns early until the media key exists and,
        // for video (type 1), the cover image key too, so only the last upload to finish submits.
        if (TextUtils.isEmpty(resourceKey)) {
            return;
        }
        if (mediaInfo.getMediaType() == 1 && TextUtils.isEmpty(resourceImageKey)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("resourceKey", resourceKey);
        if (mediaInfo.getMediaType() == 1) {
            params.put("resourceImgKey", resourceImageKey);
        }
        // resourceType carries the media type, while type carries the book type converted from the
        // media's pod type.
        params.put("resourceType", "" + mediaInfo.getMediaType());
        params.put("bookId", mediaInfo.getInfo_id());
        params.put("type", "" + BookTypeUtil.toBookType(mediaInfo.getPodTYpe()));
        addSubscription(apiService.uploadResource(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response != null) {
                        progressDialog.dismiss();
                        // Builds a local ResourceObj with full URLs and an upload time in seconds.
                        // Subscribers of ResourceHolder receive it, but only when the server
                        // reports success.
                        ResourceObj resourceObj = new ResourceObj();
                        resourceObj.setResourceType(mediaInfo.getMediaType());
                        resourceObj.setResourceKey("http://img.example/" + resourceKey);
                        if (mediaInfo.getMediaType() == 1) {
                            resourceObj.setResourceImgKey("http://img.example/" + resourceImageKey);
                        }
                        resourceObj.setUploadTime(System.currentTimeMillis() / 1000L);
                        if (response.success()) {
                            EventBus.getDefault().post(new ResourceHolder(mediaInfo.getInfo_id(), resourceObj));
                        }
                        showMessage2(response.info);
                        // Message 7 marks the media as state 2, sets recordFinished, and reloads
                        // the listeners, pages and book info after 1 s, once the server saved it.
                        if (response.success()) {
                            handler.sendEmptyMessage(7);
                        }
                    }
                }, error -> {
                    progressDialog.dismiss();
                    showMessage2("寄语上传失败, 请检查您的网络！");
                }));
    }

    /**
     * Chooses the bottom page by the first case that matches: crowdfunding wrapper, capture
     * action, child view, publish preview without a book, sample, the reader's own book opened
     * from source 1, and otherwise page 2 for logged-in users.
     */
    public void updateBottomButtons(BookObj bookObj) {
        if (getIntent().hasExtra("obj::book")) {
            if (bottomView == null) {
                return;
            }
            // Page 12 is the crowdfunding bar. The text and top icon of its right button follow
            // the phase.
            bottomView.showPage(12);
            BookObjWrapper bookObjWrapper = (BookObjWrapper) getIntent().getSerializableExtra("obj::book");
            LogUtils2.logDebug(tag, "type : " + bookObjWrapper.bookObj.getType());
            TextView tvRightTextView = bottomView.tvRightTextView;
            switch (bookObjWrapper.bookObj.getPhase()) {
                case "phase_order":
                    tvRightTextView.setText("等待支付");
                    setTopDrawable(R.drawable.ic_order_crowdfunding, tvRightTextView);
                    break;
                case "phase_pay":
                    tvRightTextView.setText("继续支付");
                    setTopDrawable(R.drawable.ic_order_crowdfunding, tvRightTextView);
                    break;
                case "phase_end":
                    tvRightTextView.setText("活动结束");
                    setTopDrawable(R.drawable.ic_crowdfunding_end, tvRightTextView);
                    break;
                case "phase_finish":
                    tvRightTextView.setText("我的订单");
                    setTopDrawable(R.drawable.ic_crowdfunding_finished, tvRightTextView);
                    break;
                case "phase_reservation":
                    tvRightTextView.setText("立即预约");
                    setTopDrawable(R.drawable.ic_reservation_crowdfunding, tvRightTextView);
                    break;
                default:
                    // For an unknown phase, types 0 and 2 get a print button with their own
                    // listener, and the method returns before the phase listener is attached.
                    // Other types leave the button as it was.
                    int type = bookObjWrapper.bookObj.getType();
                    if (type == 0 || type == 2) {
                        tvRightTextView.setText("申请印刷");
                        setTopDrawable(R.drawable.ic_time_book_apply_print, tvRightTextView);
                        switch (bookObjWrapper.bookObj.getType()) {
                            case 0:
                                tvRightTextView.setOnClickListener(v -> requestCrowdfundPrint(bookObjWrapper.bookObj));
                                break;
                            case 2:
                                tvRightTextView.setOnClickListener(v -> requestPrint());
                                break;
                            default:
                                break;
                        }
                    }
                    return;
            }
            // The known phases share one listener, which runs whatever action the factory picks
            // for the current phase.
            tvRightTextView.setOnClickListener(v -> PhaseActionFactory.forPhase(bookObjWrapper.bookObj)
                    .perform(new ActivityWrapper(this), bookObjWrapper.bookObj));
        } else if ("show:capture".equals(afterAction)) {
            showBottomPage(2);
        } else if (!TextUtils.isEmpty(childId)) {
            showBottomPage(11);
            mPodShare.setVisibility(View.GONE);
        } else if (bookObj == null && previewMode == 2) {
            if (TextUtils.isEmpty(timeId)) {
                showBottomPage(1);
                mPodShare.setVisibility(View.GONE);
            } else {
                showBottomPage(11);
                mPodShare.setVisibility(View.GONE);
            }
        } else if (sampleFlag == 1) {
            showBottomPage(1);
            mPodShare.setVisibility(View.GONE);
        } else if (bookObj != null && UserPrefs.getUserUid().equals(bookObj.getAuthor().getUserId()) &&
                fromSource == 1) {//自己的书籍
            // podType 4 and pod type 8 get fixed pages and return early. Every other own book also
            // registers this activity's onPageSelected, so the bar follows the cover type of each
            // page.
            if (podType == 4) {
                bottomView.showPage(7);
                return;
            }
            if (bookObj.getPodType() == 8) {
                bottomView.showPage(5);
                return;
            }
            if (bookObj.getBookType() == 0) {
                bottomView.showPage(8);
                mViewpager.addOnPageChangeListener(this);
                return;
            }
            if (bookObj.getBookType() == 5) {
                bottomView.showPage(2);
            } else {
                bottomView.showPage(4);
            }
            mViewpager.addOnPageChangeListener(this);
        } else if (!notLoggedIn) {
            bottomView.showPage(2);
        }
    }

    /**
     * Null-safe wrapper, needed because bottomView is never created for logged-out users.
     */
    private void showBottomPage(int page) {
        if (bottomView != null) {
            bottomView.showPage(page);
        }
    }

    /**
     * Page-change listener added in setupViewPagerListeners for every mode that loads pages.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any scroll movement, even a tiny one, marks the gesture as a swipe, so the queued
            // tap toggle (message 13) is skipped.
            userScrolled = true;
        }

        @Override
        public void onPageSelected(int position) {
            // The seek bar receives the position, as the seek bar listeners treat progress as a
            // zero-based viewer index.
            mPodSeekbar.setProgress(position);
            updateBookmarkVisibility();
            //媒体已上传或书籍已有媒体时，翻离封面则隐藏媒体面板并停止播放
            if (recordFinished || hasResource) {
                // With media present, a selected front cover of cover type 0 brings the media
                // panel back after 100 ms through message 10. Any other page hides the panels and
                // stops the audio.
                if (position < coverCount && pageObjects.get(position).getCoverType() == 0) {
                    handler.sendEmptyMessageDelayed(10, 100);
                    return;
                }
                hideMediaLayouts();
                stopMusicPlayback();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The bookmark is shown only in normal browsing without a child. It uses the selected icon
     * when the current item equals bookmarkPage.
     */
    private void updateBookmarkVisibility() {
        if (previewMode == 0 && TextUtils.isEmpty(childId)) {
            mBookmark.setVisibility(View.VISIBLE);
            if (bookmarkPage == mViewpager.getCurrentItem()) {
                mBookmark.setImageResource(R.drawable.bookmark_select);
            } else {
                mBookmark.setImageResource(R.drawable.bookmark_unselect);
            }
            return;
        }
        mBookmark.setVisibility(View.GONE);
    }

    /**
     * Registers a layout listener that removes itself on the first layout pass, using the older
     * removal call below API 16. A new one is added on every render.
     */
    private void watchRootLayout() {
        ViewTreeObserver vto = mRoot.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!vto.isAlive()) {
                    return;
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        vto.removeGlobalOnLayoutListener(this);
                    } else {
                        vto.removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Hides share for restricted books (right not 0) when the viewer is not the author. It then
     * keeps three pages on each side alive with a 10 px margin between pages, and installs the tap
     * handler on the overlay.
     */
    private void setupViewPagerListeners() {
        if (bookObj != null
                && bookObj.getRight() != 0 && !bookObj.getAuthor().getUserId().equals
                (UserPrefs.getUserUid())) {
            mPodShare.setVisibility(View.GONE);
        }
        mViewpager.addOnPageChangeListener(pageListener);
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin(10);
        eventCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userScrolled = false;
                //点击屏幕中间区域时切换工具栏显示
                if (event.getRawX() >= DisplayUtils.getScreenWidth(PodActivity.this) / 5
                        && event
                        .getRawX() <= DisplayUtils.getScreenWidth(PodActivity.this) *
                        4 / 5) {
                    handler.sendEmptyMessageDelayed(13, 100);
                }
                return false;
            }
        });

        // Previews and child views never show share, whatever the book's rights.
        if (previewMode != 0 || !TextUtils.isEmpty(
                childId)) {
            mPodShare.setVisibility(View.GONE);
        }
    }

    //根据印刷码处理申请印刷
    public void handlePrintCode(LessResponse response) {
        // Acts on the print code from the server. 8800, 8801 and 8805 open the cart print dialog
        // with that code, 8802 reports too few pages, 8803 reports too many and 8804 reports a
        // deleted book. Other codes do nothing.
        switch (response.getPrintCode()) {
            case 8800:
                showPrintCartDialog(8800);
                break;
            case 8801:
                showPrintCartDialog(8801);
                break;
            case 8802: {
                TFDialog minLimitDialog = TFDialog.newInstance();
                // podType 3 uses the variant too-few-pages message with a different book name; the
                // page count comes from the response.
                if (podType == 3) {
                    minLimitDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "微信书", String.valueOf(response.getPageCount())));
                } else {
                    minLimitDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(response.getPageCount())));
                }
                // Ordinary time books (type 0, not pod type 8) may add content from this dialog.
                // Every other book gets only a confirm button, and pod type 8 switches to the
                // cannot-print text.
                if (bookObj.getBookType() == 0 && bookObj.getPodType() != 8) {
                    minLimitDialog.setNegativeButton("取消", view -> minLimitDialog.dismiss());
                    minLimitDialog.setPositiveButton("添加内容", view -> PublishEditActivity
                            .startPublishWithArticle(PodActivity.this,
                                    5, bookId, bookObj.getTitle(), null));
                } else {
                    if (bookObj.getPodType() == 8) {
                        minLimitDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(response.getPageCount())));
                    }
                    minLimitDialog.setPositiveButton("确定", (view) -> minLimitDialog.dismiss());
                }
                minLimitDialog.show(getSupportFragmentManager(), "dialog");
                break;
            }
            case 8803:
                dialog = TFDialog.newInstance();
                dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(response.getPageCount())));
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                dialog = TFDialog.newInstance();
                dialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                showPrintCartDialog(8805);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the cart print dialog for a crowdfunding book of type 0. It uses the pre-book info's
     * data list, book id and data id, with the loaded bookObj's cover, title, page total and
     * template. Code 8800 and source 0 are fixed, and an empty data id does nothing.
     */
    private void requestCrowdfundPrint(ActivitiesBookObj crowdfundingBookObj) {
        TFProgressDialog progressDialog = TFProgressDialog.newInstance("玩命加载中....");
        if (!TextUtils.isEmpty(crowdfundingBookObj.getDataId())) {
            progressDialog.show(getSupportFragmentManager(), "printBook");
            addSubscription(apiService.getPreBookInfo(crowdfundingBookObj.getDataId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            CartPrintPropertyDialog.newInstance(null,
                                    null,
                                    response.getDataList(),
                                    response.getBookId(),
                                    String.valueOf(bookObj.getBookType()),
                                    0,
                                    8800,
                                    bookObj.getCoverImage(),
                                    bookObj.getTitle(),
                                    String.valueOf(bookObj.getTotalPage()),
                                    String.valueOf(bookObj.getTemplateId()),
                                    printCopies,
                                    response.getDataId()
                            )
                                    .show(getSupportFragmentManager(), "minebookV2");
                        } else {
                            showMessage2("抢购人数挤爆了,请稍后再试.");
                        }
                        progressDialog.dismiss();
                    }, error -> {
                        progressDialog.dismiss();
                        showMessage2("打印打印程序放牛去了,请稍后再试.");
                        LogUtils2.logErrorWithTrace(tag, "error", error);
                    }));
        }
    }

    /**
     * Fetches the print parameters and opens the cart dialog with the given code and source 3. The
     * data id comes from the book only when it is an ActivitiesBookObj, and is a single space
     * otherwise.
     */
    public void showPrintCartDialog(int printCode) {
        //请求书籍的印刷价格属性
        addSubscription(apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        List<PrintParamResponse> dataList = response.getDataList();
                        CartPrintPropertyDialog.newInstance(null,
                                null,
                                dataList,
                                bookObj.getBookId(),
                                String.valueOf(podTypeCode),
                                3,
                                printCode,
                                bookObj.getCoverImage(),
                                bookObj.getTitle(),
                                String.valueOf(bookObj.getTotalPage()),
                                String.valueOf(bookObj.getTemplateId()),
                                printCopies,
                                bookObj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) bookObj).getDataId() : " ")
                                .show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Only onPageSelected of this activity's listener does any work; the scroll callbacks are
     * empty.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Starts the stay timer that onPause reads for type 3 books.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * Records the stay time only for pod type 3, as a statistics row inserted through FlowManager.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (podTypeExtra == 3) {
            StatisticsStayInfo stayInfo = new StatisticsStayInfo("TF_BP_APP_R_021", 4,
                    StatisticsTimeUtils.getStayTime());
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                    .insert(stayInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_ixbetec);
        ButterKnife.bind(this);
        // Read once at creation. notLoggedIn is not updated later, even if the user logs in while
        // the screen is open.
        notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
        handler = new PodHandler(this);
        // Only logged-in users get the bottom bar; its view is added to the bottom container.
        if (!notLoggedIn) {
            bottomView = new PodActivityBottomView();
            bottomView.setActivity(PodActivity.this);
            mPodStoreMain.addView(bottomView.createView());
        } else {
            mBookmark.setClickable(false);
        }
        // Exposure for type 3 is recorded once per creation, before the mode is chosen.
        podTypeExtra = getIntent().getIntExtra("pod_type", 0);
        if (podTypeExtra == 3) {
            StatisticsExposureInfo exposureInfo = new StatisticsExposureInfo("TF_BP_APP_E_015", 4);
            FlowManager.getModelAdapter(StatisticsExposureInfo.class)
                    .insert(exposureInfo);

        }
        startCount = getIntent().getIntExtra("startCount", 0);
        int startPage = getIntent().getIntExtra("start_page", 0);
        // Shown in every mode. Each path dismisses it after its first load, or closes the screen
        // on a missing preview.
        progressDialog = TFProgressDialog.newInstance(getString(R.string.pod_data_create));
        progressDialog.show(getSupportFragmentManager(), "");

        // after book opened do what
        if (getIntent().hasExtra("after:book:open4Result:action")) {
            // Stored before the mode switch because renderPodPages and updateBottomButtons read it
            // later.
            afterAction = getIntent().getStringExtra("after:book:open4Result:action");
        }
        // start_page picks the mode: 101 is publish preview, 102 is a preview from PublishSession,
        // and anything else loads a book by its id.
        switch (startPage) {
            case 101:
                //发布预览
                previewMode = 2;
                // A missing preview object shows a message and finishes; the timeId is still read
                // afterwards.
                PublishPreviewObj obj = getIntent().getParcelableExtra("publish_preview_obj");
                if (obj == null) {
                    showMessage2("发布预览失败");
                    finish();
                } else {
                    loadPreview(obj);
                }

                if (getIntent().hasExtra("timeId")) {
                    timeId = getIntent().getStringExtra("timeId");
                }
                break;
            case 102:
                previewMode = 1;
                // The page data comes from the shared session, so this mode makes no page request
                // and no book info is loaded.
                podInfo = PublishSession.getInstance().getPodInfo();
                if (podInfo == null) {
                    showMessage2("预览失败");
                    finish();
                } else {
                    renderPodPages();
                    setupViewPagerListeners();
                }
                break;
            default:
                bookId = getIntent().getStringExtra("info_id");
                fromSource = getIntent().getIntExtra("from", 1);
                // Restores the bookmark saved under "pod_<bookId>", or -1 when none was saved.
                bookmarkPage = PreferenceUtils.getInt("pod_" + bookId, -1);
                podType = getIntent().getIntExtra("pod_type", 2);
                podTypeCode = BookTypeUtil.toBookType(podType);
                if (getIntent().hasExtra("sample")) {
                    sampleFlag = getIntent().getIntExtra("sample", 0);
                }
                // The cover size defaults to 100x100 and sizes the placeholder cover shown until
                // loadPodData hides it.
                int coverWidth = getIntent().getIntExtra("cover_w", 100);
                int coverHeight = getIntent().getIntExtra("cover_h", 100);
                if (getIntent().hasExtra("childId")) {
                    childId = getIntent().getStringExtra("childId");
                }
                // With a media object the book is not loaded. refreshMediaView shows the panel
                // and, in state 1, starts the upload through message 6.
                if (getIntent().hasExtra("obj")) {
                    mediaInfo = getIntent().getParcelableExtra("obj");
                    refreshMediaView();
                    return;
                }
                String coverUrl = getIntent().getStringExtra("cover_url");
                com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(this).load(coverUrl);
                requestBuilder.override(coverWidth, coverHeight);
                requestBuilder.crossFade();
                requestBuilder.into(mIvBookCover);
                // Prepared here with a confirm button; handlePrintCode later replaces and reuses
                // this field.
                dialog = TFDialog.newInstance();
                dialog.setPositiveButton("确定", (view) -> dialog.dismiss());
                loadBook();
                break;
        }

    }

    /**
     * Codes 4 and 5 reload the pages and refresh the current adapter. No thread mode is given, so
     * EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onEvent(UploadHolder obj) {
        if (obj.code == 4 || obj.code == 5) {
            progressDialog.show(getSupportFragmentManager(), "");
            loadPodData();
            pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registered only for own books. Cover type 2 always shows page 10. Otherwise the book type
     * may decide the bar, and if it does not, the cover type does: 0 and 4 keep the current page,
     * 1 shows page 8 with the seek bar hidden on the first item, 2 shows page 10, and any other
     * type shows page 9.
     */
    @Override
    public void onPageSelected(int position) {
        int currentItem = mViewpager.getCurrentItem();
        PodPageObj obj = pageObjects.get(currentItem);

        if (obj.getCoverType() == 2) {
            bottomView.showPage(10);
            return;
        }
        if (showBookTypeBottom()) {
            return;
        }
        // Share follows the login state here, before the cover type may hide it again.
        if (notLoggedIn) {
            mPodShare.setVisibility(View.GONE);
        } else {
            mPodShare.setVisibility(View.VISIBLE);
        }
        mPodSeekbar.setVisibility(View.VISIBLE);

        int coverType = obj.getCoverType();

        switch (coverType) {
            case 0:
            case 4:
                break;
            case 1:
                mPodSeekbar.setVisibility(currentItem == 0 ? View.GONE : View.VISIBLE);
                bottomView.showPage(8);
                break;
            case 2:
                mPodShare.setVisibility(View.GONE);
                mPodSeekbar.setVisibility(View.GONE);
                bottomView.showPage(10);
                break;
            default:
                bottomView.showPage(9);
                break;
        }
    }

    /**
     * Clears every pending handler message so no delayed message touches the views after
     * destruction. It then releases the recorded-audio player and deletes the voice, video and
     * general cache files.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        clearMediaCache();
        try {
            if (false) {
                throw (IOException) null;
            }
            CacheFileUtil.deleteDir(CacheFileUtil.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下一页
     *
     * @param v view
     */

    public void nextPage(View v) {
        // Ignores the call before the adapter exists, when it is empty, or on the last item.
        if (mViewpager == null || pageAdapter == null || pageAdapter.getCount() <= 0) {
            return;
        }
        if (mViewpager.getCurrentItem() == pageAdapter.getCount() - 1) {
            return;
        }
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
    }

    /**
     * 上一页
     *
     * @param v view
     */

    public void prePage(View v) {
        // Ignores the call before the adapter exists, when it is empty, or on the first item.
        if (mViewpager == null || pageAdapter == null || pageAdapter.getCount() <= 0) {
            return;
        }
        if (mViewpager.getCurrentItem() == 0) {
            return;
        }
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
    }

    /**
     * 按封面、内容页、封底的顺序组装分页并显示
     */
    private void renderPodPages() {
        // The page list is rebuilt from scratch on every load, so repeated reloads do not append
        // duplicate pages.
        pageObjects.clear();
        if (previewMode != 0) {
            mBookmark.setVisibility(View.GONE);
        } else {
            mBookmark.setVisibility(View.VISIBLE);
        }
        mRoot.setBackgroundColor(Color.parseColor("#333333"));
        List<PodPageObj> coverObjs = new ArrayList<>();
        ArrayList<PodPageObj> pageList;

        int ii;
        int len;
        int w;
        int h;
        int dw;
        int dh;
        PodPageObj lastPageObj = null;
        // Every cover is reset to zoom 1.0 before it is shown.
        for (ii = 0; ii < podInfo.getCoverList().size(); ii++) {
            podInfo.getCoverList().get(ii).setZoom(1.0F);
            coverObjs.add(podInfo.getCoverList().get(ii));
        }
        pageList = podInfo.getPageList();
        len = coverObjs.size();
        // The last cover entry is the back cover. For example, 3 covers give coverCount 2: the two
        // front covers, then the content pages, then the third cover at the end.
        if (len > 0) {
            lastPageObj = coverObjs.get(len - 1);
            List<PodPageObj> frontCovers = coverObjs.subList(0, len - 1);
            coverCount = frontCovers.size();
            pageObjects.addAll(frontCovers);
        }
        pageCount = pageList.size();
        pageList = saveHtmlPages(pageList);
        pageObjects.addAll(pageList);
        if (lastPageObj != null) {
            //添加最后一页为封面的背面
            pageObjects.add(lastPageObj);
        }
        pageAdapter = new PodAdapter(this, pageObjects, previewMode, startCount);
        pageAdapter.setCoverCount(pageCount);
        w = DisplayUtils.getScreenWidth(this);
        h = DisplayUtils.getScreenHeight(this);
        dw = w;
        // Scales the page to the screen width, and the pager height is the page height times that
        // scale. For example, a page 540 wide and 800 high on a 1080 px screen gives scale 2 and a
        // pager height of 1600.
        float scale = dw / podInfo.getWidth();
        pageAdapter.setLayoutSizes(podInfo.getContentWidth(),
                podInfo.getContentHeight(),
                podInfo.getWidth(),
                podInfo.getHeight(),
                podInfo.getContentPaddingX(),
                podInfo.getContentPaddingY(),
                scale,
                dw,
                h);
        ViewGroup.LayoutParams lp;
        lp = mViewpager.getLayoutParams();
        lp.width = DisplayUtils.getScreenWidth(this);
        dh = (int) (podInfo.getHeight() * scale);
        lp.height = dh;
        mViewpager.setLayoutParams(lp);

        mViewpager.setAdapter(pageAdapter);
        ii = 0;
        // A saved bookmark is used only if it is above 0 and within the item count, so a bookmark
        // on item 0, or on a page that no longer exists, opens the first item.
        if (bookmarkPage > 0 && bookmarkPage < pageAdapter.getCount()) {
            ii = bookmarkPage;
        }
        // After a media upload, the first cover of type 0 is chosen instead of the bookmark, so
        // the new media is visible.
        if (recordFinished && pageAdapter.getCount() > coverCount) {
            //媒体上传完成之后直接跳转到对应封面
            for (int i = 0; i < coverObjs.size(); i++) {
                if (coverObjs.get(i).getCoverType() == 0) {
                    ii = i;
                    break;
                }
            }
        }

        // The after-open action overrides both. Capture goes to the first content page and shows
        // the media panel after 100 ms, and introduction goes to item 1.
        switch (afterAction) {
            case "show:capture":
                ii = coverCount;
                handler.sendEmptyMessageDelayed(10, 100);
                break;
            case "show:introduction":
                ii = 1;
                break;
        }
        mViewpager.setCurrentItem(ii, false);
        // Seek bar range counts every cover entry plus the content pages, e.g. 3 + 10 = 13.
        totalPageCount = len + pageList.size();
        setupSeekBar(totalPageCount);
        watchRootLayout();
        // Closes the loading dialog shown by the caller once the viewer is ready.
        progressDialog.dismiss();
    }

    //预览模式下将页面html写入缓存文件
    private ArrayList<PodPageObj> saveHtmlPages(ArrayList<PodPageObj> pageList) {
        // Only previews write files; in book mode the list passes through unchanged. Each page's
        // HTML is saved in the cache under a hash of its content. Before saving, a viewport tag is
        // added, the first div is centred and root-relative image paths are rewritten to file
        // URLs.
        if (previewMode == 0) {
            return pageList;
        }
        int length = pageList.size();
        for (int i = 0; i < length; i++) {
            PodPageObj obj = pageList.get(i);
            File page = CacheFileUtil
                    .getCacheFile(FileHashUtils
                            .hash(obj.getContent()) +
                            ".html");
            String html = obj.getContent();
            if (!TextUtils.isEmpty(html)) {
                html = html.replaceFirst("<meta", "<meta name=\"viewport\" " +
                        "content=\"width=device-width,initial-scale=1,minimum-scale=1," +
                        "maximum-scale=1," +
                        "user-scalable=no\"/><meta");
                html = html.replaceFirst("<div style=\"", "<div style=\"margin:auto;");
                html = html.replace("<img src=\"/", "<img src=\"file://" +
                        "//");
            }
            // A write error is logged and the loop moves on to the next page. The list is returned
            // unchanged either way.
            try {
                FileOutputStream fos = new FileOutputStream(page);
                fos.write(html.getBytes());
                fos.close();
            } catch (IOException e) {
                LogUtils2.logErrorWithTrace(tag, "write html file error", e);
            }
        }
        return pageList;
    }

    /**
     * The popup is rebuilt with the current content page count on every render.
     */
    private void setupSeekBar(int count) {
        mPodSeekbar.setOnSeekBarChangeListener(this);
        mPodSeekbar.setMax(count);
        guideDialog = new PodInfoPopup(this, pageCount, mPodStoreMain);
    }

    /**
     * Only pages tied to a time entry can change layout. The editor returns with request 300,
     * after which the pages reload and message 202 returns to this page. A book with no content
     * pages gets an offer to add content instead.
     */
    private void modifyPageFormat(PodPageObj obj, final int currentPage) {
        if (!(podInfo.getPageList() == null || podInfo.getPageList().size() == 0)) {
            if (TextUtils.isEmpty(obj.getInfoidUid())) {
                this.showMessage2("此页面不支持修改版式。");
            } else {
                this.pendingPageIndex = currentPage;
                PodAlterFormatActivity.start(this, 300, this.bookId, this.bookObj.getBookType(), this.podType, obj);
            }
        } else {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您的时光书没有内容，无法修改版式，请添加内容。");
            dialog.setPositiveButton("添加内容", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    PublishEditActivity.startPublishWithTitle(PodActivity.this, 5, PodActivity.this.bookId, PodActivity.this.bookObj.getTitle());
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(this.getSupportFragmentManager(), this.tag);
        }

    }

    public void onReturn(View view) {
        finish();
    }

    /**
     * Before the book has loaded, a click only refreshes the book info. Open books (right 0) share
     * directly, with save-image and copy-link entries. Restricted books ask for confirmation first
     * and add a delete entry for the author.
     */
    public void onMenuClick(View view) {
        if (bookObj == null) {
            refreshBookInfo();
            return;
        }
        if (bookObj.getRight() == 0) {
            new ShareDialog(this)
                    .share(bookObj.getBookId(), "2", bookObj
                                    .getShareTitle(), bookObj
                                    .getShareContent(fromSource),
                            TextUtils.isEmpty(bookObj
                                    .getCoverImage()) ? BitmapSaver
                                    .saveResourceImage(
                                            PodActivity.this,
                                            R.mipmap.ic_launcher) : bookObj
                                    .getCoverImage(),
                            bookObj.getShareUrl(fromSource),
                            createLogo("保存图片", BitmapFactory
                                    .decodeResource(getResources(),
                                            R.drawable.ic_save_book), v -> {
                                // Both custom entries record a click statistic before acting,
                                // tagged with the book id.
                                StatisticsClickInfo exposureInfo = new StatisticsClickInfo(
                                        "TF_BP_APP_C_085", 7
                                        , "2", bookObj.getBookId());
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                                        (exposureInfo);
                                ExportPictureActivity.launch(this, bookObj
                                                .getShareTitle(),
                                        bookObj.getShareContent(
                                                fromSource),
                                        bookObj.getCoverImage(),
                                        bookObj
                                                .getAuthorName(),
                                        bookObj.getDate(),
                                        bookObj
                                                .getShareUrl(
                                                        fromSource),
                                        bookObj.getTimeCount(),
                                        "微信书");
                            }), createLogo("复制链接", BitmapFactory
                                    .decodeResource(getResources(),
                                            R.drawable.ic_copy_slice), v -> {
                                StatisticsClickInfo exposureInfo = new StatisticsClickInfo(
                                        "TF_BP_APP_C_086", 7
                                        , "2", bookObj.getBookId());
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                                        (exposureInfo);
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the share link for source 1, whatever source opened the
                                // book.
                                cmb.setText(bookObj.getShareUrl(1));
                                ToastUtil.showToast("复制成功");
                            }));
        } else {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitleRes(R.string.book_share_toast_title);
            dialog.setMessageRes(R.string.book_share_toast);
            dialog.setPositiveButtonRes(R.string.book_share_continue, v -> {
                new ShareDialog(this)
                        .share(bookObj.getBookId(), "2",
                                bookObj.getShareTitle(), bookObj
                                        .getShareContent(fromSource),
                                TextUtils.isEmpty(bookObj
                                        .getCoverImage()) ? BitmapSaver
                                        .saveResourceImage(PodActivity.this,
                                                R.mipmap.ic_launcher) : bookObj
                                        .getCoverImage(), bookObj
                                        .getShareUrl(fromSource),
                                UserPrefs.getUserUid().equals(bookObj
                                        .getAuthor().getUserId()) ? new CustomerLogo
                                        ("删除",
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.logo_del),
                                                new PodActivityClickListener(this)) : null);
                dialog.dismiss();
            });
            dialog.setNegativeButtonRes(R.string.dialog_cancle, v -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Forwards the clicked view on the EventBus as a ViewHolder, for whichever subscriber handles
     * dialog items.
     */
    public void doDialogItemClick(View v) {
        EventBus.getDefault().post(new ViewHolder(v));
    }

    /**
     * Request 2 is handled for any result code. With a returned book id and a timeId, the time
     * entry is moved to that book and the viewer reopens on it. Every other request acts only on
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            String bookId = data == null ? null : data.getStringExtra("result_book_id");
            if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(timeId)) {
                addSubscription(apiService
                        .editTimeBelong(timeId, bookId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                startPod(
                                        this, bookId, 2, 1
                                );
                                finish();
                            }
                        }, error -> {
                        }));
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Format change: reload the pages and, after one second, return to
                // pendingPageIndex.
                case 300:
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodData();
                    handler.sendEmptyMessageDelayed(202, 1000);
                    return;
                // Theme change: reload, and keep the returned theme id (default 1) in bookObj so
                // the next theme screen starts from it.
                case 200:
                    int tempThemeId = data.getIntExtra("themeId", 1);
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodData();
                    if (bookObj != null) {
                        bookObj.setThemeId(tempThemeId);
                    }
                    break;

                // Plate replacement (221) and time sort (400) only reload the pages.
                case 221:
                case 400:
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodData();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 媒体上传完成后去掉录制提示
     */
    private void resetMediaLayouts() {
        // Called on each page load. Only after an upload has finished (state 2) does it drop the
        // recording background and the hints.
        if (mediaInfo != null && mediaInfo.getState() == 2) {
            switch (mediaInfo.getMediaType()) {
                case 0:
                    musicLayoutRoot.setBackgroundResource(0);
                    musicTitle.setVisibility(View.INVISIBLE);
                    musicTip.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    videoLayoutRoot.setBackgroundResource(0);
                    videoTitle.setVisibility(View.INVISIBLE);
                    videoTip.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    }

    /**
     * 隐藏音频/视频面板
     */
    private void hideMediaLayouts() {
        // Without a recorded media object, the book's stored resource type decides which panel to
        // hide.
        if (mediaInfo == null) {
            ResourceObj resourceObj = bookObj.getResourceKey();
            switch (resourceObj.getResourceType()) {
                case 0:
                    musicLayoutRoot.setVisibility(View.GONE);
                case 1:
                    videoLayoutRoot.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (mediaInfo.getMediaType()) {
                case 0:
                    musicLayoutRoot.setVisibility(View.GONE);
                case 1:
                    videoLayoutRoot.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Removing all handler messages also ends the message 5 progress loop, along with any other
     * pending message such as a toolbar hide.
     */
    private void stopMusicPlayback() {
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        handler.removeCallbacksAndMessages(null);
        playState = 0;
        musicRecordSeekbar.setProgress(0);
        musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
    }

    //显示操作引导
    private void showGuide() {
        // Highlights the time order and modify page buttons, placing each guide at the target's y
        // plus its height plus 10.
        HighLight highLight = new HighLight(this);
        highLight.addHighLight(R.id.pod_time_order, R.layout
                .layout_guide_null, (x, y, rect, marginInfo) -> marginInfo.bottomMargin = y + rect.height() + 10.0F);
        highLight.addHighLight(R.id.pod_modify_page, R.layout.layout_guide_pod,
                (x, y, rect, marginInfo) -> marginInfo.bottomMargin = y + rect.height() + 10.0F);
        highLight.show();
    }


    /**
     * 根据媒体状态刷新音频/视频面板
     */
    private void refreshMediaView() {
        // Without a recorded media object, the panel reflects the book's stored resource and
        // returns when there is none. Type 0 fades in the audio panel with play controls, and type
        // 1 loads the video cover. With a media object, state 1 shows the uploading layout and
        // starts the upload through message 6, and state 2 shows the finished layout.
        if (mediaInfo == null) {
            ResourceObj resourceObj = bookObj.getResourceKey();
            if (resourceObj == null) {
                return;
            }
            switch (resourceObj.getResourceType()) {

                case 0:
                    animateLayoutIn(musicLayoutRoot);
                    playState = 0;
                    musicRecordSeekbar.setThumb(null);
                    musicRecordSeekbar.setEnabled(false);
                    musicRecordControl.setVisibility(View.VISIBLE);
                    musicRecordIcon.setImageResource(R.drawable.icon_pod_music);

                    musicRecordRate.setVisibility(View.GONE);
                    musicRecordTip.setVisibility(View.GONE);
                    podPlayTime.setVisibility(View.VISIBLE);
                    // The duration is known only after the audio has played once; before that, the
                    // time text keeps its previous value.
                    if (playDuration != 0) {
                        podPlayTime.setText(playDuration + "秒");
                    }

                    break;
                case 1:
                    Glide.with(this).load(resourceObj.getResourceImgKey()).into(videoMovieBack);
                    animateLayoutIn(videoLayoutRoot);
                    videoRecordRate.setVisibility(View.GONE);
                    videoRecordSuccess.setVisibility(View.VISIBLE);
                    videoRecordTip.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (mediaInfo.getMediaType()) {

                case 0:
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
                        handler.sendEmptyMessage(6);
                    } else if (mediaInfo.getState() == 2) {
                        musicLayoutRoot.setVisibility(View.VISIBLE);
                        playState = 0;
                        musicRecordSeekbar.setThumb(null);
                        musicRecordSeekbar.setEnabled(false);
                        musicRecordControl.setVisibility(View.VISIBLE);
                        musicRecordIcon.setImageResource(R.drawable.icon_pod_music);
                        musicRecordRate.setVisibility(View.GONE);
                        musicRecordTip.setVisibility(View.GONE);
                        podPlayTime.setVisibility(View.VISIBLE);
                        // A finished recording shows the duration stored in the media object
                        // rather than one measured by a player.
                        podPlayTime.setText(mediaInfo.getDuration() + "秒");
                    }
                    break;
                case 1:
                    if (mediaInfo.getState() == 1) {
                        videoLayoutRoot.setBackgroundResource(R.drawable.bg_pod_record);
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoTitle.setVisibility(View.VISIBLE);
                        videoTip.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.VISIBLE);
                        videoRecordSuccess.setVisibility(View.GONE);
                        Bitmap thumb = createVideoThumb(mediaInfo.getFilePath(), 60, 60, 3);
                        videoMovieBack.setImageBitmap(thumb);
                        videoRecordTip.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessage(6);
                    } else if (mediaInfo.getState() == 2) {
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.GONE);
                        videoRecordSuccess.setVisibility(View.VISIBLE);
                        videoRecordTip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    // 打开时光排序页
    private void openTimeSort() throws BookException {
        // Checks that the book has at least one time entry before opening the sort screen with
        // request 400. An empty list shows a hint instead.
        if (bookObj == null) {
            throw new BookException("书数据异常");
        }
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "");
        addSubscription(apiService.getPodTimeList(bookObj
                .getBookId(), 0)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response != null && response.success()) {
                        if (response.getDataList().size() > 0) {
                            TimeSortActivity.start(PodActivity.this, 400, bookObj.getBookId(), bookObj.getBookType());
                        } else {
                            showMessage2("没有时光数据,请先添加点内容.");
                        }
                    } else {
                        showMessage2(response.info);
                    }
                    progressDialog.dismiss();
                }, error -> {
                    progressDialog.dismiss();
                    showToast(R.string.state_no_network);
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }));
    }

    // 设置或取消书签
    public void setBookMark(View v) {
        // Toggles the bookmark. Tapping on the bookmarked page clears it to -1, and any other page
        // moves it there. The message is 1-based, so item 4 shows as page 5.
        if (pageAdapter == null || previewMode != 0) {
            return;
        }
        if (bookmarkPage == mViewpager.getCurrentItem()) {
            bookmarkPage = -1;
            PreferenceUtils.putInt("pod_" + bookId, bookmarkPage);
            showToast(R.string.pod_cancle_bookmark);
        } else {

            bookmarkPage = mViewpager.getCurrentItem();
            PreferenceUtils.putInt("pod_" + bookId, bookmarkPage);
            showMessage2(String.format(getString(R.string.pod_set_bookmark), bookmarkPage + 1));
        }
        updateBookmarkVisibility();
    }


    /**
     * 底部操作栏点击
     *
     * @param v view
     */
    public void clickBottom(View v) {
        // Dispatches every bottom bar and panel button by view id. Most cases read bookObj, so
        // they expect the book to have loaded.
        switch (v.getId()) {
            case R.id.iv_icon_back:
                finish();
                break;
            case R.id.iv_wechat: {
                // Restricted books (right not 0) confirm before sharing; the same pattern repeats
                // for moments and weibo.
                if (bookObj.getRight() == 0) {
                    shareToWechat();
                } else {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setTitleRes(R.string.book_share_toast_title);
                    dialog.setMessageRes(R.string.book_share_toast);
                    dialog.setPositiveButtonRes(R.string.book_share_continue, v1 -> {
                        shareToWechat();
                        dialog.dismiss();
                    });
                    dialog.setNegativeButtonRes(R.string.dialog_cancle, v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
            }
            case R.id.iv_moment: {
                if (bookObj.getRight() == 0) {
                    shareToMoments();
                } else {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setTitleRes(R.string.book_share_toast_title);
                    dialog.setMessageRes(R.string.book_share_toast);
                    dialog.setPositiveButtonRes(R.string.book_share_continue, v1 -> {
                        shareToMoments();
                        dialog.dismiss();
                    });
                    dialog.setNegativeButtonRes(R.string.dialog_cancle, v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
            }
            case R.id.iv_weibo: {
                if (bookObj.getRight() == 0) {
                    shareToWeibo();
                } else {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setTitleRes(R.string.book_share_toast_title);
                    dialog.setMessageRes(R.string.book_share_toast);
                    dialog.setPositiveButtonRes(R.string.book_share_continue, v1 -> {
                        shareToWeibo();
                        dialog.dismiss();
                    });
                    dialog.setNegativeButtonRes(R.string.dialog_cancle, v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
            }
            case R.id.tv_modify_paragraph:

                try {
                    editCurrentPageTime();
                } catch (BookDataException e) {
                    showMessage2(e.getMessage());
                } catch (IndexOutOfBoundsException e) {
                    showMessage2("数据, 请您重新加载.");
                }

                break;

            case R.id.pod_add_content:
            case R.id.tv_add_content:
                PublishEditActivity.startPublishWithTitle(this, 5,
                        bookId, bookObj.getTitle());
                break;
            case R.id.tv_design_introduction:
                BookcreateSteptwoActivity.startWithFrom(
                        PodActivity.this, bookObj, "");
                break;
            case R.id.tv_show_book_detail:
            case R.id.pod_other_detail:
            case R.id.tv_crowdfunding_show_book:
            case R.id.tv_show_book_detail2:
                TimeBookDetailActivity.start(this, bookId, bookObj.getBookType(), fromSource);
                break;
            case R.id.pod_show_detail:
            case R.id.tv_pod_show_detail:
                TimeBookDetailActivity.start(this, bookId, bookObj.getBookType(), fromSource);
                break;
            // Changes the layout of the page currently shown.
            case R.id.pod_modify_page:
            case R.id.tv_change_style: {
                int currentItem = mViewpager.getCurrentItem();//修改当前页的版式
                PodPageObj obj = pageAdapter.getItem(currentItem);
                modifyPageFormat(obj, currentItem);
                break;
            }
            case R.id.tv_design_cover:
                EditBookTemplateActivity.start(this, bookObj);
                break;
            case R.id.pod_change_theme:
                PodCircleThemeActivity.start(PodActivity.this, bookObj.getThemeId(),
                        200, bookId, bookObj
                                .getBookType(), podType);
                break;
            // Starts a new book of the same kind. For pod types 2 and 3 this screen closes; for 6
            // it stays open.
            case R.id.pod_do_one: {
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
            }
            // With content, opens sorting with request 400. An empty book is offered adding
            // content instead, and the method returns.
            case R.id.pod_time_order: {
                if (podInfo.getPageList() != null && podInfo.getPageList().size() != 0) {
                    TimeSortActivity.start(this, 400, bookObj.getBookId(), bookObj.getBookType());
                    break;
                }
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage("您的时光书没有内容，无法修改排序，请添加内容。");
                dialog.setPositiveButton("添加内容", v1 -> {
                    dialog.dismiss();
                    PublishEditActivity.startPublishWithArticle(
                            PodActivity.this, 5,
                            bookId,
                            bookObj.getTitle(),
                            null);

                });
                dialog.setNegativeButton("取消", v1 -> {
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), tag);
                return;
            }
            case R.id.tv_sort_catalogue:
                try {
                    openTimeSort();
                } catch (BookException e) {
                    showMessage2(e.getMessage());
                }
                break;
            case R.id.pod_selected_book:
                BookListActivity.startWithTimeId(this, bookId, timeId, 2);
                break;
            case R.id.tv_request_print2:
            case R.id.tv_request_print:
            case R.id.tv_pod_apply_print:
            case R.id.pod_apply_print:
                requestPrint();
                break;
            // Reopens photo selection for a circle book, passing its circle id, title, rights and
            // book id.
            case R.id.pod_reedit:
                CircleSelectPhotosActivity.startSelectForResult(this,
                        bookObj.getCircleInfo().getCircleId(),
                        bookObj.getTitle(),
                        bookObj.getRight(),
                        bookObj.getBookId()
                );
                break;
            case R.id.wechat_page:
                // Each wechat action first records a click statistic tagged with the book id, then
                // opens its screen. Theme returns through request 200 and plate replacement
                // through 221.
                StatisticsClickInfo timeInfo = new StatisticsClickInfo("TF_BP_APP_C_054", 5,
                        "2", bookId);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                        (timeInfo);
                PodPageThemeActivity.start(PodActivity.this, bookObj.getThemeId(),
                        200, bookId,
                        bookObj.getBookType(), podType);
                break;
            case R.id.wechat_edit_introduce:
                StatisticsClickInfo introInfo = new StatisticsClickInfo("TF_BP_APP_C_056", 5,
                        "2", bookId);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                        (introInfo);
                BookcreateSteptwoActivity.startWithFrom(
                        PodActivity.this, bookObj, "");
                break;
            case R.id.wechat_edit_cover:
                StatisticsClickInfo coverInfo = new StatisticsClickInfo("TF_BP_APP_C_053", 5,
                        "2", bookId);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                        (coverInfo);
                CopyEditWxBookTemplateActivity.start(PodActivity.this, bookObj);
                break;
            case R.id.wechat_replace_the_plate:
                StatisticsClickInfo replaceInfo = new StatisticsClickInfo("TF_BP_APP_C_055", 5,
                        "2", bookId);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                        (replaceInfo);
                ReplaceThePlateActivity.start(PodActivity.this, bookId, bookObj.getBookType(), podType,
                        221);
                break;
            case R.id.wechat_apply:
                StatisticsClickInfo applyInfo = new StatisticsClickInfo("TF_BP_APP_C_057", 5,
                        "2", bookId);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert
                        (applyInfo);
                // The wechat apply button runs the same print check as the other print buttons.
                requestPrint();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a custom share-board entry from a label, an icon and a click action.
     */
    private CustomerLogo createLogo(String name, Bitmap
            bitmap, View.OnClickListener onClickListener) {
        CustomerLogo logoSaveImage = new CustomerLogo();
        logoSaveImage.label = name;
        logoSaveImage.logo = bitmap;
        logoSaveImage.listener = onClickListener;
        return logoSaveImage;
    }

    /**
     * Reloads the music and pages for the current book. Without a book id, as in previews, it only
     * closes the loading dialog. On success podInfo is replaced and the viewer rebuilt, and the
     * placeholder cover is hidden whatever the outcome.
     */
    public void loadPodData() {

        if (TextUtils.isEmpty(bookId)) {
            progressDialog.dismiss();
            return;
        }
        initMusicButton();
        Map<String, String> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("podType", "" + podType);
        params.put("from", "" + fromSource);
        // childId is sent only when it is set, so a normal view gets the full book.
        if (childId != null) {
            params.put("childId", childId);
        }
        addSubscription(apiService.getPodInfo(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    mIvBookCover.setVisibility(View.GONE);
                    if (response.success()) {
                        podInfo = response;
                        resetMediaLayouts();
                        renderPodPages();
                    } else {
                        showMessage2(response.info);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    showToast(R.string.pod_load_fail);
                }));

    }

    /**
     * Keeps the screen on during the preview and requests page data built from the preview's local
     * map.
     */
    private void loadPreview(PublishPreviewObj obj) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        addSubscription(apiService.getLocalPodInfo(obj.getLocalPreviewMap())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    podInfo = response;
                    if (response.success()) {
                        renderPodPages();
                    }
                    // Listeners are set even for a failed response, since the preview has no book
                    // to wait for.
                    setupViewPagerListeners();
                    // Pages render only for a successful response; the toolbar updates either way.
                    // An unsuccessful response's message is shown as a toast.
                    updateBottomButtons(null);
                    if (!response.success()) {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "时光预览失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * After confirmation, deletes the book and shows the server's message. On success it posts
     * IdNameHolder with id 0 and closes.
     */
    public void confirmDeleteBook(String bookId, String type) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setTitleRes(R.string.dialog_title);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButtonRes(R.string.dialog_submit, view -> {
            dialog.dismiss();
            addSubscription(apiService.deleteAlbumBook(bookId, type, "")
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            EventBus.getDefault().post(new IdNameHolder(bookId, 0));
                            finish();
                        }
                    }, error -> {
                        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }));
        });
        dialog.setNegativeButtonRes(R.string.dialog_cancle, view -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Only code 3 is handled: success opens the order confirmation for the returned order id, and
     * failure shows the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        if (holder.code != 3) {
            return;
        }
        if (holder.response.success()) {
            WebOrderActivity.openConfirmOrder(this, holder.response.getOrderId());
        } else {
            Toast.makeText(this, holder.response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restarts the media upload, and for a video (type 1) the cover image upload as well.
     */
    public void clickRetry(View v) {
        uploadMedia(mediaInfo.getFilePath(), mediaInfo.getMediaType());
        if (mediaInfo.getMediaType() == 1) {
            uploadImage(mediaInfo.getIamgePath());
        }
    }

    //上传视频封面图片
    private void uploadImage(String filePath) {
        // Uploads the video cover image. Success records its key, then either submits or marks one
        // half as done; failure shows the video failure view through message 12.
        videoUploadFile = new TFUploadFile(filePath, "image");
        OssUploader.getInstance(getApplicationContext())
                .upload(videoUploadFile.getObjectKey(), videoUploadFile.getFilePath(), new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        resourceImageKey = videoUploadFile.getObjectKey();
                        // imageUploaded marks whichever of the two uploads finishes first. If the
                        // video finishes first it sets the flag, and the image's success then
                        // finds it set and submits.
                        if (imageUploaded) {
                            submitResourceKey();
                        } else {
                            imageUploaded = true;
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException
                            serviceException) {
                        handler.sendEmptyMessage(12);
                    }
                });
    }


    /**
     * 上传音频或视频文件
     *
     * @param filePath  filePath
     * @param mediaType mediaType
     */
    private void uploadMedia(String filePath, final int mediaType) {
        // Both media types are kept in voiceUploadFile; type 0 is stored under "voice" and type 1
        // under "video".
        if (mediaType == 0) {
            voiceUploadFile = new TFUploadFile(filePath, "voice");
            musicUploadFail.setVisibility(View.GONE);
            musicRecordRate.setVisibility(View.VISIBLE);
        } else if (mediaType == 1) {
            voiceUploadFile = new TFUploadFile(filePath, "video");
            videoUploadFail.setVisibility(View.GONE);
            videoRecordRate.setVisibility(View.VISIBLE);
        }
        OssUploader.getInstance(getApplicationContext())
                .upload(voiceUploadFile.getObjectKey(), voiceUploadFile.getFilePath(), new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Percent of bytes sent, e.g. 512 of 2048 gives "25%". The callback only
                        // stores the text and asks the handler to update the view.
                        uploadProgress = (int) (currentSize / (totalSize * 1.0) * 100) + "%";

                        if (mediaType == 0) {
                            handler.sendEmptyMessage(8);
                        } else if (mediaType == 1) {
                            handler.sendEmptyMessage(9);
                        }
                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        resourceKey = voiceUploadFile.getObjectKey();
                        // Audio submits at once; video waits for the cover image through the
                        // shared flag.
                        if (mediaInfo.getMediaType() == 0) {
                            submitResourceKey();
                        } else {
                            if (imageUploaded) {
                                submitResourceKey();
                            } else {
                                imageUploaded = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException
                            serviceException) {
                        // A failure shows the retry view for the panel of that media type.
                        if (mediaType == 0) {
                            handler.sendEmptyMessage(11);
                        } else if (mediaType == 1) {
                            handler.sendEmptyMessage(12);
                        }
                    }
                });
    }

    /**
     * 生成视频缩略图
     *
     * @param videoPath videoPath
     * @param width     width
     * @param height    height
     * @param kind      kind
     * @return bitmap
     */
    private Bitmap createVideoThumb(String videoPath, int width, int height,
                                    int kind) {
        // Takes a frame from the video file and crops it to the given size; the option recycles
        // the intermediate bitmap.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils
                .OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 播放视频
     *
     * @param v view
     */

    public void clickVideo(View v) {
        // Plays the local file for a recorded video, and the book's stored resource otherwise.
        if (mediaInfo == null) {
            VideoPlayActivity.start(this, bookObj.getResourceKey().getResourceKey());
        } else {
            VideoPlayActivity.start(this, mediaInfo.getFilePath());
        }
    }

    /**
     * 播放、暂停或继续播放音频
     *
     * @param v view
     */

    public void clickMusic(View v) {
        // playState 0 creates a new player, from the local file or the stored resource. State 1
        // pauses it and state 2 resumes it; both check that a player exists.
        switch (playState) {
            case 0:
                //开始播放
                playState = 1;
                musicRecordPlay.setImageResource(R.drawable.icon_pod_pause);
                if (mediaInfo == null) {
                    startMusicPlayer(bookObj.getResourceKey().getResourceKey());
                } else {
                    startMusicPlayer(mediaInfo.getFilePath());
                }
                break;
            case 1:
                //暂停播放
                playState = 2;
                if (musicPlayer != null) {
                    musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
                    musicPlayer.pause();
                }
                break;
            case 2:
                //继续播放
                playState = 1;
                if (musicPlayer != null) {
                    musicRecordPlay.setImageResource(R.drawable.icon_pod_pause);
                    musicPlayer.start();
                }
                break;
        }


    }

    //播放音频
    private void startMusicPlayer(String filePath) {
        // The duration is whole seconds plus one, e.g. 12,300 ms gives 13. The seek bar max uses
        // the uncapped value, while the label shows at most 60.
        musicPlayer = AudioPlayer.create(this, Uri.parse(filePath));
        playDuration = musicPlayer.getDuration() / 1000 + 1;
        musicRecordSeekbar.setMax(playDuration);
        if (playDuration > 60) {
            playDuration = 60;
        }
        podPlayTime.setText(playDuration + "秒");
        musicPlayer.start();
        // On completion the state resets to 0 and all handler messages are dropped, which ends the
        // progress loop.
        musicPlayer.setOnCompletionListener(mediaPlayer -> {
            playState = 0;
            musicRecordSeekbar.setProgress(0);
            Toast.makeText(this, "播放完成", Toast.LENGTH_SHORT).show();
            handler.removeCallbacksAndMessages(null);
            musicRecordPlay.setImageResource(R.drawable.icon_pod_play);
        });
        // Message 5 moves the seek bar to the current second every 100 ms while musicPlayer is
        // set.
        handler.sendEmptyMessage(5);
    }


    /**
     * Draws the icon above the text at its minimum size. The bounds are set here because
     * setCompoundDrawables does not size the drawable itself.
     */
    private void setTopDrawable(int id, TextView tv) {
        Drawable drawable = getResources().getDrawable(id);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
        }
        tv.setCompoundDrawables(null, drawable, null, null);

    }

    /**
     * 淡入显示媒体面板
     *
     * @param mLayout mLayout
     */
    private void animateLayoutIn(RelativeLayout mLayout) {
        // Makes the panel visible and fades its alpha from 0 to 1 over 10,000 ms with bounce
        // easing.
        mLayout.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator fadeAnim = Glider.glide(Skill.BounceEaseOut, 10000.0F, ObjectAnimator.ofFloat(mLayout, "alpha", 0f,
                1f));
        animatorSet.playTogether(fadeAnim);
        animatorSet.start();
    }

    /**
     * Id 2 refreshes both the book info and the pages; this handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdNameHolder holder) {
        if (holder.id == 2) {
            progressDialog.setDefaultMessage(getString(R.string.loading));
            progressDialog.show(getSupportFragmentManager(), "");
            refreshBookInfo();
            loadPodData();
            pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The type Pod handler.
     */
    static class PodHandler extends Handler {
        /**
         * Weak reference, so queued or delayed messages do not keep a finished activity alive;
         * messages arriving after it is collected are dropped.
         */
        private WeakReference<PodActivity> activityRef;

        public PodHandler(PodActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Message codes: 1 guide, 3 show toolbar, 4 auto-hide, 5 audio progress tick, 6 start
         * uploads, 7 submission done, 8 and 9 upload progress, 10 media panel, 11 and 12 upload
         * failures, 13 tap toggle, 202 return to a page.
         */
        @Override
        public void handleMessage(Message msg) {
            final PodActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    try {
                        activity.showGuide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Showing stamps lastTouchTime and schedules message 4 after 5.1 s. The hide then
                // passes its 5 s check only if no later show has reset the time.
                case 3:
                    //显示工具栏
                    activity.mPodReturn.setVisibility(View.VISIBLE);
                    activity.lastTouchTime = System.currentTimeMillis();
                    if (activity.sampleFlag == 0 && activity.previewMode == 0 && TextUtils.isEmpty(activity.childId)) {
                        if (activity.notLoggedIn) {
                            activity.mPodShare.setVisibility(View.VISIBLE);
                        } else {
                            activity.mPodShare.setVisibility(View.VISIBLE);
                        }
                    }
                    // The bottom bar is shown only once both the book and its pages have loaded,
                    // or in a publish preview with a timeId.
                    if (activity.bookObj != null && activity.podInfo != null) {
                        activity.mPodStoreMain.setVisibility(View.VISIBLE);
                        if (activity.bookObj != null && activity.bookObj.getRight() != 0 && !activity.bookObj
                                .getAuthor().getUserId().equals(UserPrefs
                                        .getUserUid())) {
                            activity.mPodShare.setVisibility(View.GONE);
                        }
                    }
                    if (activity.bookObj == null && activity.previewMode == 2 &&
                            !TextUtils.isEmpty(activity.timeId)) {
                        activity.mPodStoreMain.setVisibility(View.VISIBLE);
                    }

                    activity.handler.sendEmptyMessageDelayed(4, 5100);
                    break;
                case 4:
                    //超过5秒无操作则隐藏工具栏
                    if (activity.previewMode != 0) {
                        // In the preview modes only share and return hide; the bottom bar stays.
                        if (System.currentTimeMillis() - activity.lastTouchTime >= 5000) {
                            activity.mPodShare.setVisibility(View.GONE);
                            activity.mPodReturn.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // In book mode the toolbar also stays visible while the page popup is showing.
                    if (System.currentTimeMillis() - activity.lastTouchTime >= 5000) {
                        if (activity.guideDialog != null && !activity.guideDialog.isShowing()) {
                            activity.mPodShare.setVisibility(View.GONE);
                            activity.mPodReturn.setVisibility(View.GONE);
                            activity.mPodStoreMain.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 5:
                    //刷新音频播放进度
                    if (activity.musicPlayer != null) {
                        int currentPosition = activity.musicPlayer.getCurrentPosition() / 1000;
                        activity.musicRecordSeekbar.setProgress(currentPosition);
                        activity.handler.sendEmptyMessageDelayed(5, 100);
                    }
                    break;
                case 6:
                    // Audio uploads alone, while a video uploads the file and its cover image side
                    // by side.
                    activity.uploadMedia(activity.mediaInfo.getFilePath(), activity.mediaInfo.getMediaType());
                    if (activity.mediaInfo.getMediaType() == 1) {
                        activity.uploadImage(activity.mediaInfo.getIamgePath());
                    }
                    break;
                case 7:
                    //媒体资源提交成功
                    activity.mediaInfo.setState(2);
                    // recordFinished makes the next render open on the type-0 cover and makes page
                    // changes hide the media panels.
                    activity.recordFinished = true;
                    postDelayed(() -> {
                        activity.setupViewPagerListeners();
                        activity.loadPodData();
                        activity.refreshBookInfo();

                    }, 1000);

                    break;
                case 8:
                    //音频上传进度
                    activity.musicRecordRate.setText(activity.uploadProgress);
                    break;
                case 9:
                    //视频上传进度
                    activity.videoRecordRate.setText(activity.uploadProgress);
                    break;
                case 10:
                    activity.refreshMediaView();
                    break;
                case 11:
                    //音频上传失败
                    activity.musicUploadFail.setVisibility(View.VISIBLE);
                    activity.musicRecordRate.setVisibility(View.GONE);
                    break;
                case 12:
                    //视频上传失败
                    activity.videoUploadFail.setVisibility(View.VISIBLE);
                    activity.videoRecordRate.setVisibility(View.GONE);
                    activity.videoRecordSuccess.setVisibility(View.GONE);
                    break;
                case 13:
                    //点击页面切换工具栏显示
                    if (!activity.userScrolled) {
                        // A tap hides a visible toolbar by zeroing lastTouchTime, so message 4
                        // passes its 5 s check after 20 ms. When the toolbar is hidden, message 3
                        // shows it.
                        if (activity.mPodReturn.isShown()) {
                            activity.lastTouchTime = 0;
                            activity.handler.sendEmptyMessageDelayed(4, 20);
                        } else {
                            activity.handler.sendEmptyMessage(3);
                        }
                    }
                    break;
                case 202:
                    // Restores the page remembered before the format editor opened, one second
                    // after the reload began.
                    activity.mViewpager.setCurrentItem(activity.pendingPageIndex);
                    break;
            }
        }
    }
}
