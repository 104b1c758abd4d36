/*
 * Cover design screen for a notebook: it shows the book in a BookPodView above a horizontal list
 * of style templates. onCreate builds the toolbar and the empty template list. An Rx chain then
 * creates a NotebookPresenter and either starts a cleared book or loads the one named by the
 * "remoteId" extra. The TemplateListView callbacks below let the presenter fill the template list,
 * refresh the preview and drive the loading and error states. Results from other screens (request
 * codes 110 and 109) pass edited text elements on to the presenter. An exposure record is written
 * in onCreate and a stay-time record in onDestroy.
 */
package cn.ixbetec.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookEditorPresenter;
import cn.ixbetec.calendar.presenter.TemplateListView;
import cn.ixbetec.calendar.presenter.impl.NotebookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextReplaceObj;
import cn.ixbetec.open.constant.TFOConstant;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.notebook.adapters.CoverTemplatesAdapter;
import cn.ixbetec.ui.notebook.beans.TemplateItem;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotebookActivity extends BasePresenterAppCompatActivity implements TemplateListView, CoverTemplatesAdapter.OnItemClickListener, ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.rv_styles)
    RecyclerView rvStyles; //风格

    private CoverTemplatesAdapter templateAdapter;
    /**
     * Not created when the activity is built: the Rx chain in onCreate creates it, so it stays
     * null until that chain has run.
     */
    private BookEditorPresenter bookPresenter;
    /**
     * Overwritten in onCreate by the intent extra, which is null when start was given an empty id;
     * the TextUtils.isEmpty check treats null and "" alike.
     */
    private String remoteId = "";

    @BindView(R.id.stateView)
    TFStateView stateView;

    /**
     * 选择风格列表
     */
    private void setupStyleList() {
        // The adapter starts empty, and showTemplates later appends to its backing list.
        templateAdapter = new CoverTemplatesAdapter(this, new ArrayList<>());
        templateAdapter.setItemClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStyles.setLayoutManager(llm);
        rvStyles.setAdapter(templateAdapter);
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(v -> NotebookActivity.this.finish());
        toolbar.inflateMenu(R.menu.menu_nextstep);
        toolbar.setTitle(R.string.design_cover);
        // Only the next-step item acts: it calls undoEdit on the presenter and closes the screen.
        // Any other menu id does nothing.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_nextstep) {
                bookPresenter.undoEdit();
                finish();
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook);
        ButterKnife.bind(this);

        remoteId = getIntent().getStringExtra("remoteId");
        setupToolbar();
        setupStyleList();

        // just() captures the current field value, which is null on a fresh launch; map then
        // creates the presenter, stores it in the field and passes it on. The subscriber starts a
        // cleared book when no remote id was given, and otherwise loads the description for
        // remoteId. Errors are only logged.
        Observable.just(bookPresenter)
                .compose(SchedulerTransformers.computation())
                .map(bookEditorPresenter -> {
                    if (bookEditorPresenter == null) {
                        bookPresenter = new NotebookPresenter(this);
                    }
                    return bookPresenter;
                }).subscribe(bookEditorPresenter -> {
            if (TextUtils.isEmpty(remoteId)) {
                bookEditorPresenter.clearBook();
            } else {
                bookEditorPresenter.setBookDescription(remoteId);
            }
        }, error -> {
            LogUtils2.logErrorWithTrace(tag, "error", error);
        });

        // Stores an exposure statistic through DBFlow and starts the timer that onDestroy reads to
        // compute how long the user stayed.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_022", 5));
        StatisticsTimeUtils.setStartTime();

    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the stay record stores the time elapsed since setStartTime in
        // onCreate.
        super.onDestroy();
        //停留统计
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_024", 5, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 110 needs a successful result that includes both a non-empty element list and a
        // content id. Only the first element is passed on, to updateBookElement.
        if (requestCode == 110 &&
                resultCode == RESULT_OK && data != null) {
            List<TFOBookElementModel> elementModels = data.getParcelableArrayListExtra("element_model_list");
            String contentId = data.getStringExtra("content_id");
            if (elementModels == null || elementModels.size() == 0
                    || contentId == null) {
                return;
            }

            bookPresenter.updateBookElement(contentId, elementModels.get(0));
        } else if (requestCode == 109 &&
                resultCode == RESULT_OK && data != null) {
            // 已登录时，更新书名或作者
            if (!TextUtils.isEmpty(TFOConstant.ACCESS_TOKEN)) {
                // Reached when an access token is set. Element flag 1 updates the book title and
                // flag 2 the author. Any other flag changes neither field, but the element is
                // still applied as a replacement below.
                List<TFOBookElementModel> elementModels = data.getParcelableArrayListExtra("element_model_list");
                switch (elementModels.get(0).getElementFlag()) {
                    case 1:
                        bookPresenter.getBookModel().setBookTitle(elementModels.get(0).getElementContent());
                        break;
                    case 2:
                        bookPresenter.getBookModel().setBookAuthor(elementModels.get(0).getElementContent());
                        break;
                }

                // Wraps the edited element as a replacement on page index 0 and hands it to the
                // presenter as a single-item list.
                TFOEditTextReplaceObj replaceObj = new TFOEditTextReplaceObj();
                replaceObj.setPageIndex(0);
                replaceObj.setElementModel(elementModels.get(0));
                bookPresenter.replaceEditTexts(Collections.singletonList(replaceObj));

            } else {
                // Without an access token, the first element is added as a new book element under
                // contentId, using its own id and content. It needs the same checks as request
                // 110.
                List<TFOBookElementModel> elementModels = data.getParcelableArrayListExtra("element_model_list");
                String contentId = data.getStringExtra("content_id");
                if (elementModels == null || elementModels.size() == 0
                        || contentId == null) {
                    return;
                }
                bookPresenter.addBookElement(contentId, elementModels.get(0).getElementId(),
                        elementModels.get(0).getElementContent(), elementModels.get(0));
            }

        }
    }

    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Starts a fresh cover design, with no remote book to load.
     */
    public static void start(Context context) {
        start(context, "");
    }

    public static void start(Context context, String remoteId) {
        Intent intent = new Intent(context, NotebookActivity.class);
        // The extra is left out for an empty id, so onCreate then reads null and takes the
        // clearBook path.
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }
        context.startActivity(intent);
    }


    @Override
    public void showContents(List<TFOBookContentModel> templates) {
    }

    @Override
    public void showTemplates(List<TemplateItem> templates) {
        // Appends rather than replaces, so each call adds its templates after any already shown.
        templateAdapter.getData().addAll(templates);
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBookLoaded(TFOBookModel bookModel) {
        bookPodView.setupPodData(getSupportFragmentManager(), bookModel, true);
        bookPodView.notifyDataSetChanged();
    }

    @Override
    public void onBookSaved(TFOBookModel bookModel) {

    }

    @Override
    public void setLoading(boolean loading) {
        // Showing makes the state view visible and starts its loading state; hiding only calls
        // finish on it and does not change its visibility here.
        if (loading) {
            stateView.setVisibility(View.VISIBLE);
            stateView.loading();
        } else {
            stateView.finish();
        }
    }

    @Override
    public void setLoadingWithTip(boolean loading, String tip) {
        // The tip is set after the loading state, so it is applied whether loading is being turned
        // on or off.
        setLoading(loading);
        stateView.setTitle(tip);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showError2(Throwable e) {
        // The state view is first made visible and put into loading, then switched to the
        // exception display.
        setLoading(true);
        stateView.showException(e);
    }

    @Override
    public void showErrorWithState(Throwable e, StateView.OnRetryListener onRefreshListener) {
        // Same as showError2, but also hands the retry listener to the state view.
        setLoading(true);
        stateView.showException(e);
        stateView.setOnRetryListener(onRefreshListener);
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the item already selected does nothing. Otherwise the previous item's flag is
        // cleared, the tapped item is flagged and the whole list is redrawn.
        int prePosition = templateAdapter.getSelectedPosition();
        if (prePosition == position) {
            return;
        }
        templateAdapter.getData().get(prePosition).isSelected = false;
        TemplateItem item = templateAdapter.getData().get(position);
        item.isSelected = true;
        templateAdapter.notifyDataSetChanged();
        // Sends the chosen template's id to the presenter as a string; the returned value is not
        // used here.
        bookPresenter.indexOfPage(String.valueOf(item.template.getTemplateId()));
    }
}
