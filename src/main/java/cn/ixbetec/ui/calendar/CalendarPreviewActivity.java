/*
 * Shows a read-only, page-by-page preview of a calendar book and offers edit, print and delete
 * actions from it. onCreate reads the book identifiers from the intent and starts
 * loadCalendarData. That method's success callback fills the BookPodView and only then calls
 * bindEvents, which wires the side toggle, arrow buttons, action buttons, top banner and delayed
 * cover checks. Page changes flow through onPageSelected, which keeps the month title, front/back
 * toggle, arrow enablement, magic cover video and low-resolution image warnings in step with the
 * current page. Printing first passes a resolution check, then loads print data through the print
 * presenter and opens a dialog chosen by the book type code; a later EventBus event with code 5
 * opens order confirmation.
 */
package cn.ixbetec.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.BookCreateApi;
import cn.ixbetec.calendar.presenter.CalendarDataView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.CalendarModel;
import cn.ixbetec.support.mvp.model.bean.ExtraObj;
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.dialog.JudgeFuzzyPhotoDialog;
import cn.ixbetec.ui.calendar.magic.media.VideoCacheLoader;
import cn.ixbetec.ui.calendar.magic.view.MagicVideoView;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2019;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2020;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2021;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2022;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2023;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2024;
import cn.ixbetec.ui.dialogs.CartPrintCalendarPropertyDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.net.error.ApiResponseException;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the view for both presenters and as the pod view's page-change listener. The
 * fuzzy-photo dialog reports the user's choice back through onAddClicked and onNoAddClicked.
 */
