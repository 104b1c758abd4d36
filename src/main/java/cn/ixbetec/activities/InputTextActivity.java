/*
 * Edits one piece of text and hands it back to the caller. startForResult passes the initial text
 * and a length limit as extras, and onCreate shows the text and caps input with a length filter.
 * The done menu item returns the edited text with RESULT_OK under the same "content" key. A layout
 * listener on the content view shows the character counter only while the window looks resized by
 * the soft keyboard.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.BookTypeUtil;

/**
 * 文本输入
 */
public class InputTextActivity extends BaseAppCompatActivity {

    /**
     * 开启InputTextActivity
     *
     * @param context     上下文
     * @param textContent 初始文本内容
     * @param request     RequestCode
     * @param textLength  最大文本长度
     */
    public static void startForResult(Context context, String textContent, int request, int textLength) {
        // The caller must be an Activity, because the cast below throws ClassCastException
        // otherwise; the result arrives in its onActivityResult with this request code.
        Intent intent = new Intent(context, InputTextActivity.class);
        intent.putExtra("content", textContent);
        intent.putExtra("text_length", textLength);
        ((Activity) context).startActivityForResult(intent, request);
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_input_text)
    EditText etInputText;
    @Bind(R.id.tv_text_length)
    TextView tvTextLength;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String content = getIntent().getStringExtra("content");
        // With no "text_length" extra, maxLength is 0, and the LengthFilter built from it then
        // rejects every typed character.
        maxLength = getIntent().getIntExtra("text_length", 0);
        etInputText.setText(content);
        // The counter is filled here only for non-empty text, so "hello" with a limit of 50 gives
        // "5/50", and the cursor moves to the end of the text.
        if (!TextUtils.isEmpty(content)) {
            tvTextLength.setText(content.length() + "/" + maxLength);
            etInputText.setSelection(content.length());
        }
        initListeners();
    }

    private void initListeners() {
        // The filter is installed after setText, so initial text longer than maxLength is not cut
        // down by it.
        etInputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etInputText.addTextChangedListener(new InputTextWatcher(this));
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(
                this::updateCounterVisibility);
    }

    final void updateCounterVisibility() {
        // 根布局与内容高度差较大时认为软键盘已弹出，此时显示字数
        int heightDiff = llContent.getRootView().getHeight() - llContent.getHeight();
        if (tvTextLength != null) {
            // Example: a root view 1920 px high and a content view 1100 px high give 820, which is
            // above 300, so the counter shows; equal heights give 0 and hide it.
            if (heightDiff > 300) {
                tvTextLength.setVisibility(View.VISIBLE);
            } else {
                tvTextLength.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.input_text_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            String textContent = etInputText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("content", textContent);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Leaving by the home button sets no result, so the caller sees RESULT_CANCELED and gets
        // no "content" extra.
        if (item.getItemId() == android.R.id.home) {
            BookTypeUtil.reportBack(this);
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
