/*
 * Shows a book as a paged preview with bottom-bar actions: bookmarks, a page seek bar, share and
 * delete, print checks, sorting, format changes, and an attached voice or video. onCreate picks a
 * path from start_page: 101 loads a publish preview, 102 reuses pod info from BookDataManager, and
 * other values open a book by info_id, or only the media panel when a media object is passed.
 * Loaded pod info goes to setupPageAdapter, and the first book detail or preview result picks a
 * ViewStub bottom bar via selectLayout. sourceMode records the path and gates bookmarks, sharing
 * and local HTML pages.
 */
package cn.ixbetec.pod;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.activities.BookListActivity;
import cn.ixbetec.activities.CreateTagRightActivity;
import cn.ixbetec.activities.MyOrderConfirmActivity;
import cn.ixbetec.activities.PodAlterFormatActivity;
import cn.ixbetec.activities.PodCircleThemeActivity;
import cn.ixbetec.activities.PodPageThemeActivity;
import cn.ixbetec.activities.PublishEditActivity;
import cn.ixbetec.activities.QQPhotoBookGuideActivity;
import cn.ixbetec.activities.SplitPrintActivity;
import cn.ixbetec.activities.TimeBookDetailActivity;
import cn.ixbetec.activities.TimeSortActivity;
import cn.ixbetec.activities.VideoPlayActivity;
import cn.ixbetec.activities.WeChatBookStoreActivity;
import cn.ixbetec.albumbook.managers.BookDataManager;
import cn.ixbetec.api.models.BookCreateResponse;
import cn.ixbetec.api.models.BookDetailResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.LessResponse;
import cn.ixbetec.api.models.MediaInfoObj;
import cn.ixbetec.api.models.PodInfoResponse;
import cn.ixbetec.api.models.PodPageObj;
import cn.ixbetec.api.models.PublishPreviewObj;
import cn.ixbetec.api.models.ResourceObj;
import cn.ixbetec.api.models.TFUploadFile;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.activities.CircleSelectPhotosActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.common.utils.FileHasher;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.dialogs.CartPrintPropertyDialog;
import cn.ixbetec.dialogs.CatalogTipDialog;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.events.BookResourceEvent;
import cn.ixbetec.events.DialogItemClickEvent;
import cn.ixbetec.events.OrderResultEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.oss.OssClient;
import cn.ixbetec.utils.AudioPlayer;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.bumptech.glide.Glide;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时光书预览Activity
 */
public class PodActivity extends BaseAppCompatActivity implements SeekBar.OnSeekBarChangeListener, ActionCallback {

    private static final float[] floatPoints = new float[2];
    private static final Matrix matrix = new Matrix();
    private static final Camera camera = new Camera();
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    @Bind(R.id.img_pod_bookmark)
    ImageView mBookmark;
    @Bind(R.id.img_pod_return)
    ImageView mPodReturn;
    @Bind(R.id.btn_share)
    ImageView mPodShare;
    @Bind(R.id.iv_book_cover)
    ImageView mIvBookCover;

    @Bind(R.id.root_layout)
    RelativeLayout mRoot;
    /**
     * Created in onCreate with this activity, it receives the numeric messages posted throughout.
     * onDestroy, stopMusic and onPlaybackComplete each drop all of its pending messages.
     */
    PodHandler mHandler;
    @Bind(R.id.pod_store_main)
    LinearLayout mPodStoreMain;
    @Bind(R.id.event_cover)
    ImageView eventCover;

    @Bind(R.id.seekbar)
    SeekBar mPodSeekbar;
    @Bind(R.id.music_record_icon)
    ImageView musicRecordIcon;
    @Bind(R.id.music_record_rate)
    TextView musicRecordRate;
    @Bind(R.id.music_record_play)
    ImageView musicRecordPlay;
    @Bind(R.id.music_record_seekbar)
    SeekBar musicRecordSeekbar;
    @Bind(R.id.music_record_control)
    LinearLayout musicRecordControl;
    @Bind(R.id.pod_play_time)
    TextView podPlayTime;
    @Bind(R.id.music_layout_root)
    RelativeLayout musicLayoutRoot;
    @Bind(R.id.music_record_tip)
    TextView musicRecordTip;
    @Bind(R.id.video_layout_root)
    RelativeLayout videoLayoutRoot;
    @Bind(R.id.video_movie_back)
    ImageView videoMovieBack;
    @Bind(R.id.video_record_success)
    ImageView videoRecordSuccess;
    @Bind(R.id.video_record_rate)
    TextView videoRecordRate;
    @Bind(R.id.video_record_tip)
    TextView videoRecordTip;
    @Bind(R.id.music_title)
    TextView musicTitle;
    @Bind(R.id.music_tip)
    ImageView musicTip;
    @Bind(R.id.video_title)
    TextView videoTitle;
    @Bind(R.id.video_tip)
    ImageView videoTip;
    @Bind(R.id.music_upload_fail)
    LinearLayout musicUploadFail;
    @Bind(R.id.video_upload_fail)
    LinearLayout videoUploadFail;
    /**
     * Indices follow the id order here: 0 preview, 1 sample, 2 capture, 3 empty, 4 stub, 5 time, 6
     * qq, 7 other. selectLayout and showLayoutStub pick a bar by these positions.
     */
    @Bind({R.id.layout_pod_stub_preview, R.id.layout_pod_stub_sample, R.id.layout_pod_stub_capture, R.id.layout_pod_stub_empty, R.id.layout_pod_stub_stub, R.id.layout_pod_stub_time, R.id.layout_pod_stub_qq, R.id.layout_pod_stub_other})
    List<ViewStub> layouts;

    // PodActivity参数
    String infoId;//书籍ID
    /**
     * Book type sent to the server in detail and print requests. The info_id path derives it from
     * podType through BookTypeUtil.
     */
    int bookTypeCode;
    /**
     * Zero-based page index of the single bookmark, or -1 for none. It is persisted in UserPrefs
     * under "pod_" plus infoId.
     */
    private int bookmarkPage = -1;//书签页面
    /**
     * When set, setupPageAdapter opens the first content page and selectLayout shows the stub at
     * index 3.
     */
    private boolean fromCapture;//时光采集拍照进入
    /**
     * Only the publish-preview path sets it. It makes selectLayout choose stub 6 over stub 4, and
     * together with a book id returned under requestCode 2 it gets this time entry added to that
     * book.
     */
    String timeId;
    /**
     * When true, and content exists after the covers, setupPageAdapter moves to the first content
     * page.
     */
    boolean jumpToCover = false;
    /**
     * submitResource returns early unless this key is set, and for a video resourceImgKey must be
     * set as well.
     */
    String resourceKey;
    String resourceImgKey;
    String extraKey;
    /**
     * When present, it is sent with the pod info request, hides sharing, and selects the stub at
     * index 4.
     */
    String childId;   // 孩子ID

    /**
     * The info_id path reads it with a fallback of 2; the other paths keep 0.
     */
    int podType = 0;//书籍类型

    /**
     * Keeps the bookmark icon and the page seek bar in step with the pager. The seek bar progress
     * is the page index itself.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateBookmarkIcon();
            // Setting progress here also calls onProgressChanged, so turning pages can show the
            // catalog tip as well.
            mPodSeekbar.setProgress(position);
        }

        @Override
        public void onPageScrollStateChanged(int pageIdx) {
        }
    };
    /**
     * Null until setupPageAdapter runs; prePage, nextPage and setBookMark check for that.
     */
    private PodAdapter podAdapter;

    // 时光书参数
    BookObj book = null;
    /**
     * The source of all page data. It is set from the pod info response, from the preview response
     * (even a failed one), or from BookDataManager.
     */
    PodInfoResponse podInfo = null;
    /**
     * Read from the "from" extra with a default of 1. selectLayout shows the owner bars only when
     * it is 1, and it is also passed to the share texts and to server requests.
     */
    private int fromSource = 1;//从哪打开的时光书
    private int pendingState = 0;
    /**
     * A single dialog is shown in onCreate and shown again before each reload. The pod info, page
     * setup and preview callbacks dismiss it.
     */
    private TFProgressDialog progressDialog;
    /**
     * The info_id path prepares one with a confirm button. handlePrintCode replaces it for print
     * codes 8803 and 8804.
     */
    private TFDialog confirmDialog;
    public final int pendingMode = 2;
    /**
     * Set only when the activity is started with the obj extra. The media methods then use its
     * local file and state instead of the book's resource.
     */
    MediaInfoObj mediaInfo;

