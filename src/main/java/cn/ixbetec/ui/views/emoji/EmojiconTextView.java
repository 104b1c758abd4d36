package cn.ixbetec.ui.views.emoji;

import android.content.Context;
import android.util.AttributeSet;

import cn.ixbetec.ui.views.TextViewWithImg;

/** A text view for posted titles and text: the app's emoji tags in it are shown as their images. */
public class EmojiconTextView extends TextViewWithImg {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
