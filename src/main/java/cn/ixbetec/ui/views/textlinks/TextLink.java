/*
 * Draws a rectangle in the given colour with the text centred on it in white, the text sized to
 * half the shorter side of the bounds. A Creator owns one Builder. The width and height set on
 * that builder become the intrinsic size of each drawable the Creator makes afterwards, and
 * build() returns the Creator so calls can be chained. Each makeLink call creates a new drawable
 * that reads the builder's current size.
 */
package cn.ixbetec.ui.views.textlinks;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A drawable of a short text in white on a coloured square, standing in for a picture that is not
 * there (e.g. a user's initials in place of the avatar).
 */
public class TextLink extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    private TextLink(Builder builder, String text, int color) {
        super(new RectShape());
        // A null text is stored as an empty string, so drawText never receives null.
        this.text = text == null ? "" : text;
        this.width = builder.width;
        this.height = builder.height;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Creator create() {
        return new Creator();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // The text size is taken from the current bounds at draw time; for example, 80 by 60
        // bounds give 30 px text.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically. Example: ascent -28 and descent 7 put the baseline 10.5 below
        // centreY.
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Makes text drawables of the size set on its builder. */
    public static class Creator {
        /**
         * One builder for the whole Creator, so a later setWidth or setHeight changes only
         * drawables made after that call.
         */
        private final Builder builder = new Builder(this);

        public Builder builder() {
            return builder;
        }

        public TextLink makeLink(String text, int color) {
            return new TextLink(builder, text, color);
        }
    }

    public static class Builder {
        private final Creator creator;
        /**
         * -1 means no intrinsic size, so a drawable made without a size takes whatever bounds it
         * is given.
         */
        private int width = -1;
        private int height = -1;

        Builder(Creator creator) {
            this.creator = creator;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Creator build() {
            return creator;
        }
    }
}
