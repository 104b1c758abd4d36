package cn.ixbetec.open.api.bean.obj;

import android.view.Gravity;

/**
 * Text content of an element (text_content_expand): the text, its font size and colour, the
 * alignment (1 left or top, 2 right or bottom, 3 centre), the direction (1 vertical) and the
 * longest text allowed.
 */
public class TFOBookTextContentExpandModel {

    private String text_content;
    private float font_size;
    private String text_color;
    private int text_align = 1;
    private int text_vertical_align = 1;
    private int text_direction;
    private int max_text_count;

    public String getTextContent() {
        return text_content;
    }

    public void setTextContent(String text_content) {
        this.text_content = text_content;
    }

    public float getFontSize() {
        return font_size;
    }

    public String getTextColor() {
        return text_color;
    }

    public void setTextAlign(int text_align) {
        this.text_align = text_align;
    }

    public void setTextVerticalAlign(int text_vertical_align) {
        this.text_vertical_align = text_vertical_align;
    }

    public boolean isVertical() {
        return text_direction == 1;
    }

    public int getMaxTextCount() {
        return max_text_count;
    }

    /**
     * The alignment as an android.view.Gravity value, text starting at the top.
     */
    public int getGravity() {
        switch (text_align) {
            case 2:
                return Gravity.RIGHT | Gravity.TOP;
            case 3:
                return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            default:
                return Gravity.LEFT | Gravity.TOP;
        }
    }

    public void setGravity(int gravity) {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT:
                text_align = 2;
                break;
            case Gravity.CENTER_HORIZONTAL:
                text_align = 3;
                break;
            default:
                text_align = 1;
                break;
        }
        text_vertical_align = text_align;
    }
}
