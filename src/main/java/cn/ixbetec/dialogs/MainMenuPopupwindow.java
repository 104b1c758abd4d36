/*
 * Wraps a PopupWindow that holds a small menu and reports each choice to the listener as a string
 * key. The popup is built once in the constructor and can then be shown and dismissed repeatedly.
 * Any dismissal reports "other", so the listener should treat that key as meaning the menu closed.
 */
package cn.ixbetec.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.R;

public class MainMenuPopupwindow {

    private Context context;
    private View anchorView;
    private PopupWindow popupWindow = null;

    private ViewGroup contentView;

    MainMenuPopupwindow$OnMenuSelListener listener;

    public MainMenuPopupwindow(Context context, View anchorView, MainMenuPopupwindow$OnMenuSelListener listener){
        this.context=context;
        this.anchorView = anchorView;
        this.listener=listener;
        initPopup();
    }

    public void show(){
        // Places the popup at the bottom-right of the anchor's window, raised 30 px from the
        // bottom edge.
        popupWindow.showAtLocation(anchorView,
                Gravity.BOTTOM|Gravity.RIGHT,
                0,
                30);
    }

    public void dismiss(){
        // Does nothing if the popup was never shown or is already closed.
        if (popupWindow!=null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopup(){
        contentView = (ViewGroup) android.view.View.inflate(context, 2130903335,null);
        popupWindow = new PopupWindow(contentView,-2,-2);
        LinearLayout otherLayout = (LinearLayout)contentView.findViewById(R.id.layout_other);
        TextView photoItem = (TextView)contentView.findViewById(R.id.photo_item);
        TextView textItem = (TextView)contentView.findViewById(R.id.text_item);
        TextView scanItem = (TextView)contentView.findViewById(R.id.scan_item);

        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() fires the dismiss listener, which already reports "other", so this
                // path delivers "other" twice: first from that listener, then from the call below.
                dismiss();
                listener.onMenuSelected("other");
            }
        });

        photoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo, text and scan items leave the popup open; the listener decides
                // whether to dismiss it.
                listener.onMenuSelected("photo");
            }
        });

        textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuSelected("text");
            }
        });

        scanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuSelected("scan");
            }
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(2131362175);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, whether it comes from an outside tap, the back key or
        // dismiss(). The listener is called without a null check.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onMenuSelected("other");
            }
        });
    }
}
