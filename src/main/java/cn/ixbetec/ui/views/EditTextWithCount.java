/*
 * Builds an input paired with a counter. The constructor creates an EditText and a grey TextView,
 * adds both to this LinearLayout, and hooks a TextWatcher so each edit calls updateCount.
 * setMaxCount stores the limit both for the counter and for a length filter on the input.
 * setViewOrientation lays the two children out as a row or a column, and the other methods pass
 * text, hint, lines and focus listening through to the inner input.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input with a count of what has been typed beside it ("3/20" with a maximum, which it also
 * enforces); the count sits right of the input, or under it in the vertical orientation.
 */
public class EditTextWithCount extends LinearLayout {
    private final EditText editText;
    private final TextView countText;
    /**
     * 0 until setMaxCount is called; while it is 0 or less the counter shows only the length.
     */
    private int maxCount;

    public EditTextWithCount(Context context) {
        this(context, null);
    }

    public EditTextWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackground(null);
        // The layout's android:hint is the inner input's hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        countText = new TextView(context);
        countText.setTextColor(0xff999999);
        addView(editText);
        addView(countText);
        // afterTextChanged runs for typing, setText and clearInput alike, so the counter follows
        // every change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        setViewOrientation(HORIZONTAL);
        // Shows "0" at once, since maxCount is still 0.
        updateCount();
    }

    public void setViewOrientation(int orientation) {
        setOrientation(orientation);
        if (orientation == VERTICAL) {
            editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            countParams.gravity = Gravity.END;
            countText.setLayoutParams(countParams);
        } else {
            // Width 0 with weight 1 gives the input all the width the counter's wrap-content width
            // leaves.
            editText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            countParams.gravity = Gravity.CENTER_VERTICAL;
            countText.setLayoutParams(countParams);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Replaces any filters the input had, so text past maxCount characters is cut off; with 3
        // typed and maxCount 20, updateCount shows "3/20".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        updateCount();
    }

    public void setLines(int lines) {
        editText.setSingleLine(lines == 1);
        editText.setLines(lines);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Puts the cursor after the new text; with null the input is emptied and no selection is
        // set.
        if (text != null) editText.setSelection(editText.length());
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void clearInput() {
        editText.setText("");
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The listener hears the inner input gaining or losing focus, not this layout.
        editText.setOnFocusChangeListener(listener);
    }

    private void updateCount() {
        int length = editText.length();
        countText.setText(maxCount > 0 ? length + "/" + maxCount : String.valueOf(length));
    }
}
