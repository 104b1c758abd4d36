/*
 * Shows a paged, read-only preview of one server-side notebook, identified by the "remoteId"
 * extra, and lets the user page through it, share it, edit it, delete it or order a print. The
 * remoteId is handed to bookPresenter, and BookPodView pages are filled in onBookLoaded. Page
 * changes update the index label through bookPresenter.getPageId. The print button asks
 * printPresenter for print parameters, drops one paper option and opens a property dialog. The
 * order result comes back through onEvent, which opens the order page. onResume and onPause
 * bracket a stay-time statistic.
 */
package cn.ixbetec.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookEditorPresenter;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.TemplateListView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.calendar.presenter.impl.NotebookPresenter;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.notebook.beans.TemplateItem;
import cn.ixbetec.ui.notebook.dialogs.CartPrintNotebookPropertyDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotebookPreviewActivity extends BasePresenterAppCompatActivity
        implements TemplateListView, BookTagView, View.OnClickListener, ScrollListener {


    /**
     * Server id of the book. Read once in onCreate and reused by the presenters, the print
     * request, the edit screen and the share action.
     */
    String remoteId;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.tv_left)
    IconText tvLeft;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_right)
    IconText tvRight;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_controller)
    LinearLayout llController;

    /**
     * Declared as BookEditorPresenter but built as NotebookPresenter. The print handler casts it
     * back to NotebookPresenter to reach getBook(), so that cast only holds while this initializer
     * creates a NotebookPresenter.
     */
    private BookEditorPresenter bookPresenter = new NotebookPresenter(this);
    private BookCalendarApi printPresenter = new CalendarBookPresenter(this);
    /**
     * One dialog instance serves both the print request and the delete flow. It is shown before
     * each async call and dismissed in that call's callbacks.
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    /**
     * When true, the bottom controller row is hidden as INVISIBLE, so it keeps its layout space
     * but can't be tapped.
     */
    boolean isCrowdfunding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook_preview);
        ButterKnife.bind(this);
        String bookId = getIntent().getStringExtra("bookId");
        remoteId = getIntent().getStringExtra("remoteId");
        isCrowdfunding = getIntent().getBooleanExtra("isCrowdfunding", false);

        // With no remoteId nothing can be loaded, so a message is shown and onCreate returns
        // before the toolbar, listeners and exposure statistic are set up. The activity itself
        // stays open.
        if (TextUtils.isEmpty(remoteId)) {
            showMessage("数据错误");
            return;
        }
        bookPresenter.setBookTheme(remoteId);

        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(UserPrefs.getUsername() + "的时光记事本");
        toolbar.inflateMenu(R.menu.menu_share);
        // The share item only triggers setBookCover on the presenter. Returning false reports the
        // menu event as not consumed.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_share) {
                bookPresenter.setBookCover(remoteId);
            }
            return false;
        });
        if (isCrowdfunding) {
            llController.setVisibility(View.INVISIBLE);
        }
        setupListeners();
        // Inserts one exposure statistics row per onCreate that gets past the remoteId check.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_017", 4));
    }

    private void setupListeners() {
        // The lambda's argument is the click event, whatever its name, and it is not used. Each
        // tap starts a new print-parameter request.
        RxView.clicks(tvPrint)
                .subscribe(lessonDetailBeanBaseResponse -> {
                    progressDialog.show(getSupportFragmentManager(), "progressDialog");
                    // The book type is turned into a string by concatenation, so type 3 is sent as
                    // "3".
                    printPresenter.fetchLessonDetail(remoteId, ((NotebookPresenter) bookPresenter).getBook().getBookType() + "",
                            response -> {
                                progressDialog.dismiss();
                                List<PrintParamResponse> dataList = response.getDataList();
                                // The loop only records positions, and removal happens after it,
                                // so no list is changed while it is being iterated. For example,
                                // if "paper" is entry 1 and its third value is "221", then index=1
                                // and removeIndex=2, and that value is removed. If no value
                                // matches, removeIndex stays -1 and nothing is removed.
                                int index = 0;
                                int removeIndex = -1;
                                // 从paper参数中移除值为221的选项
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (TextUtils.equals(dataList.get(i).getKey(), "paper")) {
                                        index = i;
                                        List<PrintParamObj> valueList = dataList.get(i).getValueList();

                                        for (int j = 0; j < valueList.size(); j++) {
                                            if (TextUtils.equals(valueList.get(j).getValue(), "221")) {
                                                removeIndex = j;
                                            }
                                        }
                                    }
                                }
                                if (removeIndex >= 0) {
                                    dataList.get(index).getValueList().remove(removeIndex);
                                }
                                // The constant 6 passed here is the same code that onEvent checks
                                // on LessResponseHolder before opening the order page.
                                CartPrintNotebookPropertyDialog dialog = CartPrintNotebookPropertyDialog
                                        .newInstance(response.getDataList(),
                                                remoteId,
                                                bookPresenter.getBookModel().getBookType() + "",
                                                6,
                                                response.getPrintCode(),
                                                bookPresenter.getBookModel().getBookCover(),
                                                false);
                                dialog.show(getSupportFragmentManager(), "notebook");
                            },
                            e -> {
                                progressDialog.dismiss();
                                // ApiResponseException carries a server message, which is shown as
                                // is. Any other failure gets a generic toast. Both cases dismiss
                                // the progress dialog first and are logged.
                                if (e instanceof ApiResponseException) {
                                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                                }
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            });

                }, e -> LogUtils2.logErrorWithTrace(tag, "error", e));

        tvEdit.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The label shows the presenter's page id for the position, not the raw zero-based
                // index.
                String title = bookPresenter.getPageId(position);
                LogUtils2.logDebug(tag, "title : " + title + ", index : " + position);
                tvIndex.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Asks for confirmation first. Confirming dismisses the dialog, shows the progress dialog and
     * calls bookPresenter.cancelEdit(); cancelling only dismisses.
     */
    private void showDeleteDialog() {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("您真的要删除这个作品吗？");
        tfDialog.setPositiveButton(R.string.dialog_submit, (View v) -> {
            tfDialog.dismiss();
            progressDialog.show(getSupportFragmentManager(), "");
            bookPresenter.cancelEdit();
        });
        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> tfDialog.dismiss());
        tfDialog.show(getSupportFragmentManager(), "deleteRemoteNotebook dialog");
    }

    /**
     * Wraps the clicked view in a ViewHolder event and posts it on the default EventBus.
     */
    public void doDialogItemClick(View v) {
        EventBus.getDefault().post(new ViewHolder(v));
    }

    /**
     * Runs on the main thread. Null holders are ignored, and only code 6 is handled. On success
     * the order page opens by order id. Otherwise the response is cast to BaseResponse to show its
     * info text, which fails if the response is not a BaseResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.code == 6) {
            if (holder.response.success()) {
                WebOrderActivity.openOrderById(NotebookPreviewActivity.this, holder.response.getOrderId());
            } else {
                Toast.makeText(this, ((BaseResponse) holder.response).info, Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Stay time is measured from the start time set in onResume, so each pause records the time
     * since the latest resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(
                new StatisticsStayInfo("TF_BP_APP_R_025", 4, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * Convenience entry point that always opens the preview in non-crowdfunding mode.
     */
    public static void start(Context context, String bookId, String remoteId) {
        startNotebookPreview(context, bookId, remoteId, false);
    }

    public static void startNotebookPreview(Context context, String bookId, String remoteId, boolean isCrowdfunding) {
        Intent intent = new Intent(context, NotebookPreviewActivity.class);
        // Empty ids are left out of the Intent, so getStringExtra returns null and onCreate's
        // isEmpty check rejects a missing remoteId.
        if (!TextUtils.isEmpty(bookId)) {
            intent.putExtra("bookId", bookId);
        }
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }
        intent.putExtra("isCrowdfunding", isCrowdfunding);
        context.startActivity(intent);
    }

    @Override
    public void onBookSaved(TFOBookModel book) {
        // Strips "<br/>" tags from the title so it shows on one line.
        toolbar.setTitle(book.getBookTitle().replace("<br/>", ""));
    }

    @Override
    public void onBookLoaded(TFOBookModel book) {
        // Rebuilds the pager's pages from the loaded book, then refreshes the pager.
        bookPodView.setupPodData(getSupportFragmentManager(), book, false);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // true makes the state view visible and shows its loading state; false calls finish() on
        // it.
        if (pullToRefresh) {
            stateView.setVisibility(View.VISIBLE);
            stateView.showLoading();
        } else {
            stateView.finish();
        }
    }

    @Override
    public void setLoadingWithTip(boolean pullToRefresh, String msg) {
        setLoading(pullToRefresh);
        stateView.setTitle(msg);
    }

    @Override
    public void showMessage(String msg) {
        showMessage2(msg);
    }

    @Override
    public void showError2(Throwable e) {
        // setLoading(true) is called first so the state view is visible before it switches to the
        // error.
        setLoading(true);
        stateView.showError(e);
    }

    @Override
    public void showErrorWithState(Throwable e, StateView.OnRetryListener onRetryListener) {
        // Same as showError2, but also installs the retry listener so the user can trigger a
        // reload.
        setLoading(true);
        stateView.showError(e);
        stateView.setOnRetryListener(onRetryListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_edit:
                // Opens the editor for the same remoteId and finishes this preview, so it is not
                // left behind the editor.
                NotebookActivity.start(NotebookPreviewActivity.this, remoteId);
                finish();
                break;
            case R.id.tv_left:
                // Left and right arrows only move BookPodView; the index label then updates
                // through the page listener.
                bookPodView.clickPre();
                break;
            case R.id.tv_right:
                bookPodView.clickNext();
                break;
        }
    }

    /**
     * This and the remaining callbacks below have empty bodies, so this screen ignores those
     * events.
     */
    @Override
    public void onBookLoaded(BookObj book) {

    }

    @Override
    public void onLessonsLoaded(LessResponse lesson) {

    }

    @Override
    public void showContents(List<TFOBookContentModel> content) {
    }

    @Override
    public void onLessonsSaved(LessResponse lesson) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showTemplates(List<TemplateItem> list) {

    }

    @Override
    public void onLessonsDeleted(LessResponse response) {

    }

    @Override
    public void showBookTags(List<BookTagItem> list) {

    }
}