public class CalendarPreviewActivity extends BasePresenterAppCompatActivity implements CalendarDataView, ViewPager.OnPageChangeListener, BookTagView, ScrollListener, JudgeFuzzyPhotoDialog.ActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.ll_controller)
    LinearLayout llController;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    /**
     * Front/back toggle. On the cover page the back button is hidden and disabled; on month pages
     * the two buttons read 正面 and 反面.
     */
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    /**
     * Required intent extra. onCreate stops setup when it is empty, and the edit button acts only
     * when both this and remoteId are non-empty.
     */
    private String calendarId = "";
    /**
     * Numeric type code kept as a string. It is compared as text against codes and also parsed
     * with Integer.valueOf and parseInt, so it must be numeric wherever those parses run. It
     * selects the editor screen, the print dialog and the top banner style.
     */
    private String bookType = "";
    /**
     * Set by checkSmallImages when the current page has an image under 800 px on a side; onResume
     * repeats the check only while this is true.
     */
    private boolean hasSmallImages;
    /**
     * Overwritten from the intent in onCreate, which yields null when a start overload was given
     * an empty id.
     */
    private String remoteId = "";
    /**
     * Both presenters are built at field initialisation with this activity as their view. Several
     * places cast presenter to CalendarPresenterImpl to reach getBook(), so it must stay that
     * implementation.
     */
    private BookCreateApi presenter = new CalendarPresenterImpl(this);
    private BookCalendarApi printPresenter = new CalendarBookPresenter(this);

    /**
     * One progress dialog instance is shared by printing, video caching and deletion; each of
     * those paths shows it and relies on its own callbacks to dismiss it.
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    /**
     * When true, onCreate makes the bottom controller bar invisible, taking edit, delete and print
     * off screen.
     */
    private boolean isCrowdfunding = false;
    /**
     * Book year from the loaded book. reloadYear passes it to loadBookJson, and it is null until
     * the first load succeeds.
     */
    private String year;
    /**
     * Cover video views are created by attachCoverVideo and stay set afterwards; canPlayMagicVideo
     * requires them before play, stop or show.
     */
    private View magicCoverView;
    private MagicVideoView videoView;
    private ImageView playButton;
    /**
     * Read from the book's extra JSON only for magic calendars; while it is empty,
     * canPlayMagicVideo returns false and the video controls do nothing.
     */
    private String videoUrl;
    /**
     * Last index reported by onPageSelected. Page 1 with the back side checked is treated as the
     * leftmost reachable position.
     */
    private int currentPage;



    /**
     * Reads the extras, configures the toolbar and pod view, then starts the data load. Most
     * listeners are attached later in bindEvents, after the load succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_2020_preview);
        ButterKnife.bind(this);
        remoteId = getIntent().getStringExtra("remoteId");
        // Only the second start overload puts remoteType. The print paths parse it with
        // Integer.parseInt, so it must be a numeric string there.
        remoteType = getIntent().getStringExtra("remoteType");
        calendarId = getIntent().getStringExtra("calendarId");
        bookType = getIntent().getStringExtra("bookType");
        // Both values are required. On empty input the screen shows an error and returns with
        // nothing loaded, but the activity stays open.
        if (TextUtils.isEmpty(calendarId) || TextUtils.isEmpty(bookType)) {
            showMessage2("数据错误");
            return;
        }
        isCrowdfunding = getIntent().getBooleanExtra("isCrowdfunding", false);
        isShow = getIntent().getBooleanExtra("isShow", false);
        // Edit and print are visible only when the caller passes isShow. The crowdfunding and type
        // 103 checks further down can still hide them.
        if (isShow) {
            tvEdit.setVisibility(View.VISIBLE);
            tvPrint.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvPrint.setVisibility(View.GONE);
        }
        toolbar.setTitle("台历预览");
        toolbar.inflateMenu(R.menu.menu_share);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Any menu item reloads the book JSON for the stored year. Failures are shown and logged,
        // and returning false leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            try {
                reloadYear();
            } catch (Exception e) {
                showMessage2("数据错误");
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
            return false;
        });
        bookPodView.setHasCoverTop(true);
        bookPodView.showNumTip(false);
        // Retry re-runs the whole load, and each successful load ends by calling bindEvents.
        stateView.setOnRetryListener(() -> loadCalendarData());
        loadCalendarData();
        // Marks child 0 as selected for its drawable state; bindEvents later ties child 0's
        // selected state to the front button being checked.
        rgSides.getChildAt(0).setSelected(true);
        if (isCrowdfunding) {
            llController.setVisibility(View.INVISIBLE);
        }
        // Type 103 never offers editing, even when isShow is true.
        if (String.valueOf(103).equals(bookType)) {
            tvEdit.setVisibility(View.GONE);
        }


        // Records one exposure statistic per creation by inserting it through the DBFlow model
        // adapter.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_016", 4));
    }

    //是否是魔法台历
    private boolean isMagicCalendar() {
        // Parses bookType on every call, so a non-numeric value throws NumberFormatException here.
        return CalendarModel.isMagicCalendar(Integer.valueOf(bookType));
    }

    /**
     * Intent extra. It is passed to loadLessons as an int and to the print dialogs named by type
     * code as a string.
     */
    private String remoteType;

    /**
     * Queries the book. On success it reads the optional magic video URL, stores the year and
     * builds the cover page. Any throwable while reading the result shows a message and finishes
     * the activity, yet bindEvents still runs after the catch.
     */
    private void loadCalendarData() {
        presenter.queryCalendarData(remoteId, bookType, response -> {
            try {
                if(isMagicCalendar()){
                    // The book's extra field is JSON, and only its video_url is used. An empty
                    // extra, a null parse result or an empty URL all leave videoUrl unset.
                    String extra = ((CalendarPresenterImpl) presenter).getBook().getExtra();
                    if(!TextUtils.isEmpty(extra)){
                        Gson gson = new Gson();
                        ExtraObj extraObj = gson.fromJson(extra, ExtraObj.class);
                        if(extraObj!=null && !TextUtils.isEmpty(extraObj.getVideo_url())){
                            videoUrl = extraObj.getVideo_url();
                        }
                    }
                }

                year = ((CalendarPresenterImpl) presenter).getBook().getYear();
                setupCoverPage();
            } catch (Throwable e) {
                showMessage2("数据不完整");
                finish();
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
            bindEvents();
        }, throwable -> {
            // API response errors go to ErrorReportTask on the UI thread. Any other failure shows
            // the state view's error, whose retry calls this method again.
            if (throwable instanceof ApiResponseException) {
                runOnUiThread(new ErrorReportTask(this, throwable));
            } else {
                stateView.showException(throwable);
            }
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * Wires every interactive control once data exists, because the handlers read the pod view's
     * current page and the loaded book through the presenters.
     */
    private void bindEvents() {
        // 跳过初始选中状态，只响应用户切换
        RxRadioGroup.checkedChanges(rgSides).skip(1).subscribe(checkedId -> {
            // Switching sides before the pod has page data does nothing; this also skips the
            // selected-state and title updates below.
            if (bookPodView == null || bookPodView.getCurrentPageData() == null)
                return;
            LogUtils2.logVerbose(tag, "checked : " + checkedId);
            try {
                // Front reloads the editing book and passes 0 as the scroll direction. Back loads
                // the saved book and, on page 1, disables the left arrow and passes 2, matching
                // the rule in onPageSelected.
                if (checkedId == R.id.radio_front) {
                    showFrontCover();
                    bookPodView.setViewPageScrollDirection(0);
                    tvLeft.setEnabled(true);
                } else if (checkedId == R.id.radio_back) {
                    showBackCover();
                    if (currentPage == 1) {
                        tvLeft.setEnabled(false);
                        bookPodView.setViewPageScrollDirection(2);
                    }
                }
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            }
            // Selected state mirrors the checked button on both children, so their drawables
            // follow the toggle.
            rgSides.getChildAt(0).setSelected(checkedId == R.id.radio_front);
            rgSides.getChildAt(1).setSelected(checkedId == R.id.radio_back);
            updateMonthTitle();
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });

        RxView.clicks(tvLeft).subscribe(aVoid -> {
            // On page 1 with the back side showing, the left arrow does nothing, so that side is
            // the leftmost stop.
            if(currentPage == 1 && radioBack.isChecked()){
                return;
            }
            bookPodView.clickPre();
            updateMonthTitle();
        });

        RxView.clicks(tvRight).subscribe(aVoid -> {
            bookPodView.clickNext();
            updateMonthTitle();
        });

        // From here on, page changes reach onPageSelected.
        bookPodView.addOnPageChangeListener(this);

        RxView.clicks(tvEdit).subscribe(aVoid -> {
            // Routes to the editor for the matching type code pair. For example, "451" or "452"
            // opens CalendarActivity2023, and unmatched codes use CalendarActivity.start3. The
            // preview then finishes, which also destroys the CommemorationDataManger instance.
            if (!TextUtils.isEmpty(calendarId) && !TextUtils.isEmpty(remoteId)) {
                if(TextUtils.equals("344",bookType) || TextUtils.equals("358",bookType)){
                    CalendarActivity2019.start(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else if(TextUtils.equals("405",bookType) || TextUtils.equals("406",bookType)){
                    CalendarActivity2020.start6(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else if(TextUtils.equals("440",bookType) || TextUtils.equals("441",bookType)){
                    CalendarActivity2021.start7(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else if(TextUtils.equals("446",bookType) || TextUtils.equals("447",bookType)){
                    CalendarActivity2022.start8(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else if(TextUtils.equals("451",bookType) || TextUtils.equals("452",bookType)){
                    CalendarActivity2023.startActivity(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else if(TextUtils.equals("458",bookType) || TextUtils.equals("459",bookType)){
                    CalendarActivity2024.start(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }else{
                    CalendarActivity.start3(this, Integer.valueOf(bookType), calendarId, remoteId, bookType);
                }
                finish();
            } else {
                // Missing ids are only logged; the screen stays and no editor opens.
                Throwable throwable = new Throwable("id or remote id is null.");
                LogUtils2.logErrorWithTrace(tag, "data error", throwable);
            }
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });

        RxView.clicks(tvPrint).subscribe(aVoid -> {
            // The click statistic is written before the resolution check, so it is counted even
            // when the fuzzy-photo dialog interrupts printing.
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5, "4", remoteId));
            // A false result means the fuzzy-photo dialog is now showing; printing then continues
            // only through onNoAddClicked.
            if (checkPhotoResolution()) {
                progressDialog.show(getSupportFragmentManager(), "progressDialog");
                // The -1 argument and the 5 given to each dialog are forwarded unchanged; 5 is
                // also the code onEvent acts on.
                printPresenter.loadLessons(remoteId, Integer.parseInt(remoteType), calendarId, Integer.parseInt(bookType), -1, response -> {
                            progressDialog.dismiss();
                            // Type code pairs pick the dialog class: 458/459 open
                            // CartPrintCalendarDialog2024, 451/452 open the 2023 class, and so on
                            // down to 344/358 for 2019. All other types use
                            // CartPrintCalendarPropertyDialog with the book's own type.
                            if (Integer.parseInt(bookType) == 458 || Integer.parseInt(bookType) == 459) {
                                CartPrintCalendarDialog2024.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else if (Integer.parseInt(bookType) == 451 || Integer.parseInt(bookType) == 452) {
                                CartPrintCalendarDialog2023.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else if (Integer.parseInt(bookType) == 446 || Integer.parseInt(bookType) == 447) {
                                CartPrintCalendarDialog2022.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else if (Integer.parseInt(bookType) == 440 || Integer.parseInt(bookType) == 441) {
                                CartPrintCalendarDialog2021.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else if (Integer.parseInt(bookType) == 405 || Integer.parseInt(bookType) == 406) {
                                CartPrintCalendarDialog2020.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else if (Integer.parseInt(bookType) == 344 || Integer.parseInt(bookType) == 358) {
                                CartPrintCalendarDialog2019.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                            } else {
                                CartPrintCalendarPropertyDialog.newInstance(null, null, response.getDataList(), remoteId, String.valueOf(((CalendarPresenterImpl) presenter).getBook().getBookType()), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, "", false).show(getSupportFragmentManager(), "calendar");
                            }
                        }, throwable -> {
                            // Progress is dismissed on both outcomes. An ApiResponseException
                            // shows its own message; any other error shows a generic
                            // server-failure toast.
                            progressDialog.dismiss();
                            if (throwable instanceof ApiResponseException) {
                                Toast.makeText(CalendarPreviewActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CalendarPreviewActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                            }
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        }
                );
            }
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });

        // Devices reporting this system feature hide the layout's top image. Instead, a generated
        // banner view is added into the pod each time a page is about to appear.
        if(isOppoDevice(this)){
            ivTopCalendar.setVisibility(View.GONE);
            bookPodView.setOnPagerWillAppear((view, rect) -> {
                try {
                    ImageView imageView = createTopBanner(rect);
                    bookPodView.addView(imageView);
                } catch (Throwable e) {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
            });
        }
        else {
            // Types 232, 235, 344, 405, 440, 446, 451 and 458 also get the generated banner. Every
            // other type repositions the shared ivTopCalendar image each time a page is about to
            // appear.
            if(Integer.valueOf(bookType) != 232
                    && Integer.valueOf(bookType) != 235
                    && Integer.parseInt(bookType) != 232
                    && Integer.parseInt(bookType) != 235
                    && Integer.valueOf(bookType) != 344
                    && Integer.valueOf(bookType) != 405
                    && Integer.valueOf(bookType) != 440
                    && Integer.valueOf(bookType) != 446
                    && Integer.valueOf(bookType) != 451
                    && Integer.valueOf(bookType) != 458  ){
                bookPodView.setOnPagerWillAppear((view, rect) -> {
                    try {
                        ivTopCalendar.setVisibility(View.VISIBLE);
                        // Worked example: with a rect width of 1000 px and 60 dp = 180 px, the
                        // height is (1000-180)*32/528 = 49 px. With rect.top at 200 and 7 dp = 21
                        // px, the top margin is 200 - 16 + 21 = 205.
                        if(TextUtils.equals("458",bookType) || TextUtils.equals("459",bookType)){
                            ivTopCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                            int ivHeight = (rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                            layoutParams.topMargin = rect.top - ivHeight/3 + DisplayUtils.dpToPx(getResources(),7);
                            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
                            layoutParams.rightMargin =DisplayUtils.dpToPx(getResources(),30);
                            ivTopCalendar.setLayoutParams(layoutParams);
                        }
                        else if(TextUtils.equals("451",bookType) || TextUtils.equals("452",bookType)){
                            ivTopCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                            int ivHeight = (rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                            layoutParams.topMargin = rect.top - ivHeight/3  + DisplayUtils.dpToPx(getResources(),7);
                            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
                            layoutParams.rightMargin =DisplayUtils.dpToPx(getResources(),30);
                            ivTopCalendar.setLayoutParams(layoutParams);
                        }
                        else if(TextUtils.equals("446",bookType) || TextUtils.equals("447",bookType)){
                            ivTopCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                            int ivHeight = (rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                            layoutParams.topMargin = rect.top - ivHeight/3  + DisplayUtils.dpToPx(getResources(),7);
                            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
                            layoutParams.rightMargin =DisplayUtils.dpToPx(getResources(),30);
                            ivTopCalendar.setLayoutParams(layoutParams);
                        }
                        else if(TextUtils.equals("405",bookType) || TextUtils.equals("406",bookType)){
                            ivTopCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                            int ivHeight = (rect.width()- DisplayUtils.dpToPx(getResources(),60))*32/528;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                            layoutParams.topMargin = rect.top - ivHeight/3  + DisplayUtils.dpToPx(getResources(),7);
                            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
                            layoutParams.rightMargin =DisplayUtils.dpToPx(getResources(),30);
                            ivTopCalendar.setLayoutParams(layoutParams);
                        }
                        else{
                            // The default image keeps its layout size and sits flush with the page
                            // rectangle's top, with no side margins changed.
                            ivTopCalendar.setImageResource(R.drawable.bg_top_calendar);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
                            layoutParams.topMargin = rect.top;
                            ivTopCalendar.setLayoutParams(layoutParams);
                        }
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                });
            }
            else{
                ivTopCalendar.setVisibility(View.GONE);
                bookPodView.setOnPagerWillAppear((view, rect) -> {
                    try {
                        ImageView imageView = createTopBanner(rect);
                        bookPodView.addView(imageView);
                    } catch (Throwable e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }
                });
            }
        }

        // Delete always goes through a confirmation dialog first.
        RxView.clicks(tvDelete).subscribe(aVoid -> {
            confirmDelete();
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });

        // Attaches the cover video and checks image sizes once, after a 500 ms delay. The
        // subscription is registered through addSubscription.
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.newThread())
                .subscribe(aLong -> {
                    addCoverVideo();
                    checkSmallImages();
                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "bindEvents: ", throwable);
                }));
    }

    /**
     * The fuzzy-photo dialog's add choice jumps to the index from presenter.getSelectedCount() and
     * re-checks that page after 500 ms; printing does not continue.
     */
    @Override
    public void onAddClicked() {
        int count = presenter.getSelectedCount();
        bookPodView.setCurrentIndex(count);
        bookPodView.notifyDataSetChanged();
        bookPodView.postDelayed(this::checkSmallImages, 500);
    }

    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    private int fuzzyPhotoCount;

    /**
     * Uses presenter.getPageCount() as the low-resolution photo count. Zero returns true so
     * printing proceeds; any positive count shows the dialog and returns false.
     */
    private boolean checkPhotoResolution() {
        fuzzyPhotoCount = presenter.getPageCount();
        if (fuzzyPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(fuzzyPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString ss = new SpannableString(message);
            // Colours the count red. For count 12 the text contains 有12张, and the span runs from
            // just after 有 to just before 张, covering exactly "12".
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    message.indexOf("有") + 1, message.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(ss);
            fuzzyPhotoDialog.show(getSupportFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        }
        return true;
    }

    /**
     * The continue-anyway choice runs the same print flow as the print button, without the click
     * statistic or the resolution check.
     */
    @Override
    public void onNoAddClicked() {
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
        printPresenter.loadLessons(remoteId, Integer.parseInt(remoteType), calendarId, Integer.parseInt(bookType), -1
                , response -> {
                    progressDialog.dismiss();
                    if (Integer.parseInt(bookType) == 458 || Integer.parseInt(bookType) == 459) {
                        CartPrintCalendarDialog2024.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else if (Integer.parseInt(bookType) == 451 || Integer.parseInt(bookType) == 452) {
                        CartPrintCalendarDialog2023.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else if (Integer.parseInt(bookType) == 446 || Integer.parseInt(bookType) == 447) {
                        CartPrintCalendarDialog2022.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else if (Integer.parseInt(bookType) == 440 || Integer.parseInt(bookType) == 441) {
                        CartPrintCalendarDialog2021.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else if (Integer.parseInt(bookType) == 405 || Integer.parseInt(bookType) == 406) {
                        CartPrintCalendarDialog2020.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else if (Integer.parseInt(bookType) == 344 || Integer.parseInt(bookType) == 358) {
                        CartPrintCalendarDialog2019.newInstance(response.getDataList(), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, true, remoteId, remoteType, calendarId, bookType).show(getSupportFragmentManager(), "calendar");
                    } else {
                        CartPrintCalendarPropertyDialog.newInstance(null, null, response.getDataList(), remoteId, String.valueOf(((CalendarPresenterImpl) presenter).getBook().getBookType()), 5, response.getPrintCode(), ((CalendarPresenterImpl) presenter).getBook().getBookCover(), 0, "", false).show(getSupportFragmentManager(), "calendar");
                    }
                },
                throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        Toast.makeText(CalendarPreviewActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CalendarPreviewActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }
        );
    }

    /**
     * Shows the editing book starting at the cover and clears the loading state. The back side and
     * the left arrow are disabled because the cover is page 0.
     */
    private void setupCoverPage() {
        bookPodView.setHasCoverTop(true);
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getEditingBook(), false);
        tvMonth.setText("封面");
        showEmptyState();
        tvMonth.setText("封面");
        radioBack.setEnabled(false);
        tvLeft.setEnabled(false);
        radioBack.setText("封底");
        radioFront.setText(isMagicCalendar() ? "魔法封面" : "封面");
    }

    /**
     * Hands the year from the last successful load to presenter.loadBookJson; exceptions reach the
     * toolbar handler.
     */
    private void reloadYear() throws Exception {
        presenter.loadBookJson(year);
    }

    /**
     * Switches the pod to the saved book, keeping the current page index so the position survives
     * the data swap.
     */
    private void showBackCover() {
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getSavedBook(), false);
        bookPodView.setCurrentIndex(index);
        updateMonthTitle();
    }

    /**
     * Switches the pod back to the editing book, keeping the current page index across the swap.
     */
    private void showFrontCover() {
        int index = bookPodView.getCurrentIndex();
        bookPodView.setupPodData(getSupportFragmentManager(), presenter.getEditingBook(), false);
        bookPodView.setCurrentIndex(index);
        updateMonthTitle();
    }

    @Override
    public int getSelectedPosition() {
        return bookPodView.getCurrentIndex();
    }

    @Override
    public void setDateRange(int index, int count) {

    }

    @Override
    public void setSelectedRange(int index, int count) {

    }

    @Override
    public void showLoading() {
        stateView.setVisibility(View.VISIBLE);
        stateView.loading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {
        stateView.finish();
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onBookLoaded(BookObj book) {

    }

    @Override
    public void showCalendarData(CalendarDataResponse response) {

    }

    @Override
    public void onLessonsSaved(LessResponse response) {

    }

    /**
     * Shows a fixed message from a string resource; the response itself is not read.
     */
    @Override
    public void onLessonsLoaded(LessResponse response) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLessonsDeleted(LessResponse response) {

    }

    @Override
    public void showBookTags(List<BookTagItem> bookTagItems) {

    }

    /**
     * Set from the intent; it controls whether edit and print are shown.
     */
    private boolean isShow;

    /**
     * Overload without remoteType. Screens started this way have a null remoteType, which the
     * print flow parses as an int.
     */
    public static void start(Context context, String calendarId, String bookType, String remoteId, boolean isCrowdfunding, boolean isShow) {
        Intent intent = new Intent(context, CalendarPreviewActivity.class);
        intent.putExtra("calendarId", calendarId);
        intent.putExtra("bookType", bookType);
        // An empty remoteId is omitted, so onCreate reads null for it.
        if (!TextUtils.isEmpty(remoteId))
            intent.putExtra("remoteId", remoteId);
        intent.putExtra("isCrowdfunding", isCrowdfunding);
        intent.putExtra("isShow", isShow);
        context.startActivity(intent);
    }
    /**
     * Full overload that also carries remoteType for the print flow.
     */
    public static void start(Context context, String calendarId, String bookType, String remoteId,String remoteType, boolean isCrowdfunding, boolean isShow) {
        Intent intent = new Intent(context, CalendarPreviewActivity.class);
        intent.putExtra("calendarId", calendarId);
        intent.putExtra("bookType", bookType);
        if (!TextUtils.isEmpty(remoteId))
            intent.putExtra("remoteId", remoteId);
        intent.putExtra("remoteType", remoteType);
        intent.putExtra("isCrowdfunding", isCrowdfunding);
        intent.putExtra("isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The title is computed asynchronously and posted to the main thread. It therefore arrives
        // after the synchronous tvMonth text set below and replaces it unless the computation
        // fails.
        updateMonthTitle();
        currentPage = position;
        // Scroll direction 2 applies only on page 1 with the back side showing; every other case
        // uses 0.
        if (position == 1 && radioBack.isChecked())
            bookPodView.setViewPageScrollDirection(2);
        else
            bookPodView.setViewPageScrollDirection(0);
        // Page 0 is the cover. The back button is hidden and disabled, front gets the single
        // rounded background, and the cover video is attached for magic calendars.
        if (position == 0) {
            tvMonth.setText(String.format(Locale.CHINESE, "封面", position));
            radioBack.setEnabled(false);
            radioBack.setText("封底");
            radioBack.setVisibility(View.GONE);
            radioFront.setText(isMagicCalendar()?"魔法封面":"封面");
            radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_radius);
            addCoverVideo();
        } else {
            // Month pages use the index as the month number, so position 3 becomes "3月". Leaving
            // the cover also stops any playing cover video.
            tvMonth.setText(String.format(Locale.CHINESE, "%s月", position));
            radioBack.setEnabled(true);
            radioBack.setText("反面");
            radioFront.setText("正面");
            if (radioBack.getVisibility() == View.GONE) {
                radioBack.setVisibility(View.VISIBLE);
                radioFront.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
            }
            stopMagicVideo();
        }
        checkSmallImages();
        // Both arrows are re-enabled, then at most one is disabled: left on the cover or on page
        // 1's back side, right on the last page.
        tvLeft.setEnabled(true);
        tvRight.setEnabled(true);
        if (position == 0) {
            tvLeft.setEnabled(false);
        } else if (position == 1 && radioBack.isChecked()) {
            tvLeft.setEnabled(false);
        } else if (position == bookPodView.getPageCount() - 1) {
            tvRight.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Attaches the video overlay into the mask container of the first image element (type 1) that
     * has one, then shows its play button. It does this only on page 0 of a magic calendar with
     * page data, and returns early otherwise.
     */
    private void addCoverVideo() {
        if(bookPodView.getCurrentIndex()!=0){
            return;
        }
        if (!isMagicCalendar()) {
            return;
        }
        if(bookPodView.getCurrentPageData()==null || bookPodView.getCurrentPageData().size()<=0){
            return;
        }
        if(bookPodView.getCurrentPageData().get(0).getElementList()==null){
            return;
        }
        for (TFOBookElementModel it : bookPodView.getCurrentPageData().get(0).getElementList()) {
            if (it.getElementType() == 1) {
                if (it.getMaskContainerLayout() != null) {
                    attachCoverVideo(it.getMaskContainerLayout());
                    showCoverPlay();
                    return;
                }
            }
        }
    }

    /**
     * Replaces any existing children of the container, including an earlier warning view, with the
     * video layout. The play button toggles between stop and play.
     */
    private void attachCoverVideo(FrameLayout rootView) {
        magicCoverView = LayoutInflater.from(this).inflate(R.layout.layout_magic_calendar_cover_video, null);
        videoView = ButterKnife.findById(magicCoverView, R.id.video_view);
        playButton = ButterKnife.findById(magicCoverView, R.id.iv_play);
        magicCoverView.setClickable(false);
        playButton.setOnClickListener(v->{
            if(videoView.isPlaying()){
                stopMagicVideo();
            }else{
                playMagicVideo();
            }
        });
        if(rootView.getChildCount()>0){
            rootView.removeAllViews();
        }
        rootView.addView(magicCoverView);
    }

    private boolean canPlayMagicVideo(){
        // Play, stop and show are allowed only for a magic calendar whose overlay is attached and
        // whose video URL is known.
        return isMagicCalendar() && magicCoverView!=null && videoView!=null && !TextUtils.isEmpty(videoUrl);
    }

    /**
     * Fetches the video through VideoCacheLoader with the io transformer, then prepareVideo starts
     * it. The progress dialog stays up until preparation finishes or fails.
     */
    private void playMagicVideo(){
        if(canPlayMagicVideo()){
            progressDialog.show(getSupportFragmentManager(), "progressDialog");
            VideoCacheLoader.getCachedVideo(videoUrl)
                    .compose(SchedulerTransformers.io())
                    .subscribe(this::prepareVideo, throwable -> {
                        LogUtils2.logErrorWithTrace(tag, "playMagicVideo: ", throwable);
                        progressDialog.dismiss();
                        showMessage2("缓存视频失败");
                    });
        }
    }

    /**
     * Returns the cover to its play state: play icon, hidden video and, if it was playing, paused
     * and rewound to 0.
     */
    private void stopMagicVideo(){
        if(canPlayMagicVideo()){
            playButton.setImageResource(R.drawable.ic_magic_calendar_video_play);
            videoView.setVisibility(View.GONE);
            if(videoView.isPlaying()){
                videoView.pause();
                videoView.seekTo(0);
            }
        }
    }

    /**
     * Starts the stay timer that onPause records. The delayed cover and image check is repeated
     * only when the last check found small images.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
        if (hasSmallImages) {
            LogUtils2.logDebug("hep","00000");
            addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.newThread())
                .subscribe(aLong -> {
                    addCoverVideo();
                    checkSmallImages();
                }, throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "bindEvents: ", throwable);
                }));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the stay time measured since the last onResume.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_023", 4, StatisticsTimeUtils.getStayTime()));
    }

    /**
     * Initial cover state: the play button is visible and the video stays hidden until playback
     * starts.
     */
    private void showCoverPlay() {
        if (canPlayMagicVideo()) {
            playButton.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the cached file as the source and starts playback once prepared, switching the icon to
     * stop. An IOException dismisses progress and returns before the completion and error
     * listeners are set. Completion or a playback error puts the cover back into its play state.
     */
    private void prepareVideo(File videoFile) {
        if (canPlayMagicVideo()) {
            try {
                videoView.setDataSource(videoFile.getAbsolutePath());
                videoView.prepare(player -> {
                    progressDialog.dismiss();
                    videoView.requestFocus();
                    videoView.start();
                    playButton.setImageResource(R.drawable.ic_magic_calendar_video_stop);
                    videoView.setVisibility(View.VISIBLE);
                });
            } catch (IOException e) {
                progressDialog.dismiss();
                e.printStackTrace();
                showMessage2("视频地址未找到");
                return;
            }
            videoView.setLooping(false);
            videoView.setOnCompletionListener(mp -> stopMagicVideo());
            videoView.setOnErrorListener((mp, what, extra) -> {
                progressDialog.dismiss();
                showMessage2("视频解析出错");
                stopMagicVideo();
                return true;
            });
        }
    }

    /**
     * Recomputes hasSmallImages for the current page only, adding a warning overlay on each image
     * element under 800 px wide or high; for example, 1200x640 is flagged because its height is
     * below 800. Elements whose content contains a fixed static host prefix are skipped.
     */
    private void checkSmallImages() {
        hasSmallImages = false;
        // 魔法台历的封面不检查图片清晰度
        if (isMagicCalendar() && bookPodView.getCurrentIndex() == 0) {
            return;
        }
        // Reads the first entry of the current page data; an empty page list fails here.
        List<TFOBookElementModel> elementList = bookPodView.getCurrentPageData().get(0).getElementList();
        if (elementList != null) {
            for (TFOBookElementModel it : elementList) {
                if (it.getElementType() == 1) {
                    if (it.getMaskContainerLayout() != null) {
                        if (!it.getElementContent().contains("http://static.cdn.example")) {

                            if (it.getImageContentExpand().getImageWidth() < 800 || it.getImageContentExpand().getImageHeight() < 800) {
                                hasSmallImages = true;
                                showImageWarning(it.getMaskContainerLayout());
                            }
                        }
                    }
                }
            }
        }
    }

    private void showImageWarning(FrameLayout rootView) {
        // Inflates the warning badge, whose tap shows an explanatory toast. It replaces any
        // existing children of the container, such as the cover video.
        View warnView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_image_warning, null);
        ((ImageView) ButterKnife.findById(warnView, R.id.iv_warning)).setOnClickListener(v -> {
            showToast(R.string.calendar_image_warning);
        });
        if(rootView.getChildCount()>0){
            rootView.removeAllViews();
        }
        rootView.addView(warnView);
    }

    /**
     * Title rules: the three COVER_1..3 content types give 封面 and COVER_4 gives 封底. Otherwise the
     * text before the first "_" of the template file name plus 月 is used, e.g. "5_a" becomes "5月".
     * A name without "_" gives an empty title, and a missing name gives 未知.
     */
    private void updateMonthTitle() {
        // Page data is read on the calling thread; the title is worked out on the computation
        // scheduler and set on the main thread.
        TFOBookContentModel contentModel = bookPodView.getCurrentPageData().get(0);
        Observable.just(contentModel)
                .observeOn(Schedulers.computation())
                .flatMap(model -> {
                    String title;
                    if (contentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1
                            || contentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_2
                            || contentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_3) {
                        title =  "封面";
                    } else if(contentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_4){
                        title =  "封底";
                    } else if(!TextUtils.isEmpty(contentModel.getTemplateFileName())){
                        String[] strings = contentModel.getTemplateFileName().split("_");
                        if (strings.length > 1) {
                            title =  String.format(Locale.CHINESE, "%s月", strings[0]);
                        }else {
                            title =  "";
                        }
                    }else{
                        title = "未知";
                    }
                    return Observable.just(title);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(title -> {
                    tvMonth.setText(title);
                },throwable -> {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });

    }

    /**
     * On submit it closes the dialog, shows progress and calls presenter.notifyBookChanged();
     * cancel only closes the dialog.
     */
    private void confirmDelete() {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您真的要删除这个作品吗？");
        tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
            tfDialog.dismiss();
            progressDialog.show(getSupportFragmentManager(), "");
            presenter.notifyBookChanged();
        });
        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> tfDialog.dismiss());
        tfDialog.show(getSupportFragmentManager(), "deleteRemoteNotebook dialog");
    }

    /**
     * Delivered on the main thread by EventBus. Only code 5, the value given to the print dialogs,
     * is handled: success opens order confirmation with the order id, and failure toasts the
     * response's info text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder lessResponseHolder) {
        if (lessResponseHolder == null) {
            return;
        }
        if (lessResponseHolder.code == 5) {
            if (lessResponseHolder.response.success()) {
                WebOrderActivity.openConfirmOrder(this, lessResponseHolder.response.getOrderId());
            } else {
                Toast.makeText(this, ((BaseResponse) lessResponseHolder.response).info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Toolbar navigation, leaving for the editor, and a failed data read all pass through here, so
     * each of them also destroys the CommemorationDataManger instance.
     */
    @Override
    public void finish() {
        super.finish();
        CommemorationDataManger.getInstance().destroy();
    }

    /**
     * Checks a vendor screen-shape feature through PackageManager.hasSystemFeature.
     */
    public static boolean isOppoDevice(Context mContext){
        return mContext.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Builds a banner ImageView for the pod over the page rectangle. For the listed type pairs it
     * is as wide as the rect and about 32/528 of the width minus 60 dp high, raised by a third of
     * its height. Other types get a 20 dp strip starting 10 dp above rect.top, aligned to
     * rect.left.
     */
    private ImageView createTopBanner(Rect rect){
        ImageView imageView = new ImageView(this);
        if(TextUtils.equals("458",bookType) || TextUtils.equals("459",bookType)){
            int ivHeight = (rect.width()-DisplayUtils.dpToPx(getResources(),60))*32/528;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - ivHeight/3;
            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar_20);
        }
        else if(TextUtils.equals("451",bookType) || TextUtils.equals("452",bookType)){
            int ivHeight = (rect.width()-DisplayUtils.dpToPx(getResources(),60))*32/528;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - ivHeight/3;
            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar_20);
        }
        else if(TextUtils.equals("446",bookType) || TextUtils.equals("447",bookType)){
            int ivHeight = (rect.width()-DisplayUtils.dpToPx(getResources(),60))*32/528;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - ivHeight/3;
            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar_20);
        }
        else if(TextUtils.equals("440",bookType) || TextUtils.equals("441",bookType)){
            int ivHeight = (rect.width()-DisplayUtils.dpToPx(getResources(),60))*32/528;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - ivHeight/3;
            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar_20);
        }
        else if(TextUtils.equals("405",bookType) || TextUtils.equals("406",bookType)){
            int ivHeight = (rect.width()-DisplayUtils.dpToPx(getResources(),60))*32/528;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - ivHeight/3;
            layoutParams.leftMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.rightMargin = DisplayUtils.dpToPx(getResources(),30);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar_20);
        }
        else{
            // Example at 3 px per dp: 60 px tall, with a top margin of rect.top - 30.
            int ivHeight = (DisplayUtils.dpToPx(getResources(), 20));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(), ivHeight);
            layoutParams.topMargin = rect.top - DisplayUtils.dpToPx(getResources(), 10);
            layoutParams.leftMargin = rect.left;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.bg_top_calendar);
        }
        return imageView;
    }
}
