/*
 * A floating action button whose "more" icon toggles it between a collapsed and an expanded width.
 * Each click on btnMore checks the expanded flag. When collapsed, the view widens from its
 * measured width to five times that width over 500 ms, while the icon turns from 0 to 135 degrees.
 * When expanded, the icon turns back and, after a 200 ms delay, the width shrinks back to the
 * base. The expanded flag changes only when a width animation ends. The four image buttons each
 * get a circular background filled with a solid colour drawn by the nested CircleShape.
 */
package cn.ixbetec.ui.circle.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * 时光圈 - 悬浮按钮
 */
@Deprecated
public class CircleFloatButtonView extends FrameLayout implements View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife.bind in initView, through
     * CircleFloatButtonView_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.btn_picture)
    ImageView btnPicture;
    @BindView(R.id.btn_photograph)
    ImageView btnPhotograph;
    @BindView(R.id.btn_scanner)
    ImageView btnScanner;

    /**
     * This flag changes only in onAnimationEnd, so a click while the width is still animating
     * takes the same branch as the click that started the animation.
     */
    private boolean expanded = false;
    /**
     * Zero means the width has not been captured yet; onClick fills this and expandedWidth on the
     * first expand only.
     */
    private int baseWidth = 0;
    private int expandedWidth = 0;

    public CircleFloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleFloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void expand() {
        // This animates integer pixel widths, for example from 144 to 720 when the measured base
        // width was 144.
        final ValueAnimator va = ValueAnimator.ofInt(baseWidth, expandedWidth);
        va.setDuration(500);

        // Each frame writes the width into the current layout params and sets them again so the
        // parent lays the view out anew; this needs the view to already have layout params from a
        // parent.
        va.addUpdateListener(animation -> {
            int width = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = width;
            setLayoutParams(layoutParams);
        });
        va.start();

        // This listener is added after start(), but the end callback still arrives because the
        // animation finishes on a later frame.
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                expanded = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (!expanded) {
            // The base width is measured lazily at the first click. For example, a measured width
            // of 144 gives an expanded width of 720, and later clicks reuse both values.
            if (baseWidth == 0) {
                baseWidth = getMeasuredWidth();
                expandedWidth = baseWidth * 5;
            }
            expand();
            // The 200 ms rotation runs alongside the 500 ms width animation.
            rotateMoreButton(0.0f, 135.0f);
        } else {
            collapse();
            rotateMoreButton(135.0f, 0.0f);
        }
    }

    private void initView() {
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.size_48));
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.size_48));
        // Passing this as the parent attaches the inflated children directly, which
        // ButterKnife.bind needs so it can find them by id.
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_float_button, this);
        ButterKnife.bind(this);


        // Only btnMore gets a click listener here, so only it toggles expansion.
        btnMore.setOnClickListener(this);
        btnMore.setBackgroundDrawable(createCircleBackground(R.color.colorPrimary));
        btnScanner.setBackgroundDrawable(createCircleBackground(R.color.text_color18));
        btnPhotograph.setBackgroundDrawable(createCircleBackground(R.color.text_color16));
        btnPicture.setBackgroundDrawable(createCircleBackground(R.color.text_color5));
    }

    private void collapse() {
        // The 200 ms start delay matches the rotation length, so the icon turns back before the
        // width starts shrinking.
        final ValueAnimator va = ValueAnimator.ofInt(expandedWidth, baseWidth);
        va.setStartDelay(200);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);
            }
        });
        va.start();
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                expanded = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    private void rotateMoreButton(float startValue, float endValue) {
        // The "rotation" property is driven through View.setRotation, in degrees around the view's
        // pivot.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(btnMore, "rotation", startValue, endValue);
        rotateAnimator.setDuration(200);
        rotateAnimator.start();
    }

    private ShapeDrawable createCircleBackground(int color) {
        // This resolves the colour resource id to a packed ARGB int for the Paint.
        int resolvedColor = getResources().getColor(color);
        return new ShapeDrawable(new CircleShape(resolvedColor));
    }

    @Override
    public boolean isInEditMode() {
        // Always reports that the view is not in edit mode, whatever the host.
        return false;
    }

    /**
     * This shape fills a circle with its own anti-aliased paint and ignores the paint that
     * ShapeDrawable passes in.
     */
    private static class CircleShape extends Shape {

        private Paint fillPaint = new Paint();

        public CircleShape(int color) {
            fillPaint.setColor(color);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Both the centre and the radius come from the width, so the circle fits a square
            // shape. For example, a width of 96 gives a centre at (48, 48) and a radius of 48.
            final float centerX = (int) (getWidth() / 2f);
            final float centerY = (int) (getWidth() / 2f);
                canvas.drawCircle(centerX, centerY, centerX - 0, fillPaint);
        }

    }

}
