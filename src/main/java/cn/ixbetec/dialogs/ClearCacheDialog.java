/*
 * Shows a bottom-anchored sheet whose title comes from the arguments. Each of its two buttons
 * passes a ClearCacheEvent into the org.greenrobot.eventbus call and then dismisses. newInstance
 * packs the title, positive text and negative text under fixed keys, and createView reads them
 * back, binds the views and installs the handlers. A touch outside also closes the sheet, but then
 * neither handler runs and no ClearCacheEvent is created.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.events.ClearCacheEvent;

public class ClearCacheDialog extends BaseDialog {
    TextView tvMessage;
    Button btnPositive;
    Button btnNegative;

    String title;
    String positiveText;
    String negativeText;

    public static ClearCacheDialog newInstance(String title, String positiveText, String negativeText) {

        ClearCacheDialog dialog = new ClearCacheDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("positive_text", positiveText);
        args.putString("negative_text", negativeText);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTransparentFullScreen);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_from_bottom);
        return dialog;
    }

    @Override
    protected View createView() {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_clear_cache, null);

        // tvMessage holds the view with id tvTitle and shows the title argument; a missing title
        // key gives null, which setText shows as empty text.
        tvMessage = ButterKnife.findById(rootView, R.id.tvTitle);
        btnPositive = ButterKnife.findById(rootView, R.id.btnPositive);
        btnNegative = ButterKnife.findById(rootView, R.id.btnNegative);

        title = getArguments().getString("title");
        positiveText = getArguments().getString("positive_text");
        negativeText = getArguments().getString("negative_text");

        btnNegative.setOnClickListener(this::onNegativeClick);

        btnPositive.setOnClickListener(this::onPositiveClick);
        tvMessage.setText(title);

        return rootView;
    }

    final void onNegativeClick(View v){
        // The negative click passes code 1 and the positive click below passes 0, so receivers of
        // ClearCacheEvent must read the codes the same way.
        org.greenrobot.eventbus.c.a().d(new ClearCacheEvent(1));
        dismiss();
    }


    final void onPositiveClick(View v){
        org.greenrobot.eventbus.c.a().d(new ClearCacheEvent(0));
        dismiss();
    }
}
