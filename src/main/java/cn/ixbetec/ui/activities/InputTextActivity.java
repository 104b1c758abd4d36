/*
 * Lets the user edit a single text value under a length limit and returns it to the calling
 * activity. start packs the initial text and limit into the intent, and onCreate reads them back.
 * setupInput caps input with a LengthFilter, keeps a "length/limit" counter current, and shows
 * that counter only while the layout appears shrunk by the soft keyboard. Choosing the complete
 * menu item sends the edited text back under the same "content" key with RESULT_OK.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.util.KeyboardUtil;

public class InputTextActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_input_text)
    EditText etInputText;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Maximum character count, taken from the "text_length" extra. It defaults to 0 when the extra
     * is missing, and in that case the LengthFilter accepts no typed characters.
     */
    int textLengthLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String content = getIntent().getStringExtra("content");
        textLengthLimit = getIntent().getIntExtra("text_length", 0);
        etInputText.setText(content);
        if (!TextUtils.isEmpty(content)) {
            // For empty or null text the counter keeps the layout's initial text until the first
            // edit, and the cursor is not moved to the end.
            tvTextLength.setText(content.length() + "/" + textLengthLimit);
            etInputText.setSelection(content.length());
        }
        setupInput();

    }

    private void setupInput() {

        // The filter is what keeps the length within textLengthLimit, so the counter below never
        // has to show more than the limit.
        etInputText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(textLengthLimit)});

        etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = etInputText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    int length = text.length();
                    // Example with a limit of 50: typing "hello" shows "5/50", and clearing the
                    // field takes the else branch and shows "0/50".
                    if (length <= textLengthLimit) {
                        tvTextLength.setText(length + "/" + textLengthLimit);
                    }
                } else {
                    tvTextLength.setText("0/" + textLengthLimit);
                }
            }
        });

        // Show the length counter only while the soft keyboard takes up space
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // Root view height minus this layout's height. For example, a root of 1920 and
                // content of 1400 gives 520, more than 300 pixels, which is taken as the keyboard
                // being open.
                int heightDiff = llContent.getRootView().getHeight() - llContent.getHeight();
                // The listener keeps firing on layout passes, so it returns if the counter field
                // has been set to null by the binder's unbind.
                if (tvTextLength == null) {
                    return ;
                }
                if (heightDiff > 300) {
                    tvTextLength.setVisibility(View.VISIBLE);
                } else {
                    tvTextLength.setVisibility(View.GONE);
                }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_complete) {
            // Sends the edited text back under the same "content" key the caller supplied. This
            // branch does not return, so the call still falls through to super.
            String newText = etInputText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("content", newText);
            setResult(RESULT_OK, intent);
            finish();
        }
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before going back so it does not stay open over the previous
            // screen.
            KeyboardUtil.hideKeyboard(this);
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Requires context to be an Activity, since it is cast for startActivityForResult; the result
     * arrives in that activity's onActivityResult under requestCode.
     */
    public static void start(Context context, String content, int requestCode, int textLength) {
        Intent intent = new Intent(context, InputTextActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("text_length", textLength);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


}
