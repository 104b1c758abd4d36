/*
 * An EditText that draws emoji codes in its text as images. setText runs new text through
 * EmojiUtil.encode and then buildSpannedText, which lays an ImageSpan over each bracketed code.
 * getTextWithExpress runs the shown text back through EmojiUtil.decode. Each image's size comes
 * from drawWidth, or from the drawable itself while drawWidth is 0.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.ixbetec.utils.EmojiUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带有表情功能的EditText.
 */
public class EditTextWithImg extends EditText {

    /**
     * Side length in pixels for each emoji image; 0, the default, means the drawable's intrinsic
     * width is used.
     */
    private int drawWidth;

    public EditTextWithImg(Context context) {
        this(context, null);
    }

    public EditTextWithImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public Editable getText() {
        return super.getText();
    }

    public String getTextWithExpress() {
        return EmojiUtil.decode(getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText passes through here; null is taken as empty text, which is encoded first and
        // then spanned.
        super.setText(buildSpannedText(EmojiUtil.encode(text == null ? "" : text.toString())), type);
    }

    /**
     * 将匹配表情正则的文本转换成Spanned,
     * 用ImageSpan类替换表情
     */
    private Spanned buildSpannedText(CharSequence str) {
        SpannableString spannable = new SpannableString(str);
        // Matches '[' followed by exactly eight lowercase letters or digits and then ']', so each
        // ten-character token becomes one span covering those ten characters.
        String regex = "(\\[[a-z0-9]{8}\\])";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(str);
        while (matcher.find()) {
            String tmp = matcher.group();
            Drawable d = getResources().getDrawable(EmojiUtil.getResId(tmp));
            int scale = 0;
            if (getDrawWidth() == 0) {
                scale = d.getIntrinsicWidth();
            } else {
                scale = getDrawWidth();
            }

            // Bounds are square, with both sides set to the chosen scale; with drawWidth 0 and a
            // drawable 48 px wide, the image is drawn 48 by 48.
            d.setBounds(0, 0, scale, scale);
            if (d != null) {
                ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);
                spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public int getDrawWidth() {
        return drawWidth;
    }

    /**
     * Affects only text set after this call, because spans are built inside setText.
     */
    public void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }
}
