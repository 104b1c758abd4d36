/*
 * Lets a user edit one book element's text and return the result to the activity that started it.
 * `open4result` passes the element model and a bundle of ids; `onCreate` reads them and uses
 * `elementFlag` to pick the title, margins, formatting bar and the `type` code. When the flag is
 * 6, a plain `EditText` capped at 14 characters is used and the text goes back in the result
 * intent with no network call. Every other flag loads HTML through `timeBookEditText` in mode 4
 * and saves it in mode 3. A successful save splices the server's content list into the cached book
 * model before finishing. The id fields and `type` set in `onCreate` are shared by the load and
 * save requests.
 */
package cn.ixbetec.open.ui.timebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextObj;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.ui.base.TFOBaseAppCompatActivity;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 文本编辑器
 */
public class EditRichTextActivity extends TFOBaseAppCompatActivity {

    /**
     * Shown for every flag except 6; the six formatting buttons act only on this editor.
     */
    private RichEditor richEditor;
    /**
     * Shown instead of the rich editor only when `elementFlag` is 6; a watcher cuts its text to 14
     * characters.
     */
    private EditText tv_tuzu;

    private String bookId;
    private String contentId;
    private String reContentId;//对应内容实体的id，主要更新用到
    private String reSubContentId;//子元素id
    /**
     * Read from the element model in `onCreate`; it selects the title, the margins, `type`, and
     * the load and save paths.
     */
    private int elementFlag;
    /**
     * Sent with both the load and save requests; it stays 0 unless the flag is 0, 11, 12 or 15.
     */
    private int type = 0;
    private TFOBookElementModel elementModel;
    private TFOBookElementModel elementParentModel;
    private TFOBookContentModel contentModel;
    /**
     * The caller's bundle; `saveEditText` writes the ids back into this same bundle before
     * returning it.
     */
    private Bundle extra;

