/*
 * Hosts the insert-page designer for one book: a BookPodView shows the book's pages, a horizontal
 * template list lets the user pick an insert-page template, and a toolbar step moves on to paper
 * settings. The presenter is built on a background thread in onCreate and calls back through the
 * BookPageSelectView methods to show the book model, template pages, progress, errors and the
 * upload dialog. User actions flow the other way: page swipes and template taps reach the
 * presenter with the first item of the current page's data. Results from the photo picker, the
 * element editors and the page-setting screen come back through onActivityResult, and the
 * page-setting result decides whether the template area is shown or masked.
 */
package cn.ixbetec.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookEditorView;
import cn.ixbetec.calendar.presenter.BookPageSelectView;
import cn.ixbetec.calendar.presenter.PagePosition;
import cn.ixbetec.calendar.presenter.impl.NotebookPhotoPagePresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.calendar.dialog.UploadImagesDialog;
import cn.ixbetec.ui.notebook.adapters.CoverTemplatesAdapter;
import cn.ixbetec.ui.notebook.adapters.InsertPagerAdapter;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;
import cn.ixbetec.ui.notebook.dialogs.UploadNotebookImagesDialog;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotebookPhotoPageActivity extends BasePresenterAppCompatActivity implements View.OnClickListener,
        Toolbar.OnMenuItemClickListener, CoverTemplatesAdapter.OnItemClickListener, BookPageSelectView, ScrollListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.tv_left)
    IconText tvLeft;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_right)
    IconText tvRight;
    @BindView(R.id.tv_page_setting)
    AppCompatTextView tvPageSetting;
    @BindView(R.id.rv_templates)
    RecyclerView rvTemplates;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.fl_mask)
    FrameLayout flMask;
    @BindView(R.id.fl_template_title)
    FrameLayout flTemplateTitle;
    @BindView(R.id.tv_page_setting2)
    AppCompatTextView tvPageSetting2;
    @BindView(R.id.ll_page_number_bar)
    LinearLayout llPageNumberBar;

    /**
     * Both start as empty strings; onCreate replaces bookId from the intent, and replaces
     * editAgainId only when that extra is present, so either may then become null if the extra
     * holds null.
     */
    private String bookId = "", editAgainId = "";
    /**
     * Request codes for the photo picker opened from the upload dialog and for
     * InsertPageSettingActivity; onActivityResult matches both alongside the literal codes 109 and
     * 110.
     */
    private static final int REQUEST_IMAGE_SELECT = 272;
    private static final int REQUEST_PAGE_SETTING = 273;
    private InsertPagerAdapter templateAdapter;
    /**
     * Assigned on a worker thread in onCreate, so it is null until that thread has run.
     */
    private BookEditorView presenter;
    /**
     * Created only in showRetry and dismissed when the photo picker returns successfully.
     */
    private UploadImagesDialog uploadDialog;
    /**
     * Replaced by the page-setting result and passed to updateTemplateVisibility.
     */
    private PagePosition pageStyle = PagePosition.INSIDE;//默认内页

    /**
     * Starts the adapter with an empty list that showPages later fills in place; the list scrolls
     * horizontally and reports taps to onItemClick.
     */
    private void initTemplateList() {
        templateAdapter = new InsertPagerAdapter(this, new ArrayList<>());
        templateAdapter.setItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTemplates.setLayoutManager(manager);
        rvTemplates.setAdapter(templateAdapter);
    }

    /**
     * The back arrow just finishes the activity; onMenuItemClick handles the next-step menu item.
     */
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.menu_nextstep);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setTitle("设计插页");
    }

    @Override
    public void showPages(List<SelectableWrapper<InsertPageInfo>> list) {
        templateAdapter.getData().clear();
        templateAdapter.getData().addAll(list);
        list.get(0).setSelected(true);
        templateAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the selection to position when the presenter reports a different page, clearing the
     * previous flag and scrolling the list to it; when position already holds the selection
     * nothing is redrawn.
     */
    @Override
    public void selectPage(int position) {
        int index = templateAdapter.getSelectedPosition();
        if (index != position) {
            templateAdapter.getData().get(index).setSelected(false);
            templateAdapter.getData().get(position).setSelected(true);
            templateAdapter.notifyDataSetChanged();
            rvTemplates.scrollToPosition(position);
        }
    }

    /**
     * 选中某张模版
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Both flags are swapped before the presenter call, and one notifyDataSetChanged then
        // redraws old and new items; the chosen template is inserted against the first element of
        // the page bookPodView currently shows.
        int oldSelectedPosition = templateAdapter.getSelectedPosition();
        templateAdapter.getData().get(oldSelectedPosition).setSelected(false);
        templateAdapter.getData().get(position).setSelected(true);
        presenter.insertPage(templateAdapter.getItem(position).getItem(), bookPodView.getCurrentPageData().get(0));
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // With no templates, the template area is masked as if the page style were NONE.
        updateTemplateVisibility(PagePosition.NONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 110 and 109 both expect an element list and a content id: 110 replaces the element
        // named by the content id with the first returned model, while 109 adds it, passing its id
        // and content separately. A missing or empty list or a missing id ends the handling
        // silently.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            List<TFOBookElementModel> imgList = data.getParcelableArrayListExtra("element_model_list");
            String sourceId = data.getStringExtra("content_id");
            if (imgList == null || imgList.size() == 0 || sourceId == null) {
                return;
            }
            presenter.updateElement(sourceId, imgList.get(0));
        } else if (requestCode == 109 && resultCode == RESULT_OK && data != null) {
            List<TFOBookElementModel> imgList = data.getParcelableArrayListExtra("element_model_list");
            String sourceId = data.getStringExtra("content_id");
            if (imgList == null || imgList.size() == 0 || sourceId == null) {
                return;
            }
            presenter.addElement(sourceId, imgList.get(0).getElementId(), imgList.get(0).getElementContent(), imgList.get(0));

        } else if (requestCode == REQUEST_IMAGE_SELECT && resultCode == RESULT_OK && data != null) {
            // The upload dialog is closed before the selected photos are handed to the presenter.
            if (uploadDialog != null)
                uploadDialog.dismiss();
            presenter.handleIntent(data);
        } else if (requestCode == REQUEST_PAGE_SETTING && resultCode == RESULT_OK && data != null) {
            // A missing style extra defaults to 1, which maps to FRONT; a value outside 0 to 2
            // leaves pageStyle unchanged but still reapplies the visibility. For example 0 gives
            // NONE and masks the template list.
            int style = data.getIntExtra("style", 1);
            switch (style) {
                case 0:
                    pageStyle = PagePosition.NONE;
                    break;
                case 1:
                    pageStyle = PagePosition.FRONT;
                    break;
                case 2:
                    pageStyle = PagePosition.INSIDE;
                    break;
            }
            updateTemplateVisibility(pageStyle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrows flip pages in bookPodView, which then reports the change to
            // onPageSelected; both page-setting buttons open the same settings screen, whose
            // result returns under REQUEST_PAGE_SETTING. The mask view is registered here too but
            // has no case, so a tap on it is consumed and does nothing.
            case R.id.tv_left:
                bookPodView.clickPre();
                break;
            case R.id.tv_right:
                bookPodView.clickNext();
                break;
            case R.id.tv_page_setting2:
            case R.id.tv_page_setting:
                InsertPageSettingActivity.start(this, REQUEST_PAGE_SETTING, bookId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook_photo_page);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("book::id");
        // start always puts this extra, so it is normally present even when its value is null.
        if (getIntent().hasExtra("book::edit::again")) {
            editAgainId = getIntent().getStringExtra("book::edit::again");
        }

        // Without a book id the screen shows a message and finishes before any view is set up.
        if (TextUtils.isEmpty(bookId)) {
            showMessage2("非法参数");
            finish();
            return;
        }
        initToolbar();
        initTemplateList();
        tvPageSetting.setOnClickListener(this);
        // The presenter is constructed and asked to load the book on a separate thread; the
        // listeners below are attached without waiting for it.
        new Thread(() -> {
            presenter = new NotebookPhotoPagePresenter(this);
            presenter.setElementText(bookId, editAgainId);
        }).start();
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvPageSetting2.setOnClickListener(this);
        flMask.setOnClickListener(this);
        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based position, for example index 2 of 10 pages reads "3/10", then
                // asks the presenter to show content for the first element of the newly selected
                // page.
                setPageIndex(bookPodView.getCurrentIndex() + 1 + "/" + bookPodView.getPageCount());
                presenter.showContent(bookPodView.getCurrentPageData().get(0));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receives a FinishEvent from the event bus and closes this screen.
     */
    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Next step opens paper settings with the same ids and closes this screen; every item,
        // handled or not, returns false.
        if (item.getItemId() == R.id.action_nextstep) {
            NotebookPaperSettingActivity.start(this, bookId, editAgainId);
            finish();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // the presenter is created on a background thread and may not exist yet
        if (presenter != null)
            presenter.hideProgress();
        super.onPause();
    }

    /**
     * Mirrors onPause: progress hidden there is shown again on resume once the presenter exists.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (presenter != null)
            presenter.showProgress();
    }

    @Override
    public void showRetry() {
        // The upload dialog is offered only when there is no edit-again id; TextUtils.isEmpty
        // treats a null id as empty too.
        if (TextUtils.isEmpty(editAgainId)) {
            uploadDialog = UploadNotebookImagesDialog.create();
            uploadDialog.setListener(new UploadImagesDialog.UploadImagesListener() {
                @Override
                public void onCancel() {
                    uploadDialog.dismiss();
                }

                /**
                 * 上传，打开照片选择器
                 */
                @Override
                public void onUpload() {
                    // Opens the photo picker with this title, an empty preselection and the listed
                    // options; its result comes back under REQUEST_IMAGE_SELECT.
                    PhotoSelectionActivity.start(getActivity2(), "选择插页照片", new ArrayList<>(),
                            12, true, REQUEST_IMAGE_SELECT, false, true);
                }

                @Override
                public void onFinish() {
                    uploadDialog.dismiss();
                }
            });
            uploadDialog.show(getSupportFragmentManager(), "uploadImageDialog");
        }
    }

    /**
     * Packs the ids under the same keys onCreate reads; editAgainId is put even when null.
     */
    public static void start(Context context, String bookId, String editAgainId) {
        Intent starter = new Intent(context, NotebookPhotoPageActivity.class);
        starter.putExtra("book::id", bookId);
        starter.putExtra("book::edit::again", editAgainId);
        context.startActivity(starter);
    }

    public void setPageIndex(String s) {
        tvIndex.setText(s);
    }

    @Override
    public void showBookModel(TFOBookModel bookModel) {
        // The counter starts at page one of the content list size, so a model with 8 content
        // entries reads "1/8".
        bookPodView.setupPodData(getSupportFragmentManager(), bookModel, true);
        bookPodView.notifyDataSetChanged();
        setPageIndex("1/" + bookModel.getContentList().size());
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Loading always makes the state view visible first; hiding only stops the loading
        // indicator and leaves visibility as it was.
        if (refresh) {
            stateView.setVisibility(View.VISIBLE);
            stateView.showLoading();
        } else {
            stateView.hideLoading();
        }
    }

    @Override
    public void setRefreshingWithTip(boolean refresh, String tip) {
        setRefreshing(refresh);
        // The tip is set after the loading state is applied.
        stateView.setTitle(tip);
    }

    @Override
    public void showMessage(String msg) {
        showMessage2(msg);
    }

    @Override
    public void showFailure(Throwable e) {
        // Going through setRefreshing(true) makes the state view visible before the exception
        // replaces the loading display.
        setRefreshing(true);
        stateView.showException(e);
    }

    @Override
    public void showFailureWithState(Throwable e, StateView.OnRetryListener retry) {
        showFailure(e);
        // The retry listener is attached after the failure is shown.
        stateView.setOnRetryListener(retry);
    }

    /**
     * NONE shows the mask and hides the template title, list and page-number bar with INVISIBLE,
     * which keeps their layout space; any other style removes the mask with GONE and shows all
     * three.
     */
    private void updateTemplateVisibility(PagePosition style) {
        if (style == PagePosition.NONE) {
            flMask.setVisibility(View.VISIBLE);
            rvTemplates.setVisibility(View.INVISIBLE);
            flTemplateTitle.setVisibility(View.INVISIBLE);
            llPageNumberBar.setVisibility(View.INVISIBLE);
        } else {
            flMask.setVisibility(View.GONE);
            rvTemplates.setVisibility(View.VISIBLE);
            llPageNumberBar.setVisibility(View.VISIBLE);
            flTemplateTitle.setVisibility(View.VISIBLE);
        }
    }
}
