package cn.ixbetec.ui.calendar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;

import cn.ixbetec.R;

/**
 * Asks before the whole calendar takes another style: the photos and texts stay, the look of every
 * page changes. The click listener gets the "ok" (R.id.tv_ok) and "close" (R.id.tv_close) clicks.
 */
public class ModifyStyleDialog extends DialogFragment {

    private View.OnClickListener clickListener;

    public static ModifyStyleDialog newInstance() {
        return new ModifyStyleDialog();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected CharSequence message() {
        return "切换风格后，整本台历的样式都会改变，确定切换吗？";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout card = CalendarDialogViews.card(getActivity());
        CalendarDialogViews.text(card, R.id.tv_message, message(), 16);
        LinearLayout row = CalendarDialogViews.buttonRow(card);
        View.OnClickListener listener = v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                dismiss();
            }
        };
        CalendarDialogViews.button(row, R.id.tv_close, "取消", listener);
        CalendarDialogViews.button(row, R.id.tv_ok, "确定", listener);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(card);
        return dialog;
    }
}
