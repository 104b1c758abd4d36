/*
 * Shows text with inline images: setText first passes the string through EmojiUtil.convertText,
 * then buildSpannable covers every bracketed eight-character code with an ImageSpan holding the
 * drawable that EmojiUtil.getDrawableId gives for that code.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.ixbetec.ui.views.emoji.EmojiUtil;

/**
 * FileName: TextViewWithImg
 */
public class TextViewWithImg extends TextView {

    public TextViewWithImg(Context context) {
        super(context);
    }

    public TextViewWithImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public TextViewWithImg(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // A null text goes to TextView unchanged, because text.toString() below needs a non-null
        // value.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        // Existing spans in the incoming CharSequence are lost, since only its plain string
        // reaches convertText.
        super.setText(buildSpannable(EmojiUtil.convertText(text.toString())), type);
    }

    private Spanned buildSpannable(CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        // 匹配形如 [xxxxxxxx] 的表情代码
        Pattern p = Pattern.compile("(\\[[a-z0-9]{8}\\])");
        Matcher matcher = p.matcher(text);
        // For "hi [ab12cd34]" the match starts at 3 and ends at 13, so the span covers all ten
        // bracket characters; only lowercase letters and digits match, so "[AB12cd34]" stays plain
        // text.
        while (matcher.find()) {
            String group = matcher.group();
            Drawable drawable = getResources().getDrawable(EmojiUtil.getDrawableId(group));
            // A Drawable's bounds start empty, and ImageSpan draws using them, so without this the
            // image would take no space.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            if (drawable != null) {

                //设置自定义的样式
                spannableString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
        return spannableString;
    }
}
