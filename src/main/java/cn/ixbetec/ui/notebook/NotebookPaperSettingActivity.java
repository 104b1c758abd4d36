/*
 * Paper-style picker for a notebook: it shows the book's content templates in a two-column grid
 * and lets the user choose one. onCreate builds a NotebookPresenter and, depending on whether a
 * remote id was passed, calls either removeBookElement(bookId) or setBookTheme(remoteId).
 * showContents turns the contents it receives into selectable items and marks the one matching the
 * page's current template. A tap writes the choice through setBookField and remembers it in
 * selectedContent. The finish menu item then calls submitBook or saveBookContent, depending on
 * whether a choice is remembered, and on success opens NotebookPreviewActivity before closing.
 */
package cn.ixbetec.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.calendar.presenter.BookEditorPresenter;
import cn.ixbetec.calendar.presenter.TemplateListView;
import cn.ixbetec.calendar.presenter.impl.NotebookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.notebook.adapters.CoverTemplatesAdapter;
import cn.ixbetec.ui.notebook.adapters.NotebookPagerAdapter;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;
import cn.ixbetec.ui.notebook.beans.TemplateItem;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;
import cn.ixbetec.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

public class NotebookPaperSettingActivity extends BasePresenterAppCompatActivity implements TemplateListView, CoverTemplatesAdapter.OnItemClickListener {

    @BindView(R.id.rv_pager_style)
    RecyclerView rvPagerStyle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private NotebookPagerAdapter pagerAdapter;
    private String bookId;
    private String remoteId;
    private BookEditorPresenter bookPresenter;
    /**
     * Stays null until showContents finds the current template or the user taps an item; the
     * finish menu item chooses between submitBook and saveBookContent based on this field.
     */
    private TFOBookContentModel selectedContent;

    private void setupPagerList() {
        // Two columns per row for the style grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvPagerStyle.setLayoutManager(layoutManager);
        pagerAdapter = new NotebookPagerAdapter(this, new ArrayList<>());
        rvPagerStyle.setAdapter(pagerAdapter);
        pagerAdapter.setItemClickListener(this);
    }

    public static void start(Context context, String bookId, String remoteId) {
        Intent intent = new Intent(context, NotebookPaperSettingActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("remoteId", remoteId);
        context.startActivity(intent);
    }

    @Override
    public void showTemplates(List<TemplateItem> templates) {
    }

    @Override
    public void showContents(List<TFOBookContentModel> contents) {
        List<SelectableWrapper<TFOBookContentModel>> wrappers = new ArrayList<>();

        // 移除模板 936
        int position = -1;
        // Keeps the index of the last entry whose template id is "936". Only that entry is
        // removed, and the passed list is changed in place; for example, matches at indexes 1 and
        // 4 remove only index 4.
        for (int i = 0; i < contents.size(); i++) {
            if (TextUtils.equals(contents.get(i).getTemplateId(), "936")) {
                position = i;
            }
        }
        if (position != -1) {
            contents.remove(position);
        }

        // The presenter's result is used as a template id. Because 936 was removed from the list
        // above, a current value of 936 is shown as 935 instead.
        int selectedTemplateId = bookPresenter.indexOfPage(bookId);

        if (selectedTemplateId == Integer.parseInt("936")) {
            selectedTemplateId = Integer.parseInt("935");
        }

        for (int i = 0; i < contents.size(); i++) {
            SelectableWrapper<TFOBookContentModel> wrapper = new SelectableWrapper<>();
            wrapper.setItem(contents.get(i));
            // A value of 0 marks only the first item (i == 0). In that case selectedContent stays
            // null and setBookField is not called.
            if (selectedTemplateId == 0 && selectedTemplateId == i) {
                wrapper.setSelected(true);
            } else if (String.valueOf(selectedTemplateId).equals(wrapper.getItem().getTemplateId())) {
                wrapper.setSelected(true);
                selectedContent = contents.get(i);
                bookPresenter.setBookField(bookId, wrapper.getItem().getTemplateId());
            }
            // The label comes from a static lookup in NotebookModel keyed by template id.
            wrapper.setName(NotebookModel.getNotebookPagerStyleName(wrapper.getItem().getTemplateId()));
            wrappers.add(wrapper);
        }
        // 设置item间距
        rvPagerStyle.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(DisplayUtils.dp2px(getResources(), 30.0F)).color(Color.TRANSPARENT).build());
        // Both decorations use a transparent 30dp size, converted to pixels for the current
        // screen, to make the row and column gaps.
        rvPagerStyle.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).size(DisplayUtils.dp2px(getResources(), 30.0F)).color(Color.TRANSPARENT).build());
        // Clearing before adding makes each call replace the grid rather than extend it.
        pagerAdapter.getData().clear();
        pagerAdapter.getData().addAll(wrappers);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBookLoaded(TFOBookModel bookModel) {
        // When the presenter reports the book as loaded, this screen hands control back to it
        // through redoEdit.
        bookPresenter.redoEdit();
    }

    @Override
    public void onBookSaved(TFOBookModel bookModel) {

    }

    /**
     * This callback and the four below are empty, so loading states, messages and errors show
     * nothing on this screen.
     */
    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setLoadingWithTip(boolean loading, String tip) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError2(Throwable e) {

    }

    @Override
    public void showErrorWithState(Throwable e, StateView.OnRetryListener onRefreshListener) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook_paper_setting);
        ButterKnife.bind(this);
        bookPresenter = new NotebookPresenter(this);

        bookId = getIntent().getStringExtra("bookId");
        remoteId = getIntent().getStringExtra("remoteId");

        toolbar.setTitle("纸张样式");
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        toolbar.setOnMenuItemClickListener(item -> {
            // Both branches behave the same way on success: they open the preview only when bookId
            // is non-empty and the returned dataId is all digits, and then close this screen. A
            // failure is only logged, and the screen stays open.
            if (selectedContent == null) {
                bookPresenter.submitBook(response -> {
                    if (!TextUtils.isEmpty(bookId) && TextUtils.isDigitsOnly(response.dataId)) {
                        NotebookPreviewActivity.start(this, bookId, response.dataId);
                    }
                    this.finish();
                }, error -> {
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                });
            } else {
                bookPresenter.saveBookContent(response -> {
                    if (!TextUtils.isEmpty(bookId) && TextUtils.isDigitsOnly(response.dataId)) {
                        NotebookPreviewActivity.start(this, bookId, response.dataId);
                    }
                    this.finish();
                }, error -> {
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }, selectedContent);
            }
            return false;
        });

        toolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
        setupPagerList();

        // An empty or missing remote id calls removeBookElement for bookId; otherwise the
        // presenter is given the remote id through setBookTheme.
        if (TextUtils.isEmpty(remoteId)) {
            bookPresenter.removeBookElement(bookId);
        } else {
            bookPresenter.setBookTheme(remoteId);
        }
    }

    @Override
    public void onItemClick(int position) {
        //选中效果
        pagerAdapter.getData().get(pagerAdapter.getSelectedPosition()).setSelected(false);
        // The previous item is cleared through getSelectedPosition before the tapped item is
        // flagged and the grid is redrawn.
        pagerAdapter.getData().get(position).setSelected(true);
        pagerAdapter.notifyDataSetChanged();
        String pagerTemplateId = pagerAdapter.getData().get(position).getItem().getTemplateId();
        // Writes the tapped template id for this book through the presenter right away, before the
        // finish menu item is pressed.
        bookPresenter.setBookField(bookId, pagerTemplateId);
        //临时记录
        selectedContent = pagerAdapter.getData().get(pagerAdapter.getSelectedPosition()).getItem();
    }
}
