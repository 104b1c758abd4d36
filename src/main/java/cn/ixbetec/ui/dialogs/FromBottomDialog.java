/*
 * A bottom-sheet DialogFragment offering one or two action rows and a cancel button. onCreate
 * reads the showsingle flag from the arguments, and onCreateView inflates the layout and binds the
 * annotated views through ButterKnife. onStart then styles the window and fills the rows. A tap on
 * any of the three dismisses the dialog, and taps on the two rows are then passed to the listener
 * as view ids.
 */
package cn.ixbetec.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;

public class FromBottomDialog extends DialogFragment {
    @BindView(R.id.tv_reporter1)
    TextView tvReporter1;
    @BindView(R.id.rl_reporter1)
    RelativeLayout rlReporter1;
    @BindView(R.id.tv_reporter2)
    TextView tvReporter2;
    @BindView(R.id.rl_reporter2)
    RelativeLayout rlReporter2;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.divider_view)
    View dividerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so each new view
     * gets its own binding.
     */
    private Unbinder bind;
    private OnReporterActionListener actionListener;
    private String reporterText1;
    private String reporterText2;
    private boolean showSingle;

    /**
     * Runs from onStart, after the views are bound. A null or empty text leaves the layout's own
     * text in place. When showSingle is set, the second row and divider are hidden, reporterText2
     * is ignored and the first row takes the dialog_bottom_normal background.
     */
    private void updateReporters() {

        if (!TextUtils.isEmpty(reporterText1))
            tvReporter1.setText(reporterText1);

        if (showSingle) {
            rlReporter2.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            rlReporter1.setBackgroundResource(R.drawable.dialog_bottom_normal);
        } else if (!TextUtils.isEmpty(reporterText2)) {
            tvReporter2.setText(reporterText2);
        }
    }

    @OnClick({R.id.rl_reporter1, R.id.rl_reporter2, R.id.cancel})
    public void clickBottomDialog(View view) {
        dismiss();
        if(view.getId() == R.id.cancel ) return;
        if (actionListener != null) {
            actionListener.onActionClick(view.getId());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Arguments must be set before the dialog is created. An absent showsingle key reads as
        // false, which shows both rows.
        showSingle = getArguments().getBoolean("showsingle");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_from_bottom, container, false);
        bind = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the content.
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateReporters();
    }


    /**
     * Receives the id of the tapped row, never the cancel button.
     */
    public interface OnReporterActionListener {
        void onActionClick(int id);
    }

}
