/*
 * Drives the screen where a user builds a desk calendar page by page. It loads the book model
 * through a presenter on a worker thread and shows it in a paged BookPodView. From there the user
 * can switch between front and back sides, change styles and layouts, add commemoration days, and
 * replace, crop or batch-upload photos. Results from child screens arrive through onActivityResult
 * request codes and EventBus subscribers; each edit goes to the presenter, and the pager is then
 * rebuilt from the presenter's main book or its copy. Before submitting, a missing-photo check
 * runs first and a low-resolution check second, and either can stop submission with a dialog.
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
import cn.ixbetec.calendar.presenter.BookPhotoLoader;
import cn.ixbetec.calendar.presenter.CalendarTemplateView;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl2;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.ui.CropImageActivity;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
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
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.CalendarTemplateDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view (CalendarTemplateView) and as listener for the toolbar menu,
 * clicks, page changes and three dialogs. The pager position, the side radios and the cover/inside
 * button groups must stay in step, which onPageSelected and the side listener in bindListeners
 * maintain.
 */
public class CalendarActivity2021 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener, ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarTemplateView, UploadImagesDialog.UploadImagesListener, SavePodModelDialog.SaveChoiceListener, JudgeFuzzyPhotoDialog.ActionListener {
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;

    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;

    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;

    @BindView(R.id.btn_change_calendar_style_cover)
    AppCompatButton btnChangeCalendarStyleCover;

    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;

    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;

    @BindView(R.id.btn_upload_cover_image)
    AppCompatButton btnUploadCoverImage;

    @BindView(R.id.btn_upload_image)
    AppCompatButton btnUploadImage;

    /**
     * Holds every book model the screen shows. It is created in onCreate or lazily on the worker
     * threads, and set to null in onDestroy.
     */
    private BookPhotoLoader calendarPresenter;
    private CommemorationDataManger commemorationManager;
    private UploadImageProgressDialog uploadProgressDialog;
    private UploadImagesDialog uploadImagesDialog;
    private SavePodModelDialog savePodDialog;

    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;

    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    private ModifyStyleDialog modifyStyleDialog;

    @BindView(R.id.linear_progressbar)
    LinearLayout linearProgressBar;

    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;

    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;

    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    /**
     * Shared by the submit checks and onAdd. checkPhotoCountComplete stores the missing-photo
     * count here, checkImageResolution overwrites it with the low-resolution count, and onAdd
     * passes whichever value was stored last to the photo picker.
     */
    private int remainingPhotoCount;

    /**
     * Set in onPageSelected. Page 1 combined with the back side blocks backward paging in onClick
     * and in the side listener.
     */
    private int currentPage; // 当前跳转至的页码
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * True when photos are picked to fill missing slots through onAdd, false for the upload
     * buttons. When true, handleSelectedImages starts placing photos at the presenter's cursor
     * instead of the current page.
     */
    private boolean photoFillMode;
    private CalendarTemplateDialog templateDialog;

    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;

    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;

    @BindView(R.id.rg_sides)
    RadioGroup rgSides;

    @BindView(R.id.stateView)
    TFStateView stateView;

