/*
 * Wraps a PopupWindow that shows a chapter name and a page number above an anchor view. The window
 * is built once in the constructor, at 60% of the screen width and 62 dp tall. updateText fills in
 * the text, while show and dismiss open and close the window and keep the showing flag in step
 * with those calls.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;

import java.util.Locale;

public class PodInfoPopup {

    private Context context;
    private View anchorView;
    private ViewGroup contentView;
    private PopupWindow popupWindow = null;
    TextView nameView;
    TextView pageView;
    private boolean showing = false;

    public PodInfoPopup(Context context, int windowShownTop, View anchor) {
        this.context = context;
        this.anchorView = anchor;
        initPopup();
    }

    private void initPopup() {
        contentView = (ViewGroup) View.inflate(context, R.layout.dialogs_pod_content, null);
        nameView = (TextView)contentView.findViewById(R.id.pod_dialog_name);
        pageView = (TextView)contentView.findViewById(R.id.pod_dialog_page);

        // The context must be an Activity for this cast. A 1080 px screen gives a window 648 px
        // wide.
        double w = DisplayUtils.getScreenWidth((Activity) context)*0.6;
        int h = DisplayUtils.dpToPx(context.getResources(),62.0F);
        popupWindow = new PopupWindow(contentView,
                (int) w, (int) h);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // The window takes focus and touches, but it is not set to receive touches that land
        // outside it.
        popupWindow.setOutsideTouchable(false);
    }

    public void updateText(String chapterName,int pageId, int pageSum, int pageOffset){
        // A null or empty chapter name hides the name view instead of leaving a blank line.
        nameView.setVisibility(TextUtils.isEmpty(chapterName)? View.GONE:View.VISIBLE);
        nameView.setText(chapterName);
        // The shown number is pageId plus pageOffset, so 4 + 1 displays "5". It is formatted with
        // the default locale.
        pageView.setText(String.format(Locale.getDefault(),"%d",pageId+pageOffset));
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        // The window is shifted right by 20% of the screen width (216 px on a 1080 px screen) and
        // lifted 182 dp, which places it above the anchor instead of below it.
        double w = DisplayUtils.getScreenWidth((Activity) context)*0.2;
        int ph = DisplayUtils.dpToPx(context.getResources(),182.0F);
        popupWindow.showAsDropDown(anchorView, (int) w, -ph);
    }

    /**
     * isShowing() reports the showing flag, not the window. The flag is cleared only here, also
     * when the window was already closed by another path.
     */
    public void dismiss() {
        showing = false;
        popupWindow.dismiss();
    }

}
