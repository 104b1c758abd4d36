package cn.ixbetec.ui.fragments;

import android.view.View;

import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.ui.dialogs.TFDialog;

import org.greenrobot.eventbus.EventBus;

class LastRegisterEventResetListener implements View.OnClickListener {
    private final TFDialog dialog;

    LastRegisterEventResetListener(LastRegisterFragment fragment, TFDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The dialog is closed first, then a LoginHolder(0) is handed to EventBus.getDefault().b for
        // subscribers.
        EventBus.getDefault().post(new LoginHolder(0));
    }
}
