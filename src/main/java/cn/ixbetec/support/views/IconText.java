/*
 * TextView that draws glyphs from a bundled icon font and wraps any text it is given with an
 * optional prefix and suffix read from XML attributes. All text goes through the overridden
 * setText, so the decoration covers both the inflated text and later calls.
 */
package cn.ixbetec.support.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.ixbetec.R;

public class IconText extends AppCompatTextView {
    private String prefix = "";
    private String suffix = "";

    public IconText(Context context) {
        super(context, null);
        init(context, null, 0, 0);
    }

    public IconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public IconText(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        // The typeface is loaded from assets again for each view built.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),"iconfont/iconfont.ttf"));

        if(attrs != null){
            final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.IconText, defStyleAttr, defStyleRes);
            // Indexes 0 and 1 are the first two attributes of the IconText styleable and are read
            // as prefix and suffix; an unset attribute keeps the empty default.
            if(typedArray.hasValue(0)){
                prefix = typedArray.getString(0);
            }
            if(typedArray.hasValue(1)){
                suffix = typedArray.getString(1);
            }
            typedArray.recycle();
        }
        // The super constructor set the XML text while prefix and suffix were still null, since
        // field initializers run after it, so decorate returned the text bare; setting the text
        // again applies the decoration now.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(decorate(text), type);
    }


    /**
     * Example: prefix "[", suffix "]" and text "a" give "[a]"; with both empty the text comes back
     * unchanged, as a String.
     */
    private String decorate(CharSequence text) {
        String decoratedText = TextUtils.isEmpty(prefix) ? text.toString() : prefix + text;
        decoratedText += TextUtils.isEmpty(suffix) ? "" : suffix;
        return decoratedText;
    }

}