    /**
     * A new player is created for each play that starts from state 0; onDestroy and stopMusic stop
     * it.
     */
    AudioPlayer audioPlayer;
    /**
     * 0 means not started, 1 playing, 2 paused. clickMusic steps from 0 to 1, then alternates
     * between 1 and 2.
     */
    int musicState;
    /**
     * Length of the current track in seconds, rounded up by adding one and capped at 60 for
     * display; see playMusic.
     */
    private int playSeconds;
    /**
     * Holds the upload of the current media file for both voice and video. clickRetry rebuilds it
     * through uploadMedia.
     */
    TFUploadFile voiceUpload;
    /**
     * Upload of a video's thumbnail image, started only from clickRetry for media type 1.
     */
    TFUploadFile imageUpload;
    CatalogTipDialog catalogTip;

    private final int singleCover = 1;
    private final int tripleSlot = 3;
    private final int quadSlot = 4;
    private final int fiveSlot = 5;
    private final int sixSlot = 6;
    private final int sevenSlot = 7;
    private final int eightSlot = 8;
    private final int nineSlot = 9;
    private final int tenSlot = 10;
    private final int elevenSlot = 11;
    private final int twelveSlot = 12;
    private final int thirteenSlot = 13;
    /**
     * Pager index of the page that was sent to the format editor under request 300.
     */
    int alterPageIndex;
    /**
     * Set when the book detail carries a non-empty resource key; nothing here sets it back to
     * false.
     */
    boolean hasResourceKey;
    private int printType;
    /**
     * Reset to false on every touch of eventCover.
     */
    boolean touchConsumed;
    /**
     * The list handed to PodAdapter. setupPageAdapter clears and refills it, then builds a new
     * adapter over it.
     */
    List<PodPageObj> pageObjects = new ArrayList<>();
    /**
     * Number of content pages, without the front or back covers. It is the total shown by the
     * catalog tip.
     */
    private int contentPageCount;

    float zoomScale = 0.75f;
    /**
     * All content pages plus the whole cover list, back cover included; this is the seek bar
     * maximum.
     */
    private int totalPageCount = 0;
    /**
     * Number of front covers before the content, which is the cover list size minus its last
     * entry. It is also the index of the first content page.
     */
    int coverCount = 0;

    private final int zeroCode = 0;
    private final int oneCode = 1;
    private final int twoCode = 2;
    private final int fourCode = 4;

    private final int zeroKind = 0;
    private final int oneKind = 1;
    private final int twoKind = 2;
    private final int threeKind = 3;
    private final int fiveKind = 5;
    private final int sixKind = 6;

    private final int sevenKind = 7;
    boolean flagAc = false;

    /**
     * A value of 1 marks a sample book, taken from the sample extra. It picks stub 2 or 4 and
     * blocks the store guide.
     */
    int sampleMode = 0; // 样书模式
    /**
     * 0 for the info_id path, 1 for start_page 102, 2 for start_page 101. Any non-zero value hides
     * bookmarks and sharing and makes content pages be written to local HTML files.
     */
    int sourceMode = 0;

    public long timestamp = 0L;

