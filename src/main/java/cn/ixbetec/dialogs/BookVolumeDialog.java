/*
 * Asks for confirmation in a DialogTransparent-styled dialog that a touch outside cannot cancel.
 * The cancel button only dismisses. The confirm button dismisses and then starts
 * MyNotificationActivity with the argument 5. createDialog and createView override BaseDialog's
 * hooks for the window and the content.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.activities.MyNotificationActivity;

public class BookVolumeDialog extends BaseDialog implements View.OnClickListener {
    TextView tvMessage;
    Button btnCancel;
    Button btnConfirm;

    private Context context;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            dismiss();
        } else if (v.getId() == R.id.btnConfirm) {
            // The activity is saved before dismiss, so the launch below uses a reference taken
            // while the fragment was still showing.
            context = getActivity();
            dismiss();
            MyNotificationActivity.start(context,5);
        }
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTransparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    protected View createView() {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_book_volume, null);

        tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
        btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnConfirm = (Button) rootView.findViewById(R.id.btnConfirm);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        return rootView;
    }
}
