/*
 * A DialogFragment whose view is built in code: a centred column with a line of text and a
 * tappable text below it. The tappable text closes the dialog and then calls
 * ClickListener.onAddClicked. The listener is held only in the field that newInstance sets; when
 * it is null, the tap just dismisses.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Invites the user to make a calendar; its button hands over to the listener.
 */
public class GuideCalendarDialog extends DialogFragment {

    public interface ClickListener {
        void onAddClicked();
    }

    private ClickListener clickListener;

    public static GuideCalendarDialog newInstance(ClickListener listener) {
        GuideCalendarDialog dialog = new GuideCalendarDialog();
        dialog.clickListener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16dp computed by hand from the density and truncated toward zero; at density 3.0 this is
        // 48 px. The same value pads both the column and the tappable text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getContext());
        text.setText("上传13张照片，做一本自己的台历");
        root.addView(text);
        TextView add = new TextView(getContext());
        add.setText("去制作");
        add.setPadding(pad, pad, pad, pad);
        add.setOnClickListener(v -> {
            // dismiss is requested before the callback runs, so whatever the listener opens starts
            // after this dialog has begun closing.
            dismiss();
            if (clickListener != null) {
                clickListener.onAddClicked();
            }
        });
        root.addView(add);
        return root;
    }
}
