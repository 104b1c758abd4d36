/*
 * Runs the screen for editing a paged desk calendar: it loads a book through a presenter, shows
 * its pages in a BookPodView pager, and lets the user flip months, switch a month between its
 * front and back side, change layouts and styles, replace or crop images, add commemorations and
 * save. The presenter holds the models the pager shows: getCurrentPhotoBook on first setup,
 * getPhotoBook for the front side and getPhotoBookCopy for the back side, and the pager is set up
 * again whenever the side changes. Child screens report back through onActivityResult (request
 * codes 109, 110, 145 and 0x55), and EventBus events write commemoration fields into the current
 * page. Saving always goes through checkPhotosComplete and then checkFuzzyPhotos before saveBook,
 * and the dialogs those checks open call back into this activity to carry on. State shared across
 * these paths includes the presenter, currentPageIndex, pendingPhotoCount and replacingImage.
 */
package cn.ixbetec.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookPhotoSync;
import cn.ixbetec.calendar.presenter.CalendarTemplateSelectView;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl4;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.ui.CropImageActivity;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.calendar.bean.CalendarImageChangeObj;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.dialog.JudgeFuzzyPhotoDialog;
import cn.ixbetec.ui.calendar.dialog.ModifyStyleDialog;
import cn.ixbetec.ui.calendar.dialog.SavePodModelDialog;
import cn.ixbetec.ui.calendar.dialog.UploadImageProgressDialog;
import cn.ixbetec.ui.calendar.dialog.UploadImagesDialog;
import cn.ixbetec.ui.calendar.event.DayInfo;
import cn.ixbetec.ui.calendar.event.EventInfo;
import cn.ixbetec.ui.calendar.event.NoteInfo;
import cn.ixbetec.ui.dialogs.CalendarTemplateDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pager, toolbar, click and several dialog listener interfaces, so every dialog and
 * view created here calls back into this one object rather than into separate handlers.
 */
public class CalendarActivity2023 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener, ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarTemplateSelectView, UploadImagesDialog.UploadImagesListener, SavePodModelDialog.SaveChoiceListener, JudgeFuzzyPhotoDialog.ActionListener {
    /**
     * Returns true only when the package manager reports this vendor feature string; onCreate then
     * hides the fixed top image and instead adds a new image view into the pager each time a page
     * is about to appear.
     */
    public static boolean hasNotchScreen(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call and nothing may touch them earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;
    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;
    @BindView(R.id.btn_change_calendar_style_cover)
    AppCompatButton btnChangeCalendarStyleCover;
    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;
    @BindView(R.id.btn_upload_image)
    AppCompatButton btnUploadImage;
    @BindView(R.id.btn_upload_cover_image)
    AppCompatButton btnUploadCoverImage;

    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    /**
     * Created in onCreate, or lazily on the loader threads if still null, and set to null in
     * onDestroy, which is why the EventBus handlers check it before use.
     */
    private BookPhotoSync presenter;
    /**
     * Created on first use in showStyleDialog and reused afterwards; its selection listener is
     * replaced on every show.
     */
    private CalendarTemplateDialog templateDialog;
    /**
     * Read from the "bookId" extra only when present; together with remoteId it decides whether
     * loadBookData queries an existing book or fetches a fresh one.
     */
    private String bookId;
    private String remoteId;
    /**
     * Set to true whenever a child screen result, a style change or a commemoration event alters
     * page content.
     */
    public boolean contentModified = false;
    /**
     * Content ids collected from ContentChangeEvent without duplicates; onPostResume reposts each
     * as a ContentChangeTempEvent and then empties the list.
     */
    private List<String> pendingContentIds = new ArrayList<>();
    /**
     * Passed as the year to the presenter's fetch, save and tag calls and, as a string, to the
     * commemoration screen.
     */
    private int calendarYear = 2023;
    /**
     * Overwritten in onCreate from the "type" extra, which defaults to 232 when absent, so the
     * initial 1 is only seen before onCreate runs.
     */
    private int bookType = 1;
    /**
     * Parsed as an integer in onCreate and showStyleDialog (an empty value counts as "0") and as a
     * Long when bookType is 0, so any non-empty value must be numeric.
     */
    private String remoteType = "";
    /**
     * Obtained as a singleton in loadBookData and destroyed both in finish and in onDestroy.
     */
    private CommemorationDataManger commemorationManager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.linear_progressbar)
    LinearLayout linearProgressBar;
    private UploadImageProgressDialog uploadProgressDialog;

    /**
     * Each save check builds a fresh dialog instance, assigns this activity as its listener and
     * shows it.
     */
    private JudgeFuzzyPhotoDialog judgeFuzzyPhotoDialog;
    private UploadImagesDialog uploadImagesDialog;
    private SavePodModelDialog savePodModelDialog;


