/*
 * Drives the desk-calendar editing screen. onCreate reads the type, book and remote ids from the
 * intent, binds the views and starts loadCalendarData. That method asks the presenter, on a worker
 * thread, for either a remote book or a new one for calendarYear, then rebuilds the BookPodView
 * pager. The pager holds the cover at index 0 and month pages after it; onPageSelected relabels
 * the header and swaps the cover and inside button rows, and refreshElementMasks overlays edit
 * menus and low-resolution warnings on each image slot. Two presenter books back the front and
 * back sides, chosen by the rg_sides radio group. Picker, crop and image-swap results return
 * through onActivityResult, commemoration edits arrive as EventBus events, and completion passes
 * the unfinished-photo and fuzzy-photo checks before submitCalendar hands the year to the
 * presenter.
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
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.CalendarView;
import cn.ixbetec.calendar.presenter.BookPhotoRepository;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl5;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.ui.CropImageActivity;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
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
import cn.ixbetec.ui.calendar.event.NoteInfo;
import cn.ixbetec.ui.calendar.event.EventInfo;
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
 * 台历
 */
public class CalendarActivity2024 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener, ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarView, UploadImagesDialog.UploadImagesListener, SavePodModelDialog.SaveChoiceListener, JudgeFuzzyPhotoDialog.ActionListener {

    @BindView(R.id.btn_upload_image)
    AppCompatButton btnUploadImage;
    @BindView(R.id.btn_upload_cover_image)
    AppCompatButton btnUploadCoverImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in onCreate, or on the worker threads of loadCalendarData and handlePhotoResult if
     * still null. onDestroy sets it to null, so the EventBus handlers test it before use.
     */
    private BookPhotoRepository presenter;
    /**
     * Set to true by the crop and tag results, the add and update commemoration events, and the
     * confirmed calendar-style changes.
     */
    public boolean contentChanged = false;
    /**
     * Content ids queued by onUpdateEvent, which keeps out duplicates. onPostResume replays them
     * as ContentChangeTempEvent and then clears the list.
     */
    private List<String> needRefreshContentId = new ArrayList<>();

    /**
     * Created on first use in showTemplateDialog and reused after that; its template listener is
     * replaced on every show.
     */
    private CalendarTemplateDialog calendarTemplateDialog;
    /**
     * Assigned only on loadCalendarData's worker thread. Both finish and onDestroy call destroy on
     * it when it is set.
     */
    private CommemorationDataManger commemorationDataManager;

