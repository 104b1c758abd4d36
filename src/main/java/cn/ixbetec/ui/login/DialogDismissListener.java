/*
 * Handles a click by dismissing the dialog given at construction, then posting a new LoginHolder
 * built with the value 1 to the default EventBus so subscribers hear of it.
 */
package cn.ixbetec.ui.login;

import android.view.View;

import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.ui.dialogs.TFDialog;

import org.greenrobot.eventbus.EventBus;

class DialogDismissListener implements View.OnClickListener {

    final TFDialog dialog;

    DialogDismissListener(LastLoginFragment lastLoginFragment, TFDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LoginHolder loginHolder = new LoginHolder(1);
        EventBus.getDefault().post(loginHolder);
    }

}
