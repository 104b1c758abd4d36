/*
 * A deprecated frame whose btnMore click toggles between a collapsed width and five times that
 * width. The layout width animates over 500 ms while btnMore rotates between 0 and 135 degrees in
 * 200 ms. The collapsed width is the view's measured width, taken at the first click and then
 * cached. The other three buttons only get backgrounds here: each is a ShapeDrawable over a
 * ColorShape built from a resolved color resource.
 */
package cn.ixbetec.circle.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

@Deprecated
public class CircleFloatButtonView extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.btn_image)
    ImageView btnPicture;
    @Bind(R.id.btn_photograph)
    ImageView btnPhotograph;
    @Bind(R.id.btn_more)
    ImageView btnMore;
    @Bind(R.id.btn_scanner)
    ImageView btnScanner;

    /**
     * Both are zero until the first click; expandedWidth is only ever assigned as collapsedWidth
     * times 5.
     */
    private int collapsedWidth = 0;
    private int expandedWidth = 0;

    boolean expanded = false;

    public CircleFloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CircleFloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        this.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.d56));
        this.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.d56));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_float_button, this);
        // Binding must follow inflation, because the bound ids live in the inflated layout, and
        // must precede the listener and background calls below.
        ButterKnife.bind(this);

        btnMore.setOnClickListener(this);

        btnMore.setBackgroundDrawable(createIconDrawable(R.color.colorAccent));
        btnScanner.setBackgroundDrawable(createIconDrawable(R.color.tf_gold));
        btnPhotograph.setBackgroundDrawable(createIconDrawable(R.color.tf_blue));
        btnPicture.setBackgroundDrawable(createIconDrawable(R.color.tf_light_green_A700));
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (!expanded) {
            // The width is cached on the first expansion, once the view has been measured.
            // Example: a measured width of 150 px gives an expanded width of 750 px.
            if (collapsedWidth == 0) {
                collapsedWidth = getMeasuredWidth();
                expandedWidth = collapsedWidth * 5;
            }
            expand();

            rotateButton(0,135);
        } else {

            collapse();

            rotateButton(135,0);
        }
    }

    private void expand() {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedWidth,expandedWidth);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(this::onExpandFrame);
        valueAnimator.start();
        valueAnimator.addListener(new ExpandListener(this));
    }

    final void onExpandFrame(ValueAnimator valueAnimator) {
        int frame = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Reuses and reassigns the existing params object so the parent lays the view out at the
        // new width; the view needs layout params from a parent for this to work.
        layoutParams.width = frame;
        setLayoutParams(layoutParams);
    }

    private void collapse() {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(expandedWidth,collapsedWidth);
        // The 200 ms delay equals the rotation time, so btnMore finishes turning back before the
        // width starts shrinking.
        valueAnimator.setStartDelay(200);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(this::onCollapseFrame);
        valueAnimator.start();
        valueAnimator.addListener(new CollapseListener(this));
    }

    private void onCollapseFrame(ValueAnimator valueAnimator) {
        int frame = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = frame;
        setLayoutParams(layoutParams);
    }

    private void rotateButton(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(btnMore, "rotation", from, to);
        animator.setDuration(200);
        animator.start();
    }

    private ShapeDrawable createIconDrawable(@ColorRes int colorResId){

        int color = getResources().getColor(colorResId);

        return new ShapeDrawable(new ColorShape(color));
    }

}
