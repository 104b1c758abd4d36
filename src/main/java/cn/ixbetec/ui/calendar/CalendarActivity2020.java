/*
 * Edits a desk calendar page by page in a BookPodView pager backed by a BookPhotoApi presenter.
 * onCreate reads the type, book and remote ids from the intent and calls loadCalendar.
 * loadCalendar loads on a worker thread, either a remote calendar through queryPhotos or a fresh
 * one through fetchPhotoPage, and then refreshPodView binds the presenter's book into the pager.
 * Each page change reaches onPageSelected, which relabels the front/back radios, switches between
 * the cover and inside toolbars, and rescans the current page for images under 800 px. The
 * complete menu item and the save prompt run checkUnfinishedPages, then checkFuzzyPhotos, then
 * submitCalendar, and the dialogs they open call back into this instance to continue the chain.
 */
package cn.ixbetec.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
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
import cn.ixbetec.calendar.presenter.CalendarGridView;
import cn.ixbetec.calendar.presenter.BookPhotoApi;
import cn.ixbetec.calendar.presenter.impl.CalendarEditPresenter;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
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
 * One instance is the listener for toolbar menus, view clicks, pager changes, presenter view
 * callbacks and the upload, save and fuzzy-photo dialogs. Most UI state therefore lives in fields
 * here that these callbacks share: pendingCount, currentPage, contentChanged and hasLowResImage.
 */
