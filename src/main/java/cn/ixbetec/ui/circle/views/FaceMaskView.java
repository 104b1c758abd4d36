/*
 * Draws over an image a stroked rectangle for each face and, below it, a rounded dark label with
 * an upward arrow and a centred name. Faces arrive from setFaceInfo as fractions of the view's
 * size and are scaled to pixels in every onDraw. The rectangles drawn on each pass are kept in
 * faceRects, which is cleared and rebuilt on every draw.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.UserObj;

import java.util.LinkedList;
import java.util.List;

/**
 * 画人脸遮图
 */
public class FaceMaskView extends View {
    private Paint strokePaint = null;
    private Paint textPaint, labelPaint;
    /**
     * This stays null until setFaceInfo is called; onDraw draws nothing while it is null.
     */
    private List<FaceInfo> faces = null;
    private int cornerRadius, labelPadding, arrowSize;
    /**
     * This holds the pixel face rectangles from the latest draw; getFaceRects returns this same
     * live list.
     */
    private LinkedList<RectF> faceRects;
    private Path arrowPath;

    public FaceMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(R.color.bg_trans_30));
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_normal));
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(getResources().getColor(R.color.bg_trans_70_black));
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.view_space_small);
        labelPadding = getResources().getDimensionPixelSize(R.dimen.view_space_medium);
        arrowPath = new Path();
        arrowSize = getResources().getDimensionPixelSize(R.dimen.view_space_normal);

        faceRects = new LinkedList<>();
    }

    /**
     * The text bounds are moved so their horizontal centre meets the face centre and their top
     * sits 50 px below the face, then grown by labelPadding on the right and bottom. For example,
     * bounds of 0..100 with a face centreX of 300 and bottom 400 move to left 250, top 450.
     */
    private RectF createLabelRect(RectF faceRect, String label) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        textBounds.offsetTo((int) faceRect.centerX() - textBounds.centerX(), (int) faceRect.bottom + 50);
        textBounds.set(textBounds.left, textBounds.top, textBounds.right + labelPadding, textBounds.bottom + labelPadding);
        return new RectF(textBounds);
    }

    @SuppressWarnings("unused")
    public List<RectF> getFaceRects() {
        return faceRects;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faces == null)
            return;
        faceRects.clear();
        for (FaceInfo faceInfo : faces) {
            RectF rawRect = faceInfo.toRect();
            RectF faceRect = scaleFaceRect(rawRect);
            faceRects.add(faceRect);
            canvas.drawRect(faceRect, strokePaint);
            RectF labelBounds = createLabelRect(faceRect, faceInfo.label);
            canvas.drawRoundRect(labelBounds, cornerRadius, cornerRadius, labelPaint);
            arrowPath.reset();
            // The triangle's apex sits arrowSize above the label's top centre, and its base spans
            // 2×arrowSize along the top edge, so it points up at the face.
            arrowPath.moveTo(labelBounds.centerX(), labelBounds.top - arrowSize);
            arrowPath.lineTo(labelBounds.centerX() + arrowSize, labelBounds.top);
            arrowPath.lineTo(labelBounds.centerX() - arrowSize, labelBounds.top);
            arrowPath.close();
            canvas.drawPath(arrowPath, labelPaint);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Font metrics turn the box's vertical centre into a baseline. For example, top 450,
            // bottom 490, fm.top -30 and fm.bottom 8 give (940 - 8 + 30) / 2 = 481.
            float offsetY = (labelBounds.bottom + labelBounds.top - fontMetrics.bottom
                    - fontMetrics.top) / 2f;
            canvas.drawText(faceInfo.label, labelBounds.centerX(), offsetY, textPaint);
            canvas.save();
        }
    }

    public void setFaceInfo(List<FaceInfo> faceInfo) {
        // The list is stored by reference, and invalidate schedules a redraw on the next frame.
        faces = faceInfo;
        invalidate();
    }

    private RectF scaleFaceRect(RectF sourceRect) {
        // Fractions are multiplied by the view's current size. For example, a width of 1000 and a
        // left of 0.25 give 250 px.
        return new RectF(getWidth() * sourceRect.left, getHeight() * sourceRect.top,
                getWidth() * sourceRect.right, getHeight() * sourceRect.bottom);
    }

    /**
     * This holds face bounds as fractions from 0 to 1 of the image, plus the label text drawn
     * under the face.
     */
    public static class FaceInfo {
        float left, top, width, height;
        String label;

        public FaceInfo(float left, float top, float width, float height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public void setUserInfo(UserObj userInfo) {
            // The user's nickname becomes the label, and a missing user gets a fixed placeholder
            // question instead.
            if (userInfo != null)
                label = userInfo.getNickName();
            else label = "这是谁?";
        }

        public RectF toRect() {
            // This converts origin plus size into left, top, right and bottom edges.
            return new RectF(left, top, left + width, top + height);
        }
    }
}
