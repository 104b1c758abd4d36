/*
 * Runs the editor for a 2019 desk calendar. It loads a book in one of two ways: from a remote work
 * when both bookId and remoteId are present, or otherwise by fetching calendar photos for the year
 * and type. It shows the pages in a BookPodView pager, where index 0 is the cover and later
 * indices are months, and lets the user flip pages, switch sides, change format or style, add
 * commemorations and pick photos. Edits are forwarded to the BookCreateApi presenter, which
 * reports back through CalendarDataView methods such as setSelectedRange, setDateRange and
 * hideLoading. Saving first checks for missing photos and then for low-resolution photos; either
 * check may open a dialog whose listener callbacks continue the flow.
 */
package cn.ixbetec.ui.calendar;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.net.error.ApiResponseException;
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
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity itself is the listener for toolbar menu clicks, view clicks, pager changes,
 * presenter callbacks and the three dialog listener interfaces. bindListeners and the dialog setup
 * code register it.
 */
public class CalendarActivity2019 extends BasePresenterAppCompatActivity implements Toolbar.OnMenuItemClickListener,
        ScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener, CalendarDataView,
        UploadImagesDialog.UploadImagesListener, SavePodModelDialog.SaveChoiceListener,
        JudgeFuzzyPhotoDialog.ActionListener {

    @BindView(R.id.btn_change_calendar_style)
    AppCompatButton btnChangeCalendarStyle;
    private BookCreateApi presenter;
    private CommemorationDataManger commemorationDataManager;
    private UploadImageProgressDialog progressDialog;
    private UploadImagesDialog uploadImagesDialog;
    private SavePodModelDialog savePodModelDialog;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;
    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    private ModifyStyleDialog modifyStyleDialog;
    private ModifyFormatDialog modifyFormatDialog;

    /**
     * Set to true each time an edit is forwarded to the presenter from a click, an activity result
     * or a commemoration event. This class never sets it back to false.
     */
    public boolean contentChanged = false;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.btn_add_commemoration)
    AppCompatButton btnAddCommemoration;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_cover_page)
    LinearLayout llCoverPage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btn_change_style_cover)
    AppCompatButton btnChangeStyleCover;
    @BindView(R.id.ll_inside_page)
    LinearLayout llInsidePage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateView)
    TFStateView stateView;
    /**
     * Content ids from ContentChangeEvent, kept without duplicates. onPostResume re-posts them as
     * ContentChangeTempEvent and then empties the list.
     */
    private List<String> pendingContentIds = new ArrayList<>();
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;

    /**
     * bookId and remoteId must both be non-empty for hasRemoteIds to choose the remote loading
     * path in loadData.
     */
    private String bookId;
    private String remoteId;
    /**
     * Defaults to "" when the intent has no remoteType extra. onCreate parses an empty value as
     * "0", so a missing extra never matches type 344.
     */
    private String remoteType = "";

    /**
     * Passed to the presenter when saving, drafting and fetching photos. It is also passed as a
     * string to the commemoration screen and to the 109 result handler.
     */
    private int year = 2019;

    /**
     * onCreate overwrites this with the intent's "type" extra, which defaults to 232, so the
     * initial 1 is never read after creation.
     */
    private int calendarType = 1;

    @BindView(R.id.btn_change_style)
    AppCompatButton btnChangeStyle;

    @BindView(R.id.rg_sides)
    RadioGroup rgSides;

    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;

    /**
     * Copy of the last index given to onPageSelected. The left-arrow click and the side listener
     * read it to block moving left from month 1 while the back side is shown.
     */
    private int currentPage;
    /**
     * Shared by both save checks. checkMissingPhotos stores presenter.getPageIndex() here, and
     * checkFuzzyPhotos overwrites it with presenter.getPageCount(). onAdd uses it as the photo
     * pick limit, which works because onAdd can only follow a failed missing check, and the && in
     * the callers then skips the fuzzy check.
     */
    private int missingPhotoCount;

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the whole screen in step with the pager: labels, side radios, toolbars, arrows and the
     * presenter's current page. refreshPodView also calls it 500 ms after rebuilding the pager.
     */
    @Override
    public void onPageSelected(int index) {
        currentPage = index;
        // Month 1 with the back side checked passes 2 to setViewPageScrollDirection and every
        // other case passes 0. The side listener in bindListeners uses the same pair.
        if (index == 1 && radioBack.isChecked()) {
            bookPodView.setViewPageScrollDirection(2);
        } else {
            bookPodView.setViewPageScrollDirection(0);
        }

        // Index 0 is the cover, so the back radio is disabled and the radios read cover / back
        // cover. Any other index shows "<index>月", so index 3 reads "3月", and the radios read
        // front / reverse side.
        if (index == 0) {
            tvMonth.setText(String.format(Locale.CHINESE, "封面", index));
            radioBack.setEnabled(false);
            radioBack.setText("封底");
            radioFront.setText("封面");
            // Must run before setBookTag below, because setDateRange picks its button by checking
            // whether the cover bar is visible.
            setPageVisibility(true, false);
        } else {
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", index));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            radioFront.setText("正面");
            setPageVisibility(false, true);
        }

        // An empty or null page list makes get(0) throw here. The exception is only logged, so the
        // label and toolbar changes above stay in effect.
        try {
            TFOBookContentModel currentData = bookPodView.getCurrentPageData().get(0);
            for (TFOBookElementModel tfoBookElementModel : currentData.getElementList()) {
                if (tfoBookElementModel.getElementFlag() == 1) {
                    tfoBookElementModel.getMaskContainerLayout();
                }
            }
            PreferenceUtils.putBoolean("guide:calendar", true);

            // Hands the current page's first content id to the presenter.
            presenter.setBookTag(currentData.getContentId());
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "change template index in current page error", e);
        }

        checkImageSizeWarning();

        // Both arrows are enabled first, and then at most one is disabled. Left is disabled on
        // month 1 with the back side checked, and right on the last page. If getPageCount()
        // returns 13, index 12 disables the right arrow.
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);

        if (index == 1 && radioBack.isChecked()) {
            tvLeft.setEnabled(false);
        } else if (index == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Rebuilds the pager from the editing book when the front radio's selected flag is set, and
     * from the saved book otherwise. The index is read first and restored after setupPodData. The
     * flag is the one bindListeners keeps in step with the checked radio.
     */
    @Override
    public void refreshView() {
        boolean isFront = ButterKnife.findById(this, R.id.radio_front).isSelected();
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                isFront ? presenter.getEditingBook() : presenter.getSavedBook(), true);
        bookPodView.setCurrentIndex(index);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy also calls destroy, so destroy can run twice on the same manager when finish
        // is followed by destruction.
        if (commemorationDataManager != null) {
            commemorationDataManager.destroy();
        }
    }

    @Override
    public int getSelectedPosition() {
        // Returns 0 while the pager view is not bound.
        return bookPodView == null ? 0 : bookPodView.getCurrentIndex();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for 110 and 109 are applied to the first content model of the current page; 109
        // also passes the year as a string. Results that are not RESULT_OK, or that have null
        // data, are ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                contentChanged = true;
                presenter.applyIntentContent(bookPodView.getCurrentPageData().get(0), data);
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
        } else if (requestCode == 109 && resultCode == Activity.RESULT_OK && data != null) {
            contentChanged = true;
            try {
                presenter.applyIntentContentTag(bookPodView.getCurrentPageData().get(0), data, String.valueOf(year));
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
        } else if (requestCode == 145 && resultCode == Activity.RESULT_OK
                   && data != null) {
            try {
                loadImagesFromIntent(data);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        }
    }

    /**
     * Runs on the main thread. It writes the DayInfo date, title and content into the current page
     * through the presenter, and does nothing once onDestroy has cleared the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommemoration(DayInfo dayInfo) {
        if (presenter != null) {
            contentChanged = true;
            presenter.updateContentText(bookPodView.getCurrentPageData().get(0), dayInfo.getDate(),
                                        dayInfo.getTitle(), dayInfo.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. Like the toolbar navigation button, it only
        // asks the presenter to save a draft.
        saveDraft();
    }

    @Override
    public void onClick(View v) {
        // Every branch runs inside this try, so a failure such as an empty page list is logged
        // rather than thrown.
        try {
            switch (v.getId()) {
                case R.id.tv_left:

                    // Same rule that disables the left arrow in onPageSelected. It also guards
                    // against the click arriving while the arrow is still enabled.
                    if (currentPage == 1 && radioBack.isChecked()) {
                        return;
                    }

                    bookPodView.clickPre();
                    break;
                case R.id.tv_right:

                    bookPodView.clickNext();
                    break;

                // Opens the commemoration screen for the current page index only when the
                // presenter has a calendar extend. An empty book id is logged, and the screen
                // still opens with "".
                case R.id.btn_add_commemoration:
                    // 添加一个对应时间的回忆:

                    if (null != presenter.getCalendarExtend()) {
                        int index = bookPodView.getCurrentIndex();

                        if (TextUtils.isEmpty(presenter.getCalendarExtend().getBookId())) {
                            LogUtils2.logError(tag, "error : book id is empty.");
                            CommemorationActivity.start(this, index, "", String.valueOf(year));
                        } else {
                            CommemorationActivity.start(this, index,
                                                                     presenter.getCalendarExtend().getBookId(), String.valueOf(year));
                        }
                    }
                    break;

                case R.id.btn_change_style: {

                    // Until UserPrefs.isChangeFormat() is true, a confirm dialog comes first, and
                    // its ok button does the same work as the direct path below. The dialog
                    // instance is reused, but its listener is replaced on each click.
                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(v1 -> {
                            switch (v1.getId()) {
                                case R.id.tv_close:
                                    modifyFormatDialog.dismiss();
                                    break;
                                case R.id.tv_ok:
                                    modifyFormatDialog.dismiss();

                                    String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                                    presenter.setBookName(contentId1);

                                    contentChanged = true;
                                    break;
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                        break;
                    }

                    String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setBookName(contentId1);

                    contentChanged = true;

                    break;
                }
                case R.id.btn_change_calendar_style: {

                    // Same confirm-first pattern, keyed on UserPrefs.isChangeStyle(). When
                    // calendarType is 0 the remoteType string is parsed instead, so type 0 with
                    // remoteType "5" passes 5L.
                    if (!UserPrefs.isChangeStyle()) {
                        if (modifyStyleDialog == null) {
                            modifyStyleDialog = ModifyStyleDialog.newInstance();
                        }
                        modifyStyleDialog.setClickListener(v1 -> {
                            switch (v1.getId()) {
                                case R.id.tv_close:
                                    modifyStyleDialog.dismiss();
                                    break;
                                case R.id.tv_ok:
                                    modifyStyleDialog.dismiss();

                                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                                    presenter.setBookCreateTime(contentId, calendarType == 0 ? Long.valueOf(
                                            remoteType) : calendarType);

                                    contentChanged = true;
                                    break;
                            }
                        });
                        modifyStyleDialog.show(getSupportFragmentManager(), "");
                        break;
                    }
                    String contentId = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setBookCreateTime(contentId,
                                                       calendarType == 0 ? Long.valueOf(
                                                               remoteType) : calendarType);

                    contentChanged = true;

                    break;
                }
                // Cover-page version of the format change: it calls setBookTimestamp with
                // calendarType instead of setBookName.
                case R.id.btn_change_style_cover: {

                    if (!UserPrefs.isChangeFormat()) {
                        if (modifyFormatDialog == null) {
                            modifyFormatDialog = ModifyFormatDialog.newInstance();
                        }
                        modifyFormatDialog.setClickListener(v1 -> {
                            switch (v1.getId()) {
                                case R.id.tv_close:
                                    modifyFormatDialog.dismiss();
                                    break;
                                case R.id.tv_ok:
                                    modifyFormatDialog.dismiss();

                                    String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                                    presenter.setBookTimestamp(contentId1, calendarType);

                                    contentChanged = true;
                                    break;
                            }
                        });
                        modifyFormatDialog.show(getSupportFragmentManager(), "");
                        break;
                    }
                    String contentId1 = bookPodView.getCurrentPageData().get(0).getContentId();
                    presenter.setBookTimestamp(contentId1, calendarType);

                    contentChanged = true;
                    break;
                }

                default:
                    break;
            }
        } catch (Throwable throwable) {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_2019);

        // Every @BindView field is null until this call, so it must come before any view access
        // below.
        ButterKnife.bind(this);
        toolbar.setTitle("制作台历");
        LogUtils2.logDebug("hep", "2019");
        toolbar.setNavigationOnClickListener(v1 -> saveDraft());
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        calendarType = getIntent().getIntExtra("type", 232);
        // Created here and again lazily inside loadData's thread if it is still null.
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

        // Listeners are attached before loadData so the state view's retry action and the side
        // radios work as soon as data arrives.
        bindListeners();
        loadData();

        setPageVisibility(true, false);

        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);

        // On devices with the vendor notch feature, or when calendarType or remoteType is 344, the
        // fixed top image is hidden. Instead a top image is added to bookPodView each time a page
        // is about to appear, placed from that page's rectangle.
        if (hasNotchScreen(this)) {
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((clickedView, rectInParent) -> {
                try {
                    bookPodView.addView(createTopImage(rectInParent));
                } catch (Throwable throwable) {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }
            });
        } else {
            if (calendarType == 344 || Integer.parseInt(remoteType.isEmpty() ? "0" : remoteType) == 344) {
                ivTopCalendar.setVisibility(View.GONE);
                bookPodView.setOnPagerWillAppear((clickedView, rectInParent) -> {
                    try {
                        bookPodView.addView(createTopImage(rectInParent));
                    } catch (Throwable throwable) {
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    }
                });
            } else {
                ivTopCalendar.setVisibility(View.VISIBLE);
            }
        }

        // The 100 dp bottom margin is applied only when the month bar's parent gives it
        // FrameLayout params. With any other params type the layout is left as is.
        View monthContainer = ButterKnife.findById(this, R.id.ll_month);
        ViewGroup.LayoutParams params = monthContainer.getLayoutParams();

        if (params instanceof FrameLayout.LayoutParams) {

            ((FrameLayout.LayoutParams) params).bottomMargin = DisplayUtils.dpToPx(getResources(), 100);
            monthContainer.requestLayout();
        }
    }

    /**
     * Writes the note's creation time, text and tag into the current page. Unlike the other
     * commemoration handlers, it leaves contentChanged unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommemoration(NoteInfo noteInfo) {
        if (presenter != null) {
            presenter.updateContentText(bookPodView.getCurrentPageData().get(0), noteInfo.getCreatedAt(),
                                        noteInfo.getText(), noteInfo.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Clearing the presenter turns the @Subscribe handlers that check it into no-ops.
            presenter = null;
        }
        if (commemorationDataManager != null) {
            commemorationDataManager.destroy();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Because of &&, the low-resolution check runs only when no photos are missing, so at
            // most one dialog opens. The method returns false in every case.
            if (item.getItemId() == R.id.menu_complete) {
                if (checkMissingPhotos() && checkFuzzyPhotos()) {
                    saveBook();
                }
            }

        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }

        return false;
    }

    private void saveBook() {
        // Saving is done by presenter.selectPage with the year. The save checks are done by the
        // callers, not here.
        presenter.selectPage(year);
    }

    private void saveDraft() {
        presenter.updateBookTitle(year, "", "");
    }

    /**
     * 是否为远程作品改印
     *
     * @return 是否为远程作品
     */
    private boolean hasRemoteIds() {
        // remoteType is not part of this test. An empty remoteType with both ids set still takes
        // the remote path.
        return !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(remoteId);
    }

    /**
     * Both state-view helpers are synchronized on the activity. Failures from dismiss are logged
     * and not thrown.
     */
    private synchronized void hideStateView() {
        try {
            stateView.dismiss();
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
    }

    @Override
    public void showEmptyState() {
        // Only hides the progress bar; the state view is left alone.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showCalendarData(CalendarDataResponse calendarDataResponse) {

    }

    @Override
    public void onAddClicked() {
        // Moves the pager to the index the presenter returns from getSelectedCount. The size
        // warning is checked 500 ms later instead of at once.
        int index = presenter.getSelectedCount();

        bookPodView.setCurrentIndex(index);
        bookPodView.notifyDataSetChanged();

        bookPodView.postDelayed(this::checkImageSizeWarning, 500);
    }

    @Override
    public void onNoAddClicked() {
        // Saves directly, with neither the missing-photo nor the low-resolution check.
        saveBook();
    }

    @Override
    public void onUpload() {
        // The batch-upload flag is set here. The photo-fetch callback in loadData resets it to
        // false.
        PreferenceUtils.putBoolean("isBatchUpload", true);
        // Lets the user pick up to 13 photos, with the result returned under request code 145.
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList<>(), 13,
                                                     true, 145, false, true);
    }

    @Override
    public void onAdd() {
        // Limits the pick to the missing count. For example, if checkMissingPhotos found 4
        // missing, at most 4 photos can be chosen.
        PhotoSelectionActivity.start(this, "选择台历照片", new ArrayList<>(), missingPhotoCount,
                                                     true, 145, false, true);
    }

    @Override
    public void onNoAdd() {
        // Declining to add photos skips only the missing-photo check; low-resolution photos still
        // block the save.
        if (checkFuzzyPhotos()) {
            saveBook();
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * 显示创建进度dialog
     */
    public void showUploadDialog() {
        // progressDialog is only created in the photo-fetch success callback. Until then, and on
        // the remote path, show and dismiss do nothing.
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "upload.");
        }
    }

    /**
     * 取消创建进度dialog
     */
    public void dismissUploadDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 检查图片清晰度
     */
    private void checkImageSizeWarning() {
        // Only the first element named "pic1" that has a mask container is checked; loop ends
        // after it. Elements without a container are skipped. A 1024x600 image is flagged because
        // its height is below 800.
        List<TFOBookElementModel> elementList = bookPodView.getCurrentPageData().get(0).getElementList();
        if (elementList != null) {
            for (TFOBookElementModel model : elementList) {
                if (TextUtils.equals(model.getElementName(), "pic1")) {

                    if (model.getMaskContainerLayout() == null) {
                        continue;
                    }

                    if (model.getImageContentExpand().getImageWidth() < 800 || model.getImageContentExpand()
                            .getImageHeight() < 800) {
                        addWarningView(model.getMaskContainerLayout());
                    }
                    break;
                }
            }
        }
    }

    private void addWarningView(FrameLayout page) {

        View warningView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ImageView ivWarning = ButterKnife.findById(warningView, R.id.iv_warning);
        ivWarning.setOnClickListener(v -> showToast(R.string.calendar_image_warning));

        // Old children are removed first, so repeated checks on the same page show one warning,
        // not a stack.
        if (page.getChildCount() > 0) {
            page.removeAllViews();
        }
        page.addView(warningView);
    }

    private boolean checkMissingPhotos() {
        missingPhotoCount = presenter.getPageIndex();
        // A count from 1 to 13 opens the dialog and returns false; 0 or any value above 13 returns
        // true. For 3, the message says 3 photos are still missing.
        if (missingPhotoCount > 0 && missingPhotoCount <= 13) {
            savePodModelDialog = SavePodModelDialog.newInstance();
            savePodModelDialog.setListener(this);
            savePodModelDialog.setMessage(
                    "你的台历未制作完成,还差" + String.valueOf(missingPhotoCount) + "张照片,快去添加照片吧!");

            savePodModelDialog.show(getSupportFragmentManager(), "savePodModelDialog.");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkFuzzyPhotos() {
        missingPhotoCount = presenter.getPageCount();

        if (missingPhotoCount > 0) {
            String message =
                    "您提交的作品中有" + String.valueOf(missingPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(message);

            // The red span runs from just after the first "有" up to the first "张", which is
            // exactly the number. With 12, the message reads "…中有12张…" and only "12" turns red.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                                           message.indexOf("有") + 1,
                                           message.indexOf("张"),
                                           Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(spannableString);

            fuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");

            return false;
        }

        return true;
    }

    private synchronized void showStateView() {
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    private void loadData() {

        // The loading view is shown before the thread starts. The retry action set in
        // bindListeners calls this method again.
        showStateView();

        new Thread(() -> {

            // Presenter and data manager are created lazily inside the worker thread, so both
            // exist before either query below is issued.
            if (presenter == null || commemorationDataManager == null) {
                LogUtils2.logInfo(tag, "正在初始化");

                if (presenter == null) {
                    presenter = new CalendarPresenterImpl(CalendarActivity2019.this);
                }

                if (commemorationDataManager == null) {
                    commemorationDataManager = CommemorationDataManger.getInstance();
                }
            }

            // Remote path: on success the cover is set from remoteType, the book is reset and the
            // pager is rebuilt. Any failure in these steps shows a message and closes the
            // activity. On query errors, API errors also show their message, and every error shows
            // the error state with retry.
            if (hasRemoteIds()) {
                presenter.queryCalendarData(remoteId, remoteType,
                        calendarDataResponse -> {
                            hideStateView();

                            try {
                                presenter.setBookCover(remoteType);

                                presenter.resetBook();

                                refreshPodView();
                            } catch (Throwable throwable) {
                                showMessage2("加载数据失败");
                                finish();

                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        throwable -> {

                            if (throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                            stateView.showError(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        });
            } else {
                // Photo path: after the pager is rebuilt, a non-closeable upload dialog opens with
                // this activity as its listener, and the progress dialog used by
                // loadImagesFromIntent is created. A failure here closes the activity the same way
                // as on the remote path.
                presenter.fetchCalendarPhotos(
                        year,
                        calendarType,
                        calendarDataResponse -> {
                            hideStateView();
                            try {
                                refreshPodView();
                                PreferenceUtils.putBoolean("isBatchUpload", false);
                                uploadImagesDialog = UploadImagesDialog.newInstance();
                                progressDialog = UploadImageProgressDialog.newInstance();
                                uploadImagesDialog.setCloseable(false);
                                uploadImagesDialog.setListener(this);
                                uploadImagesDialog.show(getSupportFragmentManager(), "upload.");

                                showEmptyState();
                                hideStateView();
                            } catch (Throwable throwable) {
                                showMessage2("加载数据失败");
                                finish();

                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }
                        },
                        throwable -> {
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
    public void hideLoading() {
        // Asks whether to save. "否" (no) closes without saving; "是" (yes) runs the same two checks
        // as the toolbar's complete item before saving.
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您是否要保存");
        tfDialog.setNegativeButton("否", v -> {
            tfDialog.dismiss();
            finish();
        });
        tfDialog.setPositiveButton("是", v -> {
            tfDialog.dismiss();
            if (checkMissingPhotos() && checkFuzzyPhotos()) {
                saveBook();
            }
        });
        tfDialog.show(getSupportFragmentManager(), "save dialog");
    }

    private void bindListeners() {
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);

        btnChangeStyle.setOnClickListener(this);
        btnChangeStyleCover.setOnClickListener(this);
        btnAddCommemoration.setOnClickListener(this);
        btnChangeCalendarStyle.setOnClickListener(this);

        stateView.setOnRetryListener(this::loadData);

        // The first radio starts with its selected flag set, so refreshView reads the front side
        // until the user switches.
        rgSides.getChildAt(0).setSelected(true);
        // Switching sides rebuilds the pager from the editing or saved book. On month 1 the back
        // side also disables the left arrow and passes direction 2 to the pager.
        rgSides.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            if (checkedId == R.id.radio_front) {
                showFrontSide();

                bookPodView.setViewPageScrollDirection(0);
                tvLeft.setEnabled(true);
            } else if (checkedId == R.id.radio_back) {
                showBackSide();

                if (currentPage == 1) {
                    tvLeft.setEnabled(false);

                    bookPodView.setViewPageScrollDirection(2);
                }
            }

            // Selected flags are mirrored from the checked state because refreshView reads
            // isSelected, not isChecked.
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            btnChangeStyle.setEnabled(checkedId == R.id.radio_front);

            // On the front side the presenter is given the current page's content id. On the back
            // side setDateRange(0, 0) resets and disables the format button chosen by cover-bar
            // visibility.
            if (btnChangeStyle.isEnabled() && bookPodView.getCurrentPageData() != null) {
                TFOBookContentModel currentData = bookPodView.getCurrentPageData().get(0);
                presenter.setBookTag(currentData.getContentId());
            } else {
                setDateRange(0, 0);
            }
        });

        bookPodView.addOnPageChangeListener(this);
    }

    private void refreshPodView() {
        // First step, after 20 ms: builds the pager from presenter.getCurrentBook and copies the
        // editing book's scale to the calendar extend and the saved book. It then resets the
        // labels and arrows to the cover state.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    bookPodView.setHasCoverTop(true);
                    bookPodView.setupPodData(getSupportFragmentManager(),
                            presenter.getCurrentBook(), true);

                    presenter.getCalendarExtend().setBookTypeScale(
                            presenter.getEditingBook().getBookTypeScale());

                    presenter.getSavedBook().setBookTypeScale(
                            presenter.getEditingBook().getBookTypeScale());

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

        // Second step, after 500 ms: re-runs onPageSelected for whatever page is current so labels
        // and toolbars match it, then checks image size.
        bookPodView.postDelayed(() -> {
            onPageSelected(bookPodView.getCurrentIndex());
            checkImageSizeWarning();
        }, 500);
    }

    /**
     * 正面页类型
     */
    private void showFrontSide() {
        // The index is captured before setupPodData and restored afterwards, so switching sides
        // keeps the same month.
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                presenter.getEditingBook(), true);
        bookPodView.setCurrentIndex(index);

        btnChangeStyle.setEnabled(true);
    }

    /**
     * 反面页类型
     */
    private void showBackSide() {
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(),
                presenter.getSavedBook(), true);
        bookPodView.setCurrentIndex(index);

        // Disables the format button while the back side is shown. The side listener sets the same
        // state again.
        btnChangeStyle.setEnabled(false);
    }

    /**
     * 切换封面操作栏与内页操作栏的显示
     *
     * @param coverPage  是否显示封面操作栏
     * @param insidePage 是否显示内页操作栏
     */
    private void setPageVisibility(boolean coverPage, boolean insidePage) {
        llCoverPage.setVisibility(coverPage ? View.VISIBLE : View.GONE);
        llInsidePage.setVisibility(insidePage ? View.VISIBLE : View.GONE);
    }

    public static void start(Context context, int calendarType, String bookId,
                                    String remoteId, String remoteType) {
        Intent intent = new Intent(context, CalendarActivity2019.class);
        intent.putExtra("type", calendarType);
        // Empty values are left out of the intent, so onCreate's hasExtra checks keep the
        // defaults, for example remoteType stays "".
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

    /**
     * 是否为 OPPO 异形屏
     */
    public static boolean hasNotchScreen(Context context) {
        // Checks a vendor-specific system feature flag through PackageManager.
        return context.getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Builds an image as wide as the page rectangle and 20 dp tall, starting 10 dp above the
     * rectangle's top. At a density of 2 with the top at 200 px, the image is 40 px tall with
     * topMargin 180.
     */
    private ImageView createTopImage(Rect rectInParent) {
        ImageView iv = new ImageView(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rectInParent.width(),
                                                                                    DisplayUtils.dpToPx(getResources(), 20));
        layoutParams.topMargin = rectInParent.top - DisplayUtils.dpToPx(getResources(), 10);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setImageResource(R.drawable.bg_top_calendar);

        return iv;
    }

    private void loadImagesFromIntent(Intent data) {
        showStateView();

        new Thread(() -> {

            // Reads the picked images from the "result_select_image_list" extra on the worker
            // thread.
            ArrayList selectedImgList = data.getParcelableArrayListExtra("result_select_image_list");
            if (presenter == null) {
                presenter = new CalendarPresenterImpl(this);
            }

            int selectImageSize = selectedImgList.size();

            // An empty selection only hides the loading view, on the UI thread. No upload starts
            // and the upload dialog stays open.
            if (selectImageSize < 1) {
                runOnUiThread(this::hideStateView);
                return;
            }

            if (uploadImagesDialog != null) {
                uploadImagesDialog.dismiss();
            }

            try {
                // calendarType is passed to uploadPhotos as its index argument.
                int extraIndex = calendarType;

                // On success the loading and progress dialogs close and the pager is rebuilt. If
                // the pager is not on the cover, month labels are applied: index 5 shows "5月" and
                // checks the front radio. Errors show the error state with retry.
                presenter.uploadPhotos(extraIndex, selectedImgList, cd -> {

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

    /**
     * Writes the event's author, source and timestamp into the current page and marks the content
     * as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommemoration(EventInfo event) {
        if (presenter != null) {
            contentChanged = true;
            presenter.updateContentText(bookPodView.getCurrentPageData().get(0), event.getAuthor(),
                                        event.getSource(), event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(ContentChangeEvent event) {
        // Each content id is queued once. Every new id schedules a size check 500 ms later.
        if (!pendingContentIds.contains(event.getContentId())) {
            pendingContentIds.add(event.getContentId());

            bookPodView.postDelayed(this::checkImageSizeWarning, 500);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The list is only touched from main-thread @Subscribe handlers and lifecycle callbacks,
        // so it is not changed while this loop runs.
        for (String contentId : pendingContentIds) {
            EventBus.getDefault().post(new ContentChangeTempEvent(contentId));
        }
        pendingContentIds.clear();
    }

    @Override
    public void setSelectedRange(int index, int count) {
        // (0, 0) means no style can be chosen. Otherwise index is zero-based and shown plus one.
        // For example, index 2 and count 5 display "(3/5)".
        if (index == 0 && count == 0) {
            btnChangeCalendarStyle.setText("切换风格");
            btnChangeCalendarStyle.setEnabled(false);
        } else {
            btnChangeCalendarStyle.setText(String.format(Locale.CHINESE, "切换风格(%s/%s)", index + 1, count));
            btnChangeCalendarStyle.setEnabled(true);
        }
    }

    /**
     * Uses the same (0, 0) rule as setSelectedRange, but the button depends on the bar shown:
     * btnChangeStyleCover on the cover, btnChangeStyle otherwise. For example, index 0 with count
     * 4 on a month page shows "切换版式(1/4)" on btnChangeStyle.
     */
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
                btnChangeStyleCover.setText(String.format(Locale.CHINESE, "切换版式(%s/%s)", index + 1, count));
                btnChangeStyleCover.setEnabled(true);
            } else {
                btnChangeStyle.setText(String.format(Locale.CHINESE, "切换版式(%s/%s)", index + 1, count));
                btnChangeStyle.setEnabled(true);
            }

        }
    }
}
