/*
 * Lets the user choose how insert pages are shown for one notebook, using the child views of
 * llContent as the options. onCreate tags each option with its index, highlights the style already
 * stored in NotebookModel for bookId, and wires the toolbar and the close button. Each tap on an
 * option writes the new style straight to NotebookModel. The menu item reads that stored value
 * back and returns it to the caller as the "style" extra with RESULT_OK. Child index and stored
 * value differ: index 0 stores 1, index 1 stores 2, index 2 stores 0.
 */
package cn.ixbetec.ui.notebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.open.ui.base.TFOBaseAppCompatActivity;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;

import org.greenrobot.eventbus.Subscribe;

public class InsertPageSettingActivity extends TFOBaseAppCompatActivity implements View.OnClickListener, ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_close)
    IconText tvClose;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.fl_text)
    FrameLayout flText;

    /**
     * Drawable resource ids swapped onto the option views to show which one is chosen.
     */
    private int selectedStyleBackground = R.drawable.icon_chaye_style_selected;
    private int unselectedStyleBackground = R.drawable.icon_chaye_style_unselect;
    private NotebookModel notebookModel;
    /**
     * Replaced in onCreate by the "bookId" extra, which is null if the intent carries none; every
     * NotebookModel call uses it as the key.
     */
    private String bookId = "";

    /**
     * Opens the screen for a result only when context is an Activity, since startActivityForResult
     * needs one; any other Context makes this a silent no-op.
     */
    public static void start(Context context, int requestCode, String bookId) {
        Intent intent = new Intent(context, InsertPageSettingActivity.class);
        intent.putExtra("bookId", bookId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insert_page_setting);
        ButterKnife.bind(this);
        notebookModel = new NotebookModel();
        bookId = getIntent().getStringExtra("bookId");
        // Each option gets this activity as its click listener and its own index under tag_ex, so
        // onClick can tell from the view alone which option was tapped.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            llContent.getChildAt(i).setOnClickListener(this);
            llContent.getChildAt(i).setTag(R.string.tag_ex, i);
        }
        // 样式 1、2、0 分别对应第一、二、三个选项
        switch (notebookModel.getNotebookInsertPageStyle(bookId)) {
            // Highlights the child that matches the stored style, using the same mapping as
            // onClick in reverse: stored 0 lights the third child.
            case 0:
                llContent.getChildAt(2).setBackgroundResource(selectedStyleBackground);
                break;
            case 1:
                llContent.getChildAt(0).setBackgroundResource(selectedStyleBackground);
                break;
            case 2:
                llContent.getChildAt(1).setBackgroundResource(selectedStyleBackground);
                break;
            // Any stored value outside 0 to 2 highlights the second child and writes 2 back, so
            // the stored value and the highlight agree from now on; a stored 7, for example,
            // becomes 2.
            default:
                llContent.getChildAt(1).setBackgroundResource(selectedStyleBackground);
                notebookModel.setNotebookInsertPageStyle(bookId, 2);
                break;
        }

        toolbar.setTitle("插页显示设置");

        toolbar.setNavigationContentDescription("取消");
        // Cancel returns RESULT_CANCELED, but styles that onClick already wrote stay stored in
        // NotebookModel.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        toolbar.inflateMenu(R.menu.menu_activity_publish_finish);
        // Takes the result from NotebookModel rather than from the views, so the caller gets the
        // value onClick last wrote, or the value onCreate found or normalised.
        toolbar.setOnMenuItemClickListener(item -> {
            Intent intent = new Intent();
            intent.putExtra("style", notebookModel.getNotebookInsertPageStyle(bookId));
            setResult(RESULT_OK, intent);
            finish();
            return false;
        });
        // The close button shares onClick with the options and is handled there before any tag is
        // read.
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the text panel and returns early, so the tag and selection logic below runs only
        // for the style options.
        if (v.getId() == R.id.tv_close) {
            flText.setVisibility(View.GONE);
            return;
        }
        // The loop clears every option's background and then highlights only the tapped index,
        // which keeps a single option highlighted.
        int tag = (int) v.getTag(R.string.tag_ex);
        for (int i = 0; i < llContent.getChildCount(); i++) {
            llContent.getChildAt(i).setBackgroundResource(unselectedStyleBackground);
            if (tag == i)
                llContent.getChildAt(i).setBackgroundResource(selectedStyleBackground);
        }

        // Maps the tapped index to the stored style: tapping the first child (tag 0) stores 1, the
        // second stores 2 and the third stores 0, matching the highlighting switch in onCreate.
        switch (tag) {
            case 0:
                notebookModel.setNotebookInsertPageStyle(bookId, 1);
                break;
            case 1:
                notebookModel.setNotebookInsertPageStyle(bookId, 2);
                break;
            case 2:
                notebookModel.setNotebookInsertPageStyle(bookId, 0);
                break;
            default:
                notebookModel.setNotebookInsertPageStyle(bookId, 2);
                break;
        }
    }

    /**
     * Closes this screen whenever a FinishEvent reaches this subscriber.
     */
    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }
}
