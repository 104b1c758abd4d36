/*
 * A progress dialog showing an animated image and one message, which does not close on an outside
 * touch. The message comes from the arguments Bundle written by newInstance, or from setMessage
 * when there are no arguments. A string resource is used when the message is empty. show and
 * dismiss use the state-loss-tolerant calls, so they can run after the host has saved its state.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * This is a simple dialog with animation logo image and single message.
 */
public class TFProgressDialog extends BaseDialog {


    public static TFProgressDialog newInstance(String message) {
        TFProgressDialog dialog = new TFProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        return dialog;
    }

    private TextView messageView;
    private ImageView progressView;
    private String message;

    public void setMessage(String str) {
        message = str;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the window to wrap its content each time the fragment resumes.
        Window window = this.getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.LoadingDialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    protected View createView() {
        final View view = View.inflate(getActivity(), R.layout.dialog_progress, null);
        messageView = (TextView) view.findViewById(R.id.dialog_text);
        progressView = (ImageView) view.findViewById(R.id.dialog_image);

        // When arguments exist they win: after newInstance, an earlier setMessage value is
        // replaced by the Bundle's value, even a null one.
        message = getArguments() == null ? message : getArguments().getString("message");
        messageView.setText(TextUtils.isEmpty(message) ? getResources().getString(R.string.common_tip_msg) : message);
        ((Animatable) progressView.getDrawable()).start();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss avoids the exception a plain commit raises after
        // onSaveInstanceState, but the add can be lost if the state is later restored.
        FragmentTransaction tx = manager.beginTransaction();
        tx.add(this, tag);
        tx.commitAllowingStateLoss();
    }

    /**
     * 更新弹出progress提示信息
     */
    public void updateMessage(String msg) {
        // Before createView runs, messageView is null and the text is dropped rather than stored.
        // The message field is not updated either.
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    @Override
    public void dismiss() {
        // Dismisses without throwing even if the host's state is already saved.
        super.dismissAllowingStateLoss();
    }
}
