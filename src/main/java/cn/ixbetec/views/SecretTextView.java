/*
 * Fades text in or out character by character: each character gets a random offset, and
 * applyProgress rebuilds the text with one span per character whose color is the current text
 * color with its alpha replaced by the clamped sum of a shared progress and that offset. Both
 * animators run progress from 0 to 2 through one listener, which reverses the value when visible
 * is false, so the same run either shows or hides the text. Any outside setText stores the new
 * text, draws fresh offsets and reapplies the current visible state.
 */
package cn.ixbetec.views;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SecretTextView extends TextView {
    //递归标志
    private boolean updating = false;
    //渐进动画时长
    private int duration = 2500;
    //文字内容
    private String originalText;
    //带样式的文字
    private SpannableString spannableText;
    //所有字体透明度度表
    private double[] charAlphas;
    //当前控件状态
    boolean visible;
    //渐进显示动画
    ValueAnimator showAnimator;
    //渐进隐藏动画
    ValueAnimator hideAnimator;

    //设置动画时长
    public void setmDuration(int t) {
        duration = t;
        showAnimator.setDuration(duration);
        hideAnimator.setDuration(duration);
    }

    //渐进动画处理方法
    ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Float progress = (Float) animation.getAnimatedValue();
            // When hiding, 2 - progress runs from 2 down to 0, so characters fade out in the
            // reverse order they faded in.
            applyProgress(visible ? progress : 2f - progress);
        }
    };

    public SecretTextView(Context context) {
        super(context);
        init();
    }

    public SecretTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //初始化操作，创建两个动画
    private void init() {
        visible = false;
        showAnimator = ValueAnimator.ofFloat(0, 2);
        showAnimator.addUpdateListener(updateListener);
        showAnimator.setDuration(duration);

        hideAnimator = ValueAnimator.ofFloat(0, 2);
        hideAnimator.addUpdateListener(updateListener);
        hideAnimator.setDuration(duration);
    }

    //设置这个控件是否可见，并立即应用对应的透明度
    public void setIsVisible(boolean visible) {
        this.visible = visible;
        // 2 makes every character fully opaque and 0 fully transparent, since every offset lies in
        // [-1, 0).
        applyProgress(visible ? 2d : 0d);
    }

    public boolean getIsVisible() {
        return visible;
    }

    //按进度为每个字符设置前景色
    private void applyProgress(double progress) {
        // updating stays true while setText below re-enters the overridden setText, so
        // onContentChanged skips the spanned copy instead of treating it as new text and drawing
        // new offsets.
        updating = true;
        spannableText = new SpannableString(originalText);
        int color = getCurrentTextColor();
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);

        for (int i = 0; i < spannableText.length(); i++) {
            // Example: offset -0.3 at progress 0.5 gives 0.2, which alphaToColor turns into 51.
            int A = alphaToColor(progress + charAlphas[i]);
            color = Color.argb(A, R, G, B);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableText.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableText);
        invalidate();

        updating = false;
    }

    private void initCharAlphas(int count) {
        charAlphas = new double[count];
        for (int i = 0; i < charAlphas.length; i++) {
            // Offsets in [-1, 0) make each character start appearing somewhere between progress 0
            // and 1 and be fully shown by progress 2.
            charAlphas[i] = Math.random() - 1;
        }
    }

    private void onContentChanged() {
        if (!updating) {
            originalText = getText().toString();
            initCharAlphas(originalText.length());
            applyProgress(visible ? 2d : 0d);
        }
    }

    public void setText(String text) {
        super.setText(text);
        onContentChanged();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        onContentChanged();
    }

    //根据透明度计算alpha值(0-255)
    private int alphaToColor(double alpha) {
        alpha = Math.max(alpha, 0d);
        alpha = Math.min(alpha, 1d);
        alpha = alpha * 255;
        return (int) alpha;
    }
}