public class CalendarActivity2020 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener,
        ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarGridView, UploadImagesDialog.UploadListener, SavePodModelDialog.SaveListener,
        JudgeFuzzyPhotoDialog.FuzzyPhotoListener {


    /**
     * Set by highlightLowResImages when an image on the current page is under 800 px in either
     * dimension. onResume and clearGridSelection schedule a rescan only while this is true.
     */
    private boolean hasLowResImage;

    /**
     * (0, 0) means no formats are available and disables the visible button. Otherwise index is
     * zero-based, so index = 0, count = 3 shows "(1/3)".
     */
    @Override
    public void setGridRange(int index, int count) {
        if (index == 0 && count == 0) {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeStyleCover.setText("切换版式");
                btnChangeStyleCover.setEnabled(false);
            } else {
                btnChangeStyle.setText("切换版式");
                btnChangeStyle.setEnabled(false);
            }
        } else {
            // Only the format button of the section now visible (cover or inside) is updated. The
            // hidden one keeps its previous label and enabled state.
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                // index + 1 turns the zero-based index into a one-based label. For example, index
                // 2 with count 5 gives "切换版式(3/5)".
                btnChangeStyleCover.setText(String.format(Locale.CHINESE, "切换版式(%s/%s)", index + 1, count));
                btnChangeStyleCover.setEnabled(true);
            } else {
                btnChangeStyle.setText(String.format(Locale.CHINESE, "切换版式(%s/%s)", index + 1, count));
                btnChangeStyle.setEnabled(true);
            }
        }
    }

    @Override
    public void onDialogCancel() {
    }

    /**
     * The two flags are independent. Callers pass (true, false) for the cover and (false, true)
     * for month pages, so exactly one toolbar section shows.
     */
    private void setPageVisibility(boolean isFirstPage, boolean isNotFirstPage) {
        llCoverPage.setVisibility(isFirstPage ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(isNotFirstPage ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the picked photos from the "result_select_image_list" extra and uploads them on a new
     * thread, so the caller returns at once. The caller makes sure data is non-null and the result
     * was OK.
     */
    private void loadSelectedImages(Intent data) {


        showLoading();

        new Thread(() -> {
            ArrayList photoList = data.getParcelableArrayListExtra("result_select_image_list");
            // onDestroy nulls the presenter, so it is rebuilt here before uploadPhotos needs it.
            if (presenter == null) {
                presenter = new CalendarEditPresenter(CalendarActivity2020.this);
            }

            if (photoList.size() < 1) {
                // This runs on the worker thread, so hiding the loading view is posted to the UI
                // thread. An empty selection stops here without uploading.
                runOnUiThread(this::hideLoading);
                return;
            }

            // uploadImagesDialog exists only after a fresh (non-remote) load, so the null check
            // covers the remote path.
            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }

            try {
                // On success the pager is rebuilt. refreshPodView only posts its rebuild, so
                // getCurrentIndex below still reads the page from before the upload. A non-cover
                // index relabels the radios and month text; for example, index 3 shows "3月".
                presenter.uploadPhotos(calendarType, photoList, response -> {
                    hideLoading();

                    dismissUploadProgress();

                    try {
                        refreshPodView();

                        int pageIndex = bookPodView.getCurrentIndex();
                        if (pageIndex != 0) {
                            radioBack.setText("反面");
                            radioFront.setText("正面");
                            tvMonth.setText(String.format(Locale.CHINESE, "%s月", pageIndex));
                            radioFront.setChecked(true);
                        }

                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }

                }, throwable -> {
                    // The state view shows the error, and its retry button runs loadCalendar
                    // (bound in bindListeners).
                    stateView.showError(throwable);

                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }).start();

    }

    /**
     * showLoading and hideLoading both lock the activity, so a show and a hide issued from
     * different threads cannot interleave. An exception from finishLoading is logged and
     * swallowed.
     */
    private synchronized void hideLoading() {
        try {
            stateView.finishLoading();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * The state view is made visible first, so the spinner shows even if a previous finishLoading
     * hid the view.
     */
    private synchronized void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * True only when the intent carried both a non-empty bookId and a non-empty remoteId.
     * loadCalendar uses this to choose between the remote query and a fresh page fetch.
     */
    private boolean hasRemoteSource() {
        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    /**
     * Both dialogs are built anew each time their check fails, and the activity registers itself
     * as their listener.
     */
    private SavePodModelDialog savePodDialog;
    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;

    private CommemorationDataManger commemorationManager;

    /**
     * Created only in loadCalendar's fresh-load path and shown there as a non-closable prompt. It
     * stays null on the remote path.
     */
    private UploadImagesDialog uploadImagesDialog;

    /**
     * Created next to uploadImagesDialog. showUploadProgress and dismissUploadProgress do nothing
     * while it is null.
     */
    private UploadImageProgressDialog uploadProgressDialog;

    /**
     * Created lazily on the first style or format press and then reused. Their click listener is
     * replaced on every press, so OK acts on the button pressed last.
     */
    private ModifyFormatDialog modifyFormatDialog;
    private ModifyStyleDialog modifyStyleDialog;


    /**
     * Opens the photo picker with request code 145, so the result reaches onActivityResult's 145
     * branch and then loadSelectedImages. It passes 13 where onAddPhotos passes pendingCount.
     */
    private void uploadSelectedPhoto() {
        PhotoSelectionActivity.start(
                CalendarActivity2020.this,
                "选择台历照片",
                new ArrayList(),
                13,
                true,
                145,
                false,
                true);
    }

    @Override
    public void refreshGrid() {
        // Reads isSelected, not isChecked. bindListeners keeps each radio's selected state equal
        // to its checked state, and that sync is what makes this test work.
        boolean isFront = ButterKnife.findById(this, R.id.radio_front).isSelected();
        int pageIndex = bookPodView.getCurrentIndex();

        // The front side shows the presenter's book and the back side shows its copy. The index is
        // saved before setupPodData and restored after it, so the user stays on the same page.
        bookPodView.setupPodData(getSupportFragmentManager(), isFront ? presenter.getPhotoBook() : presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(pageIndex);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void hideGridLoading() {
        // Although named for loading, this shows a save prompt. "否" closes the activity without
        // saving. "是" runs the same check chain as the complete menu item, and each check that
        // fails opens its own dialog and stops the chain.
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您是否要保存");
        tfDialog.setNegativeButton("否", v14 -> {
            tfDialog.dismiss();
            finish();
        });
        tfDialog.setPositiveButton("是", v1 -> {
            tfDialog.dismiss();
            if (!checkUnfinishedPages()) {
                return;
            }
            if (!checkFuzzyPhotos()) {
                return;
            }

            submitCalendar();

        });
        tfDialog.show(getSupportFragmentManager(), "save dialog");
    }

    /**
     * Submits with the fixed calendarYear (2020 by default) as the only argument.
     */
    private void submitCalendar() {
        presenter.selectPhoto(calendarYear);
    }

    private boolean checkFuzzyPhotos() {
        // Treats presenter.getPhotoCount as the number of low-resolution photos. It stores that
        // number in the shared pendingCount, overwriting any value that checkUnfinishedPages left
        // there.
        pendingCount = presenter.getPhotoCount();
        if (pendingCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(pendingCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(message);
            // The red span runs from just after "有" up to, but not including, "张", so it colours
            // only the number. For example, pendingCount 3 gives "...有3张..." with only "3" in red.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), message.indexOf("有") + 1, message.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(spannableString);
            fuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");

            // Returns false once the warning dialog is shown. The submit continues only through
            // the dialog's listener, via onContinueSubmit.
            return false;
        }
        return true;
    }

    private boolean checkUnfinishedPages() {
        // pendingCount is the number of photos still missing, and length is the upper bound from
        // getPhotoStatus. The dialog appears only when 1 <= pendingCount <= length; for example, 5
        // missing with a bound of 13 blocks, while 0 passes. onAddPhotos later asks the picker for
        // exactly pendingCount photos.
        this.pendingCount = presenter.getPhotoIndex();
        int length = presenter.getPhotoStatus();
        if (this.pendingCount > 0 && this.pendingCount <= length) {
            savePodDialog = SavePodModelDialog.newInstance();
            savePodDialog.setListener(this);
            savePodDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(this.pendingCount) + "张照片,快去添加照片吧!");
            savePodDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        }
        return true;
    }

    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;

    @BindView(R.id.stateView)
    TFStateView stateView;

    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;
    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;

    /**
     * Set to true by the style, format, photo-result and most commemoration handlers. It is public
     * and never reset in this class.
     */
    public boolean contentChanged = false;

    @Override
    public void onAddPhotos() {
        // Asks the picker for pendingCount photos, the count left by whichever check ran last.
        // Request code 145 routes the result to loadSelectedImages.
        PhotoSelectionActivity.start(
                CalendarActivity2020.this,
                "选择台历照片",
                new ArrayList(),
                pendingCount,
                true,
                145,
                false,
                true);
    }

    @Override
    public void onBatchUpload() {
        // Records a batch upload before opening the picker. loadCalendar's fresh path sets the
        // same key back to false.
        PreferenceUtils.putBoolean("isBatchUpload", true);

        uploadSelectedPhoto();
    }

    @Override
    public void onContinueSubmit() {
        // Skips both checks and submits directly.
        submitCalendar();
    }

    @Override
    public void onSaveConfirmed() {
        // Skips the unfinished-page check but still runs the low-resolution check before
        // submitting.
        if (checkFuzzyPhotos()) {
            submitCalendar();
        }
    }

    @Override
    public void setGridSelection(int index, int count) {

        // The empty case (0, 0) resets and disables only the style button of the visible section.
        // The non-empty case updates the cover and inside buttons together; for example, (0, 4)
        // gives "切换风格(1/4)" on both.
        if (index == 0 && count == 0) {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeCalendarStyleCover.setText("切换风格");
                btnChangeCalendarStyleCover.setEnabled(false);
            } else {
                btnChangeCalendarStyle.setText("切换风格");
                btnChangeCalendarStyle.setEnabled(false);
            }
        } else {
            btnChangeCalendarStyleCover.setText(String.format(Locale.CHINESE, "切换风格(%s/%s)", index + 1, count));
            btnChangeCalendarStyleCover.setEnabled(true);

            btnChangeCalendarStyle.setText(String.format(Locale.CHINESE, "切换风格(%s/%s)", index + 1, count));
            btnChangeCalendarStyle.setEnabled(true);
        }
    }

    @Override
    public int getGridPosition() {
        // Returns 0 when the pager is not bound yet.
        if (bookPodView == null) {
            return 0;
        }
        return bookPodView.getCurrentIndex();
    }

    @Override
    public void clearGridSelection() {
        // Delegates to the delayed rescan, which runs only if the last scan found a low-resolution
        // image.
        checkLowResImagesDelayed();
    }

    @Override
    public void showGridLoading() {
        linearProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGridEmpty() {
        // Also called right after a fresh load in loadCalendar to hide the linear progress bar.
        linearProgressBar.setVisibility(View.GONE);
    }

    private String bookId;
    private String remoteId;
    /**
     * Defaults to "" rather than null, so the isEmpty checks in onCreate and the number parsing
     * there can run without an intent extra.
     */
    private String remoteType = "";

    @Override
    public void onClick(View v) {
        // The whole switch sits in a Throwable catch. A failure such as a missing page model or a
        // non-numeric remoteType is logged instead of crashing the click.
        try {
            switch (v.getId()) {

                case R.id.btn_add_commemoration:
                    if (presenter.getPhotoCalendar() != null) {
                        int index = bookPodView.getCurrentIndex();
                        // An empty book id still opens CommemorationActivity, passing "" and
                        // logging an error. Nothing opens while getPhotoCalendar is null.
                        if (TextUtils.isEmpty(presenter.getPhotoCalendar().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(CalendarActivity2020.this, index, "", String.valueOf(calendarYear));
                        } else {
                            CommemorationActivity.start(CalendarActivity2020.this, index, presenter.getPhotoCalendar().getBookId(), String.valueOf(calendarYear));
                        }
                    }
                    break;
                case R.id.btn_change_calendar_style_cover:
                case R.id.btn_change_calendar_style:
                    // Until UserPrefs.isChangeStyle is true, the change goes through a confirm
                    // dialog whose OK performs the same action. The return skips the direct path
                    // below, so the change happens only on OK.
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
                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        // When calendarType is 0, the style type comes from
                                        // remoteType parsed as a long; for example, "12" becomes
                                        // 12. Otherwise calendarType itself is passed.
                                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                                        contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                        return;
                    }

                    // Every page action in this switch uses the content id of the first model in
                    // the current page data.
                    String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                    presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                    contentChanged = true;

                    break;

                // The inside format button calls setPhotoPath and the cover format button calls
                // setPhotoTimestamp. Both are gated by UserPrefs.isChangeFormat and share
                // modifyFormatDialog.
                case R.id.btn_change_style:
                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close:
                                        modifyFormatDialog.dismiss();
                                        break;

                                    case R.id.tv_ok:
                                        modifyFormatDialog.dismiss();
                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        presenter.setPhotoPath(contentId);
                                        contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                        return;
                    }

                    String contentId2 = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                    presenter.setPhotoPath(contentId2);
                    contentChanged = true;

                    break;

                case R.id.btn_change_style_cover:
                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_close:
                                        modifyFormatDialog.dismiss();
                                        break;

                                    case R.id.tv_ok:
                                        modifyFormatDialog.dismiss();
                                        String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                                        presenter.setPhotoTimestamp(contentId, calendarType);
                                        contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                        return;
                    }

                    String contentId3 = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                    presenter.setPhotoTimestamp(contentId3, calendarType);
                    contentChanged = true;

                    break;

                case R.id.tv_left:
                    // On the back side of page 1, the left arrow does nothing. This matches the
                    // disabled left arrow that onPageSelected and the radio listener set up there.
                    if (currentPage == 1 && radioBack.isChecked()) {
                        return;
                    }
                    bookPodView.clickPre();
                    break;

                case R.id.tv_right:
                    bookPodView.clickNext();
                    break;
            }
        } catch (Throwable e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    @Override
    public void onPageDataUpdated() {

        // Jumps the pager to the index from getPhotoTotal and refreshes it. The low-resolution
        // rescan waits 500 ms, after the refresh has been posted.
        int pageIndex = presenter.getPhotoTotal();
        bookPodView.setCurrentIndex(pageIndex);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(() -> highlightLowResImages(), 500);

    }

    /**
     * The intent key written by start6 and read in onCreate.
     */
    private static final String CALENDAR_TYPE = "type";
    /**
     * Passed to submit, draft save, fresh fetch and CommemorationActivity.
     */
    private int calendarYear = 2020;
    /**
     * Overwritten in onCreate; the intent default there is 232 when the extra is missing.
     */
    private int calendarType = 1;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;

    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    /**
     * Shared by checkUnfinishedPages, checkFuzzyPhotos and onAddPhotos, so its value depends on
     * which check ran last.
     */
    private int pendingCount;
    /**
     * The last position passed to onPageSelected. Together with the back radio, it decides whether
     * leftward navigation is blocked.
     */
    private int currentPage;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.linear_progressbar)
    LinearLayout linearProgressBar;
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;

    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;

    @BindView(R.id.btn_change_calendar_style_cover)
    AppCompatButton btnChangeCalendarStyleCover;
    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;


    private void refreshPodView() {

        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one. After 20 ms the pager is rebound to getCurrentPhotoBook and the UI
        // is reset to cover state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bookPodView.setHasCoverTop(true);

                    bookPodView.setupPodData(getSupportFragmentManager(), presenter.getCurrentPhotoBook(), true);

                    // Copies the book's scale onto the calendar and onto the back-side copy, so
                    // all three render at the same scale.
                    presenter.getPhotoCalendar().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    presenter.getPhotoBookCopy().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());

                    bookPodView.notifyDataSetChanged();

                    tvMonth.setText("封面");
                    radioBack.setEnabled(false);
                    tvLeft.setEnabled(false);
                    radioBack.setText("封底");
                    radioFront.setText("封面");

                    setPageVisibility(true, false);

                } catch (Exception ex) {
                    // ignored
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }, 20);

        // After 500 ms, by which time the 20 ms rebind has normally run, this replays
        // onPageSelected for the current index. That refreshes labels, arrows and warnings without
        // a real page change.
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            highlightLowResImages();
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar_2020);
        // Views must be bound before the toolbar and listeners below use them.
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");

        // The navigation icon saves a draft instead of finishing the activity.
        toolbar.setNavigationOnClickListener(v -> {
            saveCalendarDraft();
        });

        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        calendarType = getIntent().getIntExtra(CALENDAR_TYPE, 232);

        // The presenter is created here and the intent fields are read before loadCalendar. Its
        // worker thread depends on both.
        if (presenter == null) {
            presenter = new CalendarEditPresenter(CalendarActivity2020.this);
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

        // bindListeners runs before loadCalendar, so the retry listener is already in place if the
        // first load fails.
        bindListeners();
        loadCalendar();

        setPageVisibility(true, false);

        bookPodView.setHasCoverTop(true);

        bookPodView.showNumTip(false);

        ivTopCalendar.setVisibility(View.GONE);

        // Three layouts of the top calendar strip. If the device reports the feature checked by
        // hasHeteromorphicScreen, a new image view is added per pager. Otherwise, if neither
        // calendarType nor remoteType (empty counts as 0) is 405, the layout's ivTopCalendar is
        // repositioned. Otherwise a new image view is added as in the first case.
        if (hasHeteromorphicScreen(this)) {
            ivTopCalendar.setVisibility(View.GONE);

            bookPodView.setOnPagerWillAppear((pager, screenRect) -> {
                try {
                    bookPodView.addView(createTopCalendarImage(screenRect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        } else if (calendarType != 405 && Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) != 405) {
            bookPodView.setOnPagerWillAppear((pager, screenRect) -> {
                try {
                    ivTopCalendar.setVisibility(View.VISIBLE);
                    // The height is derived from screen width. For example, with width 1080 px and
                    // 60 dp = 180 px, (1080 - 180) * 32 / 528 = 54 after integer division. The top
                    // margin is then top - 18 plus 7 dp.
                    int calendarHeight = (screenRect.width() - DisplayUtils.dpToPx(getResources(), 60f)) * 32 / 528;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                    params.topMargin = screenRect.top - calendarHeight / 3 + DisplayUtils.dpToPx(getResources(), 7f);
                    params.leftMargin = DisplayUtils.dpToPx(getResources(), 30f);
                    params.rightMargin = DisplayUtils.dpToPx(getResources(), 30f);

                    ivTopCalendar.setLayoutParams(params);
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        } else {
            ivTopCalendar.setVisibility(View.GONE);

            bookPodView.setOnPagerWillAppear((pager, screenRect) -> {
                try {
                    bookPodView.addView(createTopCalendarImage(screenRect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        }


        LinearLayout viewById = ButterKnife.findById(this, R.id.ll_month);
        ViewGroup.LayoutParams lp = viewById.getLayoutParams();
        // The 100 dp bottom margin applies only when the month bar sits in a FrameLayout. Other
        // parent types are left unchanged.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).bottomMargin = DisplayUtils.dpToPx(getResources(), 100f);
            viewById.requestLayout();
        }


        // Records an exposure row and starts the stay timer. onDestroy records the stay time.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_021", 5));
        StatisticsTimeUtils.setStartTime();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rescans for low-resolution images only if the last scan found one.
        checkLowResImagesDelayed();
    }

    private BookPhotoApi presenter;

    private void bindListeners() {
        tvLeft.setOnClickListener(CalendarActivity2020.this);
        tvRight.setOnClickListener(CalendarActivity2020.this);

        btnChangeStyle.setOnClickListener(CalendarActivity2020.this);
        btnChangeStyleCover.setOnClickListener(CalendarActivity2020.this);
        btnChangeCalendarStyleCover.setOnClickListener(CalendarActivity2020.this);
        btnAddCommemoration.setOnClickListener(CalendarActivity2020.this);
        btnChangeCalendarStyle.setOnClickListener(CalendarActivity2020.this);

        // Retry from the error state reruns the whole load.
        stateView.setOnRetryListener(this::loadCalendar);
        // Marks the front radio as selected to match the initial front side, because refreshGrid
        // reads isSelected.
        rgSides.getChildAt(0).setSelected(true);

        // Switching sides rebinds the pager to the book (front) or its copy (back). On the back
        // side at page 1, it sets scroll direction 2 and disables the left arrow; the front side
        // restores direction 0.
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            if (checkedId == R.id.radio_front) {
                showFrontPages();

                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);

            } else if (checkedId == R.id.radio_back) {
                showBackPages();

                if (currentPage == 1) {
                    tvLeft.setEnabled(false);

                    bookPodView.setViewPageScrollDirection(2);
                }
            }

            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            // Format changes are allowed only on the front side. Leaving it resets the format
            // label via setGridRange(0, 0), which disables whichever format button is
            // visible.
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);

            // On the front side with page data present, removePhotoTag is called for the current
            // content. Otherwise setGridRange(0, 0) resets the format label.
            if (btnChangeStyle.isEnabled() && bookPodView.getCurrentPageData() != null) {
                String contentId = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getContentId();
                presenter.removePhotoTag(contentId);

            } else {
                setGridRange(0, 0);
            }
        });

        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * Both side switches keep the current index across setupPodData, and they enable the format
     * button only on the front side.
     */
    private void showFrontPages() {
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBook(), true);
        bookPodView.setCurrentIndex(currentIndex);

        btnChangeStyle.setEnabled(true);
    }

    private void showBackPages() {
        int currentIndex = bookPodView.getCurrentIndex();

        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(currentIndex);

        btnChangeStyle.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        saveCalendarDraft();
    }

    private void saveCalendarDraft() {
        // Passes the year with two empty strings.
        presenter.updatePhotoText(calendarYear, "", "");
    }

    private void loadCalendar() {
        showLoading();

        // Runs off the main thread and creates the presenter and CommemorationDataManger only if
        // they are missing, so a retry reuses the existing ones.
        new Thread(() -> {
            if (presenter == null || commemorationManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (presenter == null) {
                    presenter = new CalendarEditPresenter(this);
                }

                if (commemorationManager == null) {
                    commemorationManager = CommemorationDataManger.getInstance();
                }
            }

            if (hasRemoteSource()) {
                presenter.queryPhotos(remoteId, remoteType
                        , response -> {
                            hideLoading();

                            try {

                                // The remote path removes data for remoteType and resets photos
                                // before rebinding the pager. It shows no upload prompt.
                                presenter.deletePhoto(remoteType);
                                presenter.resetPhotos();
                                refreshPodView();

                            } catch (Throwable e) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }

                        }, throwable -> {
                            if (throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                            stateView.showError(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        });
            } else {
                presenter.fetchPhotoPage(calendarYear, calendarType
                        , response -> {

                            hideLoading();

                            try {
                                refreshPodView();

                                // The fresh path clears the batch flag, then builds the upload
                                // prompt and the progress dialog and shows the prompt. The prompt
                                // is not closable, so a photo source must be chosen.
                                PreferenceUtils.putBoolean("isBatchUpload", false);

                                uploadImagesDialog = UploadImagesDialog.newInstance();

                                uploadProgressDialog = UploadImageProgressDialog.newInstance();
                                uploadImagesDialog.setCloseable(false);
                                uploadImagesDialog.setListener(CalendarActivity2020.this);
                                uploadImagesDialog.show(getSupportFragmentManager(), "upload.");

                                showGridEmpty();

                                hideLoading();

                            } catch (Throwable e) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }

                        }, throwable -> {
                            // Only ApiResponseException messages are shown as a toast. Every error
                            // also goes to the state view, whose retry reruns this method.
                            if (throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                            stateView.showError(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        });
            }
        }).start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // currentPage is updated first because the arrow and scroll rules below and in the radio
        // listener read it.
        currentPage = position;

        if (position == 1 && radioBack.isChecked()) {
            bookPodView.setViewPageScrollDirection(2);
        } else {
            bookPodView.setViewPageScrollDirection(0);
        }

        // Position 0 is the cover: the back radio is hidden and the cover toolbar shows. Other
        // positions are month pages labelled by position; for example, 5 gives "5月".
        if (position == 0) {

            tvMonth.setText(String.format(Locale.CHINESE, "封面", position));
            radioBack.setEnabled(false);
            radioBack.setText("封底");
            radioBack.setVisibility(View.GONE);
            radioFront.setText("封面");
            radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_radius);
            setPageVisibility(true, false);

        } else {
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            // The front radio's background switches to the left-tab style only when the back radio
            // becomes visible again. Moving between month pages therefore leaves it unchanged.
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            radioFront.setText("正面");

            setPageVisibility(false, true);
        }

        try {
            TFOBookContentModel contentModel = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
            for (TFOBookElementModel elementModel : contentModel.getElementList()) {
                if (elementModel.getElementFlag() == 1) {
                    elementModel.getMaskContainerLayout();
                }
            }

            // Marks the calendar guide as seen and clears the tag on the new page's content. A
            // missing page model only logs.
            PreferenceUtils.putBoolean("guide:calendar", true);

            presenter.removePhotoTag(contentModel.getContentId());

        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", e);
        }

        highlightLowResImages();

        // Both arrows are enabled first, then at most one is disabled. The left arrow is disabled
        // on back page 1, and the right arrow on the last page; for example, with 13 pages,
        // position 12 disables right.
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);

        if (position == 1 && radioBack.isChecked()) {
            tvLeft.setEnabled(false);

        } else if (position == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. 110 applies the returned photo to the current page,
        // 109 applies it with the year as a tag, and 145 uploads the picked batch.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            try {
                contentChanged = true;
                presenter.applyPhotoIntent((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            contentChanged = true;
            try {
                presenter.applyPhotoIntentTag((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data, String.valueOf(calendarYear));
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 145 && resultCode == RESULT_OK && data != null) {
            try {
                loadSelectedImages(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Posts one ContentChangeTempEvent per stored content id, then clears the list, so each id
        // is sent once per resume.
        for (String contentId : pendingChangeIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingChangeIds.clear();
    }

    private List<String> pendingChangeIds = new ArrayList<>();

    /**
     * Runs on the main thread. A content id already waiting is ignored, and only the first arrival
     * schedules a rescan after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        if (!pendingChangeIds.contains(event.getContentId())) {
            pendingChangeIds.add(event.getContentId());

            bookPodView.postDelayed(() -> highlightLowResImages(), 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo commemorationCreateEvent) {
        // The presenter is null after onDestroy, so late events are dropped.
        if (presenter == null) {
            return;
        }

        contentChanged = true;

        // Passes the event's date, title and content to the current page's first content model.
        presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)
                , commemorationCreateEvent.getDate()
                , commemorationCreateEvent.getTitle()
                , commemorationCreateEvent.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo commemorationUpdateEvent) {
        if (presenter == null) {
            return;
        }

        // Passes createdAt, text and tag to the current page. Unlike the other two handlers, it
        // does not set contentChanged.
        presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)
                , commemorationUpdateEvent.getCreatedAt()
                , commemorationUpdateEvent.getText()
                , commemorationUpdateEvent.getTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo commemorationUpdateEvent) {
        if (presenter == null) {
            return;
        }

        contentChanged = true;

        // Passes author, source and timestamp to the current page's first content model.
        presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)
                , commemorationUpdateEvent.getAuthor()
                , commemorationUpdateEvent.getSource()
                , commemorationUpdateEvent.getTimestamp());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_complete) {


                // Each failed check has already shown its dialog, and that dialog's listener
                // resumes the chain. This method always returns false.
                if (!checkUnfinishedPages()) {
                    return false;
                }

                if (!checkFuzzyPhotos()) {
                    return false;
                }

                submitCalendar();

            }
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
        return false;
    }

    /**
     * Empty strings are not added as extras. onCreate's hasExtra checks then leave bookId and
     * remoteId null and remoteType "".
     */
    public static void start6(Context context, int calendarType, String bookId, String remoteId, String remoteType) {
        Intent intent = new Intent(context, CalendarActivity2020.class);
        intent.putExtra(CALENDAR_TYPE, calendarType);

        if (!TextUtils.isEmpty(bookId)) {
            intent.putExtra("bookId", bookId);
        }

        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }

        if (!TextUtils.isEmpty(remoteType)) {
            intent.putExtra("remoteType", remoteType);
        }

        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy calls destroy on the same manager as well, so it can run twice in one
        // teardown.
        if (commemorationManager != null) {
            commemorationManager.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Nulling the presenter makes the EventBus handlers return early after destruction.
            presenter = null;
        }

        if (commemorationManager != null) {
            commemorationManager.destroy();
        }
        // Writes the stay time measured since onCreate's setStartTime.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_022", 5, StatisticsTimeUtils.getStayTime()));
    }

    public static boolean hasHeteromorphicScreen(Context context) {
        PackageManager pm = context.getPackageManager();
        // Checks a vendor-specific system feature string through PackageManager. When true,
        // onCreate adds a generated top image instead of moving the layout's one.
        return pm.hasSystemFeature(FEATURE_OPPO_HETEROMORPHISM);
    }

    private ImageView createTopCalendarImage(Rect screenRect) {
        ImageView imageView = new ImageView(this);
        // Same height formula as onCreate; for example, width 1080 px minus 180 px gives 54 px.
        // The top margin here is top - height / 3 with no extra 7 dp offset.
        int calendarHeight = (screenRect.width() - DisplayUtils.dpToPx(this.getResources(), 60f)) * 32 / 528;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenRect.width(), calendarHeight);
        params.topMargin = screenRect.top - calendarHeight / 3;
        params.leftMargin = DisplayUtils.dpToPx(this.getResources(), 30f);
        params.rightMargin = DisplayUtils.dpToPx(this.getResources(), 30f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.bg_top_calendar_20);

        return imageView;
    }

    private static final String FEATURE_OPPO_HETEROMORPHISM = "com.oppo.feature.screen.heteromorphism";

    public void checkLowResImagesDelayed() {
        if (hasLowResImage) {
            // Waits 500 ms on the thread chosen by SchedulerTransformers.newThread, then rescans.
            // The subscription is handed to addSubscription.
            addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS).compose(SchedulerTransformers.newThread())
                    .subscribe(aLong -> {
                        highlightLowResImages();
                    }, throwable -> LogUtils2.logErrorWithTrace(tag, "bindEvents: ", throwable)));
        }
    }

    public void dismissUploadProgress() {
        if (uploadProgressDialog != null)
            uploadProgressDialog.dismiss();
    }

    public void showUploadProgress() {
        if (uploadProgressDialog != null)
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
    }

    private void highlightLowResImages() {
        // Reset before scanning, so the flag describes only the page currently shown.
        hasLowResImage = false;
        List<TFOBookElementModel> elementModels = ((TFOBookContentModel) bookPodView.getCurrentPageData().get(0)).getElementList();
        if (elementModels != null) {
            for (TFOBookElementModel model : elementModels) {
                // Checks only image elements (type 1) that have a mask container and non-empty
                // content outside the fixed static host prefix. An image is flagged when either
                // side is under 800; for example, 1200 x 700 is flagged.
                if (model.getElementType() == 1 && model.getMaskContainerLayout() != null && !TextUtils.isEmpty(model.getElementContent()) && !model.getElementContent().contains("http://static.ixbetec.cn")) {
                    float imageWidth = model.getImageContentExpand().getImageWidth();
                    float imageHeight = model.getImageContentExpand().getImageHeight();
                    if (imageWidth < 800f || imageHeight < 800f) {
                        hasLowResImage = true;
                        showWarningIcon(model.getMaskContainerLayout());
                    }
                }
            }
        }
    }

    private void showWarningIcon(FrameLayout frameLayout) {
        View warningView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView iconWarning = ButterKnife.findById(warningView, R.id.iv_warning);
        iconWarning.setOnClickListener(v -> showToast(R.string.calendar_image_warning));
        // Existing children are removed before adding, so repeated scans leave a single warning in
        // each container.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        frameLayout.addView(warningView);
    }
}
