/*
 * Drives the calendar-book editor screen, from loading pages to saving the book. Loading runs on a
 * worker thread and takes one of two routes: a book with both a book id and a remote id is queried
 * from the presenter, and any other book is filled from fetched or picked photos. Either route
 * ends in refreshPod, which rebuilds the BookPodView pager and resets the header controls. The
 * front and back radio buttons switch the pager between the presenter's editing book and its saved
 * book. For magic calendars, the page-0 cover holds a video: a picked video is uploaded as a cover
 * image, and the URLs and file it produces are kept in fields that playback and saving read.
 * Saving goes through a batch-photo check, then a low-resolution check, then saveCalendar, and
 * EventBus subscribers push commemoration and content edits into the current page.
 */
package cn.ixbetec.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookCreateApi;
import cn.ixbetec.calendar.presenter.CalendarDataView;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.CalendarModel;
import cn.ixbetec.support.mvp.model.bean.CalendarObj;
import cn.ixbetec.support.mvp.model.bean.ExtraObj;
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.dialog.JudgeFuzzyPhotoDialog;
import cn.ixbetec.ui.calendar.dialog.ModifyFormatDialog;
import cn.ixbetec.ui.calendar.dialog.ModifyStyleDialog;
import cn.ixbetec.ui.calendar.dialog.SavePodModelDialog;
import cn.ixbetec.ui.calendar.dialog.UploadImageProgressDialog;
import cn.ixbetec.ui.calendar.dialog.UploadImagesDialog;
import cn.ixbetec.ui.calendar.event.DayInfo;
import cn.ixbetec.ui.calendar.event.EventInfo;
import cn.ixbetec.ui.calendar.event.NoteInfo;
import cn.ixbetec.ui.calendar.guide.GuideHelper;
import cn.ixbetec.ui.calendar.magic.EditVideoCoverActivity;
import cn.ixbetec.ui.calendar.magic.SelectVideoActivity;
import cn.ixbetec.ui.calendar.magic.dialog.CalendarEditCoverDialog;
import cn.ixbetec.ui.calendar.magic.model.FilePair;
import cn.ixbetec.ui.calendar.magic.media.VideoCacheLoader;
import cn.ixbetec.ui.calendar.magic.view.MagicVideoView;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides being the screen, the activity serves as the presenter's view and as the listener for
 * the upload, save-choice and fuzzy-photo dialogs. The presenter calls back into it through
 * methods such as setSelectedRange, setDateRange, refreshView, showLoading, hideLoading,
 * showEmptyState and showCalendarData.
 */
