/*
 * Shows point figures from a SignInResponse in a DialogTransparent-styled dialog. newInstance
 * serializes the response into the arguments, and onCreateDialog reads it back, inflates
 * sign_dialog, binds and fills the three text views, and sets them as content. onResume runs the
 * todayIntegral sequence again on every resume.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.SignInResponse;

/**
 * 签到获得积分弹窗
 */
public class IntegralDialog extends DialogFragment {

    public static IntegralDialog newInstance(SignInResponse response){
        IntegralDialog dialog = new IntegralDialog();
        Bundle args = new Bundle();
        // putSerializable requires SignInResponse to be Serializable; onCreateDialog reads it back
        // under the same integral key.
        args.putSerializable("integral",response);
        dialog.setArguments(args);
        return dialog;
    }

    private SignInResponse response;

    @Bind(R.id.todayIntegral)
    TextView todayIntegral;
    @Bind(R.id.totalIntegral)
    TextView totalIntegral;
    @Bind(R.id.seriesDay)
    TextView seriesDay;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is built here rather than in onCreateView, so the fields are bound and
        // filled before the dialog is returned.
        response = (SignInResponse) getArguments().getSerializable("integral");
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTransparent);
        View view = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sign_dialog, null, false);
        ButterKnife.bind(this,view);

        // Example: point 5, total point 120 and days 3 give "+5", "120" and text_series_integral
        // formatted with 3.
        todayIntegral.setText("+" + response.getPoint());
        totalIntegral.setText(response.getTotalPoint() + "");
        seriesDay.setText(String.format(getString(R.string.text_series_integral), response.getDays()));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The values passed here are scaleX and scaleY 1.0 to 2.0 and alpha 0.0 to 1.0 on
        // todayIntegral with 2000. A second step passes alpha 1.0 to 0.0 with 1000 and an
        // IntegralAnimatorListener holding this fragment, and an AccelerateInterpolator is added
        // at the end.
        com.g.a.ai sx = com.g.a.ai.a("scaleX", 1.0f, 2.0f);
        com.g.a.ai sy = com.g.a.ai.a("scaleY", 1.0f, 2.0f);
        com.g.a.ai alp = com.g.a.ai.a("alpha", 0.0f, 1.0f);
        com.g.a.s first = com.g.a.s.a(todayIntegral, sx, sy, alp).b(2000);

        com.g.a.d animatorSet = new com.g.a.d();
        com.g.a.s hide = com.g.a.s.a(todayIntegral, "alpha", 1.0f, 0.0f);
        hide.b(1000);
        hide.a(new IntegralAnimatorListener(this));
        animatorSet.a(first).b(hide);
        animatorSet.a(new AccelerateInterpolator());
        animatorSet.a();
    }

}
