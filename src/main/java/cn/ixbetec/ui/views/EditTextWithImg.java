/*
 * Text box that shows bracketed codes as inline images. Every text set on it first goes through
 * EmojiUtil.convertText. Each bracketed eight-character code in the result is then covered by an
 * ImageSpan built from the drawable id that EmojiCodeMap.parseCode returns for it. The code
 * characters stay in the text under the span, so getText still holds the codes.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.ui.views.emoji.EmojiUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextWithImg extends EditText {

    /**
     * Edge length in pixels for the images; 0 means each drawable's intrinsic width is used.
     */
    private int drawWidth;

    public EditTextWithImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithImg(Context context) {
        super(context);
    }

    /**
     * 用正则表达式解析表情代码，如果符合表情代码就在消息中查找表情图片，找到后set到里面。
     */
    private Spanned buildExpressionText(CharSequence strText) {
        SpannableString spannableString = new SpannableString(strText);
        // Matches, e.g., "[ab12cd34]": exactly eight lowercase letters or digits between square
        // brackets.
        String regex = "(\\[[a-z0-9]{8}\\])";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(strText);
        String name = "";
        while (matcher.find()) {
            name = matcher.group();
            Drawable drawable = getResources().getDrawable(
                    EmojiCodeMap.parseCode(name));
            // The image is forced square, size by size, so the drawable's intrinsic height is
            // ignored.
            int size = getDrawWidth() == 0 ? drawable.getIntrinsicWidth()
                    : getDrawWidth();
            drawable.setBounds(0, 0, size, size);
            if (drawable != null) {
                // The exclusive-exclusive span keeps text typed right before or after the code out
                // of the image span.
                spannableString.setSpan(new ImageSpan(drawable,
                                ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public int getDrawWidth() {
        return drawWidth;
    }

    public String getTextWithExpress() {
        // Spans do not change toString, so the codes reach convertCodesToTags exactly as they sit
        // in the box.
        return EmojiCodeMap.convertCodesToTags(getText().toString());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }

    /**
     * 这里是关键，通过传入TextView.setText(CharSequence text, BufferType type)方法找到setText的内容，解析。
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every setText, including the one made by the super constructor, goes through code
        // conversion and span building. A null text is taken as empty text.
        super.setText(buildExpressionText(EmojiUtil.convertText(text == null ? "" : text.toString())), type);
    }

    @Override
    public Editable getText() {
        return super.getText();
    }

}