public class CalendarActivity extends BasePresenterAppCompatActivity
        implements CalendarDataView,
        Toolbar.OnMenuItemClickListener,
        View.OnClickListener,
        ViewPager.OnPageChangeListener,
        ScrollListener,
        UploadImagesDialog.UploadImagesListener,
        SavePodModelDialog.SaveChoiceListener, JudgeFuzzyPhotoDialog.ActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;
    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;
    @BindView(R.id.btn_magic_calendar_intro)
    AppCompatButton btnMagicCalendarIntro;
    @BindView(R.id.btn_magic_cover)
    AppCompatButton btnMagicCover;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;
    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;
    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;
    @BindView(R.id.ll_magic_cover_page)
    LinearLayout llMagicCoverPage;

    @BindView(R.id.stateView)
    TFStateView stateView;

    /**
     * Created lazily by showLoading and reused after that. Until showLoading has run once,
     * showEmptyState has nothing to dismiss and returns.
     */
    private TFProgressDialog progressDialog;
    /**
     * Set only in showCalendarData and stays 0 before that. It is passed to every save, update and
     * commemoration call.
     */
    private int calendarYear;
    /**
     * Only when both this and remoteId are non-empty is the book treated as remote
     * (hasRemoteBook), which selects the query route in loadData and the URL-based branches for
     * the magic cover.
     */
    private String bookId;
    private String remoteId;

    /**
     * Overwritten in onCreate from the "type" extra, which defaults to 232. A value of 0 makes
     * several calls parse remoteType as a number instead.
     */
    private int calendarType = 1;
    /**
     * Stays empty unless the intent carries "remoteType". When calendarType is 0 it is parsed with
     * Integer.valueOf or Long.valueOf, so it must then hold digits.
     */
    private String remoteType = "";
    /**
     * Shared scratch value, written by both checkBatchUpload and checkFuzzyPhotos. onAdd uses it
     * as the picker's maximum, so it holds whatever the most recent check stored.
     */
    private int photoCountNeeded;
    private SavePodModelDialog savePodDialog;
    private ModifyFormatDialog modifyFormatDialog;
    private ModifyStyleDialog modifyStyleDialog;
    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    private UploadImagesDialog uploadImagesDialog;
    private UploadImageProgressDialog uploadProgressDialog;

    private BookCreateApi presenter;

    private CommemorationDataManger commemorationManager;

    /**
     * Content ids collected from ContentChangeEvent, with duplicates skipped. onPostResume
     * re-posts each one as a ContentChangeTempEvent and then empties the list.
     */
    private List<String> pendingContentIds = new ArrayList<>();

    /**
     * The mask container of the last element with flag 1 on the page selected most recently.
     * showGuide uses it as the target of the second guide, and while it is null that guide is
     * skipped.
     */
    private FrameLayout pageMaskLayout = null;
    /**
     * magicCoverView, magicVideoView and playIcon are always assigned together, in
     * bindMagicVideoView. canPlayMagicVideo needs the first two to be non-null.
     */
    private View magicCoverView;
    private MagicVideoView magicVideoView;
    private ImageView playIcon;
    /**
     * Acts only on a magic calendar whose pager is at index 0. It looks for the first cover
     * element named "pic1" that has a mask container, inflates a fresh cover-video layout into
     * that container, and shows the play icon. Each call inflates a new layout and reassigns the
     * three view fields.
     */
    private void showMagicCoverVideo() {
        if (!isMagicCalendar()) return;
        // The first entry of the current page data is the content model. A null or empty list
        // yields null, which skips the whole lookup.
        TFOBookContentModel coverPage = bookPodView.getCurrentPageData() == null || bookPodView.getCurrentPageData().size() <= 0
                ? null : (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
        if (bookPodView.getCurrentIndex() == 0 && coverPage != null && coverPage.getElementList() != null) {
            for (TFOBookElementModel elementModel : coverPage.getElementList()) {
                if (TextUtils.equals(elementModel.getElementName(), "pic1")
                        && elementModel.getMaskContainerLayout() != null) {
                    bindMagicVideoView(elementModel.getMaskContainerLayout());
                    showMagicVideoView();
                    break;
                }
            }
        }
    }

    /**
     * Called from refreshPod right after the pager is rebuilt. It applies only to a magic calendar
     * shown at index 0, and it sets deletion flags on the content model without redrawing anything
     * itself.
     */
    private void markWatermarksDeleted() {
        if (!isMagicCalendar()) return;
        TFOBookContentModel coverPage = bookPodView.getCurrentPageData() == null || bookPodView.getCurrentPageData().size() <= 0
                ? null : (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
        if (bookPodView.getCurrentIndex() == 0 && coverPage != null && coverPage.getElementList() != null) {
            for (TFOBookElementModel elementModel : coverPage.getElementList()) {
                if (TextUtils.equals(elementModel.getElementName(), "qrcode")
                        || TextUtils.equals(elementModel.getElementName(), "pendant2")) {
                    // 删除二维码和挂件元素
                    elementModel.setElementDeleted(true);
                }
            }
        }
    }

    /**
     * The source file from the most recent FilePair event. Once it is non-null it wins over
     * magicVideoUrl as the video used for playback and saving.
     */
    private File localCoverFile;
    /**
     * Filled from the img_url of the remote extra JSON, or from the URL returned by uploadCover.
     */
    private String magicCoverUrl;
    /**
     * Set only from the remote extra JSON, and only when its video_url is non-empty.
     */
    private String magicVideoUrl;
    /**
     * Set when the video selector opens. onResume clears it and shows the cover video again 500 ms
     * later.
     */
    private boolean pendingVideoResume;

    /**
     * Synchronized on the activity, as is showLoading2. Worker-thread callbacks and UI code both
     * toggle the state view through these two methods. Any exception from dismiss is logged and
     * swallowed.
     */
    private synchronized void hideStateView() {
        try {
            stateView.dismiss();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    private boolean hasRemoteBook() {
        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    private boolean isMagicCalendar() {
        return CalendarModel.isMagicCalendar(calendarType);
    }

    /**
     * For a remote book only magicVideoUrl counts, and for a local book only localCoverFile
     * counts. Example: a remote book that has a local file but an empty magicVideoUrl returns
     * false.
     */
    private boolean canPlayMagicVideo() {
        return isMagicCalendar() && magicCoverView != null
                && magicVideoView != null
                && (hasRemoteBook() ? !TextUtils.isEmpty(magicVideoUrl)
                    : localCoverFile != null);
    }

    /**
     * Non-magic calendars go straight to presenter.selectPage without a loading dialog. A magic
     * calendar always needs magicCoverUrl. Its video comes from magicVideoUrl only for a remote
     * book with no local file, and from the local file path in every other case. When a required
     * value is missing, a prompt is shown and the method returns before showLoading.
     */
    private void saveCalendar() {
        if (isMagicCalendar()) {
            if (hasRemoteBook()) {
                if (localCoverFile == null) {
                    if (TextUtils.isEmpty(magicVideoUrl) || TextUtils.isEmpty(magicCoverUrl)) {
                        showMessage2("请先制作魔法封面");
                        return;
                    }
                    // 远程封面
                    showLoading();
                    presenter.updatePageText(calendarYear, magicVideoUrl, magicCoverUrl);
                } else {
                    // 本地封面
                    if (TextUtils.isEmpty(magicCoverUrl)) {
                        showMessage2("请先制作魔法封面");
                        return;
                    }
                    showLoading();
                    presenter.updatePageText(calendarYear, localCoverFile.getAbsolutePath(), magicCoverUrl);
                }
            } else {
                // 本地封面
                if (localCoverFile == null || TextUtils.isEmpty(magicCoverUrl)) {
                    showMessage2("请先制作魔法封面");
                    return;
                }
                showLoading();
                presenter.updatePageText(calendarYear, localCoverFile.getAbsolutePath(), magicCoverUrl);
            }
        } else {
            presenter.selectPage(calendarYear);
        }
    }

    /**
     * Returns false and opens the save-choice dialog when the value from presenter.getPageIndex()
     * is between 1 and 12 and the "isBatchUpload" flag is set. For example, a value of 5 yields a
     * message that asks for 5 more photos. A value of 0, or of 13 and above, passes.
     */
    private boolean checkBatchUpload() {
        photoCountNeeded = presenter.getPageIndex();
        if (photoCountNeeded > 0 && photoCountNeeded < 13
                && PreferenceUtils.getBoolean("isBatchUpload", false)) {
            //弹出用户提示
            savePodDialog = SavePodModelDialog.newInstance();
            savePodDialog.setListener(this);
            savePodDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(photoCountNeeded) + "张照片,快去添加照片吧!");
            savePodDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        }
        return true;
    }


    /**
     * Treats presenter.getPageCount() as the number of photos below 800x800. The red span runs
     * from just after the first "有" up to the first "张", so for a count of 3 only the digit "3" is
     * coloured. Returns false while the dialog is shown, and the dialog's listener continues the
     * flow.
     */
    private boolean checkFuzzyPhotos() {
        photoCountNeeded = presenter.getPageCount();
        if (photoCountNeeded > 0) {
            String text = "您提交的作品中有" + String.valueOf(photoCountNeeded) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString msp = new SpannableString(text);
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), text.indexOf("有") + 1, text.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(msp);
            fuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        }
        return true;
    }

    /**
     * Runs the presenter query on a new thread after the state view shows its loading state. The
     * presenter and the commemoration manager are created there if they are still missing. Both
     * routes report through callbacks: success hides the state view and rebuilds the pages, and
     * failure shows the exception in the state view, whose retry button calls this method again.
     */
    private void loadData() {
        showLoading2();
        new Thread(() -> {
            if (presenter == null || commemorationManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (presenter == null) {
                    presenter = new CalendarPresenterImpl(this);
                }
                if (commemorationManager == null) {
                    commemorationManager = CommemorationDataManger.getInstance();
                }
            }
            if (hasRemoteBook()) {
                presenter.queryCalendarData(remoteId,
                        remoteType,
                        emptyResponse -> {
                            hideStateView();
                            try {
                                // Sets the cover for remoteType, then resets the book, in that
                                // order, before the pages are rebuilt from it.
                                presenter.setBookCover(remoteType);
                                presenter.resetBook();
                                // 读取魔法台历相关信息
                                if (isMagicCalendar()) {
                                    // The book info's extra field is JSON parsed into ExtraObj.
                                    // Both URLs are taken only when video_url is non-empty, so a
                                    // cover image that has no video is ignored.
                                    String extra = ((CalendarPresenterImpl)presenter).getBookInfo().getExtra();
                                    if (!TextUtils.isEmpty(extra)) {
                                        ExtraObj extraObj = new Gson().fromJson(extra, ExtraObj.class);
                                        if (extraObj != null && !TextUtils.isEmpty(extraObj.getVideo_url())) {
                                            magicCoverUrl = extraObj.getImg_url();
                                            magicVideoUrl = extraObj.getVideo_url();
                                            LogUtils2.logInfo("-------->", "-------->loadData: magicCoverUrl:" + magicCoverUrl + " magicVideoUrl:" + magicVideoUrl);
                                        }
                                    }
                                }
                                // Runs after the magic URLs are stored, because refreshPod's
                                // delayed task checks magicVideoUrl before it shows the cover
                                // video.
                                refreshPod();
                            } catch (Throwable throwable) {
                                // Any failure while building the pages shows a message and ends
                                // the activity.
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        throwable -> {
                            // API errors also surface their message directly, in addition to the
                            // exception view.
                            if(throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                            stateView.showException(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        }
                );
            } else {
                // The local route fetches photos by year and type. After the pages are rebuilt it
                // clears the batch-upload flag, creates both upload dialogs, and shows the upload
                // dialog with this activity as its listener.
                presenter.fetchCalendarPhotos(calendarYear, calendarType,
                        emptyResponse -> {
                            hideStateView();
                            try {
                                refreshPod();
                                //进入台历后状态重置
                                PreferenceUtils.putBoolean("isBatchUpload", false);
                                uploadImagesDialog = UploadImagesDialog.newInstance();
                                uploadProgressDialog = UploadImageProgressDialog.newInstance();
                                uploadImagesDialog.setMagicCalendar(isMagicCalendar());
                                uploadImagesDialog.setListener(this);    //实现uploadImagesDialog的接口
                                uploadImagesDialog.show(getSupportFragmentManager(), "upload.");

                                // Dismisses the progress dialog if one exists, then hides the
                                // state view a second time.
                                showEmptyState();
                                hideStateView();
                            } catch (Throwable throwable) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        throwable -> {
                            if(throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                            stateView.showException(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        }
                );
            }
        }).start();

    }

    /**
     * The picker receives the measured size of the cover view. Before that view is laid out, or
     * when it is null, nothing happens and pendingVideoResume is left unchanged.
     */
    private void openVideoSelector() {
        if (magicCoverView != null && magicCoverView.getWidth() > 0 && magicCoverView.getHeight() > 0) {
            pendingVideoResume = true;
            SelectVideoActivity.start(CalendarActivity.this, magicCoverView.getWidth(), magicCoverView.getHeight());
        }
    }

    /**
     * A remote book with no local file loads its video through VideoCacheLoader on the schedulers
     * applied by RxUtils, then plays it. Every other case plays localCoverFile directly. The
     * loading dialog opened here is closed by playVideo's prepared or error handlers.
     */
    private void playMagicVideo() {
        if (canPlayMagicVideo()) {
            // 播放视频
            showLoading();
            if (hasRemoteBook() && localCoverFile == null) {
                VideoCacheLoader.getCachedVideo(magicVideoUrl)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::playVideo, t -> {
                            LogUtils2.logErrorWithTrace(tag, "playMagicVideo: ", t);
                            // progressDialog is non-null here because showLoading created it
                            // above.
                            progressDialog.dismiss();
                            showMessage2("缓存视频失败");
                        });
            } else {
                playVideo(localCoverFile);
            }
        }
    }

    /**
     * Wires the navigation arrows and the action buttons to onClick, retry to loadData, and pager
     * changes to onPageSelected. The side radio group swaps the pager between the editing book
     * (front) and the saved book (back).
     */
    private void bindListeners() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        btnChangeStyle.setOnClickListener(this);
        btnChangeStyleCover.setOnClickListener(this);
        btnAddCommemoration.setOnClickListener(this);
        btnChangeCalendarStyle.setOnClickListener(this);
        btnMagicCover.setOnClickListener(this);
        btnMagicCalendarIntro.setOnClickListener(this);

        stateView.setOnRetryListener(this::loadData);
        // Sets the front button as selected so that refreshView, which reads isSelected rather
        // than isChecked, starts on the editing book.
        rgSides.getChildAt(0).setSelected(true);
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            if (checkedId == R.id.radio_front) {
                switchToFrontPod();
            } else if (checkedId == R.id.radio_back) {
                switchToBackPod();
            }
            // Keeps the selected state in step with the checked state, which refreshView depends
            // on.
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);
            // On the front side the presenter is told the current content id. On the back side
            // setDateRange(0, 0) resets and disables whichever layout button is showing.
            if (btnChangeStyle.isEnabled() && bookPodView.getCurrentPageData() != null) {
                String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                presenter.setBookTag(contentId);
            } else {
                setDateRange(0, 0);
            }
        });

        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * 设置书籍
     */
    private void refreshPod() {
        // Rebuilds the pager from presenter.getCurrentBook(), then copies the editing book's type
        // scale onto the calendar extend and the saved book so all three match. The header is
        // reset to the cover state.
        bookPodView.setupPodData(getSupportFragmentManager(),
                presenter.getCurrentBook(), true
        );
        presenter.getCalendarExtend().setBookTypeScale(presenter.getEditingBook().getBookTypeScale());
        presenter.getSavedBook().setBookTypeScale(presenter.getEditingBook().getBookTypeScale());
        bookPodView.notifyDataSetChanged();

        tvMonth.setText("封面");
        radioBack.setEnabled(false);
        tvLeft.setEnabled(false);
        radioBack.setText("封底");
        radioFront.setText(isMagicCalendar() ? "魔法封面" : "封面");
        btnMagicCover.setText(hasRemoteBook() ? R.string.magic_calendar_edit_cover : R.string.magic_calendar_make_cover);
        updateCoverPageVisibility(true, false);
        // 标记删除二维码和挂件
        markWatermarksDeleted();
        // After 500 ms it replays the selection of page 0. It shows the cover video only for a
        // remote magic book that has a video URL, and it runs the low-resolution check only for
        // non-magic calendars.
        bookPodView.postDelayed(() -> {
            onPageSelected(0);
            if (isMagicCalendar() && hasRemoteBook() && !TextUtils.isEmpty(magicVideoUrl)) {
                showMagicCoverVideo();
            }
            if (!isMagicCalendar()) {
                // 非魔法台历检查
                checkImageSizeWarning();
            }
        }, 500);
    }

    /**
     * Keeps the current page index across the data swap and disables the layout button while the
     * saved book is shown.
     */
    private void switchToBackPod() {
        int page = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                presenter.getSavedBook(), true
        );
        bookPodView.setCurrentIndex(page);
        btnChangeStyle.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayInfo) {
        if (presenter != null) {
            presenter.updateContentImage((TFOBookContentModel) bookPodView.getCurrentPageData().get(0),
                    dayInfo.getDate(), dayInfo.getTitle(), dayInfo.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    /**
     * Both the back button and the toolbar navigation end here. The local file path is used when
     * present, otherwise the remote video URL, together with the cover URL. This method itself
     * does not call finish.
     */
    private void saveAndExit() {
        presenter.updateBookTitle(calendarYear, localCoverFile != null ? localCoverFile.getAbsolutePath() : magicVideoUrl, magicCoverUrl);
    }

    @Override
    public void onCancel() {
        showMagicCoverVideo();
    }

    @Override
    public void onAddClicked() {
        int index = presenter.getSelectedCount();
        bookPodView.setCurrentIndex(index);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(this::checkImageSizeWarning, 500);
    }

    @Override
    public void onNoAddClicked() {
        saveCalendar();
    }

    @Override
    public void onUpload() {
        PreferenceUtils.putBoolean("isBatchUpload", true);
        //进入照片墙选择照片----无数据选择
        PhotoSelectionActivity.start(CalendarActivity.this, "选择台历照片", new ArrayList<>(), isMagicCalendar() ? 12 : 13, true, 145, false, true);
    }

    @Override
    public void onAdd() {
        //进入照片墙选择照片---已有数据
        PhotoSelectionActivity.start(CalendarActivity.this, "选择台历照片", new ArrayList<>(), photoCountNeeded, true, 145, false, true);
    }

    @Override
    public void onNoAdd() {
        if (checkFuzzyPhotos()) {
            saveCalendar();
        }
    }

    /**
     * Chains two guides: the first points at the cover layout button, and dismissing it shows the
     * second on pageMaskLayout when that is set. The "guide:calendar" preference is cleared only
     * when the second guide is dismissed, and onPageSelected calls this method while that
     * preference is still true.
     */
    private void showGuide() {
        // 第一幅图
        GuideHelper mGuide = new GuideHelper(this);
        // 第二幅图
        GuideHelper mGuide_2 = new GuideHelper(this);
        mGuide.addTarget(btnChangeStyleCover, R.layout.guide_calendar_1, new GuideHelper.OnPositionCallback() {
            @Override
            public void onPosition(float middleX, float middleY, RectF target, GuideHelper.MarginInfo position) {
                position.bottomMargin = DisplayUtils.dpToPx(getResources(), 80);
                position.leftMargin = DisplayUtils.dpToPx(getResources(), 30);
            }
        });
        mGuide.setOnDismissListener(new GuideHelper.OnDismissListener() {
            @Override
            public void onDismiss() {
                mGuide.dismiss();
                if (pageMaskLayout != null) {
                    mGuide_2.addTarget(pageMaskLayout, R.layout.guide_calendar_2, new GuideHelper.OnPositionCallback() {
                        @Override
                        public void onPosition(float middleX, float middleY, RectF target, GuideHelper.MarginInfo position) {
                            // Lines the second guide up with the left edge of the mask and places
                            // it 280 dp from the bottom.
                            position.leftMargin = target.left;
                            position.bottomMargin = DisplayUtils.dpToPx(getResources(), 280);
                        }
                    });
                    mGuide_2.setOnDismissListener(() -> PreferenceUtils.putBoolean("guide:calendar", false));
                    mGuide_2.show();
                }
            }
        });
        mGuide.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The remaining setup reads the intent extras, creates the presenter and binds the
        // listeners. Data is not loaded here; loadData starts from showCalendarData.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar_2017);
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");

        toolbar.setNavigationOnClickListener(v -> saveAndExit());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        // Falls back to 232 when the extra is absent.
        calendarType = getIntent().getIntExtra("type", 232);
        if (presenter == null) {
            presenter = new CalendarPresenterImpl(this);
        }
        if (getIntent().hasExtra("bookId")) {
            bookId = getIntent().getStringExtra("bookId");
        }
        if (getIntent().hasExtra("remoteId")) {
            remoteId = getIntent().getStringExtra("remoteId");
        }
        if (getIntent().hasExtra("remoteType")) {
            remoteType = getIntent().getStringExtra("remoteType");
        }

        bindListeners();
        // When calendarType is 0 the page index comes from remoteType, which must then parse as an
        // integer.
        presenter.setPageIndex(calendarType == 0
                ? Integer.valueOf(remoteType) : calendarType);

        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);

        int type = calendarType;
        // Example: a type of 1 with an empty remoteType parses "0", passes all six checks and
        // shows the static top image. A calendarType or a numeric remoteType of 232, 235 or 344
        // instead hides that image and draws a decoration on each page as it appears.
        if (type != 232 &&
                type != 235 &&
                type != 344 &&
                Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) != 232 &&
                Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) != 235 &&
                Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) != 344
                ) {
            ivTopCalendar.setVisibility(View.VISIBLE);
        } else {
            ivTopCalendar.setVisibility(View.GONE);
            // 重绘月份顶部装饰
            bookPodView.setOnPagerWillAppear((view, drawRect) -> {
                try {
                    bookPodView.addView(createTopDecoration(drawRect));
                } catch (Throwable throwable) {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }
            });
        }

        // 增加prev next 间距
        View findById = butterknife.ButterKnife.findById(this, R.id.ll_month);
        // Raises the month navigator with a 100 dp bottom margin, but only when its parent uses
        // FrameLayout parameters.
        ViewGroup.LayoutParams layoutParams = findById.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dpToPx(getResources(), 100);
            findById.requestLayout();
        }
    }

    /**
     * Shows only the play icon. The video surface stays hidden until playback actually starts.
     */
    private void showMagicVideoView() {
        if (canPlayMagicVideo()) {
            playIcon.setVisibility(View.VISIBLE);
            magicVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the icon to play, hides the video, and if it is playing pauses it and rewinds to 0.
     * It runs on pause, on completion, on error and when the pager leaves page 0.
     */
    private void hideMagicVideo() {
        if (canPlayMagicVideo()) {
            playIcon.setImageResource(R.drawable.ic_magic_calendar_video_play);
            magicVideoView.setVisibility(View.GONE);
            if (magicVideoView.isPlaying()) {
                magicVideoView.pause();
                magicVideoView.seekTo(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeleteCommemoration(NoteInfo noteInfo) {
        if (presenter != null) {
            presenter.updateContentUrl((TFOBookContentModel) bookPodView.getCurrentPageData().get(0),
                    noteInfo.getCreatedAt(), noteInfo.getText(), noteInfo.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter reference, destroys the commemoration manager (finish does this as
        // well) and releases the video player if one was bound.
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if(commemorationManager != null){
            commemorationManager.destroy();
        }
        if (magicVideoView != null) {
            magicVideoView.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUpdateCommemoration(EventInfo event) {
        if (presenter != null) {
            presenter.updateContentFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0),
                    event.getTitle(), event.getDescription(), event.getCategory(), event.getAuthor(),
                    event.getSource(), event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        if (!pendingContentIds.contains(event.getContentId())) {
            pendingContentIds.add(event.getContentId());
            bookPodView.postDelayed(this::showMagicCoverVideo, 500);
            bookPodView.postDelayed(this::checkImageSizeWarning, 500);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch runs inside one try block, so an exception from any button is logged and
        // never propagated.
        try {
            switch (v.getId()) {
                case R.id.tv_left: {
                    bookPodView.clickPre();
                }
                break;

                case R.id.tv_right: {
                    bookPodView.clickNext();
                }
                break;

                case R.id.btn_change_style: {
                    //画面右下角版式按钮样式
                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close: {
                                        modifyFormatDialog.dismiss();
                                    }
                                    break;

                                    case R.id.tv_ok: {
                                        modifyFormatDialog.dismiss();
                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        presenter.setBookName(contentId);
                                    }
                                    break;
                                }
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                        presenter.setBookName(contentId);
                    }
                }
                break;

                case R.id.btn_change_style_cover: {
                    //画面右下角封面版式按钮样式
                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close: {
                                        modifyFormatDialog.dismiss();
                                    }
                                    break;

                                    case R.id.tv_ok: {
                                        modifyFormatDialog.dismiss();
                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        presenter.setBookTimestamp(contentId, calendarType);
                                    }
                                    break;
                                }
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                        presenter.setBookTimestamp(contentId, calendarType);
                    }
                }
                break;

                case R.id.btn_add_commemoration: {
                    //添加事件
                    if (presenter.getCalendarExtend() != null) {
                        int curMonth = bookPodView.getCurrentIndex();
                        if (TextUtils.isEmpty(presenter.getCalendarExtend().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, curMonth, "", String.valueOf(calendarYear));
                        } else {
                            CommemorationActivity.start(this, curMonth,
                                    presenter.getCalendarExtend().getBookId(), String.valueOf(calendarYear));
                        }
                    }
                }
                break;

                case R.id.btn_change_calendar_style: {
                    //画面下方切换风格样式
                    if (!UserPrefs.isChangeStyle()) {
                        if (modifyStyleDialog == null) {
                            modifyStyleDialog = ModifyStyleDialog.newInstance();
                        }
                        modifyStyleDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close: {
                                        modifyStyleDialog.dismiss();
                                    }
                                    break;

                                    case R.id.tv_ok: {
                                        modifyStyleDialog.dismiss();

                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        presenter.setBookCreateTime(contentId,
                                                calendarType == 0
                                                        ? Long.valueOf(remoteType) : calendarType);
                                    }
                                    break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                        presenter.setBookCreateTime(contentId,
                                calendarType == 0
                                        ? Long.valueOf(remoteType) : calendarType);
                    }
                }
                break;
                case R.id.btn_magic_cover: {
                    // 制作封面
                    if (!hasRemoteBook() && localCoverFile == null) {
                        // 首次制作
                        openVideoSelector();
                    } else {
                        CalendarEditCoverDialog dialog = CalendarEditCoverDialog.newInstance();
                        dialog.setListener(new CalendarEditCoverDialog.CoverEditListener() {
                            @Override
                            public void onEdit() {
                                // 编辑封面
                                if (magicCoverView != null && magicCoverView.getWidth() > 0 && magicCoverView.getHeight() > 0) {
                                    EditVideoCoverActivity.startForCoverUrl(CalendarActivity.this, magicCoverUrl, magicCoverView.getWidth(), magicCoverView.getHeight());
                                }
                            }

                            @Override
                            public void onUpload() {
                                openVideoSelector();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "CalendarEditCoverDialog");
                    }
                }
                break;
                case R.id.btn_magic_calendar_intro: {
                    // 魔法台历介绍
                    MagicCalendarIntroduceActivity.start(this, false);
                }
                break;
            }
        } catch (Throwable throwable) {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        }
    }

    @Override
    public void setSelectedRange(int index, int count) {
        if (index == 0 && count == 0) {
            btnChangeCalendarStyle.setText("切换风格");
            btnChangeCalendarStyle.setEnabled(false);
        } else {
            btnChangeCalendarStyle.setText(String.format(Locale.CHINESE,
                    "切换风格(%s/%s)", index + 1, count));
            btnChangeCalendarStyle.setEnabled(true);
        }
    }

    @Override
    public void setDateRange(int index, int count) {
        if (index == 0 && count == 0) {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeStyleCover.setText("切换版式");
                btnChangeStyleCover.setEnabled(false);
            } else {
                btnChangeStyle.setText("切换版式");
                btnChangeStyle.setEnabled(false);
            }
        } else {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeStyleCover.setText(String.format(Locale.CHINESE,
                        "切换版式(%s/%s)", index + 1, count));
                btnChangeStyleCover.setEnabled(true);
            } else {
                btnChangeStyle.setText(String.format(Locale.CHINESE,
                        "切换版式(%s/%s)", index + 1, count));
                btnChangeStyle.setEnabled(true);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops and rewinds the cover video whenever the screen leaves the foreground.
        super.onPause();
        hideMagicVideo();
    }

    @Override
    protected void onPostResume() {
        // Queued content ids are re-posted only once the activity is fully resumed, and the queue
        // is emptied afterwards.
        super.onPostResume();
        for (String contentId : pendingContentIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingContentIds.clear();
    }

    @Override
    protected void onResume() {
        // After returning from the video selector, rebuilds the cover video 500 ms later. The flag
        // stays set while bookPodView is null.
        super.onResume();
        if (pendingVideoResume) {
            if (bookPodView != null) {
                pendingVideoResume = false;
                bookPodView.postDelayed(() -> {
                    showMagicCoverVideo();
                }, 500);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_complete:
                    // The checks short-circuit: the fuzzy-photo dialog never appears while the
                    // batch dialog is open, and saving happens only when both checks pass. Returns
                    // false for every item.
                    if (checkBatchUpload() && checkFuzzyPhotos()) {
                        saveCalendar();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1 && radioBack.isChecked()) {
            bookPodView.setViewPageScrollDirection(2);
        } else {
            bookPodView.setViewPageScrollDirection(0);
        }

        // Page 0 is the cover and binds the cover video. Any other position is labelled as that
        // month number (position 3 reads "3月") and hides the video.
        if (position == 0) {
            tvMonth.setText(String.format(Locale.CHINESE, "封面", position));
            radioBack.setEnabled(false);
            radioBack.setText("封底");
            radioFront.setText(isMagicCalendar() ? "魔法封面" : "封面");
            updateCoverPageVisibility(true, false);
            // 初始化魔法封面的 video
            showMagicCoverVideo();
        } else {
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            radioFront.setText("正面");
            updateCoverPageVisibility(false, true);
            hideMagicVideo();
        }
        try {
            // The last element with flag 1 becomes the guide target. The guide is shown while the
            // preference is true, and the presenter is told which content is selected. Failures
            // here are logged so that the resolution check and the arrow updates still run.
            TFOBookContentModel contentModel = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);

            int size = contentModel.getElementList().size();
            for (int i = 0; i < size; ++i) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);

                if (elementModel.getElementFlag() == 1) {
                    pageMaskLayout = elementModel.getMaskContainerLayout();
                }
            }

            //显示引导页面,只显示一次
            if (PreferenceUtils.getBoolean("guide:calendar", true)) {
                showGuide();
            }
            presenter.setBookTag(contentModel.getContentId());

        } catch (Exception ex) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", ex);
        }

        // 检查图片大小
        checkImageSizeWarning();

        // Both arrows are enabled first. Then left is disabled on page 0 and right on the last
        // page; with a single page only left is disabled.
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);
        if (position == 0) {
            tvLeft.setEnabled(false);
        } else if (position == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    /**
     * Skips the magic cover page. Only the first "pic1" element that has a mask is examined, and
     * the loop stops there whether or not it warns. Example: a 1024x600 image warns because its
     * height is below 800.
     */
    private void checkImageSizeWarning() {
        if (isMagicCalendar() && bookPodView.getCurrentIndex() == 0) {
            // 魔法台历的封面不进行检查
            return;
        }
        TFOBookContentModel coverPage = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
        List<TFOBookElementModel> elements = coverPage.getElementList();
        if (elements != null) {
            for (TFOBookElementModel element : elements) {
                if (TextUtils.equals(element.getElementName(), "pic1") && element.getMaskContainerLayout() != null) {
                    if (element.getImageContentExpand().getImageWidth() < 800
                            || element.getImageContentExpand().getImageHeight() < 800) {
                        // 需要提示
                        showWarningView(element.getMaskContainerLayout());
                    }
                    return;
                }
            }
        }
    }

    /**
     * Replaces whatever the mask container holds with the warning layout. Tapping the icon shows
     * the warning text as a toast.
     */
    private void showWarningView(FrameLayout container) {
        View warningView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView ivWarning = ButterKnife.findById(warningView, R.id.iv_warning);
        ivWarning.setOnClickListener(v -> {
            showToast(R.string.calendar_image_warning);
        });
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(warningView);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Mirror of switchToBackPod: it loads the editing book at the same index and re-enables the
     * layout button.
     */
    private void switchToFrontPod() {
        int page = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                presenter.getEditingBook(), true
        );
        bookPodView.setCurrentIndex(page);
        btnChangeStyle.setEnabled(true);
    }

    @Override
    public int getSelectedPosition() {
        return bookPodView == null ? 0 : bookPodView.getCurrentIndex();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            try {
                presenter.applyIntentContent((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            try {
                presenter.applyIntentContentTag((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data, String.valueOf(calendarYear));
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
        } else if (requestCode == 145 && resultCode == RESULT_OK && data != null) {
            //选择生成台历的照片回调
        /*
        * 获取照片选择结果数组，并调用presenter层绑定选择结果
        * 第一步：调用uploadImagesDialog.dismiss()函数关闭dialog
        * 第二步： 调用presenter.uploadPhotos完成业务逻辑
        * */
            try {
                handleSelectedImages(data);
                // Shows the cover video at once, while the upload started above keeps running in
                // the background.
                showMagicCoverVideo();
            } catch (Exception throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }

        }
    }

    /**
     * Runs on a new thread. An empty selection hides the state view on the UI thread and stops
     * there. Otherwise photos are uploaded for calendarType, and on success the state view and the
     * upload progress are closed before the pages are rebuilt.
     */
    private void handleSelectedImages(Intent data) {
        showLoading2();
        new Thread(() -> {
            // Reads the picker's list under the extra key "result_select_image_list".
            ArrayList result = data.getParcelableArrayListExtra("result_select_image_list");

            if (presenter == null) {
                presenter = new CalendarPresenterImpl(this);
            }
            if (result.size() < 1) {
                runOnUiThread(this::hideStateView);
                return;
            }
            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }
            try {
                presenter.uploadPhotos(calendarType, result, emptyResponse -> {
                    hideStateView();
                    //关闭进度条
                    dismissUploadProgress();
                    try {
                        refreshPod();
                    } catch (Throwable throwable) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }

                }, throwable -> {
                    stateView.showException(throwable);
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }).start();
    }

    /**
     * Makes the state view visible before switching it to loading, and shares the activity lock
     * with hideStateView.
     */
    private synchronized void showLoading2() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * Does nothing until the local-book route of loadData has created the progress dialog.
     */
    public void showUploadProgress() {
        if (null != uploadProgressDialog) {
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    public void dismissUploadProgress() {
        if (null != uploadProgressDialog) {
            uploadProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Destroys the commemoration manager after the activity is marked finishing.
        super.finish();
        if (commemorationManager != null) {
            commemorationManager.destroy();
        }
    }

    @Override
    public void onFinish() {
        // 初始化魔法封面的 video
        showMagicCoverVideo();
    }

    /**
     * Shorthand that passes an empty book id, so no "bookId" extra is set.
     */
    public static void start5(Context context, int type) {
        start4(context, type, "");
    }

    /**
     * Shorthand for start3 with empty remote values.
     */
    public static void start4(Context context, int type, String bookId) {
        start3(context, type,bookId, "", "");

    }

    /**
     * Empty or null strings are left out of the intent, so onCreate keeps its defaults;
     * remoteType, for instance, stays "".
     */
    public static void start3(Context context, int type, String bookId,
                              String remoteId, String remoteType) {
        Intent starter = new Intent(context, CalendarActivity.class);
        starter.putExtra("type", type);
        if (!TextUtils.isEmpty(bookId)) {
            starter.putExtra("bookId", bookId);
        }
        if (!TextUtils.isEmpty(remoteId)) {
            starter.putExtra("remoteId", remoteId);
        }
        if (!TextUtils.isEmpty(remoteType)) {
            starter.putExtra("remoteType", remoteType);
        }
        context.startActivity(starter);
    }

    @Override
    public void refreshView() {
        boolean isFront = ButterKnife.findById(this, R.id.radio_front).isSelected();
        int page = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                isFront ? presenter.getEditingBook() : presenter.getSavedBook(),
                true
        );
        bookPodView.setCurrentIndex(page);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        }
        progressDialog.show(getSupportFragmentManager(), "loading");
    }

    /**
     * The presenter call returns the uploaded cover's URL, observed on the schedulers applied by
     * RxUtils. A non-empty URL is stored, the button is relabelled to "edit", and the cover video
     * is rebuilt 500 ms later. An empty URL or an error shows a failure message. The loading
     * dialog is closed in every outcome.
     */
    private void uploadCover(File file) {
        showLoading();
        presenter.fetchUploadToken(file.getAbsolutePath(), calendarType)
                .compose(RxUtils.applySchedulers())
                .subscribe(coverUrl -> {
                    showEmptyState();
                    if (!TextUtils.isEmpty(coverUrl)) {
                        magicCoverUrl = coverUrl;
                        bookPodView.notifyDataSetChanged();
                        btnMagicCover.setText(R.string.magic_calendar_edit_cover);
                        bookPodView.postDelayed(() -> {
                            showMagicCoverVideo();
                        }, 500);
                    } else {
                        showMessage2("封面上传失败");
                    }
                }, t -> {
                    showEmptyState();
                    showMessage2("封面上传失败");
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEditCompletedEvent(FilePair filePair) {
        if (filePair == null) return;
        if (filePair.getSourceFile() != null) {
            localCoverFile = filePair.getSourceFile();
        }
        // 上传封面
        uploadCover(filePair.getTargetFile());
    }

    @Override
    public void hideLoading() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您是否要保存？");
        dialog.setNegativeButton("否", v -> {
            dialog.dismiss();
            finish();
        });

        dialog.setPositiveButton("是", v -> {
            dialog.dismiss();
            if (checkBatchUpload() && checkFuzzyPhotos()) {
                saveCalendar();
            }
        });
        dialog.show(getSupportFragmentManager(), "save dialog");

    }

    @Override
    public void showEmptyState() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void showCalendarData(CalendarDataResponse response) {
        CalendarObj calendarData = response.getData();
        calendarYear = calendarData.getCalendarYear();
        loadData();
        switch (calendarData.getCalendarType()) {
            case 1:
                updateCoverPageVisibility(true, false);
                break;

            case 2:
                updateCoverPageVisibility(true, false);
                break;
        }
    }

    /**
     * The strip is as wide as the page's draw rect and 20 dp tall, placed 10 dp above the rect's
     * top. Example: at a density where 10 dp equals 30 px, a rect top of 200 px gives a top margin
     * of 170 px.
     */
    private ImageView createTopDecoration(Rect drawRect) {
        ImageView view = new ImageView(this);
        FrameLayout.LayoutParams topCalendarParams = new FrameLayout.LayoutParams(drawRect.width(),
                DisplayUtils.dpToPx(getResources(), 20));
        topCalendarParams.topMargin = drawRect.top - DisplayUtils.dpToPx(getResources(), 10);
        topCalendarParams.leftMargin = drawRect.left;
        view.setLayoutParams(topCalendarParams);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageResource(R.drawable.bg_top_calendar);
        return view;
    }

    /**
     * Tapping the cover opens the selector only when no cover exists yet (no remote book and no
     * local file). The play icon toggles between hiding and playing the video.
     */
    private void bindMagicVideoView(FrameLayout container) {
        magicCoverView = LayoutInflater.from(this).inflate(R.layout.layout_magic_calendar_cover_video, null);
        magicVideoView = (MagicVideoView) ButterKnife.findById(magicCoverView, R.id.video_view);
        playIcon = (ImageView) ButterKnife.findById(magicCoverView, R.id.iv_play);
        magicCoverView.setOnClickListener(v -> {
            if (!hasRemoteBook() && localCoverFile == null) {
                openVideoSelector();
            }
        });
        playIcon.setOnClickListener(v -> {
            if (magicVideoView.isPlaying()) {
                hideMagicVideo();
            } else {
                playMagicVideo();
            }
        });
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(magicCoverView);
    }

    /**
     * Playback starts only once asynchronous preparation finishes, which also closes the loading
     * dialog and switches the icon to stop. When setting the source fails, a message is shown and
     * no completion or error listeners are attached.
     */
    private void playVideo(File file) {
        if (canPlayMagicVideo()) {
            try {
                magicVideoView.setDataSource(file.getAbsolutePath());
                magicVideoView.prepareAsync(mp -> {
                    showEmptyState();
                    magicVideoView.requestFocus();
                    magicVideoView.start();
                    playIcon.setImageResource(R.drawable.ic_magic_calendar_video_stop);
                    magicVideoView.setVisibility(View.VISIBLE);
                });
            } catch (IOException e) {
                e.printStackTrace();
                showEmptyState();
                showMessage2("视频文件未找到");
                return;
            }
            magicVideoView.setLooping(false);
            magicVideoView.setOnCompletionListener(mp -> {
                hideMagicVideo();
            });
            // Returns true to report the error as handled, after closing the loading dialog and
            // resetting the video.
            magicVideoView.setOnErrorListener((mp, what, extra) -> {
                showEmptyState();
                showMessage2("视频解析出错");
                hideMagicVideo();
                return true;
            }); //防止出现错误
        }
    }

    /**
     * Example: a magic calendar with cover set to true shows the magic cover row and hides the
     * regular cover row. The inside-page row follows only the second argument.
     */
    private void updateCoverPageVisibility(boolean cover, boolean inside) {
        llCoverPage.setVisibility(cover && !isMagicCalendar() ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(inside ? View.VISIBLE : View.GONE);
        llMagicCoverPage.setVisibility(cover && isMagicCalendar() ? View.VISIBLE : View.GONE);
    }
}
