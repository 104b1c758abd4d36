package cn.ixbetec.ui.views.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A row of covers, the selected one in the middle facing the viewer; the others turn away (up to
 * the maximum rotation) and shrink with their distance from the centre.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private final Camera camera = new Camera();
    private int maxRotation = 75;
    private float unselectedScale = 0.75f;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
        setSpacing(0);
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        if (width == 0) return false;
        int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        int childCenter = child.getLeft() + width / 2;
        float offset = Math.max(-1f, Math.min(1f, (center - childCenter) / (float) width));
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(offset * maxRotation);
        camera.getMatrix(matrix);
        camera.restore();
        float scale = 1f - (1f - unselectedScale) * Math.abs(offset);
        matrix.preTranslate(-width / 2f, -child.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(width / 2f, child.getHeight() / 2f);
        return true;
    }
}