    /**
     * Null unless the launching intent carried a non-empty bookId. Together with remoteId it
     * selects the remote loading path in loadCalendarData.
     */
    private String bookId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_left)
    ImageView tvLeft;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_right)
    ImageView tvRight;

    /**
     * Synchronized together with showLoading so a show and a hide on the state view cannot
     * interleave. An exception while hiding is logged and swallowed, so it cannot abort the load
     * callback that called this method.
     */
    private synchronized void hideStateView() {
        try {
            stateView.hide();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(this.tag, "error", e);
        }
    }

    /**
     * True only when both ids are non-empty. remoteType is not consulted, so a launch carrying
     * bookId alone still takes the yearly fetch path.
     */
    private boolean hasRemoteIds() {
        return (!TextUtils.isEmpty(bookId)) && (!TextUtils.isEmpty(remoteId));
    }

    /**
     * Last step of the save flow. Callers run checkPhotoCountComplete and checkImageResolution
     * first where those checks apply.
     */
    private void submitCalendar() {
        calendarPresenter.selectPhoto(calendarYear);
    }

    /**
     * Returns true when nothing blocks submission. The dialog appears only when the missing count
     * is positive and not above the presenter's status value. With index 3 and status 12, the
     * message asks for 3 more photos and false is returned; with index 0, or index 15 against
     * status 12, it returns true without a dialog.
     */
    private boolean checkPhotoCountComplete() {
        this.remainingPhotoCount = calendarPresenter.getPhotoIndex();
        int status = calendarPresenter.getPhotoStatus();
        if (remainingPhotoCount > 0 && remainingPhotoCount <= status) {
            savePodDialog = SavePodModelDialog.newInstance();
            savePodDialog.setListener(this);
            savePodDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(remainingPhotoCount) + "张照片,快去添加照片吧!");
            savePodDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false and shows a warning dialog when the presenter reports any low-resolution
     * photo. The red span runs from just after 有 up to the first 张. For a count of 12 it colors
     * exactly "12", because both markers occur only once before the count ends.
     */
    private boolean checkImageResolution() {
        remainingPhotoCount = calendarPresenter.getPhotoCount();
        if (remainingPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(remainingPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString string = new SpannableString(message);
            string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), message.indexOf("有") + 1, message.indexOf("张"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(string);
            fuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the loading state, then does the presenter work on a new thread. With remote ids, it
     * queries that remote book, then calls deletePhoto with remoteType and resetPhotos before
     * building the pager. Otherwise it fetches pages for calendarYear and calendarType, clears the
     * isBatchUpload preference and hides the template progress bar. A failure inside a success
     * callback shows a message and closes the screen. A request failure leaves the state view in
     * its error state, and that view's retry calls this method again.
     */
    private void loadCalendarData() {
        showLoading();
        new Thread(() -> {
            // The presenter is normally built in onCreate, but the commemoration manager is first
            // obtained here. Either one is recreated if it is null.
            if (calendarPresenter == null || commemorationManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (calendarPresenter == null) {
                    calendarPresenter = new CalendarPresenterImpl2(this);
                }
                if (commemorationManager == null) {
                    commemorationManager = CommemorationDataManger.getInstance();
                }
            }
            if (hasRemoteIds()) {
                this.calendarPresenter.queryPhotos(remoteId, remoteType, rsp -> {
                    hideStateView();
                    try {
                        this.calendarPresenter.deletePhoto(remoteType);
                        this.calendarPresenter.resetPhotos();
                        this.setupBookPod();
                    } catch (Throwable e) {
                        this.showMessage2("加载数据失败");
                        this.finish();
                        LogUtils2.logErrorWithTrace(this.tag, "error", e);
                    }
                }, throwable -> {
                    // Only API errors carry a message suited to a toast; this callback shows the
                    // state view's error for every failure.
                    if (throwable instanceof ApiResponseException) {
                        this.showMessage2(throwable.getMessage());
                    }
                    this.stateView.showError(throwable);
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
            } else {
                this.calendarPresenter.fetchPhotoPage(calendarYear, calendarType, rsp -> {
                    hideStateView();
                    try {
                        setupBookPod();
                        PreferenceUtils.putBoolean("isBatchUpload", false);
                        showTemplateEmpty();
                        hideStateView();
                    } catch (Throwable e) {
                        this.showMessage2("加载数据失败");
                        this.finish();
                        LogUtils2.logErrorWithTrace(this.tag, "error", e);
                    }
                }, throwable -> {
                    if (throwable instanceof ApiResponseException) {
                        this.showMessage2(throwable.getMessage());
                    }
                    this.stateView.showError(throwable);
                    LogUtils2.logErrorWithTrace(this.tag, "error", throwable);
                });
            }
        }).start();
    }

    /**
     * Registers the click targets, the retry action and the side switching. onCreate calls it
     * before loadCalendarData, so the listeners are in place when the first data arrives.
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
        stateView.setOnRetryListener(() -> {
            loadCalendarData();
        });
        // The selected flag on the side radios is kept by hand alongside their checked state.
        // refreshTemplates reads isSelected on the front radio to decide which book to show.
        rgSides.getChildAt(0).setSelected(true);
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            if (checkedId == R.id.radio_front) {
                // Front side: reloads the pager from the presenter's main book at the same index,
                // allows paging both ways, and re-marks images after the 500 ms delay of
                // scheduleRefresh.
                refreshFrontSide();
                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);
                scheduleRefresh();
            } else if (checkedId == R.id.radio_back) {
                // Back side: reloads the pager from the book copy. On page 1 it disables the
                // previous button and sets scroll direction 2, the same combination onPageSelected
                // applies to page 1 on the back side.
                refreshBackSide();
                if (currentPage == 1) {
                    tvLeft.setEnabled(false);
                    bookPodView.setViewPageScrollDirection(2);
                }
            }
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            // The layout button works only on the front. On the front side with page data,
            // removePhotoTag is called for the first content of the current page. In every other
            // case, setTemplateRange(0, 0) disables and relabels the layout button.
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);
            if (btnChangeStyle.isEnabled()) {
                if (bookPodView.getCurrentPageData() != null) {
                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    calendarPresenter.removePhotoTag(contentId);
                } else {
                    setTemplateRange(0, 0);
                }
            } else {
                setTemplateRange(0, 0);
            }
        });
        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * Runs in two delayed steps. After 20 ms, the pager is filled from the current book, the
     * calendar book and the copy receive the main book's type scale, and the toolbar labels are
     * reset to the cover state. After 500 ms, onPageSelected and markLowResImages run, so the
     * page-dependent controls and image overlays match the index the pager ended on.
     */
    private void setupBookPod() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bookPodView.setHasCoverTop(true);
                    bookPodView.setupPodData(getSupportFragmentManager(), calendarPresenter.getCurrentPhotoBook(), true);
                    // Copying the scale to both other models keeps all three book models at the
                    // same book type scale, whichever side is shown later.
                    calendarPresenter.getPhotoCalendar().setBookTypeScale(calendarPresenter.getPhotoBook().getBookTypeScale());
                    calendarPresenter.getPhotoBookCopy().setBookTypeScale(calendarPresenter.getPhotoBook().getBookTypeScale());
                    bookPodView.notifyDataSetChanged();
                    tvMonth.setText("封面");
                    radioBack.setEnabled(false);
                    tvLeft.setEnabled(false);
                    radioBack.setText("封底");
                    radioFront.setText("封面");
                    setPageVisibility(true, false);
                } catch (Exception e) {
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 20);
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            markLowResImages();
        }, 500);
    }

    /**
     * The index is captured before setupPodData and set again afterwards, so switching sides keeps
     * the same month. The layout button is disabled because it applies only to the front.
     */
    private void refreshBackSide() {
        int currentIndex = bookPodView.getCurrentIndex();
        // 显示封底
        bookPodView.setupPodData(getSupportFragmentManager(), calendarPresenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(currentIndex);
        btnChangeStyle.setEnabled(false);
    }

    /**
     * Used both for the back press and for the toolbar navigation icon. It only hands the year and
     * two empty strings to the presenter; it does not finish the activity itself.
     */
    private void confirmExit() {
        calendarPresenter.updatePhotoText(this.calendarYear, "", "");
    }

    private void refreshFrontSide() {
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), calendarPresenter.getPhotoBook(), true);
        bookPodView.setCurrentIndex(currentIndex);
        btnChangeStyle.setEnabled(true);
    }

    /**
     * Rebuilds the overlays on each photo element (type 1) of the current page that has a mask
     * container. Non-empty photos get the change/edit overlay, which first clears the container.
     * Photos whose content lacks the fixed host prefix and whose width or height is under 800 px
     * also get a warning icon. Because the container is cleared first, repeated calls do not stack
     * warnings. Example: a 640 x 1024 photo gets a warning, an 800 x 800 one does not.
     */
    private void markLowResImages() {
        List<TFOBookElementModel> elementList = bookPodView.getCurrentPageData().get(0).getElementList();
        if (elementList != null) {
            for (TFOBookElementModel model : elementList) {
                if (model.getElementType() == 1 && model.getMaskContainerLayout() != null) {
                    if (!TextUtils.isEmpty(model.getElementContent())) {
                        addImageOperateView(model);
                    }
                    if (!TextUtils.isEmpty(model.getElementContent()) && !model.getElementContent().contains("http://static.imagehost.example") && (model.getImageContentExpand().getImageWidth() < 800 || model.getImageContentExpand().getImageHeight() < 800)) {
                        addWarningView(model.getMaskContainerLayout());
                    }
                }
            }
        }
    }

    /**
     * Paired with hideStateView under the same lock. Visibility is restored before showLoading, in
     * case an earlier load left the view hidden.
     */
    private synchronized void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * Jumps the pager to the index the presenter reports from getPhotoTotal and refreshes it.
     * Images are re-marked after 500 ms, once the page is laid out.
     */
    @Override
    public void onAddClicked() {
        int f = calendarPresenter.getPhotoTotal();
        bookPodView.setCurrentIndex(f);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(() -> markLowResImages(), 500);
    }

    @Override
    public void onNoAddClicked() {
        submitCalendar();
    }

    /**
     * Batch upload: sets the isBatchUpload preference, which loadCalendarData clears on its
     * default path. It then opens the picker with 13 and request code 145, which onActivityResult
     * handles.
     */
    @Override
    public void onUpload() {
        PreferenceUtils.putBoolean("isBatchUpload", true);
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), 13, true, 145, false, true);
    }

    /**
     * Skips the missing-photo check and goes straight to the resolution check, which can still
     * stop submission with its own dialog.
     */
    @Override
    public void onNoAdd() {
        if (checkImageResolution()) {
            submitCalendar();
        }
    }

    public void dismissUploadDialog() {
        if (this.uploadProgressDialog != null) {
            this.uploadProgressDialog.dismiss();
        }
    }

    /**
     * Delays markLowResImages by 500 ms through an Rx timer, composed with RxUtils.newThread and
     * registered through addSubscription. Errors are only logged. Used on resume, when switching
     * to the front side, and from clearTemplateSelection.
     */
    public void scheduleRefresh() {
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.newThread())
                .subscribe(value -> {
                    markLowResImages();
                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "bindEvents: ", throwable);
                }));
    }

    /**
     * Shows the progress dialog only if one has been assigned.
     */
    public void showUploadDialog() {
        if (this.uploadProgressDialog != null) {
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    /**
     * Asks whether to save. 否 closes the screen without submitting. 是 runs the photo-count check
     * and, only if it passes, the resolution check, because && stops at the first check that shows
     * a dialog.
     */
    @Override
    public void hideTemplateLoading() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您是否要保存");
        dialog.setNegativeButton("否", view -> {
            dialog.dismiss();
            finish();
        });
        dialog.setPositiveButton("是", view -> {
            dialog.dismiss();
            if (checkPhotoCountComplete() && checkImageResolution()) {
                submitCalendar();
            }
        });
        dialog.show(getSupportFragmentManager(), "save dialog");
    }

    /**
     * The commemoration manager is destroyed right after finishing, so it must be obtained again,
     * as loadCalendarData does, before any reuse.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.commemorationManager != null) {
            this.commemorationManager.destroy();
        }
    }

    /**
     * Returns 0 before the pager is bound, otherwise the current page index.
     */
    @Override
    public int getTemplatePosition() {
        if (bookPodView == null) {
            return 0;
        }
        return bookPodView.getCurrentIndex();
    }

    @Override
    public void clearTemplateSelection() {
        scheduleRefresh();
    }

    /**
     * Dispatches child-screen results by request code. 110 comes from the crop screen opened by
     * the edit overlay, 145 from the photo picker, and 85 from the change-image screen; 109 is
     * applied as a tagged photo update with the year. Each branch requires RESULT_OK and non-null
     * data, and failures are logged rather than thrown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            try {
                contentChanged = true;
                calendarPresenter.applyPhotoIntent(bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            contentChanged = true;
            try {
                calendarPresenter.applyPhotoIntentTag(bookPodView.getCurrentPageData().get(0), data, String.valueOf(calendarYear));
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 145 && resultCode == RESULT_OK && data != null) {
            try {
                // Returns at once; the work runs on a thread started inside.
                handleSelectedImages(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 85 && resultCode == RESULT_OK && data != null) {
            try {
                handleEditedElement(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    /**
     * Applies the date, title and content from a DayInfo event to the first content of the current
     * page and marks the content as changed. The event is ignored once the presenter has been
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayInfo) {
        if (this.calendarPresenter != null) {
            contentChanged = true;
            calendarPresenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), dayInfo.getDate(), dayInfo.getTitle(), dayInfo.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * All branches run inside one try, so an exception such as missing page data is logged instead
     * of escaping the click handler.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_add_commemoration:
                    // Starts the commemoration editor at the current page. If the calendar book
                    // has no id yet, an empty id is passed and an error is logged.
                    if (calendarPresenter.getPhotoCalendar() != null) {
                        int currentIndex = bookPodView.getCurrentIndex();
                        if (TextUtils.isEmpty(calendarPresenter.getPhotoCalendar().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, currentIndex, "", String.valueOf(calendarYear));
                            return;
                        }
                        CommemorationActivity.start(this, currentIndex, calendarPresenter.getPhotoCalendar().getBookId(), String.valueOf(calendarYear));
                    }
                    break;
                case R.id.btn_change_calendar_style:
                    // Unless the isChangeStyle preference is set, a confirmation dialog appears
                    // first and the style change happens on its OK button. The dialog instance is
                    // reused, and its listener is replaced on each click so it acts on the page
                    // that is current at that moment.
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
                                        // The type passed is calendarType, or the numeric
                                        // remoteType when calendarType is 0. remoteType must then
                                        // hold a number; for example, "440" gives 440.
                                        calendarPresenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                                        CalendarActivity2021.this.contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                        this.calendarPresenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                        this.contentChanged = true;
                    }
                    break;
                // The cover style change passes calendarType directly, without the remoteType
                // fallback.
                case R.id.btn_change_style_cover:
                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    calendarPresenter.setPhotoTimestamp(contentId, calendarType);
                    break;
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
                                        calendarPresenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                                        CalendarActivity2021.this.contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        // Reuses the contentId local declared in the btn_change_style_cover case,
                        // because all switch cases share one scope.
                        contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                        this.calendarPresenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                        this.contentChanged = true;
                    }
                    break;
                case R.id.btn_change_style:
                    contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    calendarPresenter.setPhotoPath(contentId);
                    break;
                case R.id.btn_upload_cover_image:
                case R.id.btn_upload_image:
                    // Counts photo slots (element type 1) from the current page to the last page
                    // and passes that count to the picker. Example: on page 3 of a 13-page book
                    // with one photo per page, pages 3 to 12 give 10.
                    int currentIndex = bookPodView.getCurrentIndex();
                    TFOBookModel model = calendarPresenter.getPhotoBook();
                    int photoCount = 0;
                    for (; currentIndex < model.getContentList().size(); currentIndex++) {
                        for (TFOBookElementModel element : model.getContentList().get(currentIndex).getElementList()) {
                            if (element.getElementType() == 1)
                                photoCount++;
                        }
                    }
                    // Clearing fill mode makes handleSelectedImages start placing photos at the
                    // current page.
                    photoFillMode = false;
                    PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), photoCount, true, 145, false, true);
                    break;
                case R.id.tv_left:
                    // Going back is blocked only on page 1 while the back side is checked,
                    // matching the disabled button that onPageSelected sets.
                    if (currentPage != 1 || !radioBack.isChecked()) {
                        bookPodView.clickPre();
                    }
                    break;
                case R.id.tv_right:
                    bookPodView.clickNext();
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * Reads the launch extras: type defaults to 232, bookId and remoteId stay null, and remoteType
     * stays empty when absent. It then binds listeners, starts loading, and chooses how the top
     * decoration is drawn before any page appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_2021);
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");
        toolbar.setNavigationOnClickListener(v -> confirmExit());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        calendarType = getIntent().getIntExtra("type", 232);
        if (calendarPresenter == null) {
            calendarPresenter = new CalendarPresenterImpl2(this);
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
        loadCalendarData();
        setPageVisibility(true, false);
        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);
        ivTopCalendar.setVisibility(View.GONE);
        // A fresh decoration ImageView is added to the pager each time a page will appear in two
        // cases: on devices that report the feature checked by isHeteromorphismScreen, and for
        // type 440 from either calendarType or remoteType. Otherwise the single ivTopCalendar is
        // shown and repositioned, using the same height formula plus a 7 dp offset.
        if (isHeteromorphismScreen(this)) {
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((data, bounds) -> {
                try {
                    bookPodView.addView(createTopCalendarView(bounds));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        } else {
            // remoteType must be empty or numeric; an empty value counts as 0.
            if (calendarType == 440 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 440) {
                ivTopCalendar.setVisibility(View.GONE);
                bookPodView.setOnPagerWillAppear((data, bounds) -> {
                    try {
                        bookPodView.addView(createTopCalendarView(bounds));
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                });
            } else {
                bookPodView.setOnPagerWillAppear((data, bounds) -> {
                    try {
                        ivTopCalendar.setVisibility(View.VISIBLE);
                        // The decoration height is 32/528 of the page width minus 60 dp, with the
                        // multiplication done first to keep integer precision. Example: a width of
                        // 1080 px with 60 dp = 180 px gives 900 * 32 / 528 = 54, so the top margin
                        // is bounds.top - 18 + 7 dp.
                        int h = (bounds.width() - DisplayUtils.dpToPx(getResources(), 60)) * 32 / 528;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                        params.topMargin = bounds.top - h / 3 + DisplayUtils.dpToPx(getResources(), 7);
                        params.leftMargin = DisplayUtils.dpToPx(getResources(), 30);
                        params.rightMargin = DisplayUtils.dpToPx(getResources(), 30);
                        ivTopCalendar.setLayoutParams(params);
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                });
            }
        }
        // Lifts the month bar 100 dp above the bottom. This happens only when its layout params
        // are FrameLayout params, so the cast is valid.
        View view1 = ButterKnife.findById(this, R.id.ll_month);
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dpToPx(getResources(), 100);
            view1.requestLayout();
        }
        // Records one exposure statistic and starts the stay timer that onDestroy reads.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_021", 5));
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * Applies the created time, text and tag from a NoteInfo event to the first content of the
     * current page, through the same presenter call as the add event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo noteInfo) {
        if (calendarPresenter != null) {
            calendarPresenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), noteInfo.getCreatedAt(), noteInfo.getText(), noteInfo.getTag());
        }
    }

    /**
     * Drops the presenter reference, which makes the commemoration event handlers skip their work.
     * It also records the stay time measured since onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (calendarPresenter != null) {
            calendarPresenter = null;
        }
        if (this.commemorationManager != null) {
            this.commemorationManager.destroy();
        }
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_022", 5, StatisticsTimeUtils.getStayTime()));
    }

    /**
     * Handles only the complete item, running the same two checks as the save dialog before
     * submitting. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_complete:
                    if (checkPhotoCountComplete() && checkImageResolution()) {
                        submitCalendar();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(this.tag, "error", e);
        }
        return false;
    }

    /**
     * Updates every page-dependent control. Page 0 is the cover, with the back radio hidden; any
     * other position N shows "N月" with front and back radios. The method then calls removePhotoTag
     * for the page's first content and re-marks images. Finally it disables the previous button on
     * page 1 of the back side, or the next button on the last page.
     */
    @Override
    public void onPageSelected(int position) {
        this.currentPage = position;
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
            setPageVisibility(true, false);
        } else {
            // Position 3 gives "3月".
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            radioFront.setText("正面");
            setPageVisibility(false, true);
        }
        try {
            TFOBookContentModel bookModel = bookPodView.getCurrentPageData().get(0);
            List<TFOBookElementModel> element = bookModel.getElementList();
            for (TFOBookElementModel element1 : element) {
                if (element1.getElementFlag() == 1) {
                    element1.getMaskContainerLayout();
                }
            }
            PreferenceUtils.getBoolean("guide:calendar", true);
            calendarPresenter.removePhotoTag(bookModel.getContentId());
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", e);
        }
        markLowResImages();
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);
        if (position == 1 && radioBack.isChecked()) {
            tvLeft.setEnabled(false);
        } else if (position == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    /**
     * Reposts each content id collected by onUpdateEvent as a temp change event once the screen
     * has resumed. The list is then emptied, so each collected id is sent once.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        for (String contentId : pendingContentIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingContentIds.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks images 500 ms after every resume, because child screens may have changed the
        // current page.
        scheduleRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo eventInfo) {
        if (this.calendarPresenter != null) {
            this.contentChanged = true;
            calendarPresenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), eventInfo.getAuthor(), eventInfo.getSource(), eventInfo.getTimestamp());
        }
    }

    /**
     * Duplicate ids are ignored, so each changed content id is queued only once until the next
     * onPostResume, and image marks are refreshed only on the first report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        if (!pendingContentIds.contains(event.getContentId())) {
            pendingContentIds.add(event.getContentId());
            bookPodView.postDelayed(() -> markLowResImages(), 500);
        }
    }

    /**
     * Fill mode: the picker gets remainingPhotoCount, the last value stored by the submit checks,
     * and handleSelectedImages will start placing photos at the presenter's cursor.
     */
    @Override
    public void onAdd() {
        photoFillMode = true;
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), remainingPhotoCount, true, 145, false, true);
    }

    /**
     * Shows the front book when the front radio's selected flag is set, otherwise the copy, and
     * keeps the current index across the rebuild.
     */
    @Override
    public void refreshTemplates() {
        boolean frontside = ButterKnife.findById(this, R.id.radio_front).isSelected();
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), frontside ? calendarPresenter.getPhotoBook() : calendarPresenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(currentIndex);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void showTemplateLoading() {
        linearProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a decoration view sized to the page bounds. Its height uses the same 32/528 formula
     * as onCreate, and a third of that height rises above the page top.
     */
    private ImageView createTopCalendarView(Rect bounds) {
        ImageView view = new ImageView(this);
        int h = (bounds.width() - DisplayUtils.dpToPx(getResources(), 60)) * 32 / 528;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bounds.width(), h);
        lp.topMargin = bounds.top - h / 3;
        lp.leftMargin = DisplayUtils.dpToPx(getResources(), 30);
        lp.rightMargin = DisplayUtils.dpToPx(getResources(), 30);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageResource(R.drawable.bg_top_calendar_20);
        return view;
    }

    /**
     * The pair (0, 0) means there are no style choices, so the visible style button (cover or
     * inside) is relabeled and disabled. Any other pair enables both style buttons, whichever
     * group is visible.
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
     * Runs on a new thread. An empty selection only hides the loading state on the UI thread.
     * Otherwise the presenter places the photos starting at the current page, or at its cursor in
     * fill mode. The pager is then rebuilt, and when not on the cover, the side labels and month
     * title are restored with the front side checked.
     */
    private void handleSelectedImages(Intent data) {
        showLoading();
        new Thread(() -> {
            ArrayList list = data.getParcelableArrayListExtra("result_select_image_list");
            if (this.calendarPresenter == null) {
                this.calendarPresenter = new CalendarPresenterImpl2(this);
            }
            if (list.size() < 1) {
                runOnUiThread(this::hideStateView);
                return;
            }

            // Closes the upload choice dialog, if present, before the photos are placed.
            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }
            try {
                int currentIndex = bookPodView.getCurrentIndex();
                if (photoFillMode) {
                    currentIndex = calendarPresenter.getPhotoCursor();
                }
                calendarPresenter.fetchPhotoBatch(photoFillMode, currentIndex, calendarType, list, rsp -> {
                    hideStateView();
                    dismissUploadDialog();
                    try {
                        setupBookPod();
                        int index = bookPodView.getCurrentIndex();
                        if (index != 0) {
                            radioBack.setText("反面");
                            radioFront.setText("正面");
                            tvMonth.setText(String.format(Locale.CHINESE, "%s月", index));
                            radioFront.setChecked(true);
                        }
                    } catch (Throwable e) {
                        this.showMessage2("加载数据失败");
                        this.finish();
                        LogUtils2.logErrorWithTrace(this.tag, "error", e);
                    }
                }, throwable -> {
                    stateView.showError(throwable);
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }).start();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Every call in this class passes exactly one true value, so exactly one of the cover and
     * inside button groups is visible.
     */
    private void setPageVisibility(boolean coverPage, boolean inSidePage) {
        llCoverPage.setVisibility(coverPage ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(inSidePage ? View.VISIBLE : View.GONE);
    }

    /**
     * withBookType chooses between setPhotoTimeOffset and setPhotoLimit for the selected template.
     * The last argument to updateTemplates is false only for type 440.
     */
    private void showTemplateSelector(List<CalendarTemplateObj> templates, String contentId, int currentIndex, boolean withBookType, long bookTypeId) {
        // The dialog is created once and reused. The selection listener is set again on each call,
        // so it uses this call's contentId and bookTypeId.
        if (templateDialog == null) {
            templateDialog = new CalendarTemplateDialog(this);
        }
        templateDialog.show();
        templateDialog.setOnTemplateSelectedListener(selected -> {
            if (withBookType) {
                calendarPresenter.setPhotoTimeOffset(contentId, bookTypeId, selected);
            } else {
                calendarPresenter.setPhotoLimit(contentId, selected);
            }
        });
        boolean isType440 = calendarType == 440 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 440;
        templateDialog.updateTemplates(templates, currentIndex, !isType440);
    }

    /**
     * Applies the result of the change-image screen. The edited element replaces the photo element
     * with the same id on the current page. When a swapped element and its page position are also
     * returned, the matching element on that page of the front book is replaced too; -1 marks a
     * missing position. The pager is then rebuilt.
     */
    private void handleEditedElement(Intent data) {
        TFOBookElementModel element = data.getParcelableExtra("element_model");
        TFOBookContentModel contentModel = bookPodView.getCurrentPageData().get(0);
        for (int i = 0; i < contentModel.getElementList().size(); i++) {
            TFOBookElementModel ele = contentModel.getElementList().get(i);
            if (ele.getElementType() == 1) {
                if (ele.getElementId() == element.getElementId()) {
                    contentModel.getElementList().set(i, element);
                    break;
                }
            }
        }

        element = data.getParcelableExtra("change_model");
        int position = data.getIntExtra("change_position", -1);
        if (element != null && position != -1) {
            contentModel = calendarPresenter.getPhotoBook().getContentList().get(position);
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel ele = contentModel.getElementList().get(i);
                if (ele.getElementType() == 1) {
                    if (ele.getElementId() == element.getElementId()) {
                        contentModel.getElementList().set(i, element);
                        break;
                    }
                }
            }
        }
        try {
            setupBookPod();
            int index = bookPodView.getCurrentIndex();
            if (index != 0) {
                radioBack.setText("反面");
                radioFront.setText("正面");
                tvMonth.setText(String.format(Locale.CHINESE, "%s月", index));
                radioFront.setChecked(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a change/edit overlay into the element's mask container, replacing whatever the
     * container held, so each photo carries one overlay.
     */
    private void addImageOperateView(TFOBookElementModel model) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_operate, null);
        TextView tvChange, tvEdit;
        tvChange = ButterKnife.findById(view, R.id.tv_change_image);
        tvEdit = ButterKnife.findById(view, R.id.tv_edit_image);
        view.setOnClickListener(v -> {
            // 拦截点击
        });
        // Builds the candidate list for swapping. It holds a blank first entry, then every
        // non-empty picture element (name containing pic) on every page except this element
        // itself. Each entry is titled 封面 for page 0 or N月 otherwise. The result returns through
        // request code 85.
        tvChange.setOnClickListener(v -> {
            List<CalendarImageChangeObj> data = new ArrayList<>();
            data.add(new CalendarImageChangeObj());
            TFOBookModel bookModel = calendarPresenter.getPhotoBook();
            bookPodView.getCurrentIndex();

            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                TFOBookContentModel c = bookModel.getContentList().get(i);
                for (TFOBookElementModel em : c.getElementList()) {
                    if (em.getElementType() == 1 && em.getElementName().contains("pic") && !TextUtils.isEmpty(em.getElementContent()) && em.getElementId() != model.getElementId()) {
                        CalendarImageChangeObj obj = new CalendarImageChangeObj();
                        obj.setContentId(c.getContentId());
                        obj.setPosition(i);
                        if (i == 0) {
                            obj.setTitle("封面");
                        } else {
                            obj.setTitle(i + "月");
                        }
                        obj.setElementModel(em);
                        data.add(obj);
                    }
                }
            }
            ChangeCalendarImageActivity.start(CalendarActivity2021.this, data, model, 85);
        });
        // Opens cropping for this element with the current page's content id; the result returns
        // as request code 110.
        tvEdit.setOnClickListener(v -> {
            CropImageActivity.open4result(this, 110, model, bookPodView.getCurrentPageData().get(0).getContentId());
        });

        if (model.getMaskContainerLayout().getChildCount() > 0) {
            model.getMaskContainerLayout().removeAllViews();
        }
        model.getMaskContainerLayout().addView(view);
    }

    /**
     * Appended after the overlay, so the warning icon sits above it; tapping the icon shows the
     * low-resolution hint.
     */
    private void addWarningView(FrameLayout maskContainerLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView iv;
        iv = ButterKnife.findById(view, R.id.iv_warning);
        iv.setOnClickListener(v -> {
            showToast(R.string.calendar_image_warning);
        });
        maskContainerLayout.addView(view);
    }

    /**
     * Content ids reported by ContentChangeEvent, held until onPostResume reposts them.
     */
    private List<String> pendingContentIds = new ArrayList<>();
    /**
     * The year passed to the presenter when fetching, submitting and exiting, and to the
     * commemoration editor.
     */
    private int calendarYear = 2021;
    /**
     * Replaced in onCreate by the intent's type extra, or by 232 when that extra is absent.
     */
    private int calendarType = 1;
    /**
     * Stays empty unless the launch extra was non-empty. It is parsed as a number for the type-440
     * checks.
     */
    private String remoteType = "";
    private String remoteId;
    /**
     * Set to true by photo, commemoration and style edits.
     */
    public boolean contentChanged = false;


    @Override
    public void showTemplates(List<CalendarTemplateObj> templates, String contentId, int currentIndex, boolean withBookType, long bookTypeId) {
        showTemplateSelector(templates, contentId, currentIndex, withBookType, bookTypeId);
    }

    /**
     * Follows the same (0, 0) convention as setTemplateSelection, but for the layout buttons. A
     * non-zero pair enables only the button in the visible group.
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
     * Extras are added only when non-empty, so the hasExtra checks in onCreate keep their defaults
     * for absent values.
     */
    public static void start7(Context ctx, int type, String bookId, String remoteId, String remoteType) {
        Intent intent = new Intent(ctx, CalendarActivity2021.class);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(bookId)) {
            intent.putExtra("bookId", bookId);
        }
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }
        if(!TextUtils.isEmpty(remoteType)){
            intent.putExtra("remoteType", remoteType);
        }
        ctx.startActivity(intent);
    }

    /**
     * True when the package manager reports the named system feature. In that case onCreate draws
     * the top decoration separately for each page.
     */
    public static boolean isHeteromorphismScreen(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
