/*
 * Builds a dialog anchored to the bottom of the screen, full width and as tall as its content,
 * from the dialog_ebook_bottom layout; a tap outside the dialog closes it. The fragment is the
 * click listener for the three action views wired in onCreateDialog, and onClick picks its action
 * by the clicked view's id.
 */
package cn.ixbetec.ui.mine.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.base.BaseDialogFragment;

public class EbookBottomDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView operateView;

    /**
     * Attaches an empty Bundle so that getArguments() returns a Bundle rather than null.
     */
    public static EbookBottomDialog newInstance() {

        Bundle args = new Bundle();

        EbookBottomDialog fragment = new EbookBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_action) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 获得dialog布局
        View view = inflater.inflate(R.layout.dialog_ebook_bottom, null, false);
        // A tap outside the content area cancels the dialog, just as the cancel action does.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // 使用window的对象指定dialog的位置
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A MATCH_PARENT width with a WRAP_CONTENT height, together with the BOTTOM gravity set
        // below, makes the dialog a strip along the bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        dialog.onWindowAttributesChanged(params);

        // 初始化dialog上的view
        operateView = (TextView) view.findViewById(R.id.ebook_operate);
        operateView.setOnClickListener(this);
        view.findViewById(R.id.ebook_link_copy).setOnClickListener(this);
        view.findViewById(R.id.cancel_action).setOnClickListener(this);
        return dialog;
    }

}
