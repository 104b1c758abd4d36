/*
 * Shows a dialog with a cancel button and a go button, built through the createView and
 * createDialog hooks of BaseDialog. Cancel only closes the dialog. Go closes it and then starts
 * MyNotificationActivity with the value 5.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.MyNotificationActivity;

public class BookVolumeDialog extends BaseDialog implements View.OnClickListener {

    Button cancelButton;
    Button goButton;
    private Context context;


    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_volume, null);
        TextView volumeInfo = (TextView) view.findViewById(R.id.volume_info);
        cancelButton = (Button) view.findViewById(R.id.volume_cancel);
        goButton = (Button) view.findViewById(R.id.volume_go);
        cancelButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.volume_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.volume_go) {
            // The activity is read before dismiss, so the start call does not depend on
            // getActivity once the dialog is closed.
            context = getActivity();
            this.dismiss();
            MyNotificationActivity.start(context,5);
        }
    }

    @Override
    protected Dialog createDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.TFDialogStyle);
        // A stray tap outside the dialog cannot close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
