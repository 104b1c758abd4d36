/*
 * Runs the editing screen for a 2022 desk calendar. A presenter loads the photo book, either from
 * a remote record or as a fresh page set, and a BookPodView pager shows a cover followed by month
 * pages. Each month page has a front and a back side. The front shows presenter.getPhotoBook() and
 * the back shows getPhotoBookCopy(); switching sides rebuilds the pager at the same index. Network
 * and photo work run on worker threads, and their callbacks refresh the pager after short delays
 * and then redo the page header and the photo overlays. Saving first passes a missing-photo check
 * and then a low-resolution check, and either one can stop the save with a dialog. EventBus
 * subscriber methods write commemoration edits into the current page.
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
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.BookPhotoUploader;
import cn.ixbetec.calendar.presenter.CalendarTemplateListView;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl3;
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
 * 台历2022制作
 */
public class CalendarActivity2022 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener, ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarTemplateListView, UploadImagesDialog.UploadImagesListener, SavePodModelDialog.SaveChoiceListener, JudgeFuzzyPhotoDialog.ActionListener {


    /**
     * Request codes passed to the photo picker, crop, commemoration and image-change screens.
     * onActivityResult matches them to route each result.
     */
    private static final int REQUEST_CODE_SELECT_IAMGE = 145; // 选择照片
    private static final int REQUEST_CODE_CROP_IMAGE = 110; // 截图
    /**
     * This is not a request code here. onCreate uses it as the default calendarType when the
     * launching intent has no "type" extra.
     */
    private static final int REQUEST_OPEN_PRINT = 232;
    private static final int REQUEST_CODE_EDIT_COMMEMORATION = 109; // 编辑纪念日
    private static final int REQUEST_CODE_CHANGE_IMAGE = 85; // 跨版更换图片
    /**
     * Created in onCreate. It is also created lazily on worker threads in loadData and
     * handleSelectedImages if it is still null. onDestroy sets it to null, so the EventBus
     * handlers check for null before they use it.
     */
    private BookPhotoUploader presenter;
    /**
     * Obtained as a singleton on the loadData worker thread. Both finish and onDestroy call
     * destroy on it, so it can be destroyed twice when the activity finishes normally.
     */
    private CommemorationDataManger dataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.btn_upload_image)
    AppCompatButton btnUploadImage; // 内页上传照片
    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle; // 更改模板切换按钮
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover; // 更改模板切换按钮 , 封面

    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;
    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle; // 更换照片日期样式切换
    @BindView(R.id.btn_change_calendar_style_cover)
    AppCompatButton btnChangeCalendarStyleCover; // 更换照片日期样式切换，封面
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;
    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.linear_progressbar)
    LinearLayout linearProgressBar;
    @BindView(R.id.btn_upload_cover_image)
    AppCompatButton btnUploadCoverImage; // 封面的上传照片按钮
    @BindView(R.id.progressBar)
    ProgressBar progressBar; // 进度条

    /**
     * bookId and remoteId come only from intent extras. Only when both are non-empty does loadData
     * take the remote-record path.
     */
    private String bookId;
    private String remoteId;
    private UploadImageProgressDialog uploadProgressDialog;
    private UploadImagesDialog uploadImagesDialog;
    private SavePodModelDialog savePodModelDialog;
    private JudgeFuzzyPhotoDialog judgeFuzzyPhotoDialog;
    /**
     * Shared by checkPendingPhotos and checkFuzzyPhotos, and each one overwrites it.
     * onNoAddClicked uses whichever value was written last as the picker limit.
     */
    private int pendingPhotoCount;
    /**
     * When true, handleSelectedImages starts placing photos at presenter.getPhotoCursor() instead
     * of the current pager index. onNoAddClicked sets it to true, the upload buttons set it to
     * false, and onUpload leaves it as it is.
     */
    private boolean replaceMode;
    @BindView(R.id.stateView)
    TFStateView stateView;
    /**
     * Last position reported by onPageSelected, where 0 is the cover and 1 is the first month.
     * Together with the back radio, it blocks moving left from the back of month 1.
     */
    private int currentPage;
    private CalendarTemplateDialog templateDialog;
    /**
     * Created on the first date-style click and reused afterwards. Its click listener is replaced
     * on every use.
     */
    private ModifyStyleDialog modifyStyleDialog; //提示修改照片日期的样式地方
    /**
     * Static top decoration. It is only shown and positioned on the layout branch that uses
     * neither the device feature nor type 446.
     */
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar; // 台历顶部图片

    /**
     * Synchronized on the activity together with showLoading, so show and hide calls from
     * different threads do not interleave. A failure in stateView.finish is logged instead of
     * propagating into the caller's callback.
     */
    private synchronized void hideStateView() {
        try {
            stateView.finish();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    /**
     * For example, a bookId of "x" with an empty remoteId returns false, so loadData builds new
     * pages through fetchPhotoPage.
     */
    private boolean hasRemoteInfo() {
        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    private void saveBook() {
        // Passes the fixed year (2022) to the presenter. Callers decide which checks must pass
        // first.
        presenter.selectPhoto(year);
    }

    /**
     * Returns true when saving may go on. The missing count comes from getPhotoIndex, and the
     * dialog appears only when that count is between 1 and getPhotoStatus().
     */
    private boolean checkPendingPhotos() {
        pendingPhotoCount = presenter.getPhotoIndex();
        int photoStatus = presenter.getPhotoStatus();
        // Worked examples: index 3 with status 12 shows "still needs 3 photos" and returns false.
        // Index 0 returns true. Index 13 with status 12 also returns true, with no dialog.
        if (pendingPhotoCount > 0 && pendingPhotoCount <= photoStatus) {
            savePodModelDialog = SavePodModelDialog.newInstance();
            savePodModelDialog.setListener(this);
            savePodModelDialog.setMessage("你的台历未制作完成,还差" + String.valueOf(pendingPhotoCount) + "张照片,快去添加照片吧!");
            savePodModelDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        }
        return true;
    }

    /**
     * Returns true when no photo is flagged as low resolution. Otherwise it shows the warning
     * dialog with the count in red and returns false.
     */
    private boolean checkFuzzyPhotos() {
        pendingPhotoCount = presenter.getPhotoCount();
        if (pendingPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(pendingPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(message);
            // The red span runs from just after the first "有" up to the first "张", which is
            // exactly the count. For 3 this is characters 8 to 9, and for 12 it is characters 8 to
            // 10.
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
     * Shows the loading state and then works on a new thread. The stateView retry button calls
     * this method again, so it has to tolerate repeated runs.
     */
    private void loadData() {
        showLoading();

        new Thread(() -> {
            // The presenter normally already exists from onCreate. dataManager is first obtained
            // here, off the main thread.
            if (presenter == null || dataManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");
                if (presenter == null) {
                    presenter = new CalendarPresenterImpl3(this);
                }
                if (dataManager == null) {
                    dataManager = CommemorationDataManger.getInstance();
                }
            }

            if (hasRemoteInfo()) {
                // Remote path. On success it deletes by remoteType, resets the photos and
                // refreshes the pager. Any throw there shows "加载数据失败" and closes the activity.
                presenter.queryPhotos(remoteId, remoteType, response -> {

                    hideStateView();
                    try {
                        presenter.deletePhoto(remoteType);
                        presenter.resetPhotos();
                        refreshBookPod();
                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                }, e -> {
                    // Only an ApiResponseException shows its own message. Every error then puts
                    // the state view into its exception state, whose retry runs loadData again.
                    if (e instanceof ApiResponseException) {
                        showMessage2(((ApiResponseException) e).getMessage());
                    }
                    stateView.showException(e);
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                });
            } else {
                // New-book path, keyed by the year and calendarType. On success it clears the
                // batch-upload flag and hides the linear progress bar through showTemplateEmpty.
                presenter.fetchPhotoPage(year, calendarType, response -> {
                    hideStateView();

                    try {
                        refreshBookPod();
                        PreferenceUtils.putBoolean("isBatchUpload", false);
                        showTemplateEmpty();
                        hideStateView();
                    } catch (Throwable e) {
                        showMessage2("加载数据失败");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }

                }, e -> {
                    if (e instanceof ApiResponseException) {
                        showMessage2(((ApiResponseException) e).getMessage());
                    }
                    stateView.showException(e);
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                });
            }
        }).start();
    }

    /**
     * 页面事件初始化
     */
    private void bindEvents() {
        // Every button sends its clicks to onClick, which tells them apart by view id.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        btnChangeStyle.setOnClickListener(this);
        btnChangeStyleCover.setOnClickListener(this);
        btnChangeCalendarStyleCover.setOnClickListener(this);
        btnAddCommemoration.setOnClickListener(this);
        btnChangeCalendarStyle.setOnClickListener(this);
        btnUploadImage.setOnClickListener(this);
        btnUploadCoverImage.setOnClickListener(this);

        stateView.setOnRetryListener(() -> loadData());

        // The selected state is kept separate from the checked state. refreshTemplates reads
        // radio_front.isSelected(), so the setSelected calls below must stay in step with the
        // checked radio.
        rgSides.getChildAt(0).setSelected(true);
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            // Front side: rebuild the pager from the front book and allow scrolling both ways
            // (direction 0). Then check the photo overlays again after 500 ms, once the rebuilt
            // pages exist.
            if (checkedId == R.id.radio_front) {
                // show front view
                showFrontSide();
                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);
                startImageCheckTimer();
            } else if (checkedId == R.id.radio_back) {
                // show back view
                showBackSide();
                // Back of month 1: the left arrow is disabled and the scroll direction is set to
                // 2. This matches the tv_left guard in onClick and the same case in
                // onPageSelected.
                if (currentPage == 1) {
                    tvLeft.setEnabled(false);
                    bookPodView.setViewPageScrollDirection(2);
                }
            }
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            // Layout changes are offered only on the front side.
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);

            // On the front, the current page's tag is cleared through the presenter. On the back,
            // or with no page data, setTemplateRange(0, 0) disables the layout button of the
            // visible panel.
            if (btnChangeStyle.isEnabled() && bookPodView.getCurrentPageData() != null) {
                // The first item of getCurrentPageData() is taken to be the page's
                // TFOBookContentModel. The same cast is used everywhere the current page is
                // edited.
                TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
                String contentId = pageData.getContentId();
                presenter.removePhotoTag(contentId);
            } else {
                setTemplateRange(0, 0);
            }
        });

        bookPodView.addOnPageChangeListener(this);
    }

    /**
     * Refreshes in two delayed steps. The ordering matters: the 20 ms rebuild must land before the
     * 500 ms page-selection pass reads the new pages.
     */
    private void refreshBookPod() {

        // new Handler() binds to the looper of the calling thread, so this method needs a looper
        // thread. The 20 ms step rebuilds the pager from getCurrentPhotoBook.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    bookPodView.setHasCoverTop(true);
                    bookPodView.setupPodData(getSupportFragmentManager(), presenter.getCurrentPhotoBook(), true);
                    // Copies the front book's book-type scale onto the calendar model and the back
                    // copy, so all three share one scale.
                    presenter.getPhotoCalendar().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    presenter.getPhotoBookCopy().setBookTypeScale(presenter.getPhotoBook().getBookTypeScale());
                    bookPodView.notifyDataSetChanged();

                    tvMonth.setText("封面");

                    // Resets the header to the cover state, because the rebuilt pager is treated
                    // as starting on the cover.
                    radioBack.setEnabled(false);
                    tvLeft.setEnabled(false);
                    radioBack.setText("封底");
                    radioFront.setText("封面");
                    setPageVisibility(true, false);
                } catch (Exception ex) {

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 20);

        // After the rebuild, runs the full onPageSelected logic for whatever index the pager now
        // shows, then redraws the photo overlays.
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            checkImageWarnings();
        }, 500);
    }

    /**
     * Keeps the same month on screen by restoring the index read before setupPodData replaces the
     * data. The layout button is disabled because the back side offers no layout change.
     */
    private void showBackSide() {
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(currentIndex);
        btnChangeStyle.setEnabled(false);
    }

    private void saveOnExit() {
        // Both the back key and the toolbar navigation arrow end up here, passing the year with
        // two empty strings.
        presenter.updatePhotoText(year, "", "");
    }

    /**
     * Mirror of showBackSide, using the front book. It enables the layout button again.
     */
    private void showFrontSide() {
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getPhotoBook(), true);
        bookPodView.setCurrentIndex(currentIndex);
        btnChangeStyle.setEnabled(true);
    }

    /**
     * Looks only at the current page. Elements of type 1 that have a mask container are photo
     * slots, and each one that has content gets the operate menu. Slots not loaded from a fixed
     * static-host prefix can also get a resolution warning.
     */
    private void checkImageWarnings() {
        TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
        List<TFOBookElementModel> elementList = pageData.getElementList();
        if (elementList != null) {
            for (TFOBookElementModel elementModel : elementList) {
                if (elementModel.getElementType() == 1 && elementModel.getMaskContainerLayout() != null
                ) {
                    // The menu comes first because showImageOperateMenu clears the mask container.
                    // The warning is added after it, so it stays on top.
                    if (!TextUtils.isEmpty(elementModel.getElementContent())) { // 显示照片操作菜单
                        showImageOperateMenu(elementModel);
                    }
                    // if image resolution is less than 800x800, show warning.
                    if (!TextUtils.isEmpty(elementModel.getElementContent()) && !elementModel.getElementContent().contains("http://static.photobook.example")) {
                        // Either side below 800 triggers the warning. For example, 1024x600 is
                        // flagged because its height is under 800.
                        if (elementModel.getImageContentExpand().getImageWidth() < 800 || elementModel.getImageContentExpand().getImageHeight() < 800) {
                            showImageWarning(elementModel.getMaskContainerLayout());
                        }
                    }
                }
            }
        }
    }

    private synchronized void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.loading();
    }

    /**
     * Jumps the pager to the index equal to presenter.getPhotoTotal(). It checks the overlays 500
     * ms later, after the pager has settled.
     */
    @Override
    public void onAdd() {
        int pageCount = presenter.getPhotoTotal();
        bookPodView.setCurrentIndex(pageCount);
        bookPodView.notifyDataSetChanged();

        bookPodView.postDelayed(() -> checkImageWarnings(), 500);
    }

    @Override
    public void onAddClicked() {
        // Saves directly, without running the missing-photo or low-resolution checks again.
        saveBook();
    }

    @Override
    public void onUpload() {
        // Marks the next selection as a batch upload. loadData's new-book path clears this flag
        // again. The picker allows up to 13 photos.
        PreferenceUtils.putBoolean("isBatchUpload", true);
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList<>(), 13, true, REQUEST_CODE_SELECT_IAMGE, false, true);
    }

    @Override
    public void onNoAdd() {
        if (checkFuzzyPhotos()) {
            saveBook();
        }
    }

    /**
     * Set to true by each edit path: crop, commemoration add and update, and date-style change.
     */
    public boolean modified = false;

    public void dismissUploadDialog() {
        // Does nothing when no progress dialog was ever assigned.
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismiss();
        }
    }

    public void startImageCheckTimer() {
        // Checks the overlays again 500 ms later. Registering the subscription with
        // addSubscription ties it to the base activity. Errors are logged.
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.newThread())
                .subscribe(aLong -> checkImageWarnings()
                        , e -> LogUtils2.logErrorWithTrace(tag, "bindEvents: ", e)));
    }

    public void showUploadDialog() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    @Override
    public void hideTemplateLoading() {
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您是否要保存");
        dialog.setNegativeButton("否", v -> {
            dialog.dismiss();
            finish();
        });
        dialog.setPositiveButton("是", v -> {
            dialog.dismiss();
            if (checkPendingPhotos() && checkFuzzyPhotos()) {
                saveBook();
            }
        });
        dialog.show(getSupportFragmentManager(), "save dialog");
    }

    @Override
    public void finish() {
        // Destroys the data manager as part of closing, in addition to the call in onDestroy.
        super.finish();

        if (dataManager != null) {
            dataManager.destroy();
        }
    }

    @Override
    public int getTemplatePosition() {
        // Returns 0 until the views are bound.
        return bookPodView == null ? 0 : bookPodView.getCurrentIndex();
    }

    @Override
    public void clearTemplateSelection() {
        startImageCheckTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CROP_IMAGE && resultCode == RESULT_OK) {
            // crop image finish
            if (data != null) {
                try {
                    modified = true;
                    presenter.applyPhotoIntent((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data);
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            }
        } else if (requestCode == REQUEST_CODE_EDIT_COMMEMORATION && resultCode == RESULT_OK) {
            // commemoration edit finish
            if (data != null) {
                modified = true;
                try {
                    presenter.applyPhotoIntentTag((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), data, String.valueOf(year));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_IAMGE && resultCode == RESULT_OK) {
            // selected image
            if (data != null) {
                try {
                    // 处理选择过的照片
                    handleSelectedImages(data);
                } catch (Exception e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            }
        } else if (requestCode == REQUEST_CODE_CHANGE_IMAGE && resultCode == RESULT_OK) {
            // 跨版更换图片
            if (data != null) {
                try {
                    handleChangedElement(data);
                } catch (Exception e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            }
        }
    }

    /**
     * 添加纪念日点击添加
     *
     * @param dayinfo event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayinfo) {
        // Applies the DayInfo date, title and content to the current page. It is skipped once
        // onDestroy has cleared the presenter.
        if (this.presenter != null) {
            modified = true;
            presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), dayinfo.getDate(), dayinfo.getTitle(), dayinfo.getContent());
        }
    }

    /**
     * activity 返回
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only triggers saveOnExit.
        saveOnExit();
    }

    /**
     * 事件监听
     *
     * @param view 监听view
     */
    @Override
    public void onClick(View view) {
        // Every branch runs inside one try, so a missing current page or a bad cast is logged
        // instead of crashing.
        try {
            switch (view.getId()) {
                case R.id.tv_left: {
                    // 判断，如果第一月为反面的时候，禁止向前切换
                    if (currentPage == 1 && radioBack.isChecked()) {
                        return;
                    }

                    bookPodView.clickPre();
                }
                break;
                case R.id.tv_right: {
                    bookPodView.clickNext();
                }
                break;
                case R.id.btn_change_calendar_style: // 更换日期样式点击
                case R.id.btn_change_calendar_style_cover: {
                    // Until UserPrefs.isChangeStyle() is true, the date-style change goes through
                    // a confirmation dialog. Otherwise it is applied at once below.
                    if (!UserPrefs.isChangeStyle()) {
                        if (modifyStyleDialog == null) {
                            modifyStyleDialog = ModifyStyleDialog.newInstance();
                        }
                        modifyStyleDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_close:
                                        modifyStyleDialog.dismiss();
                                        break;
                                    case R.id.tv_ok:
                                        modifyStyleDialog.dismiss();
                                        TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
                                        String contentId = pageData.getContentId();
                                        // The style key is calendarType, or the parsed remoteType
                                        // when calendarType is 0. For example, type 0 with
                                        // remoteType "446" passes 446.
                                        presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType).longValue() : calendarType);
                                        modified = true;
                                        break;
                                }
                            }
                        });

                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                        return;
                    }

                    TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
                    String contentId = pageData.getContentId();
                    presenter.setPhotoTime(contentId, calendarType == 0 ? Long.valueOf(remoteType).longValue() : calendarType);
                    modified = true;

                }
                break;
                case R.id.btn_add_commemoration: { // 纪念日添加功能点击
                    // Opens commemoration editing for the current index. An empty string is sent
                    // when the calendar has no book id yet.
                    if (this.presenter.getPhotoCalendar() != null) {
                        int currentIndex = bookPodView.getCurrentIndex();
                        if (TextUtils.isEmpty(this.presenter.getPhotoCalendar().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, currentIndex, "", String.valueOf(year));
                        } else {
                            CommemorationActivity.start(this, currentIndex, this.presenter.getPhotoCalendar().getBookId(), String.valueOf(year));
                        }
                    }
                }
                break;
                case R.id.btn_change_style: { // 样式更换按钮点击
                    // Inside-page layout change for the current page id.
                    TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
                    String contentId = pageData.getContentId();
                    presenter.setPhotoPath(contentId);
                }
                break;
                case R.id.btn_change_style_cover: {
                    // Cover layout change, keyed by the page id and calendarType.
                    TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
                    String contentId = pageData.getContentId();
                    presenter.setPhotoTimestamp(contentId, calendarType);
                }
                break;
                case R.id.btn_upload_image: // 上传照片按钮点击
                case R.id.btn_upload_cover_image: {
                    // The picker limit is the number of photo slots from the current page to the
                    // end of the front book. For example, pages 0 to 12 with one slot each and a
                    // current index of 10 give pages 10, 11 and 12, so the limit is 3.
                    int currentIndex = bookPodView.getCurrentIndex();
                    int photoCount = 0;
                    TFOBookModel photoBook = presenter.getPhotoBook();
                    for (int i = currentIndex; i < photoBook.getContentList().size(); i++) {
                        TFOBookContentModel tfoBookContentModel = photoBook.getContentList().get(i);
                        for(TFOBookElementModel model : tfoBookContentModel.getElementList()){
                            if(model.getElementType() == 1){
                                photoCount++;
                            }
                        }
                    }
                    // Not replace mode, so handleSelectedImages places the results starting at the
                    // current index.
                    replaceMode = false;
                    PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList<>(), photoCount, true, REQUEST_CODE_SELECT_IAMGE, false, true);
                }
                break;
            }
        } catch (Throwable e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar_2022);

        ButterKnife.bind(this);

        toolbar.setTitle("制作台历");
        toolbar.setNavigationOnClickListener(view -> saveOnExit());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        calendarType = getIntent().getIntExtra("type", REQUEST_OPEN_PRINT);

        if (presenter == null) {
            presenter = new CalendarPresenterImpl3(this);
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

        bindEvents();
        loadData();

        setPageVisibility(true, false);
        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);

        ivTopCalendar.setVisibility(View.GONE);

        // Three variants of the top decoration. With the device feature, or with type 446 from
        // calendarType or a remoteType parsed as 0 when empty, a new ImageView is added to the
        // pager for each page rectangle. Otherwise the shared ivTopCalendar is shown and moved.
        if (hasNotchFeature(this)) {
            // 新机型
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((view, rect) -> {
                try {
                    bookPodView.addView(createTopCalendarView(rect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });

        } else if (calendarType == 446 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 446) {
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((view, rect) -> {
                try {
                    bookPodView.addView(createTopCalendarView(rect));
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        } else {
            bookPodView.setOnPagerWillAppear((view, rect) -> {
                try {
                    // Height is 32/528 of the rectangle width minus 60 dp. For example, at 3x
                    // density a width of 1080 px gives 32 × 900 / 528 = 54 px. The top margin is
                    // then rect.top − 18 + 21 px.
                    ivTopCalendar.setVisibility(View.VISIBLE);
                    // 设置图片下沉位置
                    int topCalendarHeight = (32 * (rect.width() - DisplayUtils.dp2px(getResources(), 30 * 2))) / 528;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                    layoutParams.topMargin = rect.top - topCalendarHeight / 3 + DisplayUtils.dp2px(getResources(), 7);
                    layoutParams.leftMargin = DisplayUtils.dp2px(getResources(), 30);
                    layoutParams.rightMargin = DisplayUtils.dp2px(getResources(), 30);
                    ivTopCalendar.setLayoutParams(layoutParams);
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        }

        // This local view shadows the llMonth field. The 100 dp bottom margin is applied only when
        // its layout params are FrameLayout params.
        View llMonth = ButterKnife.findById(this, R.id.ll_month);
        ViewGroup.LayoutParams lp = llMonth.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).bottomMargin = DisplayUtils.dp2px(getResources(), 100);
            llMonth.requestLayout();
        }


        // Inserts an exposure statistics row through DBFlow and starts the stay timer. onDestroy
        // records the stay time from that start.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_021", 5));
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * Passed to the save, text, commemoration and page-load calls.
     */
    private int year = 2022;
    /**
     * Overwritten in onCreate from the "type" extra, or 232 when the extra is absent.
     */
    private int calendarType = 1;
    /**
     * An empty value means no remoteType extra was given. The 446 checks parse it as "0" in that
     * case.
     */
    private String remoteType = "";

    public static boolean hasNotchFeature(Context context) {
        // Asks the PackageManager whether the device declares this system feature string.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo noteInfo) {
        if (this.presenter != null) {
            presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), noteInfo.getCreatedAt(), noteInfo.getText(), noteInfo.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter makes the EventBus handlers skip any events that arrive late. The
        // stay statistics row closes the timer started in onCreate.
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }

        if (dataManager != null) {
            dataManager.destroy();
        }

        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_022", 5, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_complete) {
                if (checkPendingPhotos()) {
                    if (checkFuzzyPhotos()) {
                        saveBook();
                    }
                }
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
        currentPage = position;

        if (currentPage == 1 && radioBack.isChecked()) {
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
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            // The back radio and the left-rounded front background are restored only when coming
            // from the cover, where the back radio was hidden.
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            radioFront.setText("正面");

            setPageVisibility(false, true);
        }
        try {
            TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
            for (TFOBookElementModel elementModel : pageData.getElementList()) {
                if (elementModel.getElementFlag() == 1) {
                    elementModel.getMaskContainerLayout();
                }
            }
            // Records that the calendar guide has been seen; this preference is set on every page
            // change.
            PreferenceUtils.putBoolean("guide:calendar", true);
            String contentId = pageData.getContentId();
            presenter.removePhotoTag(contentId);
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", e);
        }
        checkImageWarnings();


        // Both arrows are enabled first. Then left is disabled on the back of month 1, or right on
        // the last page, and never both together.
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
        super.onPostResume();

        // Replays each content id queued while the screen was away as a ContentChangeTempEvent,
        // then empties the queue.
        for (String contentId : pendingContentIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingContentIds.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the overlays 500 ms after every resume.
        startImageCheckTimer();

    }

    /**
     * Ids waiting to be replayed by onPostResume. onUpdateEvent keeps each id at most once.
     */
    private List<String> pendingContentIds = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo eventInfo) {
        if (this.presenter != null) {
            modified = true;
            presenter.updatePhotoFields((TFOBookContentModel) bookPodView.getCurrentPageData().get(0), eventInfo.getAuthor(), eventInfo.getSource(), eventInfo.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {

        // A repeated id is ignored until the queue is cleared in onPostResume, so an overlay check
        // runs only for new ids.
        if (!pendingContentIds.contains(event.getContentId())) {
            pendingContentIds.add(event.getContentId());
            bookPodView.postDelayed(() -> checkImageWarnings(), 500);
        }
    }

    @Override
    public void onNoAddClicked() {
        // Replace mode with the last pendingPhotoCount as the limit. The chosen photos then start
        // at presenter.getPhotoCursor().
        replaceMode = true;
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList<>(), pendingPhotoCount, true, REQUEST_CODE_SELECT_IAMGE, false, true);
    }

    @Override
    public void refreshTemplates() {
        // Uses the selected state of the front radio rather than its checked state to pick the
        // book, and keeps the current index.
        boolean showFront = ButterKnife.findById(this, R.id.radio_front).isSelected();
        int currentIndex = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), showFront ? presenter.getPhotoBook() : presenter.getPhotoBookCopy(), true);
        bookPodView.setCurrentIndex(currentIndex);
        bookPodView.notifyDataSetChanged();
    }

    /**
     * Each id is put into the intent only when non-empty. With no extra, onCreate leaves bookId
     * and remoteId null and remoteType as "".
     */
    public static void start8(Context context, int calendarStyle, String bookId, String remoteId, String remoteType) {
        Intent intent = new Intent(context, CalendarActivity2022.class);
        intent.putExtra("type", calendarStyle);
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
    public void showTemplateLoading() {
        // Shown here, and hidden again by showTemplateEmpty.
        linearProgressBar.setVisibility(View.VISIBLE);
    }

    private ImageView createTopCalendarView(Rect rect) {
        // 创建view
        ImageView imageView = new ImageView(CalendarActivity2022.this);
        // 设置图片下沉位置
        int topCalendarHeight = (32 * (rect.width() - DisplayUtils.dp2px(getResources(), 30 * 2))) / 528;
        // Same height formula as the static decoration, but without the extra 7 dp offset. The
        // view spans the rectangle width, is centered, and is added straight into the pager.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), topCalendarHeight);
        layoutParams.topMargin = rect.top - topCalendarHeight / 3;
        layoutParams.leftMargin = DisplayUtils.dp2px(getResources(), 30);
        layoutParams.rightMargin = DisplayUtils.dp2px(getResources(), 30);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.bg_top_calendar_20);

        return imageView;

    }

    @Override
    public void setTemplateSelection(int index, int count) {
        // (0, 0) disables only the date-style button of the visible panel and resets its label.
        // Any other pair enables both date-style buttons.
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
     * 处理选择过的照片
     */
    private void handleSelectedImages(Intent toSave) {
        // Shows loading and then works on a new thread. An empty selection just hides the state
        // view on the UI thread.
        showLoading();
        new Thread(() -> {
            final ArrayList resultData = toSave.getParcelableArrayListExtra("result_select_image_list");


            if (this.presenter == null) {
                this.presenter = new CalendarPresenterImpl3(this);
            }

            if (resultData.size() < 1) {
                runOnUiThread(this::hideStateView);
                return;
            }
            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }
            try {
                int currentIndex = bookPodView.getCurrentIndex();
                // Replace mode fills from the presenter's cursor. Otherwise it fills from the page
                // on screen, with calendarType passed as the ratio.
                int page = replaceMode ? presenter.getPhotoCursor() : currentIndex;
                int ratio = calendarType;
                presenter.fetchPhotoBatch(replaceMode, page, ratio, resultData,
                        r -> {

                            hideStateView();
                            dismissUploadDialog();
                            try {
                                refreshBookPod();
                                int position = bookPodView.getCurrentIndex();
                                // The cover keeps the header set by refreshBookPod. Month pages
                                // relabel the header and check the front radio, so a shown back
                                // side switches through the radio listener's front branch.
                                if (position == 0) {
                                    return;
                                }

                                radioBack.setText("反面");
                                radioFront.setText("正面");

                                tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
                                radioFront.setChecked(true);

                            } catch (Throwable e) {
                                showMessage2("加载数据失败");
                                finish();
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }
                        },
                        e -> {
                            stateView.showException(e);
                            LogUtils2.logErrorWithTrace(tag, "error", e);
                        });
            } catch (Exception ex) {
                LogUtils2.logErrorWithTrace(tag, "error", ex);
            }
        }).start();
    }

    /**
     * 设置显隐
     *
     * @param coverPage  第一页
     * @param insidePage 内页
     */
    private void setPageVisibility(boolean coverPage, boolean insidePage) {
        // setTemplateRange and setTemplateSelection choose a button by llCoverPage visibility, so
        // the panel has to be set here before those calls.
        llCoverPage.setVisibility(coverPage ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(insidePage ? View.VISIBLE : View.GONE);
    }

    private void showTemplateSelect(List<CalendarTemplateObj> calendarTemplateObjList, String contentId, int selectedIndex, boolean withBookType, long bookTypeId) {
        // The dialog is created once and reused. The selection listener is replaced on every call,
        // so it always targets the latest contentId.
        if (templateDialog == null) {
            templateDialog = new CalendarTemplateDialog(this);
        }
        templateDialog.show();

        // With a book type, the selection goes to setPhotoTimeOffset together with that type id.
        // Without one, it goes to setPhotoLimit.
        templateDialog.setOnTemplateSelectedListener(selection -> {
            // update page.
            if (withBookType) {
                presenter.setPhotoTimeOffset(contentId, bookTypeId, selection);
            } else {
                presenter.setPhotoLimit(contentId, selection);
            }
        });

        // For type 446, from calendarType or remoteType, the dialog gets false as its last flag;
        // for every other type it gets true.
        final boolean isCalendarTypeFirst = (calendarType == 446 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 446) ? true : false;
        templateDialog.updateTemplates(calendarTemplateObjList, selectedIndex, !isCalendarTypeFirst);
    }

    private void handleChangedElement(Intent data) {
        // Replaces the first photo element on the current page whose id matches the returned
        // element.
        TFOBookElementModel photoElement = data.getParcelableExtra("element_model");
        TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
        for (int i = 0; i < pageData.getElementList().size(); i++) {
            TFOBookElementModel elementModel = pageData.getElementList().get(i);
            if (elementModel.getElementType() == 1 && elementModel.getElementId() == photoElement.getElementId()) {
                // find the changed element.
                pageData.getElementList().set(i, photoElement);
                break;
            }
        }

        TFOBookElementModel crossPageImage = data.getParcelableExtra("change_model");
        // -1 means no cross-page swap. With a partner element and an index, the partner replaces
        // its match on that page of the front book.
        int changedPageIndex = data.getIntExtra("change_position", -1);
        if (crossPageImage != null && changedPageIndex != -1) {
            // 交换了一个位置
            TFOBookContentModel content = presenter.getPhotoBook().getContentList().get(changedPageIndex);
            for (int i = 0; i < content.getElementList().size(); i++) {
                TFOBookElementModel elementModel = content.getElementList().get(i);
                if (elementModel.getElementType() == 1 && elementModel.getElementId() == crossPageImage.getElementId()) {
                    // find the changed element.
                    content.getElementList().set(i, crossPageImage);
                    break;
                }
            }
        }

        try {
            // Same refresh and header reset as after a photo selection.
            refreshBookPod();
            int position = bookPodView.getCurrentIndex();
            if (position == 0) {
                return;
            }

            radioBack.setText("反面");
            radioFront.setText("正面");

            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioFront.setChecked(true);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showImageOperateMenu(TFOBookElementModel elementModel) {
        // Builds the change/edit overlay for one photo slot. The root's empty click listener keeps
        // taps from reaching the views underneath.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_operate, null);
        TextView changeImage = ButterKnife.findById(view, R.id.tv_change_image); // 更换照片
        TextView editImage = ButterKnife.findById(view, R.id.tv_edit_image); // 编辑照片

        view.setOnClickListener(v -> {
            // 吃掉点击事件
        });

        changeImage.setOnClickListener(v -> {
            // 更换照片
            // get change pages.
            List<CalendarImageChangeObj> calendarImageChangeObjList = new ArrayList<>();
            // Index 0 of the list is an empty entry. After it come every other filled slot whose
            // name contains "pic", from all pages, titled "封面" or "N月".
            calendarImageChangeObjList.add(new CalendarImageChangeObj());

            TFOBookModel photoBook = presenter.getPhotoBook();
            bookPodView.getCurrentIndex();
            for (int i = 0; i < photoBook.getContentList().size(); i++) {
                TFOBookContentModel content = photoBook.getContentList().get(i);
                for (TFOBookElementModel element : content.getElementList()) {
                    if (element.getElementType() == 1 && element.getElementName().contains("pic") && !TextUtils.isEmpty(element.getElementContent()) && element.getElementId() != elementModel.getElementId()) {
                        CalendarImageChangeObj imageChangeObj = new CalendarImageChangeObj();
                        imageChangeObj.setContentId(content.getContentId());
                        imageChangeObj.setPosition(i);
                        if (i == 0) {
                            imageChangeObj.setTitle("封面");
                        } else {
                            imageChangeObj.setTitle(i + "月");
                        }
                        imageChangeObj.setElementModel(element);
                        calendarImageChangeObjList.add(imageChangeObj);
                    }
                }
            }

            ChangeCalendarImageActivity.start(CalendarActivity2022.this, calendarImageChangeObjList, elementModel, REQUEST_CODE_CHANGE_IMAGE);
        });

        editImage.setOnClickListener(v -> {
            TFOBookContentModel pageData = (TFOBookContentModel) bookPodView.getCurrentPageData().get(0);
            // Opens crop for this element with the id of the page on screen.
            CropImageActivity.open4result(this, REQUEST_CODE_CROP_IMAGE, elementModel, pageData.getContentId());
        });

        // 显示
        if (elementModel.getMaskContainerLayout().getChildCount() > 0) {
            // Clearing first stops repeated checks from stacking menus. It also removes any
            // earlier warning.
            elementModel.getMaskContainerLayout().removeAllViews();
        }
        elementModel.getMaskContainerLayout().addView(view);
    }

    private void showImageWarning(FrameLayout maskFrameLayout) {
        // The warning is appended to whatever the mask already holds. Tapping its icon shows the
        // low-resolution toast.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ButterKnife.findById(view, R.id.iv_warning).setOnClickListener(v -> {
            showToast(R.string.calendar_image_warning);
        });
        maskFrameLayout.addView(view);
    }

    @Override
    public void showTemplates(List<CalendarTemplateObj> calendarTemplateObjList, String contentId, int selectedIndex, boolean withBookType, long bookTypeId) {
        showTemplateSelect(calendarTemplateObjList, contentId, selectedIndex, withBookType, bookTypeId);
    }

    @Override
    public void setTemplateRange(int index, int count) {
        // (0, 0) disables the layout button of the visible panel and resets its label. Any other
        // pair enables only that panel's button.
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

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

}
