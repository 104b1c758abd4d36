/*
 * Shows a bottom sheet with up to two report rows and a cancel button, and forwards the id of a
 * tapped row to a DialogCallback. onCreate reads the showsingle flag set by newInstance, and
 * onCreateView binds the views. onStart runs once the dialog window exists: it styles the window
 * and then calls updateViews to set texts and visibility. clickBottomDialog always dismisses first
 * and calls the listener only for the two rows, never for cancel.
 */
package cn.ixbetec.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;

public class FromBottomDialog extends DialogFragment {

    @Bind(R.id.tv_reporter1)
    TextView tvReporter1;
    @Bind(R.id.rl_reporter1)
    RelativeLayout rlReporter1;
    @Bind(R.id.tv_reporter2)
    TextView tvReporter2;
    @Bind(R.id.rl_reporter2)
    RelativeLayout rlReporter2;
    @Bind(R.id.cancel)
    Button cancel;
    @Bind(R.id.divider_view)
    View dividerView;


    /**
     * 是否只显示一个view
     */
    private boolean showSingle;

    private String reporter1Text;
    private String reporter2Text;

    public static FromBottomDialog newInstance(boolean showsingle) {
        FromBottomDialog dialog = new FromBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showsingle", showsingle);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title area, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        this.showSingle = getArguments().getBoolean("showsingle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_bottom_dialog, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_from_center);
        // Full width plus a transparent ColorDrawable (color 0) leaves only the layout's own
        // drawing visible across the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        updateViews();
    }

    private void updateViews(){
        // A null or empty text leaves the layout's text unchanged, since TextUtils.isEmpty treats
        // both as empty.
        if (!TextUtils.isEmpty(reporter1Text)){
            tvReporter1.setText(reporter1Text);
        }

        // In single mode the second row and the divider are hidden, the first row gets the
        // round_rectangle_fffffff_trans50_6dp background, and reporter2Text is ignored.
        if (showSingle){
            rlReporter2.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            rlReporter1.setBackgroundResource(R.drawable.round_rectangle_fffffff_trans50_6dp);
        }else {
            if (!TextUtils.isEmpty(reporter2Text)){
                tvReporter2.setText(reporter2Text);
            }
        }

    }


    private DialogCallback listener;
    @OnClick({R.id.rl_reporter1, R.id.rl_reporter2 ,R.id.cancel})
    public void clickBottomDialog(View v){
        dismiss();
        // Example: a tap on rl_reporter2 with a listener set calls onItemClick(R.id.rl_reporter2).
        // With a null listener, row taps only dismiss.
        if(v.getId() != R.id.cancel && listener != null)
            listener.onItemClick(v.getId());
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
