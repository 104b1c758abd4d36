/*
 * A progress dialog built on BaseDialog that shows a message, falling back to a loading string.
 * createView and createDialog supply the content and the window. The message comes from the
 * fragment arguments set by newInstance, and updateMessage can change it once the view exists.
 * show and onDetach maintain the addPending flag so that repeated show calls add the fragment only
 * once.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * 说明: 进度框
 */
public class TFProgressDialog extends BaseDialog {
    private TextView messageView;
    private String message;
    private boolean addPending;

    public static TFProgressDialog newInstance(String message) {
        TFProgressDialog progressDialog = new TFProgressDialog();
        Bundle bundle = new Bundle();
        // Storing the message in the arguments lets it survive fragment re-creation.
        bundle.putString("message", message);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }


    @Override
    protected View createView() {
        View view = View.inflate(getActivity(), R.layout.layout_progress, null);
        messageView = (TextView) view.findViewById(R.id.dialog_progress_message);
        // Whenever arguments exist, and newInstance always sets them, they take precedence over
        // setDefaultMessage. The field's own value is used only when there are no arguments.
        message = getArguments() == null ? message : getArguments().getString("message");
        // A null or empty message falls back to the loading string resource.
        messageView.setText(TextUtils.isEmpty(message) ? getResources().getString(R.string.loading) : message);
        return view;
    }

    public void updateMessage(String message) {
        // If the view has not been created yet, the update is dropped, not queued.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setDefaultMessage(String defaultMessage) {
        this.message = defaultMessage;
    }

    /**
     * Skips when already added or an add is still pending, so the same instance is not added twice. commitAllowingStateLoss
     * lets it show after state is saved instead of throwing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded() && !addPending) {
            addPending = true;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The flag is reset on detach so the same instance can be shown again after it is removed.
        addPending = false;
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.TFProgressDialogStyle);
        // Touching outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
