/*
 * Shows a small popup, placed relative to an anchor view, that labels the current page with a
 * title and its position out of a fixed total. The constructor builds the window once, and show,
 * setPageInfo and dismiss then reuse it. The showing flag tracks whether the window is up: show
 * sets it, and both dismiss and the window's dismiss listener clear it, so closing by any route
 * resets it.
 */
package cn.ixbetec.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;

/**
 * 选择器扩展项
 */
public class PodSelContentPopWindow {

    private PopupWindow popupWindow = null;
    private ViewGroup contentView;
    TextView titleText;
    TextView countText;
    private Context context;
    private int total;
    private View anchorView;
    private boolean showing=false;

    public PodSelContentPopWindow(Context context, int total, View anchorView) {
        this.context=context;
        this.total=total;
        this.anchorView= anchorView;
        initPopup();
    }

    private void initPopup() {
        contentView = (ViewGroup) View.inflate(context, R.layout.sel_content_popupwindow, null);
        titleText= (TextView) contentView.findViewById(R.id.titleText);
        countText= (TextView) contentView.findViewById(R.id.countText);
        // Width is 60% of the screen width and height is 62dp; the context must be an Activity or
        // this cast throws ClassCastException.
        popupWindow = new PopupWindow(contentView, (int)(DeviceUtil.getScreenWidth((Activity) context)*0.6), DeviceUtil.dpToPx(context.getResources(),62));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showing=false;
            }
        });

    }

    public void show(){
        showing=true;

        // An x offset of 20% of the screen width plus the 60% width leaves 20% on the right, so
        // the popup sits centred; the negative 182dp y offset lifts it above the anchor.
        popupWindow.showAsDropDown(anchorView,(int)(DeviceUtil.getScreenWidth((Activity) context)*0.2),-DeviceUtil.dpToPx(context.getResources(),182));
    }

    public void setPageInfo(String title,int index){
        titleText.setText(title);
        // With total 10 and index 3 the counter reads 3/10.
        countText.setText(index+"/"+total);
    }

    public void dismiss(){
        if(popupWindow!=null&&popupWindow.isShowing()){
            showing=false;
        }
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return showing;
    }
}
