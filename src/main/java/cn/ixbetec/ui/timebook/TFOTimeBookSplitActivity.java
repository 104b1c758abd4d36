/*
 * Shows a split time book in a paged pod view, with a seek bar for jumping between pages and a
 * toolbar that appears for five seconds and then hides. On create, the book id and split details
 * are read from the intent, and a TimePodController built around the pod view loads the book.
 * While it loads, its callbacks show and dismiss a progress dialog. Once loading completes,
 * selecting a page in the pager moves the seek bar, and releasing the seek bar moves the
 * controller to that page. The book scale in the shared BookModelCache is saved on pause and
 * restored on resume.
 */
package cn.ixbetec.ui.timebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.event.ClickPageEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;
import cn.ixbetec.open.ui.preview.time.TimePodController;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class TFOTimeBookSplitActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    // 阅读书籍信息
    private long openBookId;

    /**
     * The last book scale read from the cache on pause and written back on resume. It starts at 1,
     * so the first resume sets the cache to an unscaled value.
     */
    float bookScale = 1f;
    private TFProgressDialog progressDialog;
    TimePodController podController;

    /**
     * The pending auto-hide of the toolbar. It is non-null while the five-second timer may still
     * be running.
     */
    Subscription subscription;

    /**
     * The listener is registered before bindTimeBook starts the load, so the start and completion
     * callbacks are not missed. The id is passed as text and is "-1" when the intent had none.
     */
    private void initPodController() {
        podController.addOnPodPageChangeListener(new OnPodPageChangeListener() {
            @Override
            public void onLoadComplete(int totalPage) {
                // The page count is known only once loading finishes, so the seek bar and page
                // listener are set up here rather than in onCreate.
                initPageListener();
                dismissProgressDialog();
            }

            @Override
            public void onContentPageTemplateList(List<TFOBookContentModel> templateList, String pageId) {

            }

            @Override
            public void onPageSelected(int position, int pageType, List<TFOBookContentModel> modelList) {

            }

            @Override
            public void onSaveSuccess() {
                dismissProgressDialog();
            }

            @Override
            public void onStartLoad() {
                showProgressDialog("正在加载书信息……");
            }

            @Override
            public void onThisPageTemplateList(List<TFOSimpleTemplate> templateList, String modelId) {

            }
        });
        podController.bindTimeBook(String.valueOf(openBookId));
    }

    private void initPageListener() {
        // The seek bar's maximum is the last page index: a 10-page book gives a range of 0 to 9,
        // matching the pager positions.
        initSeekBar(bookPodView.getPageCount() - 1);
        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the seek bar in step with swiping. Setting progress from code does
                // not call onStopTrackingTouch, so it never moves the controller back.
                seekBar.setProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void start(Context context, long openBookId, int podType, String splitOrder, String bindId) {
        Intent starter = new Intent(context, TFOTimeBookSplitActivity.class);
        starter.putExtra("open_book_id", openBookId);
        starter.putExtra("pod_type", podType);
        starter.putExtra("order", splitOrder);
        starter.putExtra("bind_id", bindId);
        context.startActivity(starter);
    }

    private void initToolbar() {
        // The action bar is hidden first so that showToolbar, which toggles, takes its show branch
        // and starts the five-second auto-hide on entry.
        if (tbToolbar != null) {
            setSupportActionBar(tbToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().hide();
            showToolbar();
        }
    }

    /**
     * defer reads the progressDialog field when the chain is subscribed, not when it is built.
     * Errors are logged rather than thrown.
     */
    private void dismissProgressDialog() {
        // Only a dialog that exists and is not hidden gets dismissed. Show and dismiss both run on
        // the main thread in call order, so a dismiss right after a show finds its dialog.
        Observable.defer(() -> Observable.just(progressDialog))
                .filter(dialog -> dialog != null && !dialog.isHidden())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(TFProgressDialog::dismiss, LogUtils::e);
    }

    private void showProgressDialog(String msg) {
        Observable.defer(() -> Observable.just(msg))
                .map(text -> TextUtils.isEmpty(msg) ? "正在加载中……" : msg)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // One dialog instance serves every load. Later calls only change its message
                    // before showing it again under the same tag.
                    if (progressDialog == null) {
                        progressDialog = TFProgressDialog.newInstance(msg);
                    } else {
                        progressDialog.updateMessage(msg);
                    }
                    progressDialog.show(getSupportFragmentManager(), "progressDialog");
                }, LogUtils::e);
    }

    private void initSeekBar(int maxPage) {
        seekBar.setMax(maxPage);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The page changes only when the finger is lifted, so dragging across many
                // positions loads just the final one.
                podController.setCurrentPage(seekBar.getProgress());
            }
        });
    }

    public void clickBack(View view){
        finish();
    }

    @Subscribe
    public void clickPage(ClickPageEvent event) {
        showToolbar();
    }
    // ----------------------------------------------- 生命周期方法 --------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfotime_book_split);
        ButterKnife.bind(this);

        initToolbar();
        // A missing extra gives -1 here. order and bind_id are null if absent, and they reach the
        // controller as split details.
        openBookId = getIntent().getLongExtra("open_book_id", -1);
        String order = getIntent().getStringExtra("order");
        String orderId = getIntent().getStringExtra("bind_id");

        // The controller must exist before initPodController, which registers on it and starts the
        // load.
        podController = new TimePodController(getSupportFragmentManager(), bookPodView, null, -1);
        podController.setSplitBookInfo(order, orderId);
        initPodController();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current scale is saved now, so any change another screen makes to the cache is
        // undone when this screen resumes.
        bookScale = BookModelCache.getInstance().getBookScale();
        // Cancelling the auto-hide here skips its hide step, so the toolbar keeps its current
        // visibility.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BookModelCache.getInstance().setBookScale(bookScale);
    }

    // ----------------------------------------------- 生命周期方法 --------------------------------------------

    /**
     * 展示/隐藏Toolbar
     */
    public void showToolbar() {
        // Any pending hide is cancelled first. A tap while the bar is shown then hides it at once,
        // and a tap while it is hidden restarts a full five seconds.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        } else {
            // doOnSubscribe shows the bar at once. The toolbar item is held back five seconds, and
            // doOnTerminate hides the bar when the delayed stream completes. For example, a tap at
            // 0 s shows the bar, and with no further tap it hides at 5 s.
            subscription = Observable.just(tbToolbar)
                    .filter(toolbar -> toolbar != null)
                    .delay(5L, TimeUnit.SECONDS)
                    .compose(SchedulerTransformers.computation())
                    .doOnSubscribe(() -> getSupportActionBar().show())
                    .doOnTerminate(() -> getSupportActionBar().hide())
                    .subscribe();
            addSubscription(subscription);
        }
    }
}
