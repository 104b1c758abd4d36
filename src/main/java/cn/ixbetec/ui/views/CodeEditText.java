/*
 * Turns an EditText into a row of fixed-size code boxes with one character per box, all drawn with
 * a single Drawable whose enabled and focused states mark the boxes and the next box to fill.
 * onDraw lets the base class draw its text invisibly, then draws every box, redraws the box at the
 * current text length in the focused state, and paints each typed character centred in its box.
 * Input is capped at codeLength characters and the copy and paste menu is blocked. After each edit
 * onTextChanged tells the listener whether all boxes are filled, hiding the keyboard when they
 * are.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ixbetec.R;

/**
 * 带数字填充的 EditText
 * Filename: CodeEditText.java
 */
public class CodeEditText extends AppCompatEditText {
    /**
     * 验证码 item 总个数
     */
    private int codeLength = 4;
    /**
     * 验证码 item 中具体字符颜色
     */
    private int currentTextColor;
    /**
     * 各个 item 之间的间距
     */
    private int itemSpacing = 20;
    /**
     * item 的宽度
     */
    private int itemWidth;
    /**
     * item 的高度
     */
    private int itemHeight;

    /**
     * Scratch rectangle shared by box and character drawing; drawCodeBoxes resets all four sides
     * before use, so values left by getTextBounds do not carry over.
     */
    private final Rect textBounds = new Rect();

    /**
     * item 的drawable
     */
    private Drawable codeDrawable;


    private OnCodeEditFinishListener finishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        // Attributes are read by their position in the CodeEditText styleable, so positions 0 to 4
        // must keep matching the drawable, height, length, spacing and width; the defaults are 4
        // boxes of 60 by 60 px with 20 px spacing.
        codeLength = typedArray.getInteger(2, 4);
        itemWidth = (int) typedArray.getDimension(4, 60.0F);
        itemHeight = (int) typedArray.getDimension(1, 60.0F);
        itemSpacing = (int) typedArray.getDimension(3, 20.0F);
        codeDrawable = typedArray.getDrawable(0);
        typedArray.recycle();


        // Every box is drawn with this drawable, so construction fails without it.
        if (codeDrawable == null) {
            throw new NullPointerException("you should set code drawable!");
        }

        // Caps input at codeLength characters; with no background and no cursor, the boxes are the
        // only visible frame.
        setMaxLength(codeLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);

    }

    private void drawCodeBoxes(Canvas canvas) {
        textBounds.left = 0;
        textBounds.top = 0;
        textBounds.bottom = itemHeight;
        textBounds.right = itemWidth;

        // Each pass of the loop saves before translating, so the saves pile up; restoreToCount
        // with the count taken before the loop undoes all of them at once.
        int tmpCount = canvas.getSaveCount();
        canvas.save();
        for (int i = 0; i < codeLength; i++) {
            codeDrawable.setBounds(textBounds);
            codeDrawable.setState(new int[]{android.R.attr.state_enabled});
            codeDrawable.draw(canvas);
            // Each box starts itemWidth + itemSpacing to the right of the one before, e.g. at 0,
            // 80, 160 and 240 with the defaults.
            float dx = textBounds.right + itemSpacing;
            canvas.save();
            canvas.translate(dx, 0);
        }

        canvas.restoreToCount(tmpCount);
        canvas.translate(0, 0);
        // highlight the box where the next character goes
        int index = Math.max(0, getEditableText().length());
        // With the defaults and two characters typed, the focused box spans 160 to 220 and sits
        // over the third box.
        textBounds.left = index * itemWidth + index * itemSpacing;
        textBounds.right = textBounds.left + itemWidth;
        codeDrawable.setState(new int[]{android.R.attr.state_focused});
        codeDrawable.setBounds(textBounds);
        codeDrawable.draw(canvas);
    }

    private void drawCodeChars(Canvas canvas) {

        int tmpCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        int count = getEditableText().length();

        for (int i = 0; i < count; i++) {

            String content = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(currentTextColor);
            // Bounds of this single glyph, used below to centre it horizontally.
            paint.getTextBounds(content, 0, 1, textBounds);

            //x方向居中
            int itemCenterX = (itemWidth + itemSpacing) * i + itemWidth / 2;
            // For i = 1 with the defaults the box centre is 80 + 30 = 110; subtracting the glyph's
            // own centre puts the middle of the glyph there.
            int dx = itemCenterX - textBounds.centerX();

            //计算baseline方法
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Offset from the middle of the font's top-to-bottom span down to the baseline; with
            // top -30 and bottom 8 it is 19 - 8 = 11, so the baseline lands 41 px down in a 60 px
            // box.
            float baselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
            float dy = (itemHeight / 2 + baselineOffset);
            canvas.drawText(content, dx, (int) dy, paint);
        }
        canvas.restoreToCount(tmpCount);
    }

    /**
     * @param codeLength 验证码最大长度
     */
    private void setMaxLength(int codeLength) {
        // A negative length removes all filters; in either case any filters set earlier are
        // replaced.
        if (codeLength >= 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(codeLength);
            this.setFilters(FilterArray);
        } else
            this.setFilters(new InputFilter[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // hide the default text rendering; characters are drawn into the boxes instead
        currentTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        // The real colour is put back straight away so getCurrentTextColor returns it on the next
        // draw and the characters are painted with it.
        setTextColor(currentTextColor);
        // Boxes first, then characters, so the characters sit on top of the box drawable.
        drawCodeBoxes(canvas);
        drawCodeChars(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Never shorter than one box.
        if (height < itemHeight) {
            height = itemHeight;
        }

        // Smallest width that fits every box and gap: 4 boxes of 60 with 20 spacing need 4*60 +
        // 3*20 = 300.
        int cw = itemWidth * codeLength + itemSpacing * (codeLength - 1);
        if (width < cw) width = cw;
        width = MeasureSpec.makeMeasureSpec(width, widthMode);
        height = MeasureSpec.makeMeasureSpec(height, heightMode);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every id ignores cut, copy, paste and select-all from the context
        // menu, in line with the disabled long click.
        return false;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        int textLength = getEditableText().length();
        if (finishListener != null) {

            // Fires on every edit while a listener is set: true only when the length reaches
            // codeLength, false otherwise, including after deletions.
            if (textLength == this.codeLength) {
                // The keyboard is hidden before the listener runs.
                hideKeyboard();
                finishListener.onCodeFilled(true);
            } else {
                finishListener.onCodeFilled(false);
            }
        }
    }


    public interface OnCodeEditFinishListener {
        void onCodeFilled(boolean filled);
    }

    public void setOnCodeEditFinishListener(OnCodeEditFinishListener finishListener) {
        this.finishListener = finishListener;
    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
