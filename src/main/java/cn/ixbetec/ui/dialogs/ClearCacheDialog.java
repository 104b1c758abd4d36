/*
 * Shows a bottom-anchored confirmation dialog whose title comes from its arguments, and reports
 * the user's choice over the default EventBus. newInstance stores the title and button texts in
 * the Bundle. createView inflates the layout, wires both buttons and sets the title. Tapping OK
 * posts CountHolder(0) and tapping cancel posts CountHolder(1); either one then dismisses allowing
 * state loss.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.CountHolder;

import org.greenrobot.eventbus.EventBus;

public class ClearCacheDialog extends BaseDialog {

     /**
      * These views are looked up by id in createView, not bound by annotation.
      */
     TextView titleView;
     Button okButton;
     Button cancelButton;


    String title;

    public static ClearCacheDialog newInstance(String title, String positive, String negative) {
        ClearCacheDialog fragment = new ClearCacheDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("positive_text", positive);
        bundle.putString("negative_text", negative);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_clear_cache, null);
        titleView = ButterKnife.findById(view, R.id.dialog_title);
        okButton = ButterKnife.findById(view, R.id.dialog_btnOK);
        cancelButton = ButterKnife.findById(view, R.id.dialog_btnCancel);
        // getArguments() must be non-null, so the dialog has to be built through newInstance or
        // given arguments in some other way.
        title = getArguments().getString("title");
        getArguments().getString("positive_text");
        getArguments().getString("negative_text");
        // The event is posted before dismiss runs. Only these two buttons post from this class.
        cancelButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new CountHolder(1));
                dismiss();
        });
        okButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new CountHolder(0));
                dismiss();
        });
        titleView.setText(title);
        return view;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (this.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Dialog createDialog() {
        // Touching outside cancels the dialog. The window sits at the screen bottom and uses the
        // bottom_dialog_animation style.
        Dialog dialog = new Dialog(this.getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
        return dialog;
    }


}