    /**
     * 启动时光书Activity
     */
    public static void startPod(Context context, String infoId, int podType, int from) {
        // onCreate's default branch reads these extras back; it runs because no start_page is set.
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * The is_from_capture flag makes the book open on its first content page.
     */
    public static void startPodFromCapture(Context context, String infoId, int podType, int from, boolean fromCapture) {
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("is_from_capture", fromCapture);
        context.startActivity(intent);
    }

    /**
     * The sample value is stored in sampleMode.
     */
    public static void startPodSample(Context context, String infoId, int podType, int from, int sample) {
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("sample", sample);
        context.startActivity(intent);
    }

    /**
     * childId is sent with the pod info request and hides sharing.
     */
    public static void startPodWithChild(Context context, String infoId, String childId, int podType, int from) {
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("childId", childId);
        context.startActivity(intent);
    }

    /**
     * Combines the child and capture variants above.
     */
    public static void startPodWithChildCapture(Context context, String infoId, String childId, int podType, int from, boolean fromCapture) {
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("childId", childId);
        intent.putExtra("is_from_capture", fromCapture);
        context.startActivity(intent);
    }

    public static void startPodFromMedia(Context context, MediaInfoObj mediaInfoObj) {
        Intent intent = new Intent(context, PodActivity.class);
        // The whole media object travels as obj. onCreate then lays out only the media panel and
        // requests neither pod info nor book detail.
        intent.putExtra("obj", mediaInfoObj);
        intent.putExtra("info_id", mediaInfoObj.getInfo_id());
        intent.putExtra("pod_type", mediaInfoObj.getPodTYpe());
        intent.putExtra("from", mediaInfoObj.getFrom());
        context.startActivity(intent);
    }

    public static void startPodPreview(Context context, PublishPreviewObj publishPreviewObj) {
        Intent intent = new Intent(context, PodActivity.class);
        // start_page 101 selects the publish-preview branch in onCreate.
        intent.putExtra("start_page", 101);
        intent.putExtra("publish_preview_obj", publishPreviewObj);
        context.startActivity(intent);
    }

    public static void startPodPreviewTime(Context context, PublishPreviewObj publishPreviewObj, String timeId) {
        Intent intent = new Intent(context, PodActivity.class);
        intent.putExtra("publish_preview_obj", publishPreviewObj);
        intent.putExtra("start_page", 101);
        // timeId later selects stub 6, and it is added to a book chosen under requestCode 2.
        intent.putExtra("timeId", timeId);
        context.startActivity(intent);
    }

    public static void startPodPage(Context context, int startPage) {
        Intent intent = new Intent(context, PodActivity.class);
        // 102 reads pod info from BookDataManager; any value other than 101 or 102 falls through
        // to the info_id branch.
        intent.putExtra("start_page", startPage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        // The handler must exist before any request or listener starts, since those post messages
        // to it.
        mHandler = new PodHandler(this);
        int startPage = getIntent().getIntExtra("start_page", 0);
        // The loading dialog is shown before branching, and the load callbacks dismiss it.
        progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "");
        switch (startPage) {
            case 101:
                // 打包预览页面
                sourceMode = 2;
                PublishPreviewObj previewObj = getIntent().getParcelableExtra("publish_preview_obj");
                // A missing preview object closes the activity with a toast instead of loading.
                if (previewObj == null) {
                    Toast.makeText(this, "发布预览失败", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    loadPreview(previewObj);
                }
                if (getIntent().hasExtra("timeId")) {
                    timeId = getIntent().getStringExtra("timeId");
                }
                break;
            case 102:
                // Nothing on this path requests book detail, so book stays null.
                sourceMode = 1;
                podInfo = BookDataManager.getInstance().getPodInfo();
                if (podInfo == null) {
                    Toast.makeText(this, "预览失败", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // The pages are built before setupViews wires up the pager listeners.
                setupPageAdapter();
                setupViews();
                break;
            default:
                infoId = getIntent().getStringExtra("info_id");
                fromSource = getIntent().getIntExtra("from", 1);
                // Restores the saved bookmark for this book, or -1 when there is none.
                bookmarkPage = UserPrefs.getInt("pod_" + infoId, -1);
                // Defaults to 2 when the caller gave no pod_type.
                podType = getIntent().getIntExtra("pod_type", 2);
                bookTypeCode = BookTypeUtil.getBookType(podType);
                if (getIntent().hasExtra("sample"))
                    sampleMode = getIntent().getIntExtra("sample", 0);
                if (getIntent().hasExtra("is_from_capture"))
                    fromCapture = getIntent().getBooleanExtra("is_from_capture", false);
                // The cover size falls back to 100 by 100 when the caller passed none.
                int coverWidth = getIntent().getIntExtra("cover_w", 100);
                int coverHeight = getIntent().getIntExtra("cover_h", 100);
                String coverUrl = null;
                if (getIntent().hasExtra("childId")) {
                    childId = getIntent().getStringExtra("childId");
                }
                if (getIntent().hasExtra("obj")) {
                    mediaInfo = getIntent().getParcelableExtra("obj");
                    applyMediaLayout();
                } else {
                    // The cover from cover_url fills mIvBookCover as a placeholder until
                    // onPodInfoLoaded hides it.
                    coverUrl = getIntent().getStringExtra("cover_url");
                    Glide.with(this)
                            .load(coverUrl)
                            .a(coverWidth, coverHeight).d()
                            .into(mIvBookCover);
                    confirmDialog = TFDialog.newInstance();
                    confirmDialog.setPositiveButton("确定", v -> dismissConfirm(v));
                    // book is still null at this point, so setupViews can hide sharing only
                    // because of sourceMode or childId, not because of rights.
                    setupViews();
                    // Pod info and book detail are requested together, and neither callback waits
                    // for the other.
                    loadPodInfo();
                    requestBookInfo();
                }
                break;
        }
    }


    private void dismissConfirm(View v) {
        confirmDialog.dismiss();

    }

    void setupViews() {
        // Sharing is hidden when the book has a non-zero right and the viewer is not its author.
        if (book != null && book.getRight() != 0 && !book.getAuthor().getUserId().equals(UserPrefs.getUserId())) {
            mPodShare.setVisibility(View.GONE);
        }
        mViewpager.addOnPageChangeListener(pageChangeListener);
        // Keeps three pages on each side of the current one alive.
        mViewpager.setOffscreenPageLimit(3);
        // Leaves a 10 px gap between pages.
        mViewpager.setPageMargin(10);

        // Touches in the middle three fifths of the screen width post message 13 after 100 ms. On
        // a 1080 px screen that means raw x from 216 to 864. Returning false leaves the event
        // unconsumed by this listener.
        eventCover.setOnTouchListener((v, event) -> {
            touchConsumed = false;
            boolean leftTouch = event.getRawX() >= DensityUtil.getScreenWidth(this) / 5;
            boolean rightTouch = event.getRawX() <= DensityUtil.getScreenWidth(this) * 4 / 5;
            if (leftTouch && rightTouch) {
                mHandler.sendEmptyMessageDelayed(13, 100);
            }
            return false;
        });
        // Any non-zero sourceMode, or a child book, hides sharing.
        if (sourceMode != 0 || !TextUtils.isEmpty(childId)) {
            mPodShare.setVisibility(View.GONE);
        }
    }


    public void prePage(View view) {
        // Does nothing when there is no adapter, when there are no pages, or on the first page.
        if (mViewpager == null || podAdapter == null || podAdapter.getCount() <= 0 || mViewpager.getCurrentItem() == 0)
            return;
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
    }

    public void nextPage(View view) {
        // Uses the same guards as prePage but stops at the last page.
        if (mViewpager == null || podAdapter == null || podAdapter.getCount() <= 0 || mViewpager.getCurrentItem() == podAdapter.getCount() - 1)
            return;
        mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
    }

    public void setBookMark(View view) {
        // Bookmarks exist only for books opened by info_id.
        if (podAdapter == null || sourceMode != 0) {
            return;
        }

        // Tapping on the bookmarked page clears the bookmark; on any other page the single
        // bookmark moves there. The toast shows a 1-based page number, so index 4 is reported as
        // page 5.
        if (bookmarkPage == mViewpager.getCurrentItem()) {
            bookmarkPage = -1;
            UserPrefs.putInt("pod_" + infoId, bookmarkPage);
            Toast.makeText(this, R.string.toast_bookmark_cancel, Toast.LENGTH_SHORT).show();
        } else {
            bookmarkPage = mViewpager.getCurrentItem();
            UserPrefs.putInt("pod_" + infoId, bookmarkPage);
            Toast.makeText(this, String.format(getString(R.string.cancel_play_msg), bookmarkPage + 1), Toast.LENGTH_SHORT).show();
        }
        updateBookmarkIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending PodHandler message so none of them runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        // Removes the local voice and video files, then the file cache directory.
        clearCacheFiles();
        try {
            FileCache.deleteDir(FileCache.getCacheDir(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onReturn(View view) {
        finish();
    }

    public void onMenuClick(View view) {
        // Until book detail has loaded, a tap only requests it again, so the user must tap once
        // more.
        if (book == null) {
            requestBookInfo();
            return;
        }
        // A zero right shares directly. The launcher icon is used when the book has no cover, and
        // only the author gets a delete entry.
        if (book.getRight() == 0) {
            new ShareDialog(this).showShare(book.getShareTitle(),
                    book.getShareContent(fromSource),
                    TextUtils.isEmpty(book.getCoverImage()) ? ResourceUtils.getResourceUri(this, R.drawable.ic_launcher) : book.getCoverImage(),
                    book.getShareUrl(fromSource),
                    UserPrefs.getUserId().equals(book.getAuthor().getUserId()) ?
                            new CustomerLogo("删除", BitmapFactory.decodeResource(this.getResources(), R.mipmap.delete), v -> {
                                confirmDeleteBook(infoId, String.valueOf(book.getBookType()));
                            }) : null);
        } else {
            // Any other right shows a notice whose edit button still shares, through
            // shareFromDialog.
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.authentication_information);
            dialog.setMessage(R.string.share_reject_information);
            dialog.setPositiveButton(R.string.tv_edit, c -> shareFromDialog(dialog, c));
            dialog.setNegativeButton(R.string.tv_cancel, c -> dismissDialogAction(dialog, c));
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Makes the same share call as onMenuClick's direct path, then closes the notice.
     */
    final void shareFromDialog(TFDialog dialog, View view) {
        new ShareDialog(this).showShare(book.getShareTitle(),
                book.getShareContent(fromSource),
                TextUtils.isEmpty(book.getCoverImage()) ? ResourceUtils.getResourceUri(this, R.drawable.ic_launcher) : book.getCoverImage(),
                book.getShareUrl(fromSource),
                UserPrefs.getUserId().equals(book.getAuthor().getUserId()) ?
                        new CustomerLogo("删除", BitmapFactory.decodeResource(this.getResources(), R.mipmap.delete), v -> {
                            confirmDeleteBook(infoId, String.valueOf(book.getBookType()));
                        }) : null);
        dialog.dismiss();
    }

    private void openPublishEdit(View v) {
        // Opens the publish editor in mode 5 for this book; this is the add-content button for
        // print code 8802.
        PublishEditActivity.startFromTime(PodActivity.this, 5, infoId, book.getTitle());
    }


    private void requestBookStatus() {
        // A dialog is created only if none exists, so the one from onCreate is reused.
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在加载...");
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // book must already be loaded. The result goes to onPrintCheckResult and errors go to
        // onDeleteError, which only dismisses the dialog and shows a toast.
        addSubscription(apiService.queryPrintStatus(book.getBookId(), String.valueOf(book.getBookType()))
                .a(RxSchedulers.applySchedulers())
                .a(r -> onPrintCheckResult(r), t -> onDeleteError(t)));
    }

    private void onPrintCheckResult(LessResponse response) {
        progressDialog.dismiss();
        // Only a successful response has its print code handled; otherwise the server message is
        // shown.
        if (response.success()) {
            handlePrintCode(response);
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Serves the print status request: it dismisses the loading dialog and shows a generic server
     * failure.
     */
    final void onDeleteError(Throwable th) {
        progressDialog.dismiss();
        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }


    private void handlePrintCode(LessResponse response) {
        // Codes 8800 and 8801 both fetch print properties and pass the code on. 8802 explains how
        // many pages are editable, 8803 and 8804 show notices, 8805 opens split printing, and any
        // other code does nothing.
        switch (response.getPrintCode()) {
            case 8800:
                requestPrice(8800);
                break;
            case 8801:
                requestPrice(8801);
                break;
            case 8802: {
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage(String.format(getString(R.string.enable_edit), "时光书", String.valueOf(response.getPageCount())));
                // Only book type 0 outside pod type 8 offers adding content. Pod type 8 gets its
                // own message, and every other case just shows a confirm button.
                if (book.getBookType() == 0 && book.getPodType() != 8) {
                    dialog.setNegativeButton("取消", c -> dismissDialogTap(dialog, c));
                    dialog.setPositiveButton("添加内容", c -> openPublishEdit(c));
                } else {
                    if (book.getPodType() == 8) {
                        dialog.setMessage(String.format(getString(R.string.enable_edit_sys), "时光书", String.valueOf(response.getPageCount())));
                    }
                    dialog.setPositiveButton("确定", c -> dismissDialogHandler(dialog, c));
                }
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            }
            case 8803:
                confirmDialog = TFDialog.newInstance();
                confirmDialog.setMessage(String.format(getString(R.string.print_limit_info), String.valueOf(response.getPageCount())));
                confirmDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                confirmDialog = TFDialog.newInstance();
                confirmDialog.setMessage(getString(R.string.print_info));
                confirmDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                // A null cover or title is replaced with an empty string, so the next screen
                // receives text in both places.
                SplitPrintActivity.start(this, podType, book.getBookId(), "" + BookTypeUtil.getBookType(podType),
                        book.getCoverImage() == null ? "" : book.getCoverImage(),
                        book.getTitle() == null ? "" : book.getTitle(),
                        String.valueOf(book.getTemplateId()), UserPrefs.getUserName(), "0", printType, 0);
                break;
            default:
                break;
        }
    }


    private void requestPrice(int printCode) {
        // The print code is carried through to showPrintDialog.
        addSubscription(apiService.queryPrintProperties(book.getBookId(), String.valueOf(book.getBookType()))
                .a(RxSchedulers.applySchedulers())
                .a(s -> showPrintDialog(printCode, s), t -> onServerFailure(t)));
    }


    /**
     * pagerPosi receives the print code from requestPrice, not a pager position.
     */
    private void showPrintDialog(int pagerPosi, LessResponse lessResponse) {

        if (lessResponse.success()) {

            // The property list from the response feeds the dialog, together with the book id,
            // type code, cover and printType.
            CartPrintPropertyDialog.newInstance(null, null,
                    lessResponse.getDataList(), book.getBookId(), String.valueOf(bookTypeCode), 3,
                    pagerPosi, book.getCoverImage(), printType).show(getSupportFragmentManager(), "minebookV2");
        } else {
            Toast.makeText(this, lessResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike onDeleteError, this leaves the progress dialog alone, since requestPrice never shows
     * it.
     */
    final void onServerFailure(Throwable th) {
        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismiss helper used by a dialog button lambda.
     */
    static void dismissDialogHandler(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    void updateBookmarkIcon() {
        // Hidden outside the info_id path. Otherwise the icon shows whether the current page is
        // the bookmarked one.
        if (sourceMode != 0) {
            mBookmark.setVisibility(View.GONE);
        } else {
            if (bookmarkPage == mViewpager.getCurrentItem()) {
                mBookmark.setImageResource(R.mipmap.icon_download_guide);
            } else {
                mBookmark.setImageResource(R.mipmap.icon_timebook_preview_normal);
            }
        }
    }

    void loadPodInfo() {
        // Without an info_id there is nothing to load, so the dialog just closes. Reloads on the
        // preview and BookDataManager paths end here.
        if (TextUtils.isEmpty(infoId)) {
            progressDialog.dismiss();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bookId", infoId);
        map.put("podType", podType + "");
        map.put("from", fromSource + "");
        // childId is added only when it is set.
        if (childId != null) {
            map.put("childId", childId);
        }
        addSubscription(apiService.getPodInfo(map).a(RxSchedulers.applySchedulers()).a(o -> onPodInfoLoaded(o), e -> onLoadPageError(e)));
    }

    private void onPodInfoLoaded(PodInfoResponse response) {
        progressDialog.dismiss();
        // The placeholder cover is hidden whether or not the request succeeded.
        mIvBookCover.setVisibility(View.GONE);
        if (response.success()) {
            podInfo = response;
            // Media backgrounds are adjusted before the pages are rebuilt.
            updateMediaBackground();
            setupPageAdapter();
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed pod info request leaves the current pages in place.
     */
    final void onLoadPageError(Throwable th) {
        progressDialog.dismiss();
        Toast.makeText(this, R.string.params_error, Toast.LENGTH_SHORT).show();
    }

    private void updateMediaBackground() {
        // Only a media object in state 2 changes anything: its panel loses the framed background,
        // and its title and tip become invisible.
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
                default:
                    break;
            }
        }
    }

    private void setupPageAdapter() {
        // Clearing first makes a reload replace the pages instead of appending to them.
        pageObjects.clear();
        if (sourceMode != 0) {
            mBookmark.setVisibility(View.GONE);
        } else {
            mBookmark.setVisibility(View.VISIBLE);
        }
        mRoot.setBackgroundColor(Color.parseColor("#333333"));

        // Page order is front covers, then content, then the cover list's last entry as the back
        // cover. For 3 covers and 10 content pages: covers at 0-1, content at 2-11, back cover at
        // 12, so coverCount is 2 and totalPageCount is 13.
        ArrayList<PodPageObj> coverList = podInfo.getCoverList();
        ArrayList<PodPageObj> pageList = podInfo.getPageList();

        PodPageObj bookBackCover = null;
        // This counts cover entries, not pages.
        final int pageCount = coverList.size();
        if (pageCount > 0) {
            bookBackCover = coverList.get(pageCount - 1);
            // subList is a view of the cover list; addAll copies its entries into pageObjects.
            List<PodPageObj> subList = coverList.subList(0, pageCount - 1);
            coverCount = subList.size();
            pageObjects.addAll(subList);
        }

        contentPageCount = pageList.size();
        // For non-zero sourceMode the content is also written to HTML files; the list passed on is
        // unchanged.
        pageObjects.addAll(writeHtmlPages(pageList));

        if (bookBackCover != null) {
            pageObjects.add(bookBackCover);
        }

        podAdapter = new PodAdapter(this, pageObjects, sourceMode);
        podAdapter.setContentPageCount(contentPageCount);
        int screenWidth = DensityUtil.getScreenWidth(this);
        int screenHeight = DensityUtil.getScreenHeight(this);

        // Scale from the page width to the screen width, which the pager height follows. A 540 by
        // 720 page on a 1080 px screen gives a scale of 2 and a height of 1440.
        float resize = screenWidth / podInfo.getWidth();
        podAdapter.setPageParams(
                podInfo.getContentWidth(),
                podInfo.getContentHeight(),
                podInfo.getWidth(),
                podInfo.getHeight(),
                podInfo.getContentPaddingX(),
                podInfo.getContentPaddingY(),
                resize,
                screenWidth,
                screenHeight);
        ViewGroup.LayoutParams lp = mViewpager.getLayoutParams();
        lp.width = DensityUtil.getScreenWidth(this);
        lp.height = (int) (podInfo.getHeight() * resize);
        mViewpager.setLayoutParams(lp);
        mViewpager.setAdapter(podAdapter);
        // 跳转到书签页面
        if (bookmarkPage > 0 && bookmarkPage < podAdapter.getCount()) {
            // Index 0 counts as no bookmark, and an index beyond the new page count is ignored.
            mViewpager.setCurrentItem(bookmarkPage);
        } else {
            mViewpager.setCurrentItem(0);
        }
        // When requested, this overrides the bookmark, as long as content exists after the covers.
        if (jumpToCover && podAdapter.getCount() > coverCount) {
            mViewpager.setCurrentItem(coverCount);
        }

        // 从采集进入时跳转到首页
        if (fromCapture) {
            // A capture entry overrides both jumps above, then posts message 10 after 100 ms.
            mViewpager.setCurrentItem(coverCount);
            mHandler.sendEmptyMessageDelayed(10, 100);
        }

        // Matches the number of pages in the adapter: the content plus every cover entry.
        totalPageCount = pageList.size() + pageCount;
        setupSeekBar(totalPageCount);
        // Registered after the adapter is set, so the first layout pass of the new pages triggers
        // it.
        addLayoutListener();
        progressDialog.dismiss();
    }

    /**
     * For non-zero sourceMode, writes each content page as a local HTML file named by a hash of
     * its content, so identical pages share one file. The written copy gets a viewport meta before
     * the first meta tag, margin:auto on the first styled div, and root-relative image sources
     * turned into file URLs. The page objects themselves keep the server HTML.
     */
    private ArrayList<PodPageObj> writeHtmlPages(ArrayList<PodPageObj> pageObjList) {
        // 非普通模式下把内容页写成本地html文件
        if (sourceMode != 0) {
            int size = pageObjList.size();
            for (int idx = 0; idx < size; idx++) {
                PodPageObj podPageObj = pageObjList.get(idx);
                // The file name comes from the unmodified content, so the edits below do not
                // change it.
                File pageFile = FileCache.getCacheFile(FileHasher.hash(podPageObj.getContent()) + ".html");
                String content = podPageObj.getContent();
                if (!TextUtils.isEmpty(content)) {
                    content = content.replaceFirst("<meta", "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/><meta");
                    content = content.replaceFirst("<div style=\"", "<div style=\"margin:auto;");
                    // Every img source that begins with / is rewritten, unlike the two first-match
                    // replacements above.
                    content = content.replace("<img src=\"/", "<img src=\"file:////");
                }
                try {
                    FileOutputStream fos = new FileOutputStream(pageFile);
                    fos.write(content.getBytes());
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pageObjList;
    }

    void requestBookInfo() {
        // Failures are ignored silently; onMenuClick retries while book is still null.
        addSubscription(apiService.getBookDetail(infoId, "" + bookTypeCode, String.valueOf(fromSource)).a(RxSchedulers.applySchedulers())
                .a(o -> onBookDetailLoaded(o), throwable -> ignoreError(throwable)));
    }

    private void onBookDetailLoaded(BookDetailResponse bookDetailResponse) {
        if (bookDetailResponse.success()) {
            // Only the first detail result picks a bottom bar, because a ViewStub can be inflated
            // only once.
            boolean firstLoad = book == null;
            // The latest detail replaces book, and its right is then saved in UserPrefs under the
            // book id plus "_right".
            book = bookDetailResponse.getBookInfo();
            if (book.getResourceKey() != null && !TextUtils.isEmpty(book.getResourceKey().getResourceKey()))
                hasResourceKey = true;
            if (firstLoad) {
                selectLayout(book);
            }
            // 保存权限
            UserPrefs.putInt(book.getBookId() + "_right", book.getRight());
            // Every successful detail result checks the one-time store guide.
            showStoreGuide();
        }
    }

    /**
     * Swallows errors from the book detail request.
     */
    static void ignoreError(Throwable th) {
    }

    /**
     * Swallows errors from adding a time entry to a book.
     */
    private static void ignoreThrowable(Throwable throwable) {
    }

    /**
     * A one-shot listener: it posts message 201 on the next global layout, then removes itself. If
     * the captured observer is no longer alive, the root's current observer is used, and the
     * JELLY_BEAN check picks the removal method that API level provides.
     */
    private void addLayoutListener() {
        final ViewTreeObserver obs = mRoot.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHandler.sendEmptyMessage(201);
                ViewTreeObserver observer;
                if (obs.isAlive()) {
                    observer = obs;
                } else {
                    observer = mRoot.getViewTreeObserver();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public void doDialogItemClick(View view) {
        // Wraps the clicked view in a DialogItemClickEvent for the default EventBus.
        EventBus.getDefault().d(new DialogItemClickEvent(view));
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent avatarChangedEvent) {
        // Type 4 reloads pod info and refreshes the current adapter; the reload then builds a new
        // adapter.
        if (avatarChangedEvent.type == 4) {
            progressDialog.show(getSupportFragmentManager(), "");
            loadPodInfo();
            podAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(OrderResultEvent orderResultEvent) {
        // Only type 3 results are handled: success opens the order confirmation, and failure shows
        // the server message.
        if (orderResultEvent.type == 3) {
            if (orderResultEvent.response.success()) {
                MyOrderConfirmActivity.start(this, orderResultEvent.response.getOrderId());
            } else {
                Toast.makeText(this, ((LessResponse) orderResultEvent.response).info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupSeekBar(int totalPages) {
        // The page seek bar runs from 0 to the total page count. A new catalog tip is built for
        // each page setup, using the current content count.
        mPodSeekbar.setOnSeekBarChangeListener(this);
        mPodSeekbar.setMax(totalPages);
        catalogTip = new CatalogTipDialog(this, contentPageCount, mPodStoreMain);
    }

    /**
     * The catalog tip covers content positions only. With 2 front covers, 10 content pages and
     * totalPageCount 13, progress 5 maps to content index 3 and shows its catalog as page 4 of 10.
     * Progress 0 or 1 dismisses the tip, and progress 12 shows 10 of 10.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ArrayList<PodPageObj> pageObjList = podInfo.getPageList();
        if (catalogTip != null && pageObjList.size() > 0) {
            String text = "";
            int posi = 0;
            if ((progress <= coverCount - 1) || (progress >= totalPageCount - coverCount - 1)) {
            } else {
                posi = progress - coverCount;
            }
            if (0 <= posi) {
                text = pageObjList.get(posi).getCatalog();
            }
            if (progress > coverCount - 1 && progress < totalPageCount - 1) {
                catalogTip.showCatalog(text, progress - coverCount + 1, contentPageCount);
            } else if (progress == totalPageCount - 1) {
                catalogTip.showCatalog(text, contentPageCount, contentPageCount);
            } else {
                catalogTip.dismiss();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shows the tip and then dismisses it again inside the cover ranges, using the same bounds
        // as onProgressChanged.
        int progress = seekBar.getProgress();
        ArrayList<PodPageObj> pageObjList = podInfo.getPageList();
        if (catalogTip != null && pageObjList.size() > 0) {
            catalogTip.show();
            if ((progress <= coverCount - 1) || (progress >= totalPageCount - coverCount - 1)) {
                catalogTip.dismiss();
            } else {
                catalogTip.show();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Dismisses the tip and jumps the pager to the index where the thumb was released.
        if (catalogTip != null) {
            catalogTip.dismiss();
            mViewpager.setCurrentItem(seekBar.getProgress());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.wbtech.ums.a_2.c(this, "TimeBook| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.wbtech.ums.a_2.b(this);
    }

    public void clickBottom(View view) {
        // Dispatches bottom-bar buttons by view id. The branches that read book need book detail
        // loaded, and those that read podInfo need pages loaded.
        switch (view.getId()) {
            case 2131625304:
                TimeBookDetailActivity.start(this, infoId, book.getBookType(), fromSource);
                break;
            case R.id.pod_store_detail_circle:
                CircleSelectPhotosActivity.start(this, book.getCircleInfo().getCircleId(), book.getTitle(), book.getRight(), book.getBookId());
                break;
            case R.id.pod_store_detail_theme:
                // Request 200 returns to onActivityResult, which reloads the pages and stores the
                // returned theme id.
                PodCircleThemeActivity.start(this, book.getThemeId(), 200, infoId, book.getBookType(), podType);
                break;
            case 2131625307:
                requestBookStatus();
                break;
            case 2131625319:
                PublishEditActivity.startFromTime(this, 5, infoId, book.getTitle());
                break;
            case R.id.btn_page_sort:
                // A book without content pages gets an offer to add content instead of the sorter.
                if (podInfo.getPageList() == null || podInfo.getPageList().size() == 0) {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setMessage("您的时光书没有内容，无法修改排序，请添加内容。");
                    dialog.setPositiveButton("添加内容", c -> {
                        PublishEditActivity.startFromTime(PodActivity.this, 5, infoId, book.getTitle());
                        dialog.dismiss();
                    });
                    dialog.setNegativeButton("取消", c -> dialog.dismiss());
                    dialog.show(getSupportFragmentManager(), TAG);
                    return;
                }
                // Request 400 reloads the pages on return.
                TimeSortActivity.start(this, 400, book.getBookId(), book.getBookType());
                break;
            case R.id.btn_alter_format:
                // The page currently shown in the pager decides what the format editor receives.
                int pagerPosi = mViewpager.getCurrentItem();
                PodPageObj podObj = podAdapter.getPageObj(pagerPosi);
                alterPageFormat(podObj, pagerPosi);
                break;
            case R.id.btn_sample_share:
                // Sample books lead to a creation screen chosen by podType. Types 2 and 3 also
                // close this screen, 6 keeps it open, and other types do nothing.
                switch (podType) {
                    case 2:
                        CreateTagRightActivity.start(this);
                        finish();
                        break;
                    case 3:
                        WeChatBookStoreActivity.start(this);
                        finish();
                        break;
                    case 6:
                        QQPhotoBookGuideActivity.start(this);
                        break;
                    default:
                        break;
                }
                break;
            case 2131625323:
                TimeBookDetailActivity.start(this, infoId, book.getBookType(), fromSource);
                break;
            case R.id.btn_pod_other:
                BookListActivity.start(this, infoId, timeId, 2);
                break;
            case 2131625334:
                TimeBookDetailActivity.start(this, infoId, book.getBookType(), fromSource);
                break;
            case R.id.btn_story_edit:
                // Follows the same request 200 flow as the circle theme branch.
                PodPageThemeActivity.start(this, book.getThemeId(), 200, infoId, book.getBookType(), podType);
                break;
            case 2131625336:
                requestBookStatus();
                break;
            default:
                break;
        }
    }


    /**
     * Requires content pages and a page whose getInfoidUid is non-empty. It then remembers the
     * index and opens the editor under request 300, whose result reloads the pages.
     */
    private void alterPageFormat(PodPageObj podObj, int pagePosi) {
        if (podInfo.getPageList() == null || podInfo.getPageList().size() == 0) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您的时光书没有内容，无法修改版式，请添加内容。");
            dialog.setPositiveButton("添加内容", c -> {
                PublishEditActivity.startFromTime(PodActivity.this, 5, infoId, book.getTitle());
                dialog.dismiss();
            });
            dialog.setNegativeButton("取消", c -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), TAG);
            return;
        }
        if (TextUtils.isEmpty(podObj.getInfoidUid())) {
            showToast("此页面不支持修改版式。");
            return;
        }

        alterPageIndex = pagePosi;
        PodAlterFormatActivity.start(this, 300, infoId, book.getBookType(), podType, podObj);
    }

    /**
     * Shown at most once: the UserPrefs flag must be 1, there must be no media object and no
     * sample, and the viewer must be the author. Then message 1 follows after 500 ms and the flag
     * is set to 0.
     */
    private void showStoreGuide() {
        // 印刷厂引导
        boolean showStoreGuid = UserPrefs.getPodStoreGuide() == 1;
        if (showStoreGuid && mediaInfo == null && sampleMode == 0 && book.getAuthor().getUserId().equals(UserPrefs.getUserId())) {
            mPodStoreMain.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(1, 500);
            UserPrefs.setPodStoreGuide(0);
        }
    }

    /**
     * Places two guide layouts, one at btn_page_sort and one at btn_alter_format; each gets its
     * offset from a callback below.
     */
    void showHighlightGuide() {
        zhy.com.highlight.a_2 builder = new zhy.com.highlight.a_2(this);
        builder.a(R.id.btn_page_sort, R.layout.layout_pod_store_guide_top,
                (rightMargin, bottomMargin, rectF, marginInfo) -> adjustHighlightTop(rightMargin, bottomMargin, rectF, marginInfo))
                .a(R.id.btn_alter_format, R.layout.layout_pod_store_guide_down,
                        (rightMargin, bottomMargin, rectF, marginInfo) -> adjustHighlightBottom(rightMargin, bottomMargin, rectF, marginInfo))
                .b();
    }

    /**
     * There are two sources. Without a media object the book's resource decides the panel, so book
     * must be loaded; with one, its media type and state decide. Type 0 drives the music views,
     * type 1 the video views, and other types change nothing.
     */
    void applyMediaLayout() {
        if (mediaInfo == null) {
            ResourceObj resourceObj = book.getResourceKey();
            // No resource means no media panel.
            if (resourceObj == null) {
                return;
            }
            switch (resourceObj.getResourceType()) {
                case 0:
                    fadeInLayout(musicLayoutRoot);
                    musicState = 0;
                    musicRecordSeekbar.setThumb(null);
                    musicRecordSeekbar.setEnabled(false);
                    musicRecordControl.setVisibility(View.VISIBLE);
                    musicRecordIcon.setImageResource(R.mipmap.ic_music_gray);
                    musicRecordRate.setVisibility(View.GONE);
                    musicRecordTip.setVisibility(View.GONE);
                    podPlayTime.setVisibility(View.VISIBLE);
                    // A duration is shown only after an earlier play has measured it.
                    if (playSeconds != 0) {
                        podPlayTime.setText(playSeconds + "秒");
                    }
                    break;
                case 1:
                    Glide.with(this).load(resourceObj.getResourceImgKey()).into(videoMovieBack);
                    fadeInLayout(videoLayoutRoot);
                    videoRecordRate.setVisibility(View.GONE);
                    videoRecordSuccess.setVisibility(View.VISIBLE);
                    videoRecordTip.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            switch (mediaInfo.getMediaType()) {
                case 0:
                    // State 1 shows the framed panel with progress text and posts message 6. State
                    // 2 shows the playable controls with the stored duration.
                    if (mediaInfo.getState() == 1) {
                        musicLayoutRoot.setBackgroundResource(R.mipmap.ic_timebook_rect);
                        musicLayoutRoot.setVisibility(View.VISIBLE);
                        musicTitle.setVisibility(View.VISIBLE);
                        musicTip.setVisibility(View.VISIBLE);
                        musicRecordControl.setVisibility(View.GONE);
                        musicRecordIcon.setImageResource(R.mipmap.ic_music_white);
                        musicRecordRate.setVisibility(View.VISIBLE);
                        podPlayTime.setVisibility(View.GONE);
                        musicRecordTip.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(6);
                    } else if (mediaInfo.getState() == 2) {
                        musicLayoutRoot.setVisibility(View.VISIBLE);
                        musicState = 0;
                        musicRecordSeekbar.setThumb(null);
                        musicRecordSeekbar.setEnabled(false);
                        musicRecordControl.setVisibility(View.VISIBLE);
                        musicRecordIcon.setImageResource(R.mipmap.ic_music_gray);
                        musicRecordRate.setVisibility(View.GONE);
                        musicRecordTip.setVisibility(View.GONE);
                        podPlayTime.setVisibility(View.VISIBLE);
                        podPlayTime.setText(mediaInfo.getDuration() + "秒");
                    }
                    break;
                case 1:
                    if (mediaInfo.getState() == 1) {
                        videoLayoutRoot.setBackgroundResource(R.mipmap.ic_timebook_rect);
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoTitle.setVisibility(View.VISIBLE);
                        videoTip.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.VISIBLE);
                        videoRecordSuccess.setVisibility(View.GONE);
                        // A 60 by 60 thumbnail of the local video serves as the panel picture.
                        Bitmap bitmap = createVideoThumb(mediaInfo.getFilePath(), 60, 60, 3);
                        videoMovieBack.setImageBitmap(bitmap);
                        videoRecordTip.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(6);
                    } else if (mediaInfo.getState() == 2) {
                        videoLayoutRoot.setVisibility(View.VISIBLE);
                        videoRecordRate.setVisibility(View.GONE);
                        videoRecordSuccess.setVisibility(View.VISIBLE);
                        videoRecordTip.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void fadeInLayout(RelativeLayout layout) {
        // The layout is made visible first, then faded in from alpha 0 to 1 with BounceEaseOut
        // easing.
        layout.setVisibility(View.VISIBLE);
        com.g.a.d set = new com.g.a.d();
        set.a(new com.g.a.a_2[]{Glider.glide(Skill.BounceEaseOut, 10000.0F,
                com.g.a.s.a(layout, "alpha", new float[]{0.0F, 1.0F}))});
        set.a();
    }

    /**
     * Uploads a local file through OssClient: type 0 as voice and type 1 as video, both held in
     * voiceUpload. The progress callback shows percent text, and the error callback brings back
     * the tip and the failure banner so clickRetry can start over.
     */
    private void uploadMedia(String filePath, int mediaType) {
        // 上传视频或者音频
        switch (mediaType) {
            case 0:
                voiceUpload = new TFUploadFile(filePath, "voice");
                musicUploadFail.setVisibility(View.GONE);
                musicRecordRate.setVisibility(View.VISIBLE);
                break;
            case 1:
                voiceUpload = new TFUploadFile(filePath, "video");
                videoUploadFail.setVisibility(View.GONE);
                videoRecordRate.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        OssClient.getInstance(getApplicationContext()).upload(voiceUpload.getObjectKey(), voiceUpload.getFilePath(), f -> {
            // Converts the fraction to a whole percent by truncating, so 0.456 shows as 45.
            int progress = (int) (100 * f);
            switch (mediaType) {
                case 0:
                    musicRecordRate.setText("正在上传...(" + progress + "%)");
                    break;
                case 1:
                    videoRecordRate.setText("正在上传...(" + progress + "%)");
                    break;
            }
        }, e -> {
            switch (mediaType) {
                case 0:
                    musicRecordTip.setVisibility(View.VISIBLE);
                    musicRecordRate.setVisibility(View.GONE);
                    musicUploadFail.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    videoRecordTip.setVisibility(View.VISIBLE);
                    videoRecordRate.setVisibility(View.GONE);
                    videoUploadFail.setVisibility(View.VISIBLE);
                    break;
            }

        });
    }

    /**
     * Uploads the video thumbnail. Progress and failure share the video panel's rate text and
     * failure banner with the video upload itself.
     */
    private void uploadImage(String filePath) {
        // 上传视频缩略图
        imageUpload = new TFUploadFile(filePath, "image");
        OssClient.getInstance(getApplicationContext()).upload(imageUpload.getObjectKey(), imageUpload.getFilePath(), f -> {
            int pg = (int) (100 * f);
            videoRecordRate.setText("正在上传...(" + pg + "%)");
        }, e -> {
            videoRecordTip.setVisibility(View.VISIBLE);
            videoRecordRate.setVisibility(View.GONE);
            videoUploadFail.setVisibility(View.VISIBLE);
        });
    }

    public void submitResource() {
        // Needs resourceKey, plus resourceImgKey for a video; mediaInfo must be set.
        if (TextUtils.isEmpty(resourceKey) || (mediaInfo.getMediaType() == 1 && TextUtils.isEmpty(resourceImgKey))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resourceKey", resourceKey);
        if (mediaInfo.getMediaType() == 1) {
            map.put("resourceImgKey", resourceImgKey);
        }
        map.put("resourceType", "" + mediaInfo.getMediaType());
        map.put("bookId", mediaInfo.getInfo_id());
        // The type sent is the book type derived from the media object's pod type.
        map.put("type", "" + BookTypeUtil.getBookType(mediaInfo.getPodTYpe()));
        addSubscription(apiService.addBookResource(map).a(RxSchedulers.applySchedulers()).a(o -> onResourceCreated(o), e -> onUploadError(e)));
    }

    private void onResourceCreated(BookCreateResponse response) {
        // For a non-null response, the server message is shown and message 7 posted whatever the
        // outcome. BookResourceEvent is sent only on success.
        if (response != null) {
            progressDialog.dismiss();
            ResourceObj resourceObj = new ResourceObj();
            resourceObj.setResourceType(mediaInfo.getMediaType());
            // The stored keys get a fixed host prefix, which turns them into full addresses.
            resourceObj.setResourceKey("http://img1.cdn.example/" + resourceKey);
            if (mediaInfo.getMediaType() == 1) {
                resourceObj.setResourceImgKey("http://img1.cdn.example/" + resourceImgKey);
            }
            // Upload time in whole seconds since the epoch.
            resourceObj.setUploadTime(System.currentTimeMillis() / 1000);
            if (response.success()) {
                EventBus.getDefault().d(new BookResourceEvent(mediaInfo.getInfo_id(), resourceObj));
            }
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Serves the resource submit request: it dismisses the loading dialog and shows a network
     * message.
     */
    final void onUploadError(Throwable th) {
        progressDialog.dismiss();
        Toast.makeText(this, "寄语上传失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
    }

    public void clickVideo(View view) {
        // Without a media object the book's resource key is played; otherwise the local file is.
        if (mediaInfo == null) {
            VideoPlayActivity.start(this, book.getResourceKey().getResourceKey());
        } else {
            VideoPlayActivity.start(this, mediaInfo.getFilePath());
        }
    }

    public void clickMusic(View view) {
        // State 0 starts a fresh player. State 1 pauses and state 2 resumes, each acting only when
        // a player exists.
        switch (musicState) {
            case 0:
                musicState = 1;
                musicRecordPlay.setImageResource(R.mipmap.ic_music_pause);
                if (mediaInfo == null) {
                    playMusic(book.getResourceKey().getResourceKey());
                } else {
                    playMusic(mediaInfo.getFilePath());
                }
                break;
            case 1:
                musicState++;
                if (audioPlayer != null) {
                    musicRecordPlay.setImageResource(R.mipmap.ic_music_play);
                    audioPlayer.pause();
                }
                break;
            case 2:
                musicState--;
                if (audioPlayer != null) {
                    musicRecordPlay.setImageResource(R.mipmap.ic_music_pause);
                    audioPlayer.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the media upload and, for a video, the thumbnail upload as well.
     */
    public void clickRetry(View view) {
        uploadMedia(mediaInfo.getFilePath(), mediaInfo.getMediaType());
        if (mediaInfo.getMediaType() == 1) {
            uploadImage(mediaInfo.getIamgePath());
        }
    }

    private void playMusic(String filePath) {
        audioPlayer = AudioPlayer.create(this, Uri.parse(filePath));
        // Rounds up by adding one, so 12,345 ms gives 13 s. The seek bar maximum is set before the
        // 60 s cap, so a 90,500 ms clip gets a maximum of 91 but its text shows 60 seconds.
        playSeconds = audioPlayer.getDuration() / 1000 + 1;
        musicRecordSeekbar.setMax(playSeconds);
        if (playSeconds > 60) {
            playSeconds = 60;
        }
        podPlayTime.setText(playSeconds + "秒");
        audioPlayer.start();
        audioPlayer.setOnCompletionListener(player -> onPlaybackComplete(player));
        // Message 5 is posted once playback has started.
        mHandler.sendEmptyMessage(5);
    }

    private void onPlaybackComplete(AudioPlayer audioPlayer) {
        // Resets the music state to 0, so the next tap creates a new player. All PodHandler
        // messages are removed, not only those for music.
        musicState = 0;
        musicRecordSeekbar.setProgress(0);
        Toast.makeText(this, "播放完成", Toast.LENGTH_SHORT).show();
        mHandler.removeCallbacksAndMessages(null);
        musicRecordPlay.setImageResource(R.mipmap.ic_music_play);
    }

    private Bitmap createVideoThumb(String path, int width, int height, int kind) {
        // Takes a frame from the video file and center-crops it to the requested size;
        // OPTIONS_RECYCLE_INPUT frees the intermediate frame.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    void stopMusic() {
        // Performs the same reset as playback completion, without the toast.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        musicState = 0;
        musicRecordSeekbar.setProgress(0);
        musicRecordPlay.setImageResource(R.mipmap.ic_music_play);
    }

    /**
     * Type 0 hides both the music and video panels, type 1 only the video panel, and other types
     * leave both as they are. Without a media object the book's resource type decides, so that
     * resource must exist.
     */
    void hideMediaLayouts() {
        // 音频时也会隐藏视频布局，其它类型不处理
        if (mediaInfo == null) {
            switch (book.getResourceKey().getResourceType()) {
                case 0:
                    musicLayoutRoot.setVisibility(View.GONE);
                    break;
                case 1:
                    break;
                default:
                    return;
            }
            videoLayoutRoot.setVisibility(View.GONE);
        } else {
            switch (mediaInfo.getMediaType()) {
                case 0:
                    musicLayoutRoot.setVisibility(View.GONE);
                    break;
                case 1:
                    break;
                default:
                    return;
            }
            videoLayoutRoot.setVisibility(View.GONE);
        }
    }

    private void showLayoutStub(int hideIndex, int showIndex) {
        // Only index 4 is ever hidden first, since every caller passes 4. Inflating the same index
        // twice fails, because a ViewStub leaves the hierarchy when inflated; after that, its
        // setVisibility acts on the inflated view.
        if (hideIndex == 4) {
            layouts.get(hideIndex).setVisibility(View.GONE);
        }
        layouts.get(showIndex).inflate();
        layouts.get(showIndex).setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in priority order. A capture entry gets 3 and a child book 4. A preview without a
     * book gets 4, or 6 with a timeId. A sample gets 2, or 4 for book type 5. For the author
     * opening from source 1, podType 4 gives 7, pod type 8 gives 5, book type 0 gives 0, and
     * anything else 1. Everyone else gets 3. The child, preview and sample cases also hide
     * sharing.
     */
    private void selectLayout(BookObj bookObj) {
        // 时光采集展示导流布局
        if (fromCapture) {
            showLayoutStub(4, 3);
        } else if (!TextUtils.isEmpty(childId)) {
            showLayoutStub(4, 4);
            mPodShare.setVisibility(View.GONE);
        } else if (bookObj == null && sourceMode == 2) {
            if (TextUtils.isEmpty(timeId)) {
                showLayoutStub(4, 4);
                mPodShare.setVisibility(View.GONE);
            } else {
                showLayoutStub(4, 6);
                mPodShare.setVisibility(View.GONE);
            }
        } else if (sampleMode == 1) {
            if (bookObj.getBookType() != 5) {
                showLayoutStub(4, 2);
            } else {
                showLayoutStub(4, 4);
            }
            mPodShare.setVisibility(View.GONE);
        } else if (bookObj.getAuthor().getUserId().equals(UserPrefs.getUserId()) && fromSource == 1) {
            if (podType == 4) {
                showLayoutStub(4, 7);
            } else if (bookObj.getPodType() == 8) {
                showLayoutStub(4, 5);
            } else if (bookObj.getBookType() == 0) {
                showLayoutStub(4, 0);
            } else {
                showLayoutStub(4, 1);
            }
        } else {
            showLayoutStub(4, 3);
        }
    }

    private void loadPreview(PublishPreviewObj podInfoObj) {
        // Keeps the screen on while the preview is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The preview request is built from the PublishPreviewObj's local map.
        addSubscription(apiService.getPreviewPod(podInfoObj.getLocalPreviewMap()).a(RxSchedulers.applySchedulers())
                .a(o -> onPreviewLoaded(o), throwable -> onPreviewError(throwable)));
    }

    private void onPreviewLoaded(PodInfoResponse result) {
        progressDialog.dismiss();
        // podInfo is replaced even by a failed result. Only success rebuilds the pages, but the
        // views and the bottom bar are set up either way.
        this.podInfo = result;
        if (result.success()) {
            setupPageAdapter();
        }
        setupViews();
        selectLayout((BookObj) null);
        if (!result.success()) {
            Toast.makeText(this, result.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A network failure leaves the screen without pages and without a bottom bar.
     */
    private void onPreviewError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(this, "时光预览失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 2 is handled whatever the result code: a returned book id, together with
        // this timeId, adds the time entry to that book.
        if (requestCode == 2) {
            String newBookId = data == null ? null : data.getStringExtra("result_book_id");
            if (!TextUtils.isEmpty(newBookId) && !TextUtils.isEmpty(timeId)) {
                addSubscription(apiService.addTimeToBook(timeId, newBookId).a(RxSchedulers.applySchedulers())
                        .a(r -> onBookCopied(newBookId, r), t -> ignoreThrowable(t)));
            }
        } else if (resultCode == RESULT_OK) {
            // Other codes act only on RESULT_OK, and each handled code reloads pod info behind the
            // progress dialog.
            switch (requestCode) {
                case 200:
                    // Falls back to theme 1 when none is returned.
                    int themeId = data.getIntExtra("themeId", 1);
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodInfo();
                    if (book != null) {
                        book.setThemeId(themeId);
                    }
                    break;
                case 221:
                case 400:
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodInfo();
                    break;
                case 300:
                    progressDialog.show(getSupportFragmentManager(), "");
                    loadPodInfo();
                    // Message 202 follows one second after the reload starts.
                    mHandler.sendEmptyMessageDelayed(202, 1000);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On success, the chosen book opens as pod type 2 from source 1 and this screen closes.
     */
    final void onBookCopied(String bookId, BaseResponse response) {
        if (response.success()) {
            startPod(this, bookId, 2, 1);
            finish();
        }
    }

    private void clearCacheFiles() {
        // Deletes only the direct files of the voice and video folders under the cache root;
        // subfolders remain.
        deleteFilesIn(FileCache.getRootPath() + "/ixbetec/voice/");
        deleteFilesIn(FileCache.getRootPath() + "/ixbetec/video/");
    }

    private void deleteFilesIn(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Asks for confirmation; confirming hands off to deleteBook.
     */
    public void confirmDeleteBook(String bookId, String bookType) {
        com.wbtech.ums.a_2.b(this, "my_book_delete");
        TFDialog dialog = TFDialog.newInstance();
        dialog.setTitle(R.string.delete);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.tv_confirm, v -> deleteBook(dialog, bookId, bookType, v));
        dialog.setNegativeButton(R.string.tv_cancel, v -> dismissDialogClick(dialog, v));
        dialog.show(getSupportFragmentManager(), "");
    }

    private void deleteBook(TFDialog dialog, String bookId, String bookType, View view) {
        dialog.dismiss();
        // The dialog closes before the request is sent, and the response goes to onDeleteResult.
        addSubscription(apiService.deleteBook(bookId, bookType).a(RxSchedulers.applySchedulers())
                .c(o -> onDeleteResult(bookId, o)));
    }

    private void onDeleteResult(String bookId, BaseResponse response) {
        // The server message is shown either way. On success, BookDeleteEvent is sent and this
        // screen closes.
        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        if (response.success()) {
            EventBus.getDefault().d(new BookDeleteEvent(bookId, 0));
            finish();
        }
    }

    /**
     * Dismiss helper used by the cancel button of the rights notice.
     */
    static void dismissDialogAction(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The offset is the highlighted rect's height plus the bottom margin plus 10, so a 120 px rect
     * with a margin of 30 gives 160. rightMargin is not used.
     */
    static void adjustHighlightTop(float rightMargin, float bottomMargin, RectF rectF, zhy.com.highlight.c marginInfo) {
        marginInfo.d = rectF.height() + bottomMargin + 10.0F;
    }

    /**
     * Uses the same formula as adjustHighlightTop, for the lower guide.
     */
    static void adjustHighlightBottom(float rightMargin, float bottomMargin, RectF rectF, zhy.com.highlight.c marginInfo) {
        marginInfo.d = rectF.height() + bottomMargin + 10.0F;
    }

    /**
     * Dismiss helper used by the cancel button of print code 8802.
     */
    static void dismissDialogTap(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismiss helper used by the cancel button of the delete confirmation.
     */
    static void dismissDialogClick(TFDialog dialog, View view) {
        dialog.dismiss();
    }

}
