/*
 * Lets a user edit one book element's text and hands every result back to the caller without any
 * network request. `open4result` passes the element model and a bundle of ids. `onCreate` uses
 * `elementFlag` to choose the title, margins, formatting bar and `type`, then fills the editor
 * from the element model itself. When the flag is 6, a plain `EditText` capped at 14 characters is
 * used and its text is returned as a one-item string list. Every other flag returns the rich
 * editor's HTML inside the bundle under `RICH_EDIT_TEXT`. Storing the edit is left to whoever
 * receives the result.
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
import cn.ixbetec.open.ui.base.TFOBaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 文本编辑器
 */
public class EditRichTextActivity2 extends TFOBaseAppCompatActivity {

    private RichEditor richEditor;
    /**
     * Visible only for flag 6, in place of the rich editor; a watcher keeps at most 14 characters.
     */
    private EditText tv_tuzu;

    private String bookId;
    private String contentId;
    private String reContentId;//对应内容实体的id，主要更新用到
    private String reSubContentId;//子元素id
    /**
     * Taken from the element model; it decides the title, the margins, which editor is shown and
     * how the result is packed.
     */
    private int elementFlag;
    /**
     * Set by the switch in `onCreate`, but nothing in this activity sends it anywhere.
     */
    private int type = 0;
    private TFOBookElementModel elementModel;
    private TFOBookElementModel elementParentModel;
    private TFOBookContentModel contentModel;
    /**
     * The caller's bundle; `saveEditText` adds ids and, for rich text, the HTML to it before
     * returning it.
     */
    private Bundle extra;

    /**
     * Both `extra` and `elementModel` must be non-null, because `onCreate` calls methods on them
     * directly.
     */
    public static void open4result(Activity activity, int requestCode,
                                   Bundle extra, TFOBookElementModel elementModel) {
        Intent intent = new Intent(activity, EditRichTextActivity2.class);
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

        // Read before the switch, since `elementFlag` comes from this model.
        elementModel = getIntent().getParcelableExtra("element_model");
        extra = getIntent().getBundleExtra("extra_info");
        contentId = extra.getString("content_id");
        bookId = extra.getString("book_id");
        reContentId = elementModel.getReContentId();
        reSubContentId = elementModel.getReSubContentId();
        elementFlag = elementModel.getElementFlag();

        String title = "修改标题";
        int space = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) richEditor.getLayoutParams();
        // For example, flag 0 shows the formatting bar and removes the vertical margins. Flag 6
        // and any unlisted flag get margins on all sides, while 1, 2, 11, 12 and 15 keep the
        // layout file's margins.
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
                    // Example: typing past the limit to 15 characters runs `delete(14, 15)`. The
                    // watcher runs again at length 14 and leaves the text as it is.
                    if (!TextUtils.isEmpty(s) && s.length() > 14) {

                        s.delete(14, s.length());
                    }
                }
            });
        }

        richEditor.setLayoutParams(layoutParams);
        getSupportActionBar().setTitle(title);
        // Must follow the switch, because it branches on `elementFlag`.
        getEditText();
    }


    /**
     * 保存
     */
    private void saveEditText() {
        // Hides the keyboard first, because `finish` follows at once.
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
            // Index 0 of each list belongs together: the element model and its new caption text.
            intent.putParcelableArrayListExtra("element_model_list", new ArrayList<>(Collections.singletonList(elementModel)));
            intent.putStringArrayListExtra("from_element_content_list", new ArrayList<>(Collections.singletonList(s)));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // No request is made here; the HTML is passed back as it is, and the caller must store
            // it.
            String html = richEditor.getHtml();
            Intent intent = new Intent();
            extra.putString("content_id", contentId);
            extra.putString("recontent_id", reContentId);
            // The HTML goes inside the returned bundle rather than as a separate intent extra, so
            // the caller reads it from `extra_info`.
            extra.putString("RICH_EDIT_TEXT",html);
            intent.putExtra("extra_info", extra);
            // Unlike the flag-6 path, no `from_element_content_list` is added; the text is only in
            // the bundle.
            intent.putParcelableArrayListExtra("element_model_list", new ArrayList<>(Collections.singletonList(elementModel)));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Fills the editor from data already in the intent, so it works offline and cannot fail the
     * way a fetch can.
     */
    public void getEditText() {
        if (6 == elementFlag) {
            if (!TextUtils.isEmpty(elementModel.getElementContent())) {
                // Both views are filled, though for flag 6 only `tv_tuzu` is shown and read on
                // save.
                richEditor.setHtml(elementModel.getElementContent());
                tv_tuzu.setText(elementModel.getElementContent());
            }
        } else {
            // Always loads `getTimeContent()`, whatever the flag, when it is not 6.
            richEditor.setHtml(elementModel.getTimeContent());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item triggers a save; all items are still passed to the superclass.
        int menuID = item.getItemId();
        if (menuID == R.id.menu_save) {
            saveEditText();
        }
        return super.onOptionsItemSelected(item);
    }
}
