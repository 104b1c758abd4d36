/*
 * Shows a time book as a paged preview, with a seek bar, a toolbar share menu and an optional bar
 * of actions for adding, deleting, editing, reordering and printing articles. Launch extras choose
 * the mode: a normal full-book preview, a record mode that jumps to one content type, or an edit
 * mode that hands off to the editor after a delay. TimePodController loads pages into BookPodView
 * and reports progress through OnPodPageChangeListener, and the seek bar and pager are kept in
 * step once each load completes. EventBus events from the editor and presenter trigger reloads,
 * jumps to an article and deletions, with pendingAction deciding which follow-up event to post.
 * Printing first asks the server for a print status code, then shows a message dialog or fetches
 * print parameters for the print property dialog.
 */
package cn.ixbetec.ui.timebook;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.PreviewView;
import cn.ixbetec.calendar.presenter.impl.TimeBookPresenter;
import cn.ixbetec.event.IntGetterHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;
import cn.ixbetec.open.ui.preview.time.TimePodController;
import cn.ixbetec.open.ui.timebook.EditTimeBookController;
import cn.ixbetec.open.ui.timebook.InsertArticleSelectDialog2;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.TFOTimeSortActivity;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.timebook.edit.EditTimeBookActivity2;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.alibaba.fastjson.JSON;

import rx.Observable;
import rx.functions.Func0;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the preview view for TimeBookPresenter, takes scroll callbacks, and receives the
 * position chosen in the insert-article dialog through selectedItem.
 */