    //生成台历的状态
    private synchronized void hideStateView() {
        try {
            stateView.hideState();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * True only when both ids are non-empty. start() leaves empty ids out of the intent, so a
     * caller passing "" for either one lands on the new-calendar path in loadCalendarData.
     */
    private boolean hasRemoteIds() {
        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    /**
     * Last step of every completion path; only calendarYear is passed on. Any checks that gate
     * submission run in the callers, and onNoAddClicked calls it with none.
     */
    private void submitCalendar() {
        presenter.selectPhoto(calendarYear);

    }


    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;

    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;
    @BindView(R.id.btn_change_calendar_style_cover)
    AppCompatButton btnChangeCalendarStyleCover;
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;
    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;

    @BindView(R.id.linear_progressbar)
    LinearLayout linearProgressBar;

    /**
     * Reads a screen-shape feature flag from the package manager. onCreate uses it to add the top
     * calendar strip into the pager as a fresh view, instead of positioning ivTopCalendar.
     */
    public static boolean isOppoHeteromorphismScreen(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    /**
     * Written by checkUnfinishedPhotos and checkFuzzyPhotos and read by onAdd as the number of
     * photos to pick. onAdd therefore depends on whichever check ran last.
     */
    private int pendingPhotoCount;
    /**
     * Set to true by onAdd and to false by the upload buttons before the picker opens.
     * handlePhotoResult reads it to choose between the presenter's cursor and the current page as
     * the insert position.
     */
    private boolean coverUpload;

    private UploadImageProgressDialog uploadProgressDialog;
    private UploadImagesDialog uploadImagesDialog;

    /**
     * 未完成对照片的处理
     */
    private SavePodModelDialog savePodModelDialog;

    /**
     * 模糊照片的处理
     */
    private JudgeFuzzyPhotoDialog judgeFuzzyPhotoDialog;

    /**
     *  ios风格的修改弹窗
      */
    private ModifyStyleDialog modifyStyleDialog;

    /**
     * Copy of the last position passed to onPageSelected. The back-side radio handler and the
     * left-arrow click read it to stop at month 1.
     */
    private int currentPageIndex;


    /**
     * Blocks submission when the presenter's photo index is at least 1 and no greater than its
     * status value. Example: index 3 with status 5 shows the save dialog with "还差3张" and returns
     * false, while index 0, or index 6 with status 5, returns true with no dialog.
     */
    private boolean checkUnfinishedPhotos() {
        pendingPhotoCount = presenter.getPhotoIndex();
        int status = presenter.getPhotoStatus();
        if (pendingPhotoCount > 0 && pendingPhotoCount <= status) {
            savePodModelDialog = SavePodModelDialog.newInstance();
            savePodModelDialog.setListener(this);
            savePodModelDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(pendingPhotoCount) + "张照片,快去添加照片吧!");
            savePodModelDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        }
        return true;
    }

    /**
     * When getPhotoCount reports any low-resolution photos, shows the fuzzy-photo dialog with that
     * count and returns false, so the caller does not submit.
     */
    private boolean checkFuzzyPhotos() {
        pendingPhotoCount = presenter.getPhotoCount();
        if (pendingPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(pendingPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(message);

            // The red span runs from just after "有" up to "张", which covers exactly the count
            // digits. With 12 photos the text reads "…有12张…" and only "12" turns red; each of
            // those characters appears once before the count in the fixed text, so indexOf finds
            // the right spots.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), message.indexOf("有") + 1, message.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            judgeFuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            judgeFuzzyPhotoDialog.setListener(this);
            judgeFuzzyPhotoDialog.setMessage(spannableString);
            judgeFuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        }
        return true;
    }

    /**
     * Sent to the presenter for loading, tagging, draft saving and submission, and shown as the
     * year on the commemoration screen; nothing in this class changes it.
     */
    private int calendarYear = 2024; //当前的年份
    /**
     * Overwritten in onCreate from the "type" extra, which defaults to 232. A value of 0 makes the
     * calendar-style handlers use remoteType, parsed as a long, in its place.
     */
    private int calendarType = 1;
    /**
     * Stays "" unless the intent carries a non-empty remoteType. The 458 checks treat "" as 0, but
     * Long.valueOf in the style handlers would throw on it, and onClick's catch would log that.
     */
    private String remoteType = "";

    /**
     * Shows the loading state, then on a new thread creates the presenter and commemoration
     * manager if missing. With both ids present it queries the remote book; otherwise it fetches a
     * new one for calendarYear and calendarType. Success rebuilds the pager through
     * refreshPodView, and a throwable in that step shows a message and finishes the activity. A
     * failed request leaves the exception screen, whose retry button calls this method again.
     */
    private void loadCalendarData() {
        showStateLoading();
        new Thread(() -> {
            if (presenter == null || commemorationDataManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (presenter == null) {
                    presenter = new CalendarPresenterImpl5(this);
                }
                if (commemorationDataManager == null) {
                    commemorationDataManager = CommemorationDataManger.getInstance();
                }
            }
            if (hasRemoteIds()) {
                // On the remote path, deletePhoto with remoteType and resetPhotos both run before
                // refreshPodView, so the pager is built from the data as those calls leave it.
                presenter.queryPhotos(remoteId, remoteType,
                        book -> {
                            hideStateView();
                            try {
                                presenter.deletePhoto(remoteType);
                                presenter.resetPhotos();
                                refreshPodView();
                            } catch (Throwable throwable) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        error -> {
                            // Only ApiResponseException messages are shown as text; every error
                            // still moves the state view to its exception screen and is logged.
                            if (error instanceof ApiResponseException) {
                                showMessage2(error.getMessage());
                            }
                            stateView.showException(error);
                            LogUtils2.logErrorWithTrace(tag, "error", error);
                        }
                );
            } else {
                presenter.fetchPhotoPage(calendarYear, calendarType,
                        book -> {
                            hideStateView();
                            try {
                                refreshPodView();
                                // Clears the isBatchUpload preference that onUpload sets to true.
                                PreferenceUtils.putBoolean("isBatchUpload", false);
                                // showLoading sets linearProgressBar to GONE, and the state view
                                // is hidden a second time afterwards.
                                showLoading();
                                hideStateView();
                            } catch (Throwable throwable) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        error -> {
                            if (error instanceof ApiResponseException) {
                                showMessage2(error.getMessage());
                            }
                            stateView.showException(error);
                            LogUtils2.logErrorWithTrace(tag, "error", error);
                        }
                );
            }
        }).start();

    }

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;

    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.stateView)
    TFStateView stateView;

    private String bookId;
    private String remoteId;

    /**
     * Called once from onCreate, after binding. It routes both arrows and all style and upload
     * buttons to onClick, wires the state view's retry to loadCalendarData, and installs the
     * front/back switch.
     */
    private void bindEvents() {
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
        // Child 0 is the front radio. Marking it selected matters because showError picks the book
        // from radio_front's selected flag, not its checked state.
        rgSides.getChildAt(0).setSelected(true);
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            boolean isFront;
            boolean isBack;
            // Front side: the pager is reloaded from getPhotoBook at the same index, the scroll
            // direction goes back to 0 and the left arrow is re-enabled. The masks are redrawn
            // after the 500 ms timer.
            if (checkedId == R.id.radio_front) {
                showFrontPages();//前封面版式
                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);
                scheduleElementRefresh();
            } else if (checkedId == R.id.radio_back) {

                // Back side: the pager shows getPhotoBookCopy. On month 1 the left arrow is
                // disabled and direction 2 is set, matching what onPageSelected does for that
                // case.
                showBackPages();//后封底版式
                if (currentPageIndex == 1) {
                    tvLeft.setEnabled(false);
                    bookPodView.setViewPageScrollDirection(2);
                }
            }
            isFront = checkedId == R.id.radio_front;
            isBack = checkedId == R.id.radio_back;
            // The selected flags are kept in step with the checked id because showError reads
            // them.
            rgSides.getChildAt(0).setSelected(isFront);
            rgSides.getChildAt(1).setSelected(isBack);
            btnChangeStyle.setEnabled(isFront);

            // On the front side with page data, removePhotoTag runs for the first content of the
            // current page. Otherwise updateChangeStyleButtons(0, 0) disables the layout button on
            // whichever row is visible.
            if (btnChangeStyle.isEnabled()&&bookPodView.getCurrentPageData()!=null) {
                String contentId = bookPodView.getCurrentPageData().get(0).getContentId();

                presenter.removePhotoTag(contentId);
            } else {
                updateChangeStyleButtons(0, 0);
            }
        });
        // Registers this activity for page changes, so onPageSelected runs on every swipe or arrow
        // move.
        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * Rebuilds the pager from getCurrentPhotoBook 20 ms later and resets the header to the cover
     * state: title 封面, back radio disabled, left arrow off, cover row visible. The calendar and
     * copy books are given the main book's type scale. At 500 ms onPageSelected is replayed for
     * the current index, which restores the per-page labels and arrows, and then the masks are
     * redrawn.
     */
    private void refreshPodView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    bookPodView.setHasCoverTop(true);
                    bookPodView.setupPodData(getSupportFragmentManager(), presenter.getCurrentPhotoBook(), true);
                    presenter.getPhotoCalendar().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    presenter.getPhotoBookCopy().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    bookPodView.notifyDataSetChanged();
                    tvMonth.setText("封面");
                    radioBack.setEnabled(false);
                    tvLeft.setEnabled(false);
                    radioBack.setText("封底");
                    radioFront.setText("封面");
                    setPageVisibility(true, false);
                } catch (Exception e) {

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }


            }
        }, 20);

        // The 500 ms delay is longer than the 20 ms rebuild, so onPageSelected and the mask pass
        // read the new page data.
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            refreshElementMasks();
        }, 500);
    }

    /**
     * The index is saved and restored around setupPodData, so switching sides stays on the same
     * month. The layout button is disabled on the back side.
     */
    private void showBackPages() {
        int selected = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(selected);
        btnChangeStyle.setEnabled(false);
    }

    /**
     * Sends calendarYear and two empty strings to updatePhotoText. The back button and the toolbar
     * navigation both end here.
     */
    private void saveDraft() {
        presenter.updatePhotoText(calendarYear, "", "");
    }

    /**
     * Mirror of showBackPages for the front book; re-enables the layout button.
     */
    private void showFrontPages() {
        int selected = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBook(), true);
        bookPodView.setCurrentIndex(selected);
        btnChangeStyle.setEnabled(true);
    }

    /**
     * Redraws the overlays on the first content of the current page. Each image element (type 1)
     * that has a mask container and non-empty content gets the change/edit menu. It also gets a
     * warning icon when its content is not under the static host and either side is below 800 px.
     * Example: a 1200×600 image gets the menu and the warning, a 1200×900 image only the menu, and
     * an empty slot nothing.
     */
    private void refreshElementMasks() {
        List<TFOBookElementModel> elementList = bookPodView.getCurrentPageData().get(0).getElementList();

        if (elementList != null) {
            for (TFOBookElementModel elementModel : elementList) {
                if (elementModel.getElementType() == 1) {
                    if (elementModel.getMaskContainerLayout() != null) {
                        if (!TextUtils.isEmpty(elementModel.getElementContent())) {
                            addImageOperateMenu(elementModel);
                        }

                        //添加提示
                        if (!TextUtils.isEmpty(elementModel.getElementContent()) && !elementModel.getElementContent().contains("http://static.example") && (elementModel.getImageContentExpand().getImageWidth() < 800 || elementModel.getImageContentExpand().getImageHeight() < 800)) {
                            // The warning is added after addImageOperateMenu because that method
                            // clears the container first; in the other order the warning would be
                            // removed.
                            addWarningView(elementModel.getMaskContainerLayout());
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflated without a parent and appended to the slot's container. Tapping its icon only shows
     * the calendar_image_warning toast.
     */
    private void addWarningView(FrameLayout maskContainerLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView imageView = ButterKnife.findById(view, R.id.iv_warning);
        imageView.setOnClickListener(v -> {
            showToast(R.string.calendar_image_warning);
        });
        maskContainerLayout.addView(view);
    }

    /**
     * Synchronized with hideStateView. The state view is made visible before it switches to
     * loading.
     */
    private synchronized void showStateLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    @Override
    public void onAddClicked() {
        // Jumps the pager to the index returned by getPhotoTotal and redraws the masks 500 ms
        // later, once that page is shown.
        int position = presenter.getPhotoTotal();
        bookPodView.setCurrentIndex(position);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(() -> {
            refreshElementMasks();
        }, 500);

    }

    @Override
    public void onNoAddClicked() {
        // Submits directly, without the fuzzy-photo check.
        submitCalendar();

    }

    @Override
    public void onUpload() {
        // Marks a batch upload in preferences and opens the picker with a limit of 13 under
        // request code 145, so the result reaches handlePhotoResult.
        PreferenceUtils.putBoolean("isBatchUpload", true);
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), 13, true, 145, false, true);
    }

    @Override
    public void onNoAdd() {
        // The fuzzy check still runs, so submission happens only when no low-resolution photos are
        // reported; otherwise the fuzzy dialog is shown instead.
        if (checkFuzzyPhotos()) {
            submitCalendar();
        }

    }

    public void dismissUploadDialog() {
        // Does nothing while uploadProgressDialog is null.
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismiss();
        }

    }

    /**
     * Delays refreshElementMasks by 500 ms with an Rx timer and registers the subscription through
     * addSubscription. It is used on resume, when switching to the front side and by
     * clearSelection.
     */
    public void scheduleElementRefresh() {
        addSubscription(
                Observable.timer(
                        500,
                        TimeUnit.MILLISECONDS)
                        .compose(RxUtils.SchedulerTransformers.newThread())
                        .subscribe(aLong -> {
                            refreshElementMasks();
                        }, e -> {
                            LogUtils2.logErrorWithTrace(tag, "bindEvents: ", e);
                        }));
    }

    public void showUploadDialog() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    /**
     * Asks whether to save. 否 finishes at once; 是 runs the unfinished check and then, only if it
     * passes, the fuzzy check before submitting. The && stops at the first failing check, so at
     * most one of the two dialogs appears.
     */
    @Override
    public void showEmpty() {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您是否要保存");
        tfDialog.setNegativeButton("否", v1 -> {
            tfDialog.dismiss();
            finish();
        });
        tfDialog.setPositiveButton("是", v1 -> {
            tfDialog.dismiss();
            if (checkUnfinishedPhotos() && checkFuzzyPhotos()) {
                submitCalendar();
            }
        });

        tfDialog.show(getSupportFragmentManager(), "save dialog");
    }

    /**
     * Releases the commemoration manager after the framework's finish call. onDestroy calls
     * destroy on it again later if the field is still set.
     */
    @Override
    public void finish() {
        super.finish();
        if (commemorationDataManager != null) {
            commemorationDataManager.destroy();
        }
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onFinish() {

    }

    /**
     * Drops the presenter so the EventBus handlers that test it do nothing, then releases the
     * manager. It also stores a stay-time record, which pairs with
     * StatisticsTimeUtils.setStartTime in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
        if (commemorationDataManager != null) {
            commemorationDataManager.destroy();
        }

        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_022", 5, StatisticsTimeUtils.getStayTime()));

    }

    @Override
    public int getSelectedIndex() {
        // Returns 0 while the pager is not bound.
        return bookPodView == null ? 0 : bookPodView.getCurrentIndex();
    }

    @Override
    public void clearSelection() {
        // Clearing a selection only schedules a mask redraw.
        scheduleElementRefresh();
    }

    /**
     * Dispatches on the request code, and only for RESULT_OK with data. 110 is the crop started
     * from the edit menu, 109 a tag result applied together with the year, 145 the photo picker,
     * and 85 the image-change screen. Each branch catches and logs its own errors.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            try {
                contentChanged = true;
                // Both the crop and tag branches apply to the first content of the current page,
                // so they act on the page the pager shows when the result returns.
                presenter.applyPhotoIntent(bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            contentChanged = true;
            try {
                presenter.applyPhotoIntentTag(bookPodView.getCurrentPageData().get(0), data, String.valueOf(calendarYear));

            } catch (Throwable e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 145 && resultCode == RESULT_OK && data != null) {

            try {
                handlePhotoResult(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        } else if (requestCode == 85 && resultCode == RESULT_OK && data != null) {//change image position,and replace image

            try {
                handleElementResult(data);

            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    /**
     * Delivered on the main thread. Writes the day's date, title and content into the current page
     * through updatePhotoFields and marks the book changed; it is skipped once onDestroy has
     * cleared the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayInfo) {
        if (presenter != null) {
            contentChanged = true;
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), dayInfo.getDate(), dayInfo.getTitle(), dayInfo.getContent());

        }
    }

    @Override
    public void onBackPressed() {
        // The framework's back handling is not called, so back does not close the activity by
        // itself; it only runs saveDraft, like the toolbar navigation.
        saveDraft();
    }

    @Override
    public void onClick(View v) {
        // One try covers every click wired in bindEvents, so a failure such as missing page data
        // or a non-numeric remoteType is logged rather than thrown.
        try {
            switch (v.getId()) {
                case R.id.btn_add_commemoration:

                    // Opens the commemoration screen for the current page index and the year,
                    // passing "" as the book id when the calendar book has none yet.
                    if (presenter.getPhotoCalendar() != null) {
                        int currentIndex = bookPodView.getCurrentIndex();
                        if (TextUtils.isEmpty(presenter.getPhotoCalendar().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, currentIndex, "", String.valueOf(calendarYear));
                        } else {
                            CommemorationActivity.start(this, currentIndex, presenter.getPhotoCalendar().getBookId(), String.valueOf(calendarYear));
                        }
                    }
                    break;

                case R.id.btn_upload_image:
                case R.id.btn_upload_cover_image:

                    // The picker limit is the number of image elements from the current page to
                    // the last one. Example: on page 10 of a 13-page book with two images per
                    // page, pages 10, 11 and 12 give a limit of 6.
                    int currentPos = bookPodView.getCurrentIndex();
                    TFOBookModel result = presenter.getPhotoBook();
                    int remainPicCount = 0;
                    for (int i = currentPos; i < result.getContentList().size(); i++) {
                        for (TFOBookElementModel element : result.getContentList().get(i).getElementList()) {
                            if (element.getElementType() == 1) {
                                remainPicCount++;
                            }
                        }
                    }
                    // Clearing coverUpload makes handlePhotoResult insert from the current page
                    // instead of from the presenter's cursor.
                    coverUpload = false;
                    PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), remainPicCount, true, 145, false, true);

                    break;
                case R.id.btn_change_calendar_style:
                    //切换版式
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
                                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                                        contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                        contentChanged = true;
                    }
                    break;
                case R.id.btn_change_calendar_style_cover:
                    // Same confirmation flow as the inside-page calendar-style button, used from
                    // the cover row.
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
                                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                                        contentChanged = true;
                                        break;
                                }
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                    } else {
                        String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType) : calendarType);
                        contentChanged = true;
                    }
                    break;
                // 切换版式
                case R.id.btn_change_style:
                    // The inside layout button goes to setPhotoPath; the cover layout button below
                    // goes to setPhotoTimestamp together with calendarType.
                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setPhotoPath(contentId);
                    break;
                //切换版式
                case R.id.btn_change_style_cover:
                    contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setPhotoTimestamp(contentId, calendarType);
                    break;

                case R.id.tv_left:

                    // On month 1 with the back side checked the left arrow is ignored, matching
                    // the disabled state set by onPageSelected.
                    if (currentPageIndex == 1 && radioBack.isChecked()) {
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
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before bindEvents, the extras are read before
        // loadCalendarData chooses between the remote and new paths, and the presenter is created
        // here so the load thread normally finds it already set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_2024);
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");
        toolbar.setNavigationOnClickListener(view -> saveDraft());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);

        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // 232 is used when the caller sent no type.
        calendarType = getIntent().getIntExtra("type", 232);

        if (presenter == null) {
            presenter = new CalendarPresenterImpl5(this);
        }

        // Missing extras leave bookId and remoteId null, which hasRemoteIds treats as empty.
        if (getIntent().hasExtra("bookId")) {
            bookId = getIntent().getStringExtra("bookId");
        }
        if (getIntent().hasExtra("remoteId")) {
            remoteId = getIntent().getStringExtra("remoteId");
        }
        if (getIntent().hasExtra("remoteType")) {
            remoteType = getIntent().getStringExtra("remoteType");
        }

        bindEvents();
        loadCalendarData();
        setPageVisibility(true, false);
        //打开封面页
        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);

        ivTopCalendar.setVisibility(View.GONE);


        // When the screen-shape feature is present, or otherwise for type 458 taken from
        // calendarType or remoteType, a fresh strip view is added into the pager each time a page
        // is about to appear. For all other types the fixed ivTopCalendar is shown and moved to
        // the page's rect.
        if (isOppoHeteromorphismScreen(this)) {
            ivTopCalendar.setVisibility(View.GONE);

            bookPodView.setOnPagerWillAppear((view, rect) -> {
                try {
                    bookPodView.addView(createTopCalendarView(rect));
                } catch (Throwable throwable) {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }
            });


        } else {

            // remoteType 仅在 calendarType 不为 458 时才解析
            if (calendarType == 458 || (remoteType.isEmpty() ? 0 : Integer.parseInt(remoteType)) == 458) {
                ivTopCalendar.setVisibility(View.GONE);

                bookPodView.setOnPagerWillAppear((view, rect) -> {
                    try {
                        bookPodView.addView(createTopCalendarView(rect));
                    } catch (Throwable throwable) {
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }
                });


            } else {

                bookPodView.setOnPagerWillAppear((view, rect) -> {
                    try {
                        ivTopCalendar.setVisibility(View.VISIBLE);

                        // Uses the same strip height as createTopCalendarView, but the top margin
                        // is lowered by another 7 dp. For a 1080 px page where 60 dp is 180 px,
                        // the height is 900 × 32 / 528 = 54, so topMargin is rect.top − 18 + 7 dp.
                        int height = (rect.width() - DisplayUtils.dp2px(getResources(), 60f)) * 32 / 528;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                        layoutParams.topMargin = rect.top - height / 3 + DisplayUtils.dp2px(getResources(), 7);
                        layoutParams.leftMargin = DisplayUtils.dp2px(getResources(), 30f);
                        layoutParams.rightMargin = DisplayUtils.dp2px(getResources(), 30f);
                        ivTopCalendar.setLayoutParams(layoutParams);
                    } catch (Throwable throwable) {
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }
                });
            }


        }

        View linearLayout = ButterKnife.findById(CalendarActivity2024.this, R.id.ll_month);

        // The bottom margin is only set when the month row sits in a FrameLayout; with any other
        // LayoutParams the row keeps its layout.
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = DisplayUtils.dp2px(getResources(), 100f);
            linearLayout.requestLayout();
        }


        // Logs one exposure record and starts the timer that onDestroy reads for the stay time.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_021", 5));
        StatisticsTimeUtils.setStartTime();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo noteInfo) {
        // Passes the note's creation time, text and tag to updatePhotoFields for the current page;
        // it is skipped when the presenter is null.
        if (presenter != null) {
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), noteInfo.getCreatedAt(), noteInfo.getText(), noteInfo.getTag());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Only the complete item acts. It runs the unfinished check first, then the fuzzy
            // check, and submits only when both pass. The method always returns false.
            if (item.getItemId() == R.id.menu_complete) {//生成台历
                if (checkUnfinishedPhotos()) {

                    if (checkFuzzyPhotos()) {
                        submitCalendar();
                    }

                }
            }
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo eventInfo) {
        // Passes the event's author, source and timestamp, in that order, as the three fields for
        // the current page, and marks the book changed.
        if (presenter != null) {
            contentChanged = true;
            presenter.updatePhotoFields(bookPodView.getCurrentPageData().get(0), eventInfo.getAuthor(), eventInfo.getSource(), eventInfo.getTimestamp());

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Direction 2 is set only for month 1 with the back side checked; every other case uses 0.
        this.currentPageIndex = position;
        if (position == 1 && radioBack.isChecked()) {
            bookPodView.setViewPageScrollDirection(2);
        } else {
            bookPodView.setViewPageScrollDirection(0);
        }

        // Index 0 is the cover: the back radio is hidden and disabled, the front radio gets the
        // rounded background, and the cover button row shows. Any other index is a month labelled
        // by its index, so 3 gives "3月", with 正面/反面 radios and the inside row.
        if (position == 0) {
            // The format string has no placeholder, so the position argument is ignored and the
            // text is always 封面.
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
            // The left-rounded background is applied only when the back radio comes back from
            // GONE, so that it sits next to the front radio.
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            radioFront.setText("正面");
            setPageVisibility(false, true);
        }

        try {
            TFOBookContentModel pageContent = bookPodView.getCurrentPageData().get(0);
            for (TFOBookElementModel elementModel : pageContent.getElementList()) {
                if (elementModel.getElementFlag() == 1) {
                    elementModel.getMaskContainerLayout();
                }
            }

            // Marks the calendar guide as seen, then clears the presenter's tag for this page's
            // content; a failure in this block is logged and the rest of the method still runs.
            PreferenceUtils.putBoolean("guide:calendar", true);

            presenter.removePhotoTag(pageContent.getContentId());
        } catch (Exception ex) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", ex);
        }
        refreshElementMasks();
        // Both arrows are re-enabled, then one is turned off again: the left arrow on month 1 with
        // the back side checked, or the right arrow on the last page.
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
    protected void onPostResume() {
        // Posts each queued content id as a ContentChangeTempEvent once the activity is resumed,
        // then empties the queue, so each id goes out once per batch.
        super.onPostResume();
        for (String contentId : needRefreshContentId) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        needRefreshContentId.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleElementRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        // Duplicates are dropped until the next onPostResume clears the list. Only a newly queued
        // id schedules a mask redraw 500 ms later.
        if (!needRefreshContentId.contains(event.getContentId())) {
            needRefreshContentId.add(event.getContentId());
            bookPodView.postDelayed(() -> refreshElementMasks(), 500);

        }
    }

    @Override
    public void onAdd() {
        // Sets coverUpload, so handlePhotoResult starts at the presenter's cursor, and allows as
        // many photos as the last check counted.
        coverUpload = true;
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList(), pendingPhotoCount, true, 145, false, true);
    }

    @Override
    public void showError() {
        // Rebuilds the pager, keeping the index, from the side given by radio_front's selected
        // flag: front uses getPhotoBook, back uses getPhotoBookCopy.
        View frontView = ButterKnife.findById(CalendarActivity2024.this, R.id.radio_front);
        boolean isFront = frontView.isSelected();
        int pageIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), isFront ? presenter.getPhotoBook() : presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(pageIndex);
        bookPodView.notifyDataSetChanged();
    }

    public static void start(Context context, int type) {
        // The shorter overloads call the five-argument one with "" for the missing ids, and empty
        // values are not put into the intent.
        start(context, type, "");
    }

    public static void start(Context context, int type, String bookId) {
        start(context, type, bookId, "", "");
    }

    public static void start(Context context, int type, String bookId, String remoteId, String remoteType) {
        Intent intent = new Intent(context, CalendarActivity2024.class);
        intent.putExtra("type", type);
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

    private void handlePhotoResult(Intent data) {
        showStateLoading();
        new Thread(() -> {
            // The result is handled on a worker thread. An empty selection hides the loading view
            // and returns before the upload dialog is dismissed or anything is sent to the
            // presenter.
            ArrayList mediaFiles = data.getParcelableArrayListExtra("result_select_image_list");
            if (presenter == null) {
                presenter = new CalendarPresenterImpl5(this);
            }
            if (mediaFiles.size() < 1) {
                runOnUiThread(this::hideStateView);
                return;
            }

            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }

            try {
                int position = bookPodView.getCurrentIndex();
                // With coverUpload set, the batch is inserted at getPhotoCursor; otherwise at the
                // page the user is on.
                int finalPosition = coverUpload ? presenter.getPhotoCursor() : position;
                // On success the pager is rebuilt. Away from the cover the side radios are
                // relabelled and front is checked; if front was not already checked, that fires
                // the rg_sides listener, which loads getPhotoBook.
                presenter.fetchPhotoBatch(coverUpload, finalPosition, calendarType, mediaFiles, book -> {
                    hideStateView();
                    dismissUploadDialog();
                    try {
                        refreshPodView();
                        int index = bookPodView.getCurrentIndex();
                        if (index != 0) {
                            radioBack.setText("反面");
                            radioFront.setText("正面");
                            tvMonth.setText(String.format(Locale.CHINESE, "%s月", index));
                            radioFront.setChecked(true);
                        }


                    } catch (Throwable throwable) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        LogUtils2.logErrorWithTrace("hep", "error", throwable);
                    }
                }, error -> {
                    stateView.showException(error);
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                    LogUtils2.logErrorWithTrace("hep", "error", error);
                });
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
                LogUtils2.logErrorWithTrace("hep", "error", e);
            }
        }).start();

    }

    /**
     * Builds the strip image for the pager. It spans the page width, its height is (width − 60 dp)
     * × 32 / 528, it is raised by a third of that height above the page top, and it is centred
     * horizontally. With a 1080 px page and 60 dp = 180 px, the height is 54 and topMargin is
     * rect.top − 18.
     */
    private ImageView createTopCalendarView(Rect rect) {
        ImageView imageView = new ImageView(this);

        int height = (rect.width() - DisplayUtils.dp2px(getResources(), 60f)) * 32 / 528;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                rect.width(), height);
        layoutParams.topMargin = rect.top - height / 3;
        layoutParams.leftMargin = DisplayUtils.dp2px(getResources(), 30f);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.bg_top_calendar_20);
        return imageView;
    }

    @Override
    public void showTemplates(List<CalendarTemplateObj> models, String contentId, int index, boolean withBookType, long bookTypeId) {
        // Presenter callback; the arguments are passed on unchanged.
        showTemplateDialog(models, contentId, index, withBookType, bookTypeId);

    }

    private void showTemplateDialog(List<CalendarTemplateObj> models, String contentId, int position, boolean withBookType, long bookTypeId) {
        if (calendarTemplateDialog == null) {
            calendarTemplateDialog = new CalendarTemplateDialog(this);
        }
        calendarTemplateDialog.show();
        // The listener is replaced on every show so it captures this call's contentId and mode.
        // When withBookType is set it goes to setPhotoTimeOffset with bookTypeId; otherwise it
        // goes to setPhotoLimit.
        calendarTemplateDialog.setOnTemplateSelectedListener(index -> {
            if (withBookType) {
                presenter.setPhotoTimeOffset(contentId, bookTypeId, index);
            } else {
                presenter.setPhotoLimit(contentId, index);
            }
        });
        // The third argument to updateTemplates is false for type 458 and true for any other type.
        boolean isType458 = calendarType == 458 || (remoteType.isEmpty() ? 0 : Integer.parseInt(remoteType)) == 458;
        calendarTemplateDialog.updateTemplates(models, position, !isType458);
    }

    @Override
    public void showLoading() {
        linearProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        linearProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDate(int index, int count) {

        // Only index 0 with count 0 disables a button, and only the one on whichever layout is
        // visible. Any other pair enables both style buttons.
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
    public void updateChangeStyleButtons(int index, int count) {
        // Index 0 with count 0 disables and relabels the layout button of the visible row. Any
        // other pair re-enables only that row's button and leaves the hidden row's button as it
        // is.
        if (index == 0 && count == 0) {
            if (llCoverPage.getVisibility() == View.VISIBLE) {
                btnChangeStyleCover.setText("切换版式");
                btnChangeStyleCover.setEnabled(false);
            } else {
                btnChangeStyle.setText("切换版式");
                btnChangeStyle.setEnabled(false);
            }
        } else if (llCoverPage.getVisibility() == View.VISIBLE) {
            btnChangeStyleCover.setEnabled(true);
        } else {
            btnChangeStyle.setEnabled(true);
        }
    }

    private void setPageVisibility(boolean coverPageVisible, boolean insidePageVisible) {

        // Cover and inside rows are toggled separately; every caller here passes one true and one
        // false.
        llCoverPage.setVisibility(coverPageVisible ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(insidePageVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更换照片
     *
     * @param data
     */
    private void handleElementResult(Intent data) {
        // The returned element replaces the first image element with the same id on the current
        // page. The swap partner, if sent, is then written into its page of getPhotoBook. After
        // that the pager is rebuilt and, away from the cover, relabelled with front checked.
        TFOBookElementModel elementModel = data.getParcelableExtra("element_model");
        TFOBookContentModel pageContent = bookPodView.getCurrentPageData().get(0);
        for (int i = 0; i < pageContent.getElementList().size(); i++) {
            TFOBookElementModel element = pageContent.getElementList().get(i);
            if (element.getElementType() == 1 && element.getElementId() == elementModel.getElementId()) {
                pageContent.getElementList().set(i, elementModel);
                break;
            }
        }

        TFOBookElementModel changeElementModel = data.getParcelableExtra("change_model");
        // -1 is the default when no position was sent, so the partner replacement is skipped
        // unless both change_model and change_position are present.
        int changePos = data.getIntExtra("change_position", -1);
        if (changeElementModel != null && changePos != -1) {
            TFOBookContentModel changeContent = presenter.getPhotoBook().getContentList().get(changePos);
            for (int i = 0; i < changeContent.getElementList().size(); i++) {
                TFOBookElementModel element = changeContent.getElementList().get(i);
                if (element.getElementType() == 1 && element.getElementId() == changeElementModel.getElementId()) {
                    changeContent.getElementList().set(i, changeElementModel);
                    break;
                }
            }
        }
        try {
            refreshPodView();
            int index = bookPodView.getCurrentIndex();
            if (index != 0) {
                radioBack.setText("反面");
                radioFront.setText("正面");
                tvMonth.setText(String.format(Locale.CHINESE, "%s月", index));
                radioFront.setChecked(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    /**
     * 添加更换图片，编辑图片按钮
     *
     * @param model
     */
    private void addImageOperateMenu(final TFOBookElementModel model) {
        // Installs the change/edit overlay on one image slot, replacing whatever the slot's
        // container held.
        View menu = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_operate, null);
        TextView tvChange = ButterKnife.findById(menu, R.id.tv_change_image);
        TextView tvEdit = ButterKnife.findById(menu, R.id.tv_edit_image);

        menu.setOnClickListener(v -> {
            // 消费点击事件
        });
        tvChange.setOnClickListener(v -> {
            // The list starts with an empty entry for the current image. It is followed by every
            // other filled image element whose name contains "pic", across all pages of
            // getPhotoBook, titled 封面 for page 0 or by month number. ChangeCalendarImageActivity
            // returns its result under request code 85.
            List<CalendarImageChangeObj> data = new ArrayList<>();
            CalendarImageChangeObj current = new CalendarImageChangeObj();
            data.add(current);
            TFOBookModel result = presenter.getPhotoBook();

            bookPodView.getCurrentIndex();

            for (int index = 0; index < result.getContentList().size(); index++) {
                TFOBookContentModel contentModel = result.getContentList().get(index);
                for (TFOBookElementModel elementModel : contentModel.getElementList()) {
                    if (elementModel.getElementType() == 1 && elementModel.getElementName().contains("pic")) {
                        if (!TextUtils.isEmpty(elementModel.getElementContent()) && elementModel.getElementId() != model.getElementId()) {
                            CalendarImageChangeObj temp = new CalendarImageChangeObj();
                            temp.setContentId(contentModel.getContentId());
                            temp.setPosition(index);
                            if (index == 0) {
                                temp.setTitle("封面");
                            } else {
                                temp.setTitle(index + "月");
                            }
                            temp.setElementModel(elementModel);
                            data.add(temp);
                        }
                    }
                }
            }
            ChangeCalendarImageActivity.start(this, data, model, 85);
        });
        tvEdit.setOnClickListener(v -> {
            // The crop result comes back under request code 110 and is applied to the current
            // page's first content.
            CropImageActivity.open4result(this, 110,
                    model,
                    bookPodView.getCurrentPageData().get(0).getContentId());
        });
        // Clearing first stops repeated refreshes from stacking menus, since refreshElementMasks
        // runs after page changes, resumes, uploads and content events.
        if (model.getMaskContainerLayout().getChildCount() > 0) {
            model.getMaskContainerLayout().removeAllViews();

        }
        model.getMaskContainerLayout().addView(menu);
    }
}
