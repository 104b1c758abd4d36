/*
 * Builds a dropdown popup that lists one clickable row per PopupWindowDate item. The constructor
 * stores the context, anchor and list, then calls initView. initView inflates the container and
 * adds a TextView for each item, showing its icon and text. Each row's id is its index plus 2000,
 * and a click passes that id to the OnPopSelListener. show places the popup beside the anchor, and
 * dismiss hides it only if it is visible.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.models.PopupWindowDate;

import java.util.List;

public class BasePopWindow {

    // 上下文
    private Context context;
    // 锚点控件
    private View anchor;
    private PopupWindow popupWindow = null;
    // 容器
    private ViewGroup container;
    // 数据集合
    private List<PopupWindowDate> dates;
    // 回调函数
    OnPopSelListener listener;
    /**
     * Stays 0 when the list is null, so initView adds no rows and never reads dates.
     */
    private int count = 0;

    public interface OnPopSelListener {
        public void onItemSelected(int id);
    }

    public void show() {
        // The popup drops below the anchor, shifted 2000 px along x with no y offset.
        popupWindow.showAsDropDown(anchor, 2000, 0);
    }

    public void dismiss() {
        // Calling this when the popup was never shown or is already hidden does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public BasePopWindow(Context context, View anchor, List<PopupWindowDate> list) {

        this.context = context;
        this.anchor = anchor;
        if (list != null) {
            this.dates = list;
            count = list.size();
        }
        // Runs last because it reads context, dates and count, which are set above.
        initView();
    }

    public void setPopSelListener(OnPopSelListener listener) {
        this.listener = listener;
    }

    private void initView() {
        container = (ViewGroup) View.inflate(context, R.layout.popwindow_container, null);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < count; i++) {
            TextView text = new TextView(context);
            Drawable img = context.getResources().getDrawable(dates.get(i).getImg());
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            text.setCompoundDrawablePadding(25);
            text.setCompoundDrawables(img, null, null, null);
            text.setClickable(true);
            text.setTextColor(context.getResources().getColorStateList(
                    2131624138));
            text.setPadding(25, 10, 25, 10);
            text.setBackgroundResource(R.drawable.seletor_item_select);
            text.setTextSize(16);
            text.setText(dates.get(i).getText());
            text.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.LEFT;
            container.addView(text, layoutParams);
            // The id is the item index plus 2000, so the third item reports 2002 to the listener.
            text.setId(i + 2000);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read only at click time, so setPopSelListener must be called
                    // before any row is tapped.
                    listener.onItemSelected(v.getId());
                }
            });
        }
        // A background is set together with focusable and outside-touchable, so a tap outside the
        // popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.fade_scale);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }
}
