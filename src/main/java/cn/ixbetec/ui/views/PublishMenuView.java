/*
 * Builds a popup in code. The constructor fills a vertical white list with one centered item per
 * ITEMS entry; each item dismisses the popup and calls the listener with its 1-based position.
 * showAt measures the list and places the popup by screen coordinates, so its bottom right corner
 * meets the anchor's top right.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The publish menu of a circle: a popup above the publish button with four ways to publish; the
 * listener hears the chosen one, 1 to 4.
 */
public class PublishMenuView extends PopupWindow {

    public interface PublishMenuListener {
        void onMenuItemSelected(int menu);
    }

    private static final String[] ITEMS = {"照片", "相册", "扫描", "文字"};
    private PublishMenuListener menuListener;

    public PublishMenuView(Context context) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels; at density 2.0 that is 24 px top and bottom and 48 px left and right.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < ITEMS.length; i++) {
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // A final copy per pass, so each click lambda keeps its own number: the first item
            // sends 1, the last 4.
            final int index = i + 1;
            item.setOnClickListener(v -> {
                dismiss();
                if (menuListener != null) menuListener.onMenuItemSelected(index);
            });
            menu.addView(item);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background with outside touches enabled lets a touch outside close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setMenuListener(PublishMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /** Shows the menu just above {@code anchor}, right-aligned with it. */
    public void showAt(View anchor) {
        View content = getContentView();
        // The popup is not shown yet, so the content is measured unbounded to learn its natural
        // size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // E.g. an anchor at x 600, y 1500, 100 px wide, with a menu 200 by 400, puts the popup at
        // x 500, y 1100.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - content.getMeasuredWidth(),
                location[1] - content.getMeasuredHeight());
    }
}
