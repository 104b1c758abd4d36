/*
 * Builds its screen in code and leaves the book work to EditTimeBookController. The screen is the
 * pod view on top, a horizontal template strip and an OK button. The controller's listener drives
 * the screen: the first load completion jumps to the requested page, each template list fills the
 * strip, and a save success returns RESULT_OK. Sticker taps arrive over EventBus, which is
 * registered at the end of onCreate and unregistered in onDestroy. Every activity result,
 * including the edited text, is passed on to the controller.
 */
package cn.ixbetec.open.ui.timebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.event.ChangeStickerStatusEvent;
import cn.ixbetec.open.managers.interfaces.IBaseItemSelectListener;
import cn.ixbetec.open.ui.adapter.TemplateAdapter;
import cn.ixbetec.open.ui.adapter.TemplateContentAdapter;
import cn.ixbetec.open.ui.base.TFOBaseAppCompatActivity;
import cn.ixbetec.open.ui.preview.OnPodChangeListenerAdapter;
import cn.ixbetec.open.view.EditBookPodView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Edits the time book held by BookModelCache: the pages are shown as stickers, the layouts of the
 * current page are offered below them, a tapped text is opened in the text editor, and saving
 * hands the edited book on through EditPodBookEvent.
 */
public class EditTimeBookActivity extends TFOBaseAppCompatActivity {

    /**
     * Intent extra holding the page to open on; it is read only once, at the first load
     * completion.
     */
    private static final String EXTRA_INDEX = "index_of_content_list";
    /**
     * Request code given to the text editor; onActivityResult passes it unchanged to
     * controller.updateTimeBook.
     */
    private static final int REQUEST_EDIT_TEXT = 201;

    private EditBookPodView editBookPodView;
    private RecyclerView templateList;
    private EditTimeBookController controller;
    /**
     * Set at the first onLoadComplete, so later load completions leave the pager on whatever page
     * the user has moved to.
     */
    private boolean indexApplied;

    /**
     * The caller's onActivityResult sees RESULT_OK only after a successful save; backing out
     * leaves the default RESULT_CANCELED.
     */
    public static void open4result(Activity activity, int requestCode, int indexOfContentList) {
        Intent intent = new Intent(activity, EditTimeBookActivity.class);
        intent.putExtra(EXTRA_INDEX, indexOfContentList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editBookPodView = new EditBookPodView(this);
        // Height 0 with weight 1 gives the pod view whatever height the strip and the button
        // leave.
        root.addView(editBookPodView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        templateList = new RecyclerView(this);
        templateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        root.addView(templateList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.edit_re_selection_size)));
        Button save = new Button(this);
        save.setText(R.string.ok);
        root.addView(save, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        controller = new EditTimeBookController(getSupportFragmentManager(), editBookPodView);
        controller.addOnPodPageChangeListener(new OnPodChangeListenerAdapter() {
            @Override
            public void onLoadComplete(int currentIndex) {
                if (!indexApplied) {
                    indexApplied = true;
                    // A missing extra falls back to index 0, the first page.
                    controller.setCurrentIndex(getIntent().getIntExtra(EXTRA_INDEX, 0));
                }
            }

            @Override
            public void onThisPageTemplateList(List<TFOSimpleTemplate> templates, String currentId) {
                TFOBookModel bookModel = controller.getBookModel();
                TemplateAdapter adapter = new TemplateAdapter(EditTimeBookActivity.this, templates,
                        bookModel.getBookWidth(), bookModel.getBookHeight());
                // parseId turns the current id into the int the adapter marks; a null or
                // non-numeric id gives 0.
                adapter.setSelectTemplateId(parseId(currentId));
                adapter.setItemSelectListener(new IBaseItemSelectListener<TFOSimpleTemplate>() {
                    @Override
                    public void onItemClick(android.view.View itemView, TFOSimpleTemplate template) {
                        controller.changeCurrentPageStyle(template.getTemplateId());
                    }
                });
                // Each list replaces the strip's adapter, so only the latest of the two kinds of
                // list is shown.
                templateList.setAdapter(adapter);
            }

            @Override
            public void onContentPageTemplateList(List<TFOBookContentModel> contentModels, String currentId) {
                TFOBookModel bookModel = controller.getBookModel();
                TemplateContentAdapter adapter = new TemplateContentAdapter(EditTimeBookActivity.this, contentModels,
                        bookModel.getBookWidth(), bookModel.getBookHeight());
                adapter.setSelectTemplateId(parseId(currentId));
                adapter.setItemSelectListener(new IBaseItemSelectListener<TFOBookContentModel>() {
                    @Override
                    public void onItemClick(android.view.View itemView, TFOBookContentModel contentModel) {
                        // Content models carry their template id as a string: "12" selects style
                        // 12, while an unparsable id selects 0.
                        controller.changeCurrentPageStyle(parseId(contentModel.getTemplateId()));
                    }
                });
                templateList.setAdapter(adapter);
            }

            @Override
            public void onSaveSuccess() {
                // The result is set before finish, or the caller would get the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
        // The button only asks for a save; the screen closes once onSaveSuccess arrives.
        save.setOnClickListener(v -> controller.savePod());
        // Registered only after the controller and the pod view exist, because
        // onStickerStatusChange uses both.
        EventBus.getDefault().register(this);
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A tap on an editable text opens it in the text editor of the SDK config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerStatusChange(ChangeStickerStatusEvent event) {
        // Only clicks on stickers that allow editing go on.
        if (event.getStatus() != ChangeStickerStatusEvent.CLICK || !event.enableEdit()) {
            return;
        }
        TFOBookElementModel elementModel = event.getStickerView().getElementModel();
        // Only elements of type 2 open the text editor; a sticker without a model, or any other
        // type, is ignored.
        if (elementModel == null || elementModel.getElementType() != 2) {
            return;
        }
        // The pod view must show at least one page here. The first page is the default, and a page
        // whose element list contains the element replaces it, so on a spread where both match,
        // the later one wins.
        TFOBookContentModel contentModel = editBookPodView.getCurrentPageData().get(0);
        for (TFOBookContentModel page : editBookPodView.getCurrentPageData()) {
            if (page.getElementList().contains(elementModel)) {
                contentModel = page;
            }
        }
        // These keys and REQUEST_EDIT_TEXT go to the editor interceptor set in the SDK config.
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentModel.getContentId());
        bundle.putInt("content_type", contentModel.getContentType());
        bundle.putString("book_id", controller.getBookModel().getBookId());
        bundle.putBoolean("is_land", controller.getBookModel().isLandScape());
        TFOpen.getInstance().getConfig().getEditTextInterceptor().open4result(this, REQUEST_EDIT_TEXT, bundle, elementModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to the controller.
        controller.updateTimeBook(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no tap event is handled after controller.unBindBook.
        EventBus.getDefault().unregister(this);
        controller.unBindBook();
        super.onDestroy();
    }
}