    /**
     * Synchronized together with showLoading so the loader thread and the main thread cannot
     * interleave state switches; any exception is logged so the caller's rebuild step still runs.
     */
    private synchronized void showContentState() {
        try {
            stateView.showContent();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so when either extra was missing this returns false
     * and the fresh-fetch path is used.
     */
    private boolean hasRemoteIds() {

        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    /**
     * Hands the actual save to the presenter with the calendar year; every caller decides
     * beforehand whether the photo checks must pass.
     */
    private void saveBook() {
        presenter.selectPhoto(calendarYear);
    }

    /**
     * Updated in onPageSelected; position 1 combined with the back side being checked is the state
     * in which leftward paging is locked.
     */
    private int currentPageIndex;

    private ModifyStyleDialog modifyStyleDialog;

    /**
     * Waits 500 ms and then rebuilds the image overlays, giving the pager time to lay out the
     * current page; the subscription goes through addSubscription, and errors are only logged.
     */
    public void scheduleRefresh() {
        addSubscription(Observable.timer(500L, TimeUnit.MILLISECONDS).compose(SchedulerTransformers.newThread()).subscribe(tick -> {
            refreshMaskViews();
        }, e -> {
            LogUtils2.logErrorWithTrace(tag, "bindEvents: ", e);
        }));
    }

    /**
     * 处理保存/提交数据
     *
     * @return 是否提交
     */
    private boolean checkPhotosComplete() {
        pendingPhotoCount = presenter.getPhotoIndex();
        int photoStatus = presenter.getPhotoStatus();
        if (pendingPhotoCount > 0 && pendingPhotoCount <= photoStatus) {
            savePodModelDialog = SavePodModelDialog.newInstance();
            savePodModelDialog.setListener(this);
            savePodModelDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(pendingPhotoCount) + "张照片," + "快去添加照片吧!");
            savePodModelDialog.show(getSupportFragmentManager(), "savePodModelDialog.");

            return false;
        }
        return true;
    }

    /**
     * Written by both save checks, so onAdd uses whatever count the most recent check left here.
     */
    private int pendingPhotoCount;

    /**
     * 检测提交图片是否模糊
     *
     * @return 是否提交
     */
    private boolean checkFuzzyPhotos() {

        pendingPhotoCount = presenter.getPhotoCount();
        if (pendingPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(pendingPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";

            SpannableString spannableString = new SpannableString(message);
            // The red span runs from just after "有" up to "张", so for "…有3张…" only "3" is colored,
            // and for a two-digit count both digits are.
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    message.indexOf("有") + 1,
                    message.indexOf("张"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            judgeFuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            judgeFuzzyPhotoDialog.setListener(this);
            judgeFuzzyPhotoDialog.setMessage(spannableString);
            judgeFuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");

            return false;
        }
        return true;
    }

    /**
     * 加载数据
     */
    private void loadBookData() {
        showLoading();
        // 单开一个线程初始化数据
        new Thread(() -> {
            if (presenter == null || commemorationManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (presenter == null) {
                    presenter = new CalendarPresenterImpl4(this);
                }
                if (commemorationManager == null) {
                    commemorationManager = CommemorationDataManger.getInstance();
                }
            }
            if (hasRemoteIds()) {
                presenter.queryPhotos(remoteId, remoteType, response -> {
                    showContentState();
                    try {
                        // These two presenter calls run before refreshBookView so the pager is set
                        // up from the model as they leave it.
                        presenter.deletePhoto(remoteType);
                        presenter.resetPhotos();
                        refreshBookView();
                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                }, e -> {
                    if (e instanceof ApiResponseException) {
                        showMessage2(e.getMessage());
                    }
                    stateView.showException(e);
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                });
            } else {
                presenter.fetchPhotoPage(calendarYear, bookType, response -> {
                    showContentState();
                    try {
                        refreshBookView();
                        // Clears the batch flag that onUpload sets and hides the template progress
                        // bar before content is shown.
                        PreferenceUtils.putBoolean("isBatchUpload", false);
                        showTemplateEmpty();
                        showContentState();
                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                }, e -> {
                    if (e instanceof ApiResponseException) {
                        showMessage2(e.getMessage());
                    }
                    stateView.showException(e);
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                });
            }
        }).start();
    }

    /**
     * Routes both arrows and every edit button to onClick and wires retry to loadBookData.
     * Switching to the front side sets the pager up with the front book, restores scroll direction
     * 0 and schedules an overlay refresh. Switching to the back side uses the copy and, on page 1,
     * disables the left arrow and sets direction 2, matching the lock in onPageSelected. On the
     * front side with page data present the current content's tag is removed; otherwise
     * setTemplateRange(0, 0) disables the layout button.
     */
    private void bindListeners() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        btnChangeStyle.setOnClickListener(this);
        btnChangeStyleCover.setOnClickListener(this);
        btnChangeCalendarStyleCover.setOnClickListener(this);
        btnAddCommemoration.setOnClickListener(this);
        btnChangeCalendarStyle.setOnClickListener(this);
        btnUploadImage.setOnClickListener(this);
        btnUploadCoverImage.setOnClickListener(this);
        stateView.setOnRetryListener(() -> loadBookData());
        // Marks the front tab selected up front, because refreshTemplates reads this selected
        // state to choose which book to show.
        rgSides.getChildAt(0).setSelected(true);
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            if (checkedId == R.id.radio_front) {
                showFrontSide();
                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);
                scheduleRefresh();
            } else if (checkedId == R.id.radio_back) {
                showBackSide();
                if (currentPageIndex == 1) {
                    tvLeft.setEnabled(false);
                    bookPodView.setViewPageScrollDirection(2);
                }
            }
            // The selected state of both tabs is mirrored by hand since refreshTemplates reads
            // isSelected rather than the checked id.
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);
            if (btnChangeStyle.isEnabled() && bookPodView.getCurrentPageData() != null) {
                String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                presenter.removePhotoTag(contentId);
            } else {
                setTemplateRange(0, 0);
            }
        });
        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * Uses a Handler bound to the calling thread's looper. After 20 ms it sets up the pager from
     * the presenter's current book and resets the header to the cover state; after 500 ms it
     * re-runs onPageSelected for whatever index the pager settled on and rebuilds the overlays, so
     * labels, arrows and masks match the shown page.
     */
    private void refreshBookView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    bookPodView.setHasCoverTop(true);
                    bookPodView.setupPodData(getSupportFragmentManager(), presenter.getCurrentPhotoBook(), true);
                    // 设置book type缩放
                    presenter.getPhotoCalendar().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    // The scale is copied from the front book to both the calendar model and the
                    // back copy so every model the pager may show renders at the same book-type
                    // scale.
                    presenter.getPhotoBookCopy().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    bookPodView.notifyDataSetChanged();
                    tvMonth.setText("封面");
                    radioBack.setEnabled(false);
                    tvLeft.setEnabled(false);
                    radioBack.setText("封底");
                    radioFront.setText("封面");
                    setSideVisibility(true, false);
                } catch (Exception e) {
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }, 20);
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            refreshMaskViews();
        }, 500);

    }

    /**
     * Captures the index before setupPodData and restores it afterwards so switching side keeps
     * the user on the same month.
     */
    private void showBackSide() {
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(index);
        btnChangeStyle.setEnabled(false);
    }

    /**
     * Both the back key and the toolbar navigation route here, handing the year and two empty
     * strings to the presenter, which decides whether to prompt or save.
     */
    private void saveOrExit() {
        presenter.updatePhotoText(calendarYear, "", "");
    }

    private void showFrontSide() {
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBook(), true);
        bookPodView.setCurrentIndex(index);
        btnChangeStyle.setEnabled(true);
    }

    /**
     * Returns 0 before the views are bound.
     */
    @Override
    public int getTemplatePosition() {
        if (bookPodView == null) {
            return 0;
        }
        return bookPodView.getCurrentIndex();
    }

    /**
     * Looks only at the first content of the current page. Each image element (type 1) with a mask
     * container gets the change/edit overlay when it has content, and afterwards a warning badge
     * when its content is not on the fixed static host prefix and either side is under 800 px:
     * 640×900 gets a badge, 800×800 does not.
     */
    private void refreshMaskViews() {
        TFOBookContentModel contentModel = bookPodView.getCurrentPageData().get(0);
        List<TFOBookElementModel> elementList = contentModel.getElementList();
        if (elementList != null) {
            for (TFOBookElementModel element : elementList) {
                if (element.getElementType() == 1 && element.getMaskContainerLayout() != null) {
                    if (!TextUtils.isEmpty(element.getElementContent())) {
                        addImageOperateView(element);
                    }
                    if (!TextUtils.isEmpty(element.getElementContent()) &&
                            !element.getElementContent().contains("http://static.photo-cdn.example")
                            && (element.getImageContentExpand().getImageWidth() < 800
                            || element.getImageContentExpand().getImageHeight() < 800)) {
                        // The badge is added after the overlay because addImageOperateView clears
                        // the container first, so the reverse order would drop the badge.
                        addWarningView(element.getMaskContainerLayout());
                    }
                }
            }
        }
    }

    /**
     * Synchronized with showContentState so loader and content switches cannot interleave.
     */
    private synchronized void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * Moves the pager to the index the presenter reports, redraws, and rebuilds overlays after 500
     * ms once the page is laid out.
     */
    @Override
    public void onAddClicked() {
        int index = presenter.getPhotoTotal();
        bookPodView.setCurrentIndex(index);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(() -> refreshMaskViews(), 500);
    }

    @Override
    public void onNoAddClicked() {
        saveBook();
    }

    /**
     * Sets the batch flag that loadBookData clears later and opens photo selection with request
     * 145, whose result is handled by uploadSelectedImages.
     */
    @Override
    public void onUpload() {
        PreferenceUtils.putBoolean("isBatchUpload", true);
        PhotoSelectionActivity.start(this, "选择台历照片",
                new ArrayList<>(), 13, true,
                145, false, true);
    }

    /**
     * Runs the low-resolution check before saving, so a save still stops there when such photos
     * exist.
     */
    @Override
    public void onNoAdd() {
        if (checkFuzzyPhotos()) {
            saveBook();
        }
    }

    /**
     * Null-guarded because nothing shown here assigns this dialog.
     */
    public void dismissUploadDialog() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismiss();
        }
    }

    public void showUploadDialog() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    /**
     * Shows a yes/no save prompt. "否" closes the screen without saving; "是" runs the completeness
     * check and, only if it passes, the resolution check, so at most one follow-up dialog appears
     * before saveBook.
     */
    @Override
    public void hideTemplateLoading() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您是否要保存");
        dialog.setNegativeButton("否", (v) -> {
            dialog.dismiss();
            finish();
        });
        dialog.setPositiveButton("是", (v) -> {
            dialog.dismiss();
            if (checkPhotosComplete() && checkFuzzyPhotos()) {
                saveBook();
            }
        });
        dialog.show(getSupportFragmentManager(), "save dialog");
    }

    /**
     * Releases the commemoration manager after the normal finish; onDestroy calls destroy again.
     */
    @Override
    public void finish() {
        super.finish();
        if (commemorationManager != null) {
            commemorationManager.destroy();
        }
    }

    /**
     * Clearing a selection only re-runs the delayed overlay rebuild.
     */
    @Override
    public void clearTemplateSelection() {
        scheduleRefresh();
    }

    /**
     * Each branch requires RESULT_OK and non-null data. 110 is the crop result from the edit
     * overlay, 109 applies a result tagged with the year, 145 is photo selection and 0x55 is the
     * image-change screen. Exceptions are logged so a malformed result cannot crash the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 &&
                resultCode == RESULT_OK && data != null) {
            try {
                contentModified = true;
                presenter.applyPhotoIntent(bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            contentModified = true;
            try {
                presenter.applyPhotoIntentTag(bookPodView.getCurrentPageData().get(0), data, String.valueOf(calendarYear));
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 145 && resultCode == RESULT_OK && data != null) {
            try {
                uploadSelectedImages(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 0x55 && resultCode == RESULT_OK && data != null) {
            try {
                applyChangedElements(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    /**
     * Delivered on the main thread; writes the day's date, title and content into the first
     * content of the current page and marks the book modified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayInfo) {
        if (presenter != null) {
            contentModified = true;
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), dayInfo.getDate(), dayInfo.getTitle(), dayInfo.getContent());
        }
    }

    /**
     * Does not call super, so back never closes the screen directly; saveOrExit decides.
     */
    @Override
    public void onBackPressed() {
        saveOrExit();
    }

    /**
     * The whole dispatch is wrapped in a catch for Throwable, so a failure in any button path,
     * such as missing page data, is logged instead of crashing.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_left:
                    // Ignores the left arrow on month 1 while the back side is checked, matching
                    // the arrow state set in onPageSelected.
                    if (currentPageIndex == 1 && radioBack.isChecked()) {
                        return;
                    }
                    bookPodView.clickPre();
                    break;
                case R.id.tv_right:
                    bookPodView.clickNext();
                    break;
                // Passes the current page's first content id to the presenter for the layout
                // change.
                case R.id.btn_change_style:
                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setPhotoPath(contentId);
                    break;
                // Until UserPrefs.isChangeStyle is true, a confirmation dialog (reused, with its
                // listener replaced on each click) guards the change; otherwise the change is
                // applied at once. The style id is bookType, or remoteType parsed as a Long when
                // bookType is 0: bookType 0 with remoteType "12" passes 12.
                case R.id.btn_change_calendar_style:
                    if (!UserPrefs.isChangeStyle()) {
                        if (modifyStyleDialog == null) {
                            modifyStyleDialog = ModifyStyleDialog.newInstance();
                        }

                        modifyStyleDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close:
                                        modifyStyleDialog.dismiss();
                                        break;

                                    case R.id.tv_ok:
                                        modifyStyleDialog.dismiss();
                                        String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                                        presenter.setPhotoTime(contentId, bookType == 0 ? Long.valueOf(remoteType) : bookType);
                                        contentModified = true;
                                        break;
                                }
                            }
                        });

                        modifyStyleDialog.show(getSupportFragmentManager(), "");

                    } else {
                        String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                        presenter.setPhotoTime(contentId1, bookType == 0 ? Long.valueOf(remoteType) : bookType);
                        contentModified = true;
                    }

                    break;


                // The cover layout change always passes bookType, without the remoteType
                // substitution used for style changes.
                case R.id.btn_change_style_cover:
                    String currentContentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setPhotoTimestamp(currentContentId, bookType);
                    break;
                // Same confirmation flow as the inside-page style button, applied to the cover
                // page.
                case R.id.btn_change_calendar_style_cover:
                    if (!UserPrefs.isChangeStyle()) {
                        if (modifyStyleDialog == null) {
                            modifyStyleDialog = ModifyStyleDialog.newInstance();
                        }

                        modifyStyleDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close:
                                        modifyStyleDialog.dismiss();
                                        break;

                                    case R.id.tv_ok:
                                        modifyStyleDialog.dismiss();
                                        String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                                        presenter.setPhotoTime(contentId, bookType == 0 ? Long.valueOf(remoteType) : bookType);
                                        contentModified = true;
                                        break;
                                }
                            }
                        });

                        modifyStyleDialog.show(getSupportFragmentManager(), "");

                    } else {
                        String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                        presenter.setPhotoTime(contentId1, bookType == 0 ? Long.valueOf(remoteType) : bookType);
                        contentModified = true;
                    }

                    break;
                // Counts image elements from the current page to the end of the front book and
                // passes that count to photo selection: on page 10 of 13 pages with one image
                // each, the count is 3. replacingImage is cleared so uploadSelectedImages starts
                // at the current page.
                case R.id.btn_upload_image:
                case R.id.btn_upload_cover_image:
                    int index = bookPodView.getCurrentIndex();
                    TFOBookModel book = presenter.getPhotoBook();

                    int imageCount = 0;
                    for (int i = index; i < book.getContentList().size(); i++) {
                        TFOBookContentModel contentModel = book.getContentList().get(i);
                        for (TFOBookElementModel element : contentModel.getElementList()) {
                            if (element.getElementType() == 1) {
                                imageCount++;
                            }
                        }
                    }
                    replacingImage = false;
                    PhotoSelectionActivity.start(this, "选择台历照片",
                            new ArrayList<>(), imageCount, true,
                            145, false, true);
                    break;
                // Does nothing until the calendar model exists; an empty book id is logged and
                // passed on as an empty string.
                case R.id.btn_add_commemoration:
                    if (presenter.getPhotoCalendar() != null) {
                        int pageIndex = bookPodView.getCurrentIndex();
                        if (TextUtils.isEmpty(presenter.getPhotoCalendar().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, pageIndex, "", String.valueOf(calendarYear));
                        } else {
                            CommemorationActivity.start(this, pageIndex, presenter.getPhotoCalendar().getBookId(), String.valueOf(calendarYear));
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * Order matters: ButterKnife.bind must precede any view access, the intent extras must be read
     * before loadBookData because hasRemoteIds and the fetch read them, and bindListeners runs
     * first so the retry listener is in place if loading fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_2023);
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");
        toolbar.setNavigationOnClickListener(v -> saveOrExit());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        bookType = getIntent().getIntExtra("type", 232);
        if (presenter == null) {
            presenter = new CalendarPresenterImpl4(this);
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
        loadBookData();
        setSideVisibility(true, false);

        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);
        ivTopCalendar.setVisibility(View.GONE);
        if (hasNotchScreen(CalendarActivity2023.this)) {
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((rootView, rect) -> {

                try {
                    bookPodView.addView(createTopCalendarView(rect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        } else {
            // Outside the notch path, any type other than 451 (checked for both bookType and
            // remoteType) repositions the fixed top image each time a page appears.
            if (bookType != 451 && Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) != 451) {
                bookPodView.setOnPagerWillAppear((rootView, rect) -> {

                    try {

                                    ivTopCalendar.setVisibility(View.VISIBLE);

                                    // Height is (page width − 60 dp) × 32 / 528 with integer
                                    // division: at 3 px per dp a 1080 px page gives (1080 − 180) ×
                                    // 32 / 528 = 54. The top margin is then page top − 18 + 7 dp.
                                    int imageHeight=(rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
                                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)ivTopCalendar.getLayoutParams();
                                    layoutParams.topMargin=rect.top-imageHeight/3+DisplayUtils.dpToPx(getResources(),7);
                                    layoutParams.leftMargin= DisplayUtils.dpToPx(getResources(),30);
                                    layoutParams.rightMargin=DisplayUtils.dpToPx(getResources(),30);
                                    ivTopCalendar.setLayoutParams(layoutParams);
                                }  catch (Throwable e) {
                                    LogUtils2.logErrorWithTrace(tag, "error", e);
                                }
                });
        } else {
            // Type 451 uses the same per-page added image as the notch path.
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((rootView, rect) -> {

                try {
                    bookPodView.addView(createTopCalendarView(rect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        }
        }

        // Raises the month bar 100 dp from the bottom, only when its parent gives it FrameLayout
        // parameters.
        View llMonth = ButterKnife.findById(CalendarActivity2023.this, R.id.ll_month);
        ViewGroup.LayoutParams paramsMonth = llMonth.getLayoutParams();
        if (paramsMonth instanceof FrameLayout.LayoutParams) {

            ((FrameLayout.LayoutParams) paramsMonth).bottomMargin = DisplayUtils.dpToPx(getResources(), 100);

            llMonth.requestLayout();

        }

        // Stores an exposure record through DBFlow and starts the stay timer that onDestroy reads.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_021", 5));

        StatisticsTimeUtils.setStartTime();
    }

    /**
     * 删除纪念活动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo data) {
        if (presenter != null) {
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), data.getCreatedAt(), data.getText(), data.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (commemorationManager != null) {
            commemorationManager.destroy();
        }

        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_022", 5,
                StatisticsTimeUtils.getStayTime()));
    }

    /**
     * Completing runs both checks in order before saving; returning false leaves the event
     * unconsumed either way.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {

            switch (item.getItemId()) {
                case R.id.menu_complete:
                    if (checkPhotosComplete() && checkFuzzyPhotos()) {
                        saveBook();
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position 0 is the cover: the header reads "封面", the back tab is hidden and disabled, the
     * front tab gets the fully rounded background and the cover button row shows. Any other
     * position shows "N月" (position 3 gives "3月"), restores the back tab with a left-rounded front
     * tab and shows the inside row. The cover format has no placeholder, so position is ignored
     * there.
     */
    @Override
    public void onPageSelected(int position) {
        currentPageIndex = position;
        if (position == 1 && radioBack.isChecked()) {
            bookPodView.setViewPageScrollDirection(2);
        } else {
            bookPodView.setViewPageScrollDirection(0);
        }
        if (position == 0) {
            tvMonth.setText(String.format(Locale.CHINESE, "封面", position));
            radioBack.setEnabled(false);
            radioBack.setText("封底");
            radioBack.setVisibility(View.GONE);
            radioFront.setText("封面");
            radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_radius);
            setSideVisibility(true, false);
        } else {
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            radioFront.setText("正面");
            setSideVisibility(false, true);
        }
        // Sets the guide flag and removes the tag for the new page's content; any failure is
        // logged so the arrow updates below still run.
        try {
            TFOBookContentModel contentModel = bookPodView.getCurrentPageData().get(0);
            List<TFOBookElementModel> elementList = contentModel.getElementList();
            for (TFOBookElementModel element : elementList) {
                if (element.getElementFlag() == 1) {
                    element.getMaskContainerLayout();
                }
            }
            PreferenceUtils.putBoolean("guide:calendar", true);
            presenter.removePhotoTag(contentModel.getContentId());
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", e);
        }

        // Both arrows are re-enabled first, then the left one is disabled on month 1 of the back
        // side, or otherwise the right one on the last page: with 13 pages, position 12 disables
        // the right arrow.
        refreshMaskViews();
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);
        if (position == 1 && radioBack.isChecked()) {
            tvLeft.setEnabled(false);
        } else if (position == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    /**
     * Reposts each id collected while away as a temporary change event, then clears the list so
     * each id is posted once per resume.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        for (String contentId : pendingContentIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingContentIds.clear();
    }

    /**
     * Overlays are rebuilt after every return to the screen, including back from the crop and
     * change-image screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    /**
     * 更新纪念活动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo data) {
        if (presenter != null) {
            contentModified = true;
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), data.getAuthor(), data.getSource(), data.getTimestamp());
        }
    }

    /**
     * Only the first event for a content id is queued and triggers a delayed overlay rebuild;
     * repeats are dropped until onPostResume clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        if (!pendingContentIds.contains(event.getContentId())) {
            pendingContentIds.add(event.getContentId());
            bookPodView.postDelayed(() -> refreshMaskViews(), 500);
        }
    }

    /**
     * Marks the selection as filling missing photos, so uploadSelectedImages starts at the
     * presenter's cursor, and uses the count left by the last check as the selection count.
     */
    @Override
    public void onAdd() {
        replacingImage = true;
        PhotoSelectionActivity.start(this, "选择台历照片",
                new ArrayList<>(), pendingPhotoCount, true,
                145, false, true);
    }

    /**
     * Chooses the front or back book from the front tab's selected state and keeps the current
     * index across the rebuild.
     */
    @Override
    public void refreshTemplates() {
        boolean currentFront = ButterKnife.findById(CalendarActivity2023.this, R.id.radio_front).isSelected();
        int current = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), currentFront ?
                presenter.getPhotoBook() : presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(current);
        bookPodView.notifyDataSetChanged();
    }

    /**
     * Extras are added only when non-empty, so onCreate's hasExtra checks leave the fields at
     * their defaults otherwise.
     */
    public static void startActivity(Context context, int type, String bookId, String remoteId, String remoteTempId) {
        Intent intent = new Intent(context, CalendarActivity2023.class);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(bookId)) {
            intent.putExtra("bookId", bookId);
        }
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }

        if (!TextUtils.isEmpty(remoteTempId)) {
            intent.putExtra("remoteType", remoteTempId);
        }
        context.startActivity(intent);
    }

    @Override
    public void showTemplateLoading() {
        linearProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same height formula as onCreate, full page width and a top margin of page top −
     * height/3 with no 7 dp offset, centered horizontally.
     */
    private ImageView createTopCalendarView(Rect rect) {
        ImageView imageView = new ImageView(CalendarActivity2023.this);
        int imageHeight=(rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), imageHeight);


        layoutParams.topMargin = rect.top - imageHeight / 3;
        layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(), 30);
        layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(), 30);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.bg_top_calendar_20);
        return imageView;
    }

    /**
     * A 0, 0 range disables the style button of whichever row is visible and resets its label; any
     * other range enables both rows' style buttons.
     */
    @Override
    public void setTemplateSelection(int index, int count) {
        if (index == 0 && count == 0) {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeCalendarStyleCover.setText("切换风格");
                btnChangeCalendarStyleCover.setEnabled(false);
            } else {
                btnChangeCalendarStyle.setText("切换风格");
                btnChangeCalendarStyle.setEnabled(false);
            }
        } else {

            btnChangeCalendarStyleCover.setEnabled(true);
            btnChangeCalendarStyle.setEnabled(true);

        }
    }


    @Override
    public void showTemplateEmpty() {
        linearProgressBar.setVisibility(View.GONE);
    }

    /**
     * Runs on a new thread. An empty selection only restores the content view on the UI thread.
     * Otherwise the start page is the presenter's cursor when replacing and the current page when
     * not, and bookType is sent as the template id. On success the pager is rebuilt, and when not
     * on the cover the tabs and month label switch to inside-page text with the front tab checked.
     */
    private void uploadSelectedImages(Intent data) {
        showLoading();
        new Thread(() -> {
            ArrayList selected = data.getParcelableArrayListExtra("result_select_image_list");
            if (presenter == null) {
                presenter = new CalendarPresenterImpl4(this);
            }
            if (selected.size() < 1) {
                runOnUiThread(this::showContentState);
                return;
            }
            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }
            try {
                int index = bookPodView.getCurrentIndex();
                int cursor = replacingImage ? presenter.getPhotoCursor() : index;
                int templateId = bookType;

                presenter.fetchPhotoBatch(replacingImage,cursor, templateId, selected, response -> {
                    showContentState();
                    dismissUploadDialog();
                    try {

                        refreshBookView();
                        int position = bookPodView.getCurrentIndex();
                        if (position != 0) {
                            radioBack.setText("反面");
                            radioFront.setText("正面");
                            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
                            radioFront.setChecked(true);
                        }
                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                        LogUtils2.logErrorWithTrace("hep", "error", e);
                    }
                }, e -> {
                    stateView.showException(e);
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                    LogUtils2.logErrorWithTrace("hep", "error", e);
                });
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
                LogUtils2.logErrorWithTrace("hep", "error", e);
            }
        }).start();
    }

    /**
     * Exactly one row is shown by every caller here: the cover row on page 0 and the inside row on
     * every other page.
     */
    private void setSideVisibility(boolean cover, boolean inside) {
        llCoverPage.setVisibility(cover ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(inside ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener is set again on every show because it captures contentId and bookTypeId.
     * withBookType decides whether the picked index goes to setPhotoTimeOffset or setPhotoLimit.
     */
    private void showStyleDialog(List<CalendarTemplateObj> list, String contentId,
                                 int selection, boolean withBookType, long bookTypeId) {
        if (templateDialog == null) {
            templateDialog = new CalendarTemplateDialog(this);
        }
        templateDialog.show();
        templateDialog.setOnTemplateSelectedListener(index -> {
            if (withBookType) {
                presenter.setPhotoTimeOffset(contentId, bookTypeId, index);
            } else {
                presenter.setPhotoLimit(contentId, index);
            }
        });
        // Computed from the same type 451 check as onCreate and passed negated to updateTemplates.
        boolean support = (bookType == 451 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 451);
        templateDialog.updateTemplates(list, selection, !support);
    }

    /**
     * Set to true by onAdd and false by the upload buttons; read only by uploadSelectedImages to
     * pick the start page.
     */
    private boolean replacingImage;

    /**
     * Replaces, in the current page, the first image element whose id matches the returned
     * element. If a second element and a position other than the default −1 are also returned, the
     * matching image element in the front book's page at that position is replaced too, so both
     * sides of an image swap land. The pager is then rebuilt like after an upload.
     */
    private void applyChangedElements(Intent data) {
        TFOBookElementModel elementModel = data.getParcelableExtra("element_model");
        TFOBookContentModel currentContent = bookPodView.getCurrentPageData().get(0);
        for (int i = 0; i < currentContent.getElementList().size(); i++) {
            TFOBookElementModel element = currentContent.getElementList().get(i);
            if (element.getElementType() == 1 && element.getElementId() == elementModel.getElementId()) {
                currentContent.getElementList().set(i, elementModel);
                break;
            }
        }
        TFOBookElementModel elementModel2 = data.getParcelableExtra("change_model");
        int position = data.getIntExtra("change_position", -1);
        if (elementModel2 != null && position != -1) {
            TFOBookContentModel contentModel = presenter.getPhotoBook().getContentList().get(position);
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel element = contentModel.getElementList().get(i);
                if (element.getElementType() == 1 && element.getElementId() == elementModel2.getElementId()) {
                    contentModel.getElementList().set(i, elementModel2);
                    break;
                }
            }
        }

        try {

            refreshBookView();
            int currentIndex = bookPodView.getCurrentIndex();
            if (currentIndex != 0) {
                radioBack.setText("反面");
                radioFront.setText("正面");
                tvMonth.setText(String.format(Locale.CHINESE, "%s月", currentIndex));
                radioFront.setChecked(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the change/edit overlay for one image element. The empty click listener on the root
     * makes it clickable, so taps on the overlay's background stop at the overlay.
     */
    private void addImageOperateView(TFOBookElementModel element) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_operate, null);
        TextView tvChange = ButterKnife.findById(view, R.id.tv_change_image);
        TextView tvEdit = ButterKnife.findById(view, R.id.tv_edit_image);
        view.setOnClickListener(v -> {
        });
        tvChange.setOnClickListener(v -> {
            // The list starts with an empty entry, then adds every other image element whose name
            // contains "pic" and has content, titled "封面" for page 0 or "N月" otherwise (page 5
            // gives "5月"). The result comes back as 0x55 to applyChangedElements.
            List<CalendarImageChangeObj> data = new ArrayList<>();
            data.add(new CalendarImageChangeObj());
            TFOBookModel bookModel = presenter.getPhotoBook();
            bookPodView.getCurrentIndex();
            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                TFOBookContentModel contentModel = bookModel.getContentList().get(i);
                for (TFOBookElementModel contentElement : contentModel.getElementList()) {
                    if (contentElement.getElementType() == 1 && contentElement.getElementName().contains("pic") &&
                            !TextUtils.isEmpty(contentElement.getElementContent()) && contentElement.getElementId()
                            != element.getElementId()) {
                        CalendarImageChangeObj obj = new CalendarImageChangeObj();
                        obj.setContentId(contentModel.getContentId());
                        obj.setPosition(i);
                        if (i == 0) {
                            obj.setTitle("封面");
                        } else {
                            obj.setTitle(i + "月");
                        }
                        obj.setElementModel(contentElement);
                        data.add(obj);
                    }
                }
            }
            ChangeCalendarImageActivity.start(this, data, element, 0x55);
        });
        tvEdit.setOnClickListener(v -> {
            // Opens cropping for this element with request 110; onActivityResult applies the
            // result to the current page's first content.
            CropImageActivity.open4result(this, 110, element,
                    bookPodView.getCurrentPageData().get(0).getContentId());
        });
        // Clearing first keeps repeated refreshMaskViews calls from stacking overlays in the same
        // container.
        if (element.getMaskContainerLayout().getChildCount() > 0) {
            element.getMaskContainerLayout().removeAllViews();
        }
        element.getMaskContainerLayout().addView(view);
    }

    /**
     * Appends the badge without clearing, so it sits above the overlay added just before; tapping
     * it shows the image warning text.
     */
    private void addWarningView(FrameLayout container) {
        View root = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView ivWarning = ButterKnife.findById(root, R.id.iv_warning);
        ivWarning.setOnClickListener(v -> showToast(R.string.calendar_image_warning));
        container.addView(root);
    }

    @Override
    public void showTemplates(List<CalendarTemplateObj> list, String contentId,
                              int index, boolean withBookType, long bookTypeId) {
        showStyleDialog(list, contentId, index, withBookType, bookTypeId);
    }

    /**
     * Mirrors setTemplateSelection for the layout buttons, but a non-zero range enables only the
     * visible row's button.
     */
    @Override
    public void setTemplateRange(int index, int count) {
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
                btnChangeStyleCover.setEnabled(true);
            } else {
                btnChangeStyle.setEnabled(true);
            }
        }
    }

    /**
     * The cancel and finish dialog callbacks take no action on this screen.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }


}