public class TFOTimeBookActivity extends BasePresenterAppCompatActivity implements PreviewView,
                                                                                   ScrollListener,
                                                                                   InsertArticleSelectDialog2.PositionSelectedListener {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;


    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Bar holding the article actions; its visibility comes from the isShow extra, and edit mode
     * hides it completely.
     */
    @BindView(R.id.ll_hide_action)
    LinearLayout llHideAction;
    @BindView(R.id.pbLarge)
    ProgressBar pbLarge;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tfs_stateView)
    TFStateView tfsStateView;
    /**
     * Its progress mirrors the pager position, and releasing the thumb moves the pager to that
     * page.
     */
    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    /**
     * Book read from the launch intent in onCreate; every later method assumes it is non-null.
     */
    private BookObj book;
    /**
     * From the isShow extra; true shows the action bar, false makes it invisible but keeps its
     * layout space.
     */
    private boolean showAction;
    /**
     * From the isRecord extra; true opens the book at the CONTENT_TYPE_JIYUYE content type instead
     * of binding the whole book.
     */
    private boolean recordMode;
    /**
     * From the isEdit extra, which none of the start methods here set, so it is false unless the
     * launching intent adds it; true skips the preview and opens the editor after three seconds.
     */
    private boolean editMode;


    /**
     * Created on the first showProgress call and reused after that, with only its message updated.
     */
    private TFProgressDialog progressDialog;
    /**
     * Loading dialog shown while the print status and print parameters are requested; made once
     * and reused.
     */
    private TFProgressDialog loadingDialog;
    /**
     * Shared message dialog whose OK button only dismisses it; the 8803 and 8804 print codes
     * change its message and show it again.
     */
    protected TFDialog tfDialog;


    @BindView(R.id.tv_sequence)
    TextView tvSequence;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    /**
     * Created in onCreate and only usable after that; it drives loading and paging of bookPodView.
     */
    TimePodController podController;
    /**
     * Built at field initialisation with this activity as its view, so presenter callbacks such as
     * refreshPreview come back here.
     */
    TimeBookPresenter recordPresenter = new TimeBookPresenter(this);


    /**
     * Registers load callbacks on the controller before starting the first load, so the progress
     * dialog and page listener setup react to that load.
     */
    private void bindPodListeners() {
        podController.addOnPodPageChangeListener(new OnPodPageChangeListener() {
            @Override
            public void onLoadComplete(int respondCode) {
                // Runs on every completed load, including reloads from refreshPreview, so the seek
                // bar range follows the current page count.
                initPageListener();
                dismissProgress();
            }

            @Override
            public void onPageSelected(int dataIndex, int pagePosition, List<TFOBookContentModel> dataList) {
            }

            @Override
            public void onStartLoad() {
                showProgress("正在加载书信息……");
            }

            @Override
            public void onSaveSuccess() {
                dismissProgress();
            }

            @Override
            public void onContentPageTemplateList(List<TFOBookContentModel> dataList, String cropMatrix) {
            }

            @Override
            public void onThisPageTemplateList(List<TFOSimpleTemplate> dataList, String cropMatrix) {
            }

        });

        // 绑定时光书
        if (recordMode) {
            // Record mode opens the book at the CONTENT_TYPE_JIYUYE content type instead of
            // loading it from the start.
            podController.jumpSpecifyType(book.getBook_id(), TFOBookContentModel.CONTENT_TYPE_JIYUYE);
        } else {
            // Normal mode loads the whole book; the same call is used later to reload it.
            podController.bindTimeBook(book.getBook_id());
        }
    }

    /**
     * Sizes the seek bar to the pages now in the view and makes pager swipes move the seek bar.
     */
    private void initPageListener() {
        // Progress counts from zero, so the maximum is the page count minus one; with 10 pages the
        // range is 0 to 9, one step per page.
        initSeekBar(bookPodView.getPageCount() - 1);
        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the seek bar on the selected page when the user swipes instead of
                // dragging.
                seekBar.setProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets up the title, back navigation that finishes the activity, and the share menu.
     */
    private void initToolbar() {
        tbToolbar.setTitle("时光书");
        tbToolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
        tbToolbar.inflateMenu(R.menu.menu_share);
        tbToolbar.setOnMenuItemClickListener(item -> {
            try {
                // A right value of 1 blocks sharing and shows a message instead of the share
                // dialog.
                if (book.getRight() == 1) {
                    showMessage2("这本书是非公开状态，不能分享");
                } else {
                    showShareDialog();
                }
            } catch (Exception e) {
                showMessage2("数据错误");
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
            // Returning false tells the toolbar that the click was not consumed.
            return false;
        });
    }

    /**
     * Page index saved before a reload so the controller can restore it.
     */
    private int currentIndex = 0;
    /**
     * Remembers the last edit event type: 3 after a delete event, 5 after event type 5, 0 before
     * either. Nothing here clears it, so every later refresh or jump posts the matching follow-up
     * event again.
     */
    private int pendingAction = 0;

    /**
     * Reloads the book while keeping the reader's place: the current index is read from the view,
     * handed to the controller, the view is reset to 0, and the book is bound again.
     */
    @Override
    public void refreshPreview() {
        // 重新加载
        currentIndex = bookPodView.getCurrentIndex();
        // Has to run before the view index is reset to 0 below, or the saved position would be
        // lost.
        podController.setCurIndex(currentIndex);
        bookPodView.setCurrentIndex(0);
        podController.bindTimeBook(book.getBook_id());
        bookPodView.notifyDataSetChanged();

        // After a reload, posts IntGetterHolder(1) if the last action was a delete event and
        // IntGetterHolder(2) after event type 5, for subscribers elsewhere.
        if (pendingAction == 3) {
            EventBus.getDefault().post(new IntGetterHolder(1));
        } else if (pendingAction == 5) {
            EventBus.getDefault().post(new IntGetterHolder(2));
        }

    }

    /**
     * Order matters: the views are bound first, then the toolbar, then the intent is read, and the
     * controller needs the book's shelve and theme ids before any listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfotime_book);
        ButterKnife.bind(this);
        initToolbar();

        // A missing bookObj extra leaves book null, and the controller setup just below then
        // throws.
        book = getIntent().getParcelableExtra("bookObj");
        showAction = getIntent().getBooleanExtra("isShow", false);
        recordMode = getIntent().getBooleanExtra("isRecord", false);
        editMode = getIntent().getBooleanExtra("isEdit", false);
        // The shelve id is turned into a String by joining it to an empty string.
        podController = new TimePodController(getSupportFragmentManager(),
                                              bookPodView,
                                              "" + book.getShelveId(),
                                              book.getThemeId());

        // INVISIBLE instead of GONE keeps the layout's space even when the actions are hidden.
        if (showAction) {
            llHideAction.setVisibility(View.VISIBLE);
        } else {
            llHideAction.setVisibility(View.INVISIBLE);
        }

        // 顺序编辑
        if (editMode) {
            // Edit mode replaces the preview with a large progress bar, overriding the visibility
            // chosen above.
            llHideAction.setVisibility(View.GONE);
            bookPodView.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);

            pbLarge.setVisibility(View.VISIBLE);
            // After 3000 ms, records an exposure statistic, starts the stay timer, opens the
            // editor at the pod view's current index and finishes this activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlowManager.getModelAdapter(StatisticsExposureInfo.class)
                               .insert(new StatisticsExposureInfo("TF_BP_APP_E_018", 5));
                    StatisticsTimeUtils.setStartTime();
                    EditTimeBookController.edit(TFOTimeBookActivity.this, 0, bookPodView.getCurrentIndex());
                    finish();
                }
            }, 3000);

        }

        // Runs in edit mode too, so the book still starts loading during the three-second delay.
        bindPodListeners();


        // Built once here so the print code cases can reuse it.
        tfDialog = TFDialog.newInstance();
        tfDialog.setPositiveButton("确定", view -> tfDialog.dismiss());
        // 曝光埋点
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_013", 4));
    }

    /**
     * Handles edit events on the main thread by their type: 4 reloads, 2 jumps to an article, 3
     * deletes one, 5 reloads and records stay time. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPodBookEvent eventHolder) {
        switch (eventHolder.getType()) {
            // Plain reload that leaves pendingAction unchanged, so any earlier follow-up event is
            // posted again.
            case 4:
                refreshPreview();
                eventHolder.close();
                break;

            case 2:
                // Resets the view to the first index before the controller jumps to the named
                // article.
                bookPodView.setCurrentIndex(0);
                // The event value is passed to JSON.parseObject. The "articleId" entry of the result names
                // the article to jump to.
                com.alibaba.fastjson.JSONObject data = JSON.parseObject(eventHolder.getValue());
                podController.jumpSpecifyArticle(book.getBook_id(), data.getString("articleId"));
                // Posts the same follow-up event as refreshPreview, so a jump ends like a reload.
                if (pendingAction == 3) {
                    EventBus.getDefault().post(new IntGetterHolder(1));
                } else if (pendingAction == 5) {
                    EventBus.getDefault().post(new IntGetterHolder(2));
                }
                eventHolder.close();
                break;

            case 3:
                // Sets the time count to the book's count minus one, floored at zero; a count of 5
                // gives 4 and a count of 0 gives 0.
                if (book.getCount() - 1 >= 0) {
                    book.setTimeCount(book.getCount() - 1);
                } else {
                    book.setTimeCount(0);
                }
                // Set before the delete request, so the next refresh posts IntGetterHolder(1).
                pendingAction = 3;
                recordPresenter.deleteArticle(book.getBookId(), eventHolder.getValue());
                eventHolder.close();
                break;

            // Unlike the other cases it does not close the event, and it records a stay statistic
            // using the timer started when edit mode opened the editor.
            case 5:
                pendingAction = 5;
                refreshPreview();

                FlowManager.getModelAdapter(StatisticsStayInfo.class)
                           .insert(new StatisticsStayInfo("TF_BP_APP_R_015", 5, StatisticsTimeUtils.getStayTime()));
                break;
        }
    }


    /**
     * Book zoom saved on pause and restored on resume; it starts at 1, so the first onResume sets
     * the cache scale to 1.
     */
    float bookScale = 1;

    /**
     * Saves the shared cache's scale before other screens can change it, and records how long the
     * preview was shown when not in edit mode.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 保存缩放比例
        bookScale = BookModelCache.getInstance().getBookScale();


        if (!editMode) {
            FlowManager.getModelAdapter(StatisticsStayInfo.class)
                       .insert(new StatisticsStayInfo("TF_BP_APP_R_016", 4, StatisticsTimeUtils.getStayTime()));
        }
    }

    /**
     * Puts the saved scale back into the shared cache and restarts the stay timer outside edit
     * mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 恢复缩放比例
        BookModelCache.getInstance().setBookScale(bookScale);
        if (!editMode) {
            StatisticsTimeUtils.setStartTime();
        }
    }

    /**
     * Called by the insert dialog with the chosen article; raises the time count by one and opens
     * the publish editor for that article.
     */
    @Override
    public void selectedItem(int index, TimeBookArticleObj articleObj) {
        book.setTimeCount(book.getTimeCount() + 1);
        PublishEditActivity.startPublishWithArticle(this, 0, book.getBookId(), book.getTitle(), articleObj);
    }

    /**
     * Shows the action bar and uses the normal full-book mode.
     */
    public static void start(Context context, BookObj book) {
        start(context, book, true, false);
    }

    public static void start(Context context, BookObj book, boolean isShow) {
        start(context, book, isShow, false);
    }


    /**
     * Only the book and the isShow and isRecord flags go into the intent, so isEdit stays false
     * for activities started here.
     */
    public static void start(Context context, BookObj book, boolean isShow, boolean isRecord) {
        Intent intent = new Intent(context, TFOTimeBookActivity.class);
        // Sent as a Parcelable, so BookObj has to implement Parcelable for the cast to succeed.
        intent.putExtra("bookObj", (Parcelable) book);
        intent.putExtra("isShow", isShow);
        intent.putExtra("isRecord", isRecord);
        context.startActivity(intent);
    }

    /**
     * Routes the action bar buttons; the add, delete and edit actions read the first content model
     * on the current page and assume the page has at least one.
     */
    @OnClick({R.id.tv_delete, R.id.tv_add, R.id.tv_edit, R.id.tv_sequence, R.id.tv_print})
    public void clickBtn(View btn) {
        switch (btn.getId()) {
            case R.id.tv_add:
                // Reads the date string stored under tb_datestr in the first page model's user
                // info; the cast fails if another type is stored there.
                String dateStr = (String) bookPodView.getCurrentPageData()
                                                    .get(0)
                                                    .getUserInfo()
                                                    .get("tb_datestr");
                // Passes this activity as listener, so the chosen position comes back through
                // selectedItem.
                InsertArticleSelectDialog2.show(this,
                                                book.getBook_id(),
                                                bookPodView.getCurrentPageData().get(0).getReContentId(),
                                                dateStr,
                                                this);
                break;

            case R.id.tv_delete:
                // Hands the current page's first content model to the controller for deletion; the
                // result comes back as an EditPodBookEvent of type 3.
                EditTimeBookController.deleteArticle(this, bookPodView.getCurrentPageData()
                                                                      .get(0));
                break;


            case R.id.tv_edit:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                           .insert(new StatisticsClickInfo("TF_BP_APP_C_027", 5, book.getBook_id()));
                // Opens the editor at the page now shown, using request code 0.
                EditTimeBookActivity2.startForResult(this, 0, book.getBook_id(), bookPodView.getCurrentIndex(), book);

                break;


            case R.id.tv_sequence:
                // Opens the sorting screen for this book and its book type.
                TFOTimeSortActivity.launch(this, book.getBookId(), book.getBookType());

                break;

            case R.id.tv_print:
                FlowManager.getModelAdapter(StatisticsClickInfo.class)
                           .insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5, "1", book.getBookId()));
                // Records a click statistic and then starts the print status request.
                requestPrint();
                break;


        }
    }

    /**
     * Wraps the given view in a ViewHolder and posts it on the default EventBus for subscribers
     * elsewhere.
     */
    public void doDialogItemClick(View butterflyView) {
        EventBus.getDefault().post(new ViewHolder(butterflyView));
    }


    /**
     * Shows the progress dialog with a message, creating the dialog on first use and updating its
     * text after that.
     */
    private void showProgress(String msg) {
        Observable.defer((Func0<Observable<String>>) () -> Observable.just(msg))
                  .map(s -> TextUtils.isEmpty(msg) ? "正在加载中……" : msg)
                  .compose(SchedulerTransformers.io())
                  .subscribe(s -> {
                      // Reuses one dialog instance across loads, so repeated loads do not stack
                      // dialogs.
                      if (progressDialog == null) {
                          progressDialog = TFProgressDialog.newInstance(msg);
                      } else {
                          progressDialog.updateMessage(msg);
                      }
                      // Shown under the tag progressDialog in the support fragment manager.
                      progressDialog.show(getSupportFragmentManager(), "progressDialog");
                  }, throwable -> {
                      LogUtils.e(throwable);
                  });
    }

    /**
     * Sets the range and moves the pager only when the user lets go of the thumb, not on each
     * change while dragging.
     */
    private void initSeekBar(int max) {
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress value maps one to one to a page position, given the range set
                // above.
                podController.setCurrentPage(seekBar.getProgress());
            }
        });
    }

    /**
     * Requests the print status for this book and type, then passes the print code on; the loading
     * dialog stays up until a code handler or an error closes it.
     */
    private void requestPrint() {
        // Created once and reused by later print requests.
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance("正在加载...");
        }
        loadingDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPrintStatusByType(book.getBookId(), String.valueOf(book.getBookType()))
                                   .compose(SchedulerTransformers.io())
                                   .subscribe(response -> {
                                       loadingDialog.dismiss();
                                       if (response.success()) {
                                           // A successful response goes on to the print code
                                           // switch.
                                           handlePrintCode(response);
                                       } else {
                                           Toast.makeText(this, response.info, Toast.LENGTH_SHORT)
                                                .show();
                                       }
                                   }, e -> {
                                       // An ApiResponseException carries a server response, so its
                                       // print code is still handled; its response is cast to
                                       // LessResponse, and handlePrintCode closes the loading
                                       // dialog.
                                       if (e instanceof ApiResponseException) {
                                           handlePrintCode((LessResponse) ((ApiResponseException) e).getResponse());
                                       } else {
                                           // Any other error closes the dialog here, shows its
                                           // message and logs it.
                                           loadingDialog.dismiss();
                                           Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT)
                                                .show();
                                           LogUtils2.logErrorWithTrace(tag, "printStatus:", e);
                                       }
                                   }));

    }

    /**
     * Closes the progress dialog only when it exists and is not hidden; otherwise the filter stops
     * the emission and nothing happens.
     */
    private void dismissProgress() {
        Observable.defer((Func0<Observable<TFProgressDialog>>) () -> Observable.just(progressDialog))
                  .filter(dialog -> dialog != null && !dialog.isHidden())
                  .compose(SchedulerTransformers.io())
                  .subscribe(dialog -> {
                      dialog.dismiss();
                  }, throwable -> {
                      LogUtils.e(throwable);
                  });
    }

    /**
     * 处理打印信息
     */
    private void handlePrintCode(LessResponse rep) {
        // Codes 8800, 8801 and 8805 start a second request for print parameters and pass the code
        // on. The loading dialog is then dismissed by that request. The other listed codes show a
        // message directly. Unlisted codes only dismiss the loading dialog.
        switch (rep.getPrintCode()) {
            // For book type 11 the server's own text is shown; other types get a resource string
            // filled with the response's page count.
            case 8803:
                loadingDialog.dismiss();
                if (book.getBookType() == 11) {
                    tfDialog.setMessage(rep.info);
                } else {
                    tfDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(rep.getPageCount())));
                }
                tfDialog.show(getSupportFragmentManager(), "dialog");
                break;
            // This code and 8800 and 8805 go on to the print parameter request, which closes the
            // loading dialog when it completes.
            case 8801:
                showPrintParams(8801);
                break;
            // Builds a new dialog with a page count message; whether it offers to add content
            // depends on book type and pod type.
            case 8802:
            {
                loadingDialog.dismiss();
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "时光书", String.valueOf(rep.getPageCount())));
                // Only types 0 and 21 with a pod type other than 8 get Cancel and Add content
                // buttons; for example type 21 with pod type 3 gets both, while type 21 with pod
                // type 8 falls to the OK-only branch.
                if ((book.getBookType() == 0 || book.getBookType() == 21) && book.getPodType() != 8) {
                    dialog.setNegativeButton("取消", v -> {
                        dialog.dismiss();

                    });
                    dialog.setPositiveButton("添加内容", v -> {
                        // Type 21 opens the publish editor with a placeholder article whose tip is
                        // empty and whose article and content ids are "1"; type 0 opens it by
                        // title with request code 5.
                        if (book.getBookType() == 21) {
                            TimeBookArticleObj obj = new TimeBookArticleObj();
                            obj.setText_tip("");
                            obj.setArticle_id("1");
                            obj.setContent_id("1");
                            PublishEditActivity.startPublishWithArticle(this,
                                                                        0,
                                                                        book.getBookId(),
                                                                        book.getTitle(),
                                                                        obj);
                        } else {
                            PublishEditActivity.startPublishWithTitle(this, 5, book.getBookId(), book.getTitle());
                        }
                        dialog.dismiss();

                    });
                } else {
                    // Pod type 8 keeps the page count message; type 11 with another pod type shows
                    // the server's text instead; any other case keeps the message set above.
                    if (book.getPodType() == 8) {
                        dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "时光书", String.valueOf(rep.getPageCount())));
                    } else if (book.getBookType() == 11) {
                        dialog.setMessage(rep.info);
                    }
                    dialog.setPositiveButton("确定", v -> dialog.dismiss());
                }
                dialog.show(getSupportFragmentManager(), "dialog");
            }
            break;
            // Reuses the shared dialog with a fixed resource message.
            case 8804:
            {
                loadingDialog.dismiss();
                tfDialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                tfDialog.show(getSupportFragmentManager(), "dialog");
            }
            break;
            case 8800:
                showPrintParams(8800);
                break;
            case 8805:
                showPrintParams(8805);
                break;

            // Shows the server's text in a new dialog with a single OK button.
            case 8807:
            {
                loadingDialog.dismiss();
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage(rep.info);
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The tag PRINT_CODE_LIMIT_TIME_BOOK_CONTENT_ERROR lets this dialog be told apart
                // from the other print dialogs in the fragment manager.
                dialog.show(getSupportFragmentManager(), "PRINT_CODE_LIMIT_TIME_BOOK_CONTENT_ERROR");
                break;
            }
            // Unlisted codes just close the loading dialog and show nothing.
            default:
                loadingDialog.dismiss();
                break;
        }
    }


    /**
     * Receives order responses on the main thread; only holders with code 0 are used, and a
     * successful one opens the order page for its order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        // Guards against a null holder before its fields are read.
        if (holder == null) {
            return;
        }
        // Holders with other codes are ignored here.
        if (holder.code == 0) {
            if (holder.response.success()) {
                WebOrderActivity.openOrderById(this, holder.response.getOrderId());
            } else {
                Toast.makeText(this, holder.response.info, Toast.LENGTH_SHORT)
                     .show();
            }
        }

    }

    /**
     * Fetches print options for this book and shows the print property dialog, passing on the
     * print code that led here.
     */
    private void showPrintParams(final int printCode) {
        // request network
        addSubscription(apiService.getOpenBookPrintStatus(book.getBookId(),
                                                                                                String.valueOf(book.getBookType()),
                                                                                                book.getBookType() == 21 ? book.getBook_id() : null)
                                   .compose(SchedulerTransformers.io())
                                   .subscribe(response -> {
                                       // Closes the loading dialog on every response, successful
                                       // or not.
                                       loadingDialog.dismiss();
                                       if (response.success()) {
                                           loadingDialog.dismiss();
                                           // Filled from the response's data list and this book's
                                           // fields; for an ActivitiesBookObj its data id is
                                           // passed, and otherwise an empty string.
                                           CartPrintPropertyDialog geniusPrintDialog = CartPrintPropertyDialog.newInstance(null,
                                                                                                                           null,
                                                                                                                           response.getDataList(),
                                                                                                                           book.getBookId(),
                                                                                                                           String.valueOf(
                                                                                                                                   book.getBookType()),
                                                                                                                           0,
                                                                                                                           printCode,
                                                                                                                           book.getCoverImage(),
                                                                                                                           book.getTitle(),
                                                                                                                           String.valueOf(
                                                                                                                                   book.getTotalPage()),
                                                                                                                           String.valueOf(
                                                                                                                                   book.getTemplateId()),
                                                                                                                           0,
                                                                                                                           book instanceof ActivitiesBookObj
                                                                                                                           ? ((ActivitiesBookObj) book).getDataId()
                                                                                                                           : "",
                                                                                                                           true,
                                                                                                                           UserPrefs.getUsername(),
                                                                                                                           book.getBook_id(),
                                                                                                                           String.valueOf(
                                                                                                                                   book.getThemeId()));
                                           geniusPrintDialog.show(getSupportFragmentManager(), "minebookV2");
                                       } else {
                                           Toast.makeText(this, response.info, Toast.LENGTH_SHORT)
                                                .show();
                                       }
                                   }, e -> {
                                       loadingDialog.dismiss();
                                       Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT)
                                            .show();
                                   }));
    }


    /**
     * Records a share click, then opens the share dialog with the book's share texts and two extra
     * buttons for saving a picture and copying the link.
     */
    private void showShareDialog() {
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_029", 4, book.getBookId()));
        ShareDialog shareDialog = new ShareDialog(TFOTimeBookActivity.this);
        // An empty cover image falls back to the launcher icon, saved through
        // BitmapSaver.saveResourceImage, whose result is used in place of the cover.
        String coverImage =
                TextUtils.isEmpty(book.getCoverImage()) ? BitmapSaver.saveResourceImage(TFOTimeBookActivity.this,
                                                                                        R.mipmap.ic_launcher) : book.getCoverImage();
        // Both extra buttons are built with createShareLogo and record their own click statistic
        // before acting.
        shareDialog.showShareWithTitles(book.getBookId(),
                                        "1",
                                        book.getShareTitle(),
                                        book.getShareContent(1),
                                        coverImage,
                                        book.getShareUrl(1),
                                        createShareLogo("保存图片",
                                                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_save_book),
                                                        view -> {
                                                            // Opens ExportPictureActivity with the share texts,
                                                            // cover, author, date, link and time count, so a
                                                            // picture of the book can be saved.
                                                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                                                       .insert(new StatisticsClickInfo("TF_BP_APP_C_085",
                                                                                                       7,
                                                                                                       "1",
                                                                                                       book.getBookId()));
                                                            ExportPictureActivity.launch(TFOTimeBookActivity.this,
                                                                                         book.getShareTitle(),
                                                                                         book.getShareContent(1),
                                                                                         book.getCoverImage(),
                                                                                         book.getAuthorName(),
                                                                                         book.getDate(),
                                                                                         book.getShareUrl(1),
                                                                                         book.getTimeCount(),
                                                                                         "时光书");
                                                        }),
                                        createShareLogo("复制链接",
                                                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_copy_slice),
                                                        view -> {
                                                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                                                       .insert(new StatisticsClickInfo("TF_BP_APP_C_086",
                                                                                                       7,
                                                                                                       "1",
                                                                                                       book.getBookId()));
                                                            // Copies the same share URL that the share dialog
                                                            // uses to the clipboard and confirms with a toast.
                                                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            cmb.setText(book.getShareUrl(1));
                                                            ToastUtil.showToast("复制成功");
                                                        }));
    }

    /**
     * Packs a label, icon and click listener into a CustomerLogo, the form in which the share
     * dialog takes its extra buttons.
     */
    private CustomerLogo createShareLogo(String label, Bitmap bitmap, View.OnClickListener listener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.label = label;
        customerLogo.logo = bitmap;
        customerLogo.listener = listener;
        return customerLogo;
    }
}