    /**
     * Stores the model and bundle under the keys `onCreate` reads; neither may be null, because
     * `onCreate` dereferences both without checks.
     */
    public static void open4result(Activity activity, int requestCode,
                                   Bundle extra, TFOBookElementModel elementModel) {
        Intent intent = new Intent(activity, EditRichTextActivity.class);
        intent.putExtra("element_model", elementModel);
        intent.putExtra("extra_info", extra);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_rich_text);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        richEditor = (RichEditor) findViewById(R.id.editor);
        tv_tuzu = (EditText) findViewById(R.id.tv_tuzu);
        // Starts hidden unless the layout says otherwise; only flag 0 makes it visible.
        View llBottomController = findViewById(R.id.ll_bottom_controller);
        findViewById(R.id.iv_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setBold();
            }
        });
        findViewById(R.id.iv_i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setItalic();
            }
        });
        findViewById(R.id.iv_u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setUnderline();
            }
        });
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignLeft();
            }
        });
        findViewById(R.id.iv_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignCenter();
            }
        });
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignRight();
            }
        });

        // Must come before the switch, since `elementFlag` drives all the layout choices below.
        elementModel = getIntent().getParcelableExtra("element_model");
        extra = getIntent().getBundleExtra("extra_info");
        contentId = extra.getString("content_id");
        bookId = extra.getString("book_id");
        reContentId = elementModel.getReContentId();
        reSubContentId = elementModel.getReSubContentId();
        elementFlag = elementModel.getElementFlag();

        // Kept as the title for flags 11, 12, 15 and any flag not listed.
        String title = "修改标题";
        int space = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);

        // The cast assumes the editor sits in a `LinearLayout`; the margins are changed on this
        // object and applied at once afterwards.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) richEditor.getLayoutParams();
        // For example, flag 0 shows the formatting bar, sets type 4 and drops the top and bottom
        // margins. Flags 1, 2, 11, 12 and 15 keep the margins from the layout file, while 6 and
        // the default case set margins on all sides.
        switch (elementFlag) {

            case 0:
                llBottomController.setVisibility(View.VISIBLE);
                type = 4;
                layoutParams.setMargins(space, 0, space, 0);
                title = "修改内容";
                break;

            case 6:
                title = "修改图注";
                layoutParams.setMargins(space, space, space, space);
                break;

            case 1:
                title = "修改书名";
                break;

            case 2:
                title = "修改作者名";
                break;

            case 15:
                type = 2;
                break;

            case 11:
                type = 1;
                break;

            case 12:
                type = 3;
                break;
            default:
                layoutParams.setMargins(space, space, space, space);
                break;
        }

        if (elementFlag == 6) {
            richEditor.setVisibility(View.GONE);
            tv_tuzu.setVisibility(View.VISIBLE);
            tv_tuzu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // If a paste leaves 20 characters, `delete(14, 20)` keeps the first 14. The
                    // delete fires the watcher again, but the length is then 14, so nothing more
                    // changes.
                    if (!TextUtils.isEmpty(s) && s.length() > 14) {

                        s.delete(14, s.length());
                    }
                }
            });
        }

        richEditor.setLayoutParams(layoutParams);
        getSupportActionBar().setTitle(title);
        // Runs last because it reads `elementFlag` and `type`, which are set above.
        getEditText();
    }


    /**
     * 保存
     */
    private void saveEditText() {
        // The flag-6 path makes no request; it hides the keyboard and returns the typed text
        // directly.
        if (6 == elementFlag) {
            //隐藏键盘
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            String s = tv_tuzu.getText().toString();
            Intent intent = new Intent();
            extra.putString("content_id", contentId);
            extra.putString("recontent_id", reContentId);
            intent.putExtra("extra_info", extra);
            // Two one-item lists, matched by index: the element model, and the new text for it.
            intent.putParcelableArrayListExtra("element_model_list", new ArrayList<>(Collections.singletonList(elementModel)));
            intent.putStringArrayListExtra("from_element_content_list", new ArrayList<>(Collections.singletonList(s)));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String html = richEditor.getHtml();
            // Mode 3 saves the HTML; the map step then updates the cached book so the caller sees
            // the change without reloading.
            addSubscription(openDataProvider.timeBookEditText(bookId, reContentId, contentId, reSubContentId, type, 3, html)
                    .map(response -> {
                        // Removes every cached entry with this `reContentId` and inserts the
                        // server's list where the entry with `contentId` was. Example: [A(r1,c1),
                        // B(r2,c2), C(r2,c3), D(r3,c4)] with r2 and c3. B is removed, C is now at
                        // index 1 so position is 1, and C is removed too. `addAll(1, …)` then
                        // gives [A, new…, D]. If no entry matches `contentId`, position stays 0
                        // and the new entries go first.
                        TFOBookModel bookModel = BookModelCache.getInstance().getBookModel();
                        ArrayList<TFOBookContentModel> timeModelList = response.getData().getContent_list();
                        List<TFOBookContentModel> contentList = bookModel.getContentList();
                        Iterator<TFOBookContentModel> it = contentList.iterator();
                        int position = 0;
                        while (it.hasNext()) {
                            TFOBookContentModel model = it.next();
                            if (model.getReContentId().equals(reContentId)) {
                                if (model.getContentId().equals(contentId)) {
                                    // `indexOf` runs after the earlier entries in the group have
                                    // been removed, so it gives the insertion index in the shrunk
                                    // list.
                                    position = contentList.indexOf(model);
                                }
                                it.remove();
                            }
                        }
                        contentList.addAll(position, timeModelList);
                        return bookModel;
                    }).compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(bookModel -> {
                        // Only the ids go back; the updated content stays in `BookModelCache`.
                        Intent intent = new Intent();
                        extra.putString("content_id", contentId);
                        extra.putString("recontent_id", reContentId);
                        intent.putExtra("extra_info", extra);
                        setResult(RESULT_OK, intent);
                        finish();
                    }, e -> {
                        // On failure the activity stays open, so the user can save again.
                        showToast("保存失败");
                    }));
        }
    }

    /**
     * Flag 6 fills the fields from the element's own content; any other flag fetches the text with
     * mode 4 and an empty HTML argument.
     */
    public void getEditText() {
        if (6 == elementFlag) {
            if (!TextUtils.isEmpty(elementModel.getElementContent())) {
                richEditor.setHtml(elementModel.getElementContent());
                // Both views are filled, though only `tv_tuzu` is visible for flag 6.
                tv_tuzu.setText(elementModel.getElementContent());
            }
        } else {
            addSubscription(openDataProvider.timeBookEditText(bookId, reContentId, contentId, reSubContentId, type, 4, "")
                    .compose(SchedulersCompat.applyIoSchedulers()).subscribe(response -> {
                        TFOEditTextObj editTextObj = response.getData();
                        String text = editTextObj.getText();
                        if (!TextUtils.isEmpty(text)) {
                            richEditor.setHtml(text);
                        } else {
                            // Used when the server's text is empty; the two parts are joined,
                            // previous part first.
                            String later_part = editTextObj.getLatter_part();
                            String previous_part = editTextObj.getPrevious_part();
                            richEditor.setHtml(previous_part + later_part);
                        }
                    }, e -> {
                        showToast("加载失败");
                        // A load failure closes the editor, so the user never edits content that
                        // was not loaded.
                        finish();
                    }));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every item, including save, is also passed to the
        // superclass.
        int menuID = item.getItemId();
        if (menuID == R.id.menu_save) {
            saveEditText();
        }
        return super.onOptionsItemSelected(item);
    }
}
