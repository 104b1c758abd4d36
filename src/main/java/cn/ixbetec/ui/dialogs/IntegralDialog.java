package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.SignInResponse;

import e.l.a.a_2;
import e.l.a.c_2;
import e.l.a.j;
import e.l.a.l;

/**
 * 签到积分领取弹层
 */
public class IntegralDialog extends DialogFragment {

    @BindView(R.id.integral_today)
    TextView todayIntegral;

    @BindView(R.id.integral_total)
    TextView totalIntegral;

    @BindView(R.id.integral_series)
    TextView seriesDay;

    private SignInResponse response;

    /**
     * The response travels in the arguments as a Serializable, so it survives fragment recreation.
     */
    public static IntegralDialog newInstance(SignInResponse response) {
        IntegralDialog dialog = new IntegralDialog();
        Bundle args = new Bundle();
        args.putSerializable("integral", response);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is set only by newInstance, so creating the dialog any other way fails
        // here.
        response = (SignInResponse) getArguments().getSerializable("integral");
        Dialog dialog = new Dialog(getActivity(), R.style.TFDialogStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_integral, null, false);
        ButterKnife.bind(this, view);

        // 显示积分信息
        todayIntegral.setText("+" + response.getPoint());
        // Appending "" turns the total into a string, so setText does not treat the number as a
        // resource id.
        totalIntegral.setText(response.getTotalPoint() + "");
        // The integral_series string must take the day count as its format argument.
        seriesDay.setText(String.format(getString(R.string.integral_series), response.getDays()));

        dialog.setContentView(view);
        // Tapping outside closes the dialog before the sequence below ends.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        // onResume runs on every resume, so the sequence starts again each time the fragment comes
        // back to the foreground.
        super.onResume();
        l pvh1 = l.a("scaleX", new float[]{1f, 2f});
        l pvh2 = l.a("scaleY", new float[]{1f, 2f});
        l pvh3 = l.a("alpha", new float[]{0f, 1f});
        j animator = j.a(todayIntegral, new l[]{pvh1, pvh2, pvh3});
        animator.a_6(2000L);

        c_2 animatorSet = new c_2();

        // 淡出后关闭弹层
        j animator1 = j.a(todayIntegral, "alpha", new float[]{1f, 0f});
        animator1.a_6(1000L);
        animator1.a(new a_2.a_3() {
            @Override
            public void a(a_2 animation) {

            }

            // Only this callback has a body; it closes the dialog through dismiss(), which allows
            // state loss.
            @Override
            public void d(a_2 animation) {
                dismiss();
            }

            @Override
            public void b(a_2 animation) {

            }

            @Override
            public void c(a_2 animation) {

            }
        });
        animatorSet.a(animator).a(animator1);
        animatorSet.a(new AccelerateInterpolator());
        animatorSet.b();
    }


    @Override
    public void show(FragmentManager manager, String tag) {

        // Prevents a second add and tolerates commits after state save, as in GiftCardDialog.
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
